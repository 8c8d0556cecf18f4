/*
 * Lets a merchant view, replace and submit the three photos needed for certification review: the
 * storefront, the outdoor doorplate and the indoor environment. initData fetches the saved record,
 * and setDefaultValue copies its three paths into fields and previews them. Tapping a slot stores
 * its view id in photoId and opens the picker; onPicSelected then uploads the chosen file and
 * writes the returned path into the matching field. Confirm or Back compares those fields with the
 * fetched record. When any differ, it validates and submits all three, and on success returns the
 * new status to the caller.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityAuditCertifyBinding;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.base.HemaPickPhotoActivity;
import com.quadaren.smartpay.entity2.response.MerchantAuditPhoto;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.statusbar.StatusBarUtil;
import com.quadaren.util.image.glide.ImageLoader;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 商家认证审核拍照资料
 */
@Route(path = "/merchant/auditCertify")
public class AuditCertifyActivity extends HemaPickPhotoActivity<ActivityAuditCertifyBinding> {

    /**
     * Holds the view id of the slot tapped last. onPicSelected reads it when the upload response
     * arrives, not when the upload starts, to choose which field and thumbnail to update.
     */
    private int photoId;  //图片ID

    /**
     * Record as fetched from the server. It is the baseline for change detection and supplies the
     * id for submission, and it stays null if the fetch fails or returns nothing.
     */
    private MerchantAuditPhoto merchantAuditPhoto;
    private String brand_photo;  //1门头照
    private String outdoor_material_photo;  //2门牌照
    private String indoor_material_photo;   //3室内经营环境
    /**
     * Thumbnail size in pixels from 105x70 dp, used when previewing a freshly picked local image.
     */
    private int width;
    private int height;
    /**
     * Size for preloading server photos: the full screen width, with the height scaled to keep the
     * 105:70 thumbnail ratio.
     */
    private int photoWidth;
    private int photoHeight;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_audit_certify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.audit_certify);
        navigationBar.setRightText(R.string.confirm);
        width = DensityUtil.dp2px(105f, this);
        height = DensityUtil.dp2px(70f, this);
        photoWidth = DensityUtil.getScreenWidth(this);
        // Example: if width is 315, height 210 and the screen 1080 pixels wide, photoHeight = 1080
        // / 315 * 210 = 720. Multiplying by 1.0 keeps the division in floating point; integer
        // division would give 3 and then 630.
        photoHeight = (int) ((photoWidth * 1.0 / width) * height);
        // The fetch is asynchronous, so the placeholder drawables set below show until
        // setDefaultValue replaces them.
        getMerchantAuditPhotos();
        mViewBinding.uploadPhotoOne.ivPhoto.setImageResource(R.drawable.pic_store_outside);
        mViewBinding.uploadPhotoTwo.ivPhoto.setImageResource(R.drawable.pic_store_inside);
        mViewBinding.uploadPhotoThree.ivPhoto.setImageResource(R.drawable.pic_store_inside);
    }

    /**
     * True only once the server record is loaded and at least one of the three paths differs from
     * it. StringUtils.equals treats two nulls as equal, so a slot empty on both sides counts as
     * unchanged.
     */
    private boolean isUpdateMerchantAuditPhotos() {
        return merchantAuditPhoto != null && (
                !StringUtils.equals(merchantAuditPhoto.getBrand_photo(), brand_photo)
                        || !StringUtils.equals(merchantAuditPhoto.getOutdoor_material_photo(), outdoor_material_photo)
                        || !StringUtils.equals(merchantAuditPhoto.getIndoor_material_photo(), indoor_material_photo)
        );
    }

    @Override
    protected void dynamicAddSkinView() {
        StatusBarUtil.setLightStatusBar((Activity) this);
        // Registers the confirm text on the right for the textColor attribute with font_blue.
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        // Unchanged or never-loaded data closes the screen without a request.
        if (isUpdateMerchantAuditPhotos()) {
            updateMerchantAuditPhotos();
        } else {
            finish();
        }
    }

    /**
     * Seeds the editable fields with the server paths so change detection starts out false. Each
     * non-blank path is preloaded at full-width size and shown in its slot; a null bitmap leaves
     * the placeholder, and a blank path shows the click-to-upload hint instead.
     */
    private void setDefaultValue() {
        brand_photo = merchantAuditPhoto.getBrand_photo();
        outdoor_material_photo = merchantAuditPhoto.getOutdoor_material_photo();
        indoor_material_photo = merchantAuditPhoto.getIndoor_material_photo();
        if (StringUtil2.isNotBlank(brand_photo)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(brand_photo, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        mViewBinding.uploadPhotoOne.ivPhoto.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            mViewBinding.uploadPhotoOne.uploadHint.setText(R.string.click_upload);
        }
        if (StringUtil2.isNotBlank(outdoor_material_photo)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(outdoor_material_photo, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        mViewBinding.uploadPhotoTwo.ivPhoto.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            mViewBinding.uploadPhotoTwo.uploadHint.setText(R.string.click_upload);
        }
        if (StringUtil2.isNotBlank(indoor_material_photo)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(indoor_material_photo, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        mViewBinding.uploadPhotoThree.ivPhoto.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            mViewBinding.uploadPhotoThree.uploadHint.setText(R.string.click_upload);
        }
    }

    private void getMerchantAuditPhotos() {
        MerchantManager.getInstance().getAuditPhoto(new BaseObserver<MerchantAuditPhoto>() {
            @Override
            protected void onResponse(MerchantAuditPhoto audit_photo) {
                // A null record or a failure leaves merchantAuditPhoto null, so confirm and Back
                // simply close the screen.
                if (audit_photo != null) {
                    merchantAuditPhoto = audit_photo;
                    setDefaultValue();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
            }
        });
    }

    /**
     * Checks the fields in slot order and stops at the first empty one with a toast, so at most
     * one message shows per attempt. The new local object shadows the field of the same name, so
     * the record id is taken through this from the fetched record.
     */
    private void updateMerchantAuditPhotos() {
        MerchantAuditPhoto merchantAuditPhoto = new MerchantAuditPhoto();
        if (StringUtils.isEmpty(brand_photo)) {
            showToast("请上传门头照");
            return;
        }
        merchantAuditPhoto.setBrand_photo(brand_photo);
        if (StringUtils.isEmpty(outdoor_material_photo)) {
            showToast("请上传室外门牌照");
            return;
        }
        merchantAuditPhoto.setOutdoor_material_photo(outdoor_material_photo);
        if (StringUtils.isEmpty(indoor_material_photo)) {
            showToast("请上传室内经营环境");
            return;
        }
        merchantAuditPhoto.setIndoor_material_photo(indoor_material_photo);
        showDialog();
        MerchantManager.getInstance().submitAuditPhoto(this.merchantAuditPhoto.getId(), merchantAuditPhoto, new BaseObserver<MerchantAuditPhoto>() {
            @Override
            protected void onResponse(MerchantAuditPhoto data) {
                dismissDialog();
                if (data != null) {
                    showToast("提交成功");
                    Intent intent = new Intent();
                    // The caller receives the status returned by the server under the extra
                    // merchant_audit_status, together with RESULT_OK.
                    intent.putExtra("merchant_audit_status", data.getStatus());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dismissDialog();
                // Falls back to a generic failure text when the server gives no message.
                showToast(TextUtils.isEmpty(errorMessage) ? "提交失败" : errorMessage);
            }
        });
    }

    @Override
    @OnClick({R.id.doorwayHeadPhoto, R.id.outdoorDoorplatePhoto, R.id.indoorEnvironmentPhoto})
    protected void widgetClick(View v) {
        // Each branch only records the slot and opens the picker; the upload itself happens in
        // onPicSelected.
        switch (v.getId()) {
            case R.id.doorwayHeadPhoto:
                photoId = R.id.doorwayHeadPhoto;
                selectPhoto(false);
                break;
            case R.id.outdoorDoorplatePhoto:
                photoId = R.id.outdoorDoorplatePhoto;
                selectPhoto(false);
                break;
            case R.id.indoorEnvironmentPhoto:
                photoId = R.id.indoorEnvironmentPhoto;
                selectPhoto(false);
                break;
        }
    }

    @Override
    protected void onPicSelected(final Uri uri) {
        super.onPicSelected(uri);
        // Touching outside does not dismiss the progress dialog; both upload callbacks dismiss it
        // before doing anything else.
        final Dialog dialog = DialogBuilder.withMessage("上传中...").show();
        dialog.setCanceledOnTouchOutside(false);
        CommonRepository.getInstance().uploadFile(new File(uri.getPath()), new BaseObserver<UploadEntity>() {
            @Override
            protected void onResponse(UploadEntity data) {
                dialog.dismiss();
                // An empty returned path counts as a failed upload, and the slot's field keeps its
                // previous value.
                if (TextUtils.isEmpty(data.getObject())) {
                    showToast("图片上传失败");
                    return;
                }
                switch (photoId) {
                    case R.id.doorwayHeadPhoto:
                        brand_photo = data.getObject();
                        // The field gets the server path while the thumbnail shows the local
                        // image, so no download is needed for the preview.
                        setImageBitmap(mViewBinding.uploadPhotoOne.ivPhoto, uri);
                        break;
                    case R.id.outdoorDoorplatePhoto:
                        outdoor_material_photo = data.getObject();
                        setImageBitmap(mViewBinding.uploadPhotoTwo.ivPhoto, uri);
                        break;
                    case R.id.indoorEnvironmentPhoto:
                        indoor_material_photo = data.getObject();
                        setImageBitmap(mViewBinding.uploadPhotoThree.ivPhoto, uri);
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                dialog.dismiss();
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Decodes the local image at thumbnail size, bound to lifecycleSubject like the server
     * previews.
     */
    private void setImageBitmap(final ImageView imageview, Uri uri) {
        ImageLoader.preload(mActivity, uri, width, height, lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                imageview.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routes Back through back() so changed photos prompt for confirmation instead of being
        // dropped silently.
        back();
    }

    /**
     * With changes, asks before leaving. The first action closes without submitting; the second
     * runs the same validation and submission as the confirm button, which may stop on a missing
     * photo and keep the screen open.
     */
    private void back() {
        if (isUpdateMerchantAuditPhotos()) {
            DialogBuilder.confirm(getString(R.string.tip), getString(R.string.sign_certify_back_tip), new DialogActionListener() {
                @Override
                public void onFirst() {
                    finish();
                }

                @Override
                public void onSecond() {
                    updateMerchantAuditPhotos();
                }
            }).setButtons(getString(R.string.cancel), getString(R.string.confirm_commit)).show();
        } else {
            finish();
        }
    }
}
