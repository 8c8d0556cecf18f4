package com.quadaren.service.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A fragment with a presenter: the presenter, interactor and wireframer named as type arguments
 * are made and wired when the fragment is created, and ended when it is destroyed.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer>
        extends DataBindingFragment<B> {

    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = BasePresenter.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
