/*
 * Shows a store's payment QR code and lets the user switch stores, open code management and save
 * the card. initData takes the current store from the session, or from getStores when there are
 * several stores or the session is a manager center; getStores picks the earliest-created store.
 * findOwnerTerminals then looks for the user's own type "40" terminal and falls back to
 * findTerminals for any terminal of that store. updateCodeImage renders the chosen terminal's
 * qr_domain plus device_fingerprint and raises screen brightness, which onDestroy resets.
 * mStoreId, mStoreName and store_num are shared by these callbacks and by the activity results.
 */
package com.quadaren.smartpay.ui.home.code;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.a1328pay.R;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.StoreManager;
import com.quadaren.smartpay.TenantManager;
import com.quadaren.smartpay.TerminalManager;
import com.quadaren.smartpay.CodeBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.QrCodeUtils;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.BitmapUtil;
import com.quadaren.smartpay.StorageUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.entity2.request.OrderBy;
import com.quadaren.smartpay.entity2.request.StoresRequest;
import com.quadaren.smartpay.entity2.request.TerminalsRequest;
import com.quadaren.smartpay.entity2.response.ResponseList;
import com.quadaren.smartpay.entity2.response.StoreEntity;
import com.quadaren.smartpay.entity2.response.TenantEntity;
import com.quadaren.smartpay.entity2.response.TerminalEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Route;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * 收款码页面
 */
