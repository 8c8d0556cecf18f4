package com.quadaren.service.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A screen with a presenter: the presenter, interactor and wireframer named as type arguments are
 * made and wired before the screen is built, and ended when it is destroyed.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter, I extends BaseInteractor, W extends BaseWireframer>
        extends DataBindingActivity<B> {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = BasePresenter.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
