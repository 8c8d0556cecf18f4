package com.quadaren.service.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.a1328pay.R;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.ServiceLocator;
import com.quadaren.smartpay.SkinAttr;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.ViewFinder;
import com.quadaren.util.app.PermissionUtils;

import java.util.List;

import butterknife.Unbinder;

/**
 * A screen under the app's navigation bar. onCreate fills the @Autowired fields from the intent,
 * inflates initLayout's layout below the bar (mViewBinding is its binding, null for a layout
 * without one), binds the @BindView/@OnClick handlers, applies the skin (dynamicAddSkinView) and
 * then calls initData.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends RxAppCompatActivity
        implements NavigationBar.OnNavBarClickListener, View.OnClickListener {

    protected B mViewBinding;
    protected NavigationBar navigationBar;
    protected AppCompatActivity mActivity;
    protected Context mContext;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    /** The layout of the screen. */
    protected abstract int initLayout(Bundle savedInstanceState);

    /** Fills the screen; the views, the @Autowired fields and the skin are in place. */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        ServiceLocator.getInstance().inject(this);
        setContentView(R.layout.activity_base);
        navigationBar = findViewById(R.id.base_navigation_bar);
        navigationBar.setOnNavBarClickListener(this);
        ViewGroup content = findViewById(R.id.base_content);
        mViewBinding = DataBindingUtil.inflate(getLayoutInflater(), initLayout(savedInstanceState), content, true);
        unbinder = ViewFinder.bind(this, this);
        dynamicAddSkinView();
        initData(savedInstanceState);
    }

    /** Applies the skin's colours and drawables to views, through dynamicAddSkinEnableView. */
    protected void dynamicAddSkinView() {
    }

    /** Gives view's attribute ("background", "textColor", "src", "thumb", "track") the skin's version of resId. */
    protected void dynamicAddSkinEnableView(View view, String attrName, int resId) {
        new SkinAttr(attrName, resId).apply(view);
    }

    protected void dynamicAddSkinEnableView(View view, List<SkinAttr> attrs) {
        for (SkinAttr attr : attrs) {
            attr.apply(view);
        }
    }

    /** Clicks of the bound views and of views given this activity as their listener. */
    protected void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightClick() {
    }

    /** Shows the loading dialog; a touch outside it does not close it. */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtil2.show(text);
    }

    public void showToast(int resId) {
        ToastUtil2.show(resId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
