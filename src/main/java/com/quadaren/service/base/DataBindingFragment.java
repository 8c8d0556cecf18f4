package com.quadaren.service.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.SkinAttr;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.ViewFinder;

import butterknife.Unbinder;

/**
 * A fragment on initLayout's layout (mViewBinding is its binding, null for a layout without one).
 * Once its view exists the @BindView/@OnClick handlers are bound, the skin applied
 * (dynamicAddSkinView) and initData called.
 */
public abstract class DataBindingFragment<B extends ViewDataBinding> extends Fragment {

    protected B mViewBinding;
    protected FragmentActivity mActivity;
    protected Context mContext;

    private Unbinder unbinder;

    protected abstract int initLayout(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.getInstance().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(initLayout(savedInstanceState), container, false);
        mViewBinding = root.getTag() instanceof String ? DataBindingUtil.<B>bind(root) : null;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ViewFinder.bind(this, view);
        dynamicAddSkinView();
        initData(savedInstanceState);
    }

    protected void dynamicAddSkinView() {
    }

    protected void dynamicAddSkinEnableView(View view, String attrName, int resId) {
        new SkinAttr(attrName, resId).apply(view);
    }

    protected void widgetClick(View v) {
    }

    /** The hosting screen's loading dialog. */
    public void showDialog() {
        if (mActivity instanceof DataBindingActivity) {
            ((DataBindingActivity<?>) mActivity).showDialog();
        }
    }

    public void dismissDialog() {
        if (mActivity instanceof DataBindingActivity) {
            ((DataBindingActivity<?>) mActivity).dismissDialog();
        }
    }

    public void showToast(String text) {
        ToastUtil2.show(text);
    }

    public void showToast(int resId) {
        ToastUtil2.show(resId);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
