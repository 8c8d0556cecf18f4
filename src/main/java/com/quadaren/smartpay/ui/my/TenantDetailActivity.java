/*
 * Shows tenant brand details: logo, brand name, official website, hotline and a fixed version
 * string. The brand entity cached in settingsPreferences is shown first when present.
 * getTenantBrand then always asks TenantManager for a fresh copy, caches it and fills the views
 * again. Website and hotline taps open the web view route or the dialer, and do nothing until a
 * brand entity has been loaded.
 */
package com.quadaren.smartpay.ui.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.TenantManager;
import com.quadaren.smartpay.TenantDetailBinding;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.PhoneUtils;
import com.quadaren.smartpay.TextCheckUtils;
import com.quadaren.smartpay.entity2.response.TenantBrandEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.RouterPath;
import com.quadaren.util.image.glide.ImageLoader;

@RouterPath(name = "/my/tenantDetail")
public class TenantDetailActivity extends HemaBindActivity<TenantDetailBinding> {

    private TenantBrandEntity tenantBrandEntity;
    private Drawable drawable;

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.tenant);
        // Kept in a field so fillViewData can hand the skin's default logo to the image loader
        // along with the brand logo URL.
        drawable = SkinManager.getInstance().getDrawable(R.drawable.icon_tenant_default_logo);
        mViewBinding.tenantIcon.setImageDrawable(drawable);
        mViewBinding.merchantServiceItem.getRightText().getPaint().setUnderlineText(true);
        mViewBinding.websiteItem.getRightText().getPaint().setUnderlineText(true);
        mViewBinding.hotlineItem.getRightText().getPaint().setUnderlineText(true);
        // The version text is a literal, not read from the package.
        mViewBinding.versionItem.setRightText("2.0.31");
        tenantBrandEntity = settingsPreferences.getTenantBrandEntity();
        // The cache is empty on first use, so the views keep their defaults until the network
        // reply arrives.
        if(tenantBrandEntity != null) {
            fillViewData();
        }
        getTenantBrand();
    }

    private void fillViewData() {
        // The logo URL passes through normalizeUrl with the image host prefix before it is loaded
        // into tenantIcon.
        ImageLoader.loadWithDrawable(mActivity, ImageLoader.normalizeUrl(tenantBrandEntity.getApp_logo_large(), "http://images.example/"), mViewBinding.tenantIcon, drawable);
        mViewBinding.brandNameText.setText(tenantBrandEntity.getName());
        // An empty website or phone shows placeholder text; widgetClick checks the entity field
        // itself, so the placeholder is never opened or dialled.
        if(TextCheckUtils.isEmpty(tenantBrandEntity.getTenant_website())) {
            mViewBinding.websiteItem.setRightText(getString(R.string.no_official_website));
        } else {
            mViewBinding.websiteItem.setRightText(tenantBrandEntity.getTenant_website());
        }
        if(TextCheckUtils.isEmpty(tenantBrandEntity.getContact_phone())) {
            mViewBinding.hotlineItem.setRightText(getString(R.string.no_customer_service_phone));
        } else {
            mViewBinding.hotlineItem.setRightText(tenantBrandEntity.getContact_phone());
        }
    }

    @Override
    protected void dynamicAddSkinView() {
       // Registers the two link texts for the skin system with font_blue as their textColor.
       dynamicAddSkinEnableView(mViewBinding.websiteItem.getRightText(), "textColor", R.color.font_blue);
       dynamicAddSkinEnableView(mViewBinding.hotlineItem.getRightText(), "textColor", R.color.font_blue);
    }

    @Override
    @OnClick({R.id.officialWebsite, R.id.customerServiceHotline})
    protected void widgetClick(View v) {
        // Brand data may not be loaded yet
        if (tenantBrandEntity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.officialWebsite:
                if(TextCheckUtils.isNotEmpty(tenantBrandEntity.getTenant_website())) {
                    Bundle bundle = new Bundle();
                    // The title and URL go to the /webview/main route under param_title and
                    // param_url.
                    bundle.putString("param_title", getString(R.string.official_website));
                    bundle.putString("param_url", tenantBrandEntity.getTenant_website());
                    routerManager.navigationNative("/webview/main", bundle);
                }
                break;
            case R.id.customerServiceHotline:
                if(TextCheckUtils.isNotEmpty(tenantBrandEntity.getContact_phone())) {
                    PhoneUtils.callPhone(this, tenantBrandEntity.getContact_phone());
                }
                break;
        }
    }

    /**获取租户信息
     *
     */
    private void getTenantBrand(){
        TenantManager.getInstance().getTenantBrands(sessionEntity.getTenant_id(), new BaseObserver<TenantBrandEntity>() {
            @Override
            protected void onResponse(TenantBrandEntity entity) {
                // Caching the reply lets the next visit fill the views before the request
                // completes.
                settingsPreferences.setTenantBrandEntity(entity);
                tenantBrandEntity = entity;
                fillViewData();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_tenant_detail;
    }
}