@Route(path = "/code/main")
public class CodeActivity extends HemaBindActivity<CodeBinding> {
    /**
     * Current store id. It is set from the session, from the first store returned by getStores, or
     * from either activity result, and onRightClick needs it non-empty.
     */
    private String mStoreId;
    private String mStoreName;
    /**
     * Number of stores. It starts from the saved login store count and is overwritten by
     * getStores; above 1 it enables the title-click store picker and the dropdown icon.
     */
    private int store_num;
    /**
     * Cached tenant. It is read from preferences first and fetched by getTenant only when absent.
     */
    private TenantEntity tenantEntity;
    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tenant and store count come from preferences, so values saved by an earlier
        // getTenant or getStores call let this screen skip those requests.
        tenantEntity = settingsPreferences.getTenantEntity();
        store_num = settingsPreferences.getLoginStoreNum();
        navigationBar.setTitleText(R.string.store_pay_code);
        navigationBar.setTitleMaxWidth(DensityUtil.dp2px(160.0F, this));
        navigationBar.setCenterIconResource(R.drawable.ic_arrow_down);
        // The dropdown icon starts hidden and is shown only by getStores when more than one store
        // exists.
        navigationBar.setCenterIconVisibility(View.GONE);
        if (tenantEntity == null) {
            getTenant();
        } else {
            mViewBinding.tvCompanyName.setText(tenantEntity.getName());
        }
        // Both the card and the empty view start hidden, so neither shows until a terminal lookup
        // or QR render decides which one applies.
        mViewBinding.emptyData.emptyView.setVisibility(View.GONE);
        mViewBinding.emptyData.emptyText.setText(R.string.empty_code);
        mViewBinding.llCard.setVisibility(View.GONE);
        // With more than one store, the store comes from the server list rather than the session.
        // For example, a saved count of 3 goes straight to getStores.
        if (store_num > 1) {
            getStores();
        } else {
            navigationBar.setRightText(R.string.code_manage);
            mStoreName = sessionEntity.getStore_name();
            mStoreId = sessionEntity.getStore_id();
            navigationBar.setTitleText(mStoreName);
            // Manager-center sessions refresh the store list even with one store. That refresh can
            // overwrite the session store before the terminal lookup runs.
            if (sessionEntity.isManagerCenter()) {
                getStores();
            } else {
                findOwnerTerminals(mStoreId);
            }
        }
    }
    /**
     * Registers views and attribute names with their default resources so skin changes can restyle
     * the manage text, card background and download button.
     */
    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.ivPicCodeBg, "src", R.drawable.pic_code_bg);
        dynamicAddSkinEnableView(mViewBinding.btnDownload, "textColor", R.color.text_blue_selector);
        dynamicAddSkinEnableView(mViewBinding.btnDownload, "background", R.drawable.btn_white_selector);
    }

    @Override
    public void onTitleClick() {
        // The store picker opens only when there is more than one store. Its result returns with
        // request code 9010.
        if (store_num > 1) {
            routerManager.navigationNative("/store/select", mActivity, 9010);
        }
    }

    @Override
    public void onRightClick() {
        // Both the id and the name must be present. The manage screen gets them along with
        // store_num and returns a terminal under request code 902.
        if (!TextUtils.isEmpty(mStoreId) && !TextUtils.isEmpty(mStoreName)) {
            Bundle bundle = new Bundle();
            bundle.putString("store_id", mStoreId);
            bundle.putString("store_name", mStoreName);
            bundle.putInt("store_num", store_num);
            routerManager.navigationNative("/code/manage", bundle, mActivity, 902);
        } else {
            showToast("请先选择门店");
        }
    }

    @Override
    @OnClick(R.id.btnDownload)
    protected void widgetClick(View v) {
        downLoadImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not consulted. Any result that carries an Intent is applied according
        // to its request code.
        if (data == null) return;
        switch (requestCode) {
            case 9010:
                mStoreName = data.getStringExtra("store_name");
                mStoreId = data.getStringExtra("store_id");
                navigationBar.setTitleText(mStoreName);
                // A store picked by hand goes straight to the store-wide lookup, without the
                // owner-first query.
                findTerminals(mStoreId);
                break;
            case 902:
                // The terminal picked in code management becomes current, and its store replaces
                // the current store. It is then rendered the same way as in the terminal lookups.
                TerminalEntity terminalEntity = data.getParcelableExtra("terminal");
                mStoreName = terminalEntity.getStore_name();
                mStoreId = terminalEntity.getStore_id();
                navigationBar.setTitleText(mStoreName);
                mViewBinding.tvCodeName.setText(terminalEntity.getName());
                // A zero amount hides the amount label. Any other amount is shown through
                // formatCents with two decimals and the 元 suffix.
                if (terminalEntity.getAmount() == 0) {
                    mViewBinding.tvPayAmount.setVisibility(View.GONE);
                } else {
                    mViewBinding.tvPayAmount.setVisibility(View.VISIBLE);
                    mViewBinding.tvPayAmount.setText(StringUtil2.formatCents(terminalEntity.getAmount(), "%.2f元"));
                }
                // The QR payload joins qr_domain and device_fingerprint with no separator, so any
                // delimiter must already be part of qr_domain.
                updateCodeImage(terminalEntity.getQr_domain() + terminalEntity.getDevice_fingerprint());
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the tenant for the session's tenant id and caches it in preferences. Failures are
     * ignored, so the company name stays unset.
     */
    public void getTenant() {
        TenantManager.getInstance().getTenant(sessionEntity.getTenant_id(), new BaseObserver<TenantEntity>() {
            @Override
            protected void onResponse(TenantEntity tenantEntity) {
                // Qualified with CodeActivity.this because the callback parameter shadows the
                // field.
                CodeActivity.this.tenantEntity = tenantEntity;
                settingsPreferences.setTenantEntity(tenantEntity);
                mViewBinding.tvCompanyName.setText(tenantEntity.getName());
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    private void getStores() {
        // Page 1 with page size 1, ordered by ctime ascending, returns only the earliest-created
        // store. The response total still gives the full store count.
        StoresRequest request = new StoresRequest().setPage(1).setPage_size(1);
        OrderBy orderBy = new OrderBy();
        orderBy.setField("ctime");
        orderBy.setOrder("ASC");
        // The request's fields are turned into a map by reflection, and the ordering parameters
        // are merged into it.
        Map<String, Object> params = ReflectUtils.toMap(request);
        params.putAll(OrderBy.getOrderByMap(orderBy));
        // This dialog is dismissed by the zero-store or failure branches below, or by the terminal
        // lookup that follows.
        showDialog();
        StoreManager.getInstance().listStores(params, new BaseObserver<ResponseList<StoreEntity>>() {
            @Override
            protected void onResponse(ResponseList<StoreEntity> storeEntityResponseList) {
                if (storeEntityResponseList != null) {
                    // When no store count was saved yet and the server reports exactly one store,
                    // the session adopts that store's id, name and user id. This happens before
                    // findOwnerTerminals builds its owner filter from the session user id.
                    if (settingsPreferences.getStoreNum() == 0 && storeEntityResponseList.getTotal() == 1) {
                        sessionEntity.setStore_id(storeEntityResponseList.getResults().get(0).getId());
                        sessionEntity.setStore_name(storeEntityResponseList.getResults().get(0).getName());
                        sessionEntity.setUser_id(storeEntityResponseList.getResults().get(0).getUser_id());
                    }
                    // The total is stored in the field and in both preference keys, so the next
                    // initData reads the same count.
                    store_num = storeEntityResponseList.getTotal();
                    settingsPreferences.setLoginStoreNum(storeEntityResponseList.getTotal());
                    settingsPreferences.setStoreNum(storeEntityResponseList.getTotal());
                    // With zero stores there is nothing to show. The manage text is cleared and
                    // the empty view is shown.
                    if (store_num == 0) {
                        dismissDialog();
                        navigationBar.setRightText("");
                        showToast(R.string.no_store_info);
                        mViewBinding.llCard.setVisibility(View.GONE);
                        mViewBinding.emptyData.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    navigationBar.setRightText(R.string.code_manage);
                    if (store_num > 1) {
                        //显示 下拉框
                        navigationBar.setCenterIconVisibility(View.VISIBLE);
                    }
                    // The single returned result is the earliest-created store, and it becomes
                    // current.
                    StoreEntity storeEntity = storeEntityResponseList.getResults().get(0);
                    mStoreName = storeEntity.getName();
                    mStoreId = storeEntity.getId();
                    navigationBar.setTitleText(mStoreName);
                    findOwnerTerminals(mStoreId);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                mViewBinding.llCard.setVisibility(View.GONE);
                mViewBinding.emptyData.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void findOwnerTerminals(String storeId) {
        // Queries one type "40" terminal of the store whose owner id is "P_QRCODE:" plus the
        // session user id.
        TerminalsRequest terminalsRequest = new TerminalsRequest().setStore_id(storeId).setPage(1).setPage_size(1).setType("40").setOrder_type(1).setOwner_id("P_QRCODE:" + sessionEntity.getUser_id());
        TerminalManager.getInstance().listTerminals(ReflectUtils.toMap(terminalsRequest), new BaseObserver<ResponseList<TerminalEntity>>() {
            @Override
            protected void onResponse(ResponseList<TerminalEntity> response) {
                // The dialog closes before any fallback, so findTerminals runs without a progress
                // dialog.
                dismissDialog();
                if (response == null || response.getTotal() <= 0) {
                    // 查询门店的设备列表
                    findTerminals(mStoreId);
                } else {
                    // Page size 1 means only the first result is ever used.
                    final TerminalEntity terminalEntity = response.getResults().get(0);
                    mViewBinding.tvCodeName.setText(terminalEntity.getName());
                    if (terminalEntity.getAmount() == 0) {
                        mViewBinding.tvPayAmount.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvPayAmount.setVisibility(View.VISIBLE);
                        mViewBinding.tvPayAmount.setText(StringUtil2.formatCents(terminalEntity.getAmount(), "%.2f元"));
                    }
                    updateCodeImage(terminalEntity.getQr_domain() + terminalEntity.getDevice_fingerprint());
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                mViewBinding.llCard.setVisibility(View.GONE);
                mViewBinding.emptyData.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void findTerminals(String storeId) {
        // Same query as findOwnerTerminals without the owner filter. If nothing matches, the empty
        // view is shown.
        TerminalsRequest terminalsRequest = new TerminalsRequest().setStore_id(storeId).setPage(1).setPage_size(1).setType("40").setOrder_type(1);
        TerminalManager.getInstance().listTerminals(ReflectUtils.toMap(terminalsRequest), new BaseObserver<ResponseList<TerminalEntity>>() {
            @Override
            protected void onResponse(ResponseList<TerminalEntity> response) {
                dismissDialog();
                if (response == null || response.getTotal() <= 0) {
                    mViewBinding.llCard.setVisibility(View.GONE);
                    mViewBinding.emptyData.emptyView.setVisibility(View.VISIBLE);
                } else {
                    final TerminalEntity terminalEntity = response.getResults().get(0);
                    mViewBinding.tvCodeName.setText(terminalEntity.getName());
                    if (terminalEntity.getAmount() == 0) {
                        mViewBinding.tvPayAmount.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvPayAmount.setVisibility(View.VISIBLE);
                        mViewBinding.tvPayAmount.setText(StringUtil2.formatCents(terminalEntity.getAmount(), "%.2f元"));
                    }
                    updateCodeImage(terminalEntity.getQr_domain() + terminalEntity.getDevice_fingerprint());
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                mViewBinding.llCard.setVisibility(View.GONE);
                mViewBinding.emptyData.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateCodeImage(String url) {
        // Brightness is pushed to the maximum while a code is shown; onDestroy passes -1.0f to
        // undo this.
        TextViewUtil.setScreenBrightness(this, 1.0f);
        // Generates a black QR bitmap 120dp wide, tied to lifecycleSubject. The callback swaps the
        // empty view for the card once the bitmap is set.
        QrCodeUtils.createQrCode(url, BGAQRCodeUtil.dp2px(CodeActivity.this, 120.0F), Color.parseColor("#000000"), lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                mViewBinding.ivCode.setImageBitmap(bitmap);
                mViewBinding.llCard.setVisibility(View.VISIBLE);
                mViewBinding.emptyData.emptyView.setVisibility(View.GONE);
            }
        });
    }

    private void downLoadImage() {
        // The progress dialog stays up until the capture callback writes the file or fails.
        final Dialog dialog = DialogBuilder.withMessage("正在下载...").build();
        dialog.show();
        // Renders rlPoster into a 1435 by 2008 pixel bitmap, delivered asynchronously.
        BitmapUtil.captureView(mViewBinding.rlPoster, 1435, 2008, lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                String savePath = StorageUtil.getSaveDir(mActivity);
                File dir = new File(savePath);
                // The save directory is created on first use.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A millisecond timestamp names the file, so saves made at different times do not
                // overwrite each other.
                File file = new File(savePath, System.currentTimeMillis() + ".png");
                try {
                    // Try-with-resources closes the stream before the success toast. Any exception
                    // from opening, compressing or closing goes to the failure branch, which also
                    // dismisses the dialog.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // PNG is lossless, so Bitmap.compress ignores the quality value 90 here.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                    }
                    dialog.dismiss();
                    ToastUtil2.show("图片已经保存在" + savePath, Toast.LENGTH_LONG);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    showToast("图片保存失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        //还原最初的亮度
        TextViewUtil.setScreenBrightness(this, -1.0f);
        super.onDestroy();
    }


}
