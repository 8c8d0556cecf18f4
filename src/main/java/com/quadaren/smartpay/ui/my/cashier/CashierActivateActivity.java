/*
 * Shows a newly created cashier's store name, username and a QR code of its bind URL, and shows
 * the merchant logo when a merchant entity is stored. Route injection fills the entity before
 * initData runs. The screen is set to full brightness while this activity is open and reset when
 * it is destroyed.
 */
package com.quadaren.smartpay.ui.my.cashier;

import android.os.Bundle;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.a1328pay.R;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CashierActivateBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.MerchantUserEntity;
import com.quadaren.util.image.glide.ImageLoader;

@Route(path = "/cashier/activate")
public class CashierActivateActivity extends HemaBindActivity<CashierActivateBinding> {
    @Autowired(name = "merchantUserEntity")
    MerchantUserEntity merchantUserEntity;

    private MerchantEntity merchantEntity;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_cashier_activate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.step_active);

        // When no merchant entity is stored, the logo load is skipped and the logo view is left as
        // inflated.
        merchantEntity = settingsPreferences.getMerchantEntity();
        if (merchantEntity != null) {
            ImageLoader.loadCircle(this, ImageLoader.normalizeUrl(merchantEntity.getLogo(),
                    "http://cdn.example/"), mViewBinding.ivMerchantLogo, R.drawable.icon_merchant_default);
        }

        // merchantUserEntity must already be injected here, because it is dereferenced directly.
        mViewBinding.tvStoreName.setText(merchantUserEntity.getStore_name());
        mViewBinding.tvName.setText(merchantUserEntity.getUsername());
        // The QR bitmap is encoded synchronously on the calling thread, at a size of 161 dp
        // converted to pixels.
        mViewBinding.ivUserBindUrl.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(merchantUserEntity.getUser_bind_url
                (), BGAQRCodeUtil.dp2px(mActivity, 161)));

        TextViewUtil.setScreenBrightness(this, 1.0f);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.tvActivateStoreTip, "background", R.drawable.background_chat);
    }

    @Override
    protected void onDestroy() {
        // Passing -1.0f undoes the full-brightness setting made in initData, and this runs before
        // super.onDestroy.
        TextViewUtil.setScreenBrightness(this, -1.0f);
        super.onDestroy();
    }
}
