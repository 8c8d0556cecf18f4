/*
 * Shows a merchant's three audit photos read-only and lets the user enlarge any of them. initData
 * fetches the record through getMerchantAuditPhotos; setDefaultValue then preloads each non-empty
 * photo at screen width, puts it in its thumbnail and keeps the bitmap in a field. Until a load
 * finishes, those fields hold bitmaps decoded from the placeholder drawables. widgetClick opens
 * the full-screen photoView from the tapped thumbnail and records its position in mInfo. A tap on
 * photoView or Back runs hidePhotoView, which animates back to that same position.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.base.DataBindingActivity;
import com.quadaren.smartpay.ActivityAuditCertifyGrayBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.entity2.response.MerchantAuditPhoto;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.Info;
import com.quadaren.ui.component.PhotoView;
import com.quadaren.ui.statusbar.StatusBarUtil;
import com.quadaren.util.image.glide.ImageLoader;
import com.brisatix.upay.util.StringUtil;

import io.reactivex.functions.Consumer;

/**
 * 商家认证审核拍照资料
 */
@Route(path = "/merchant/auditCertifyGray")
public class AuditCertifyGrayActivity extends DataBindingActivity<ActivityAuditCertifyGrayBinding> {

    /**
     * Fetched record, read only to fill the three path fields.
     */
    private MerchantAuditPhoto merchantAuditPhoto;
    private String brand_photo;  //1门头照
    private String outdoor_material_photo;  //2门牌照
    private String indoor_material_photo;   //3室内经营环境
    /**
     * Thumbnail size in pixels, used here only to derive photoHeight.
     */
    private int width;
    private int height;
    /**
     * Preload size: the screen width, with the height scaled by the 105:70 ratio. For example, a
     * 1080-pixel-wide screen with a 315x210 thumbnail gives 720.
     */
    private int photoWidth;
    private int photoHeight;

    /**
     * Position of the thumbnail the viewer opened from. hidePhotoView animates back to it, so
     * showPhotoView must set it first.
     */
    private Info mInfo;
    /**
     * Bitmaps shown in the full-screen viewer. They start as the decoded placeholders and are
     * replaced as each server photo loads.
     */
    private Bitmap bitmap_doorway_head_photo;           // 门头照,大图
    private Bitmap bitmap_outdoor_doorplate_photo;      // 室外门牌照
    private Bitmap bitmap_indoor_environment_photo;     // 室内经营环境，大图

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_audit_certify_gray;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setLightStatusBar((Activity) this);
        navigationBar.hide();
        navigationBar.setTitleText(R.string.audit_certify);
        width = DensityUtil.dp2px(105f, this);
        height = DensityUtil.dp2px(70f, this);
        photoWidth = DensityUtil.getScreenWidth(this);
        photoHeight = (int) ((photoWidth * 1.0 / width) * height);
        mViewBinding.photoView.enable();
        getMerchantAuditPhotos();
        mViewBinding.uploadPhotoOne.ivPhoto.setImageResource(R.drawable.pic_store_outside);
        mViewBinding.uploadPhotoTwo.ivPhoto.setImageResource(R.drawable.pic_store_inside);
        mViewBinding.uploadPhotoThree.ivPhoto.setImageResource(R.drawable.pic_store_inside);
        // The decoded placeholders match the drawables set on the thumbnails above, so the
        // enlarged view shows what the thumbnail shows until a photo loads.
        bitmap_doorway_head_photo = BitmapFactory.decodeResource(getResources(), R.drawable.pic_store_outside);
        bitmap_outdoor_doorplate_photo = BitmapFactory.decodeResource(getResources(), R.drawable.pic_store_inside);
        bitmap_indoor_environment_photo = BitmapFactory.decodeResource(getResources(), R.drawable.pic_store_inside);
    }

    /**
     * Each loaded bitmap replaces both the thumbnail image and the cached bitmap, keeping the two
     * in step. Unlike the editable screen, an empty path leaves the placeholder without any hint
     * text.
     */
    private void setDefaultValue() {
        brand_photo = merchantAuditPhoto.getBrand_photo();
        outdoor_material_photo = merchantAuditPhoto.getOutdoor_material_photo();
        indoor_material_photo = merchantAuditPhoto.getIndoor_material_photo();
        if (StringUtil.isNotEmpty(brand_photo)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(brand_photo, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        bitmap_doorway_head_photo = bitmap;
                        mViewBinding.uploadPhotoOne.ivPhoto.setImageBitmap(bitmap);
                    }
                }
            });
        }
        if (StringUtil.isNotEmpty(outdoor_material_photo)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(outdoor_material_photo, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        bitmap_outdoor_doorplate_photo = bitmap;
                        mViewBinding.uploadPhotoTwo.ivPhoto.setImageBitmap(bitmap);
                    }
                }
            });
        }
        if (StringUtil.isNotEmpty(indoor_material_photo)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(indoor_material_photo, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        bitmap_indoor_environment_photo = bitmap;
                        mViewBinding.uploadPhotoThree.ivPhoto.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    private void getMerchantAuditPhotos() {
        MerchantManager.getInstance().getAuditPhoto(new BaseObserver<MerchantAuditPhoto>() {
            @Override
            protected void onResponse(MerchantAuditPhoto audit_photo) {
                // On a null record or a failure the placeholders stay, and the viewer still opens
                // with them.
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

    @Override
    @OnClick({R.id.doorwayHeadPhoto, R.id.outdoorDoorplatePhoto, R.id.indoorEnvironmentPhoto, R.id.photoView})
    protected void widgetClick(View v) {
        // The three slot taps open the viewer with that slot's cached bitmap; a tap on the open
        // viewer itself closes it.
        switch (v.getId()) {
            case R.id.doorwayHeadPhoto:
                showPhotoView(mViewBinding.uploadPhotoOne.ivPhoto, bitmap_doorway_head_photo);
                break;
            case R.id.outdoorDoorplatePhoto:
                showPhotoView(mViewBinding.uploadPhotoTwo.ivPhoto, bitmap_outdoor_doorplate_photo);
                break;
            case R.id.indoorEnvironmentPhoto:
                showPhotoView(mViewBinding.uploadPhotoThree.ivPhoto, bitmap_indoor_environment_photo);
                break;
            case R.id.photoView:
                hidePhotoView();
                break;
        }
    }

    /**
     * Records the thumbnail's on-screen info before showing, then animates the viewer outward from
     * it over a black background, with the status bar coloured black.
     */
    private void showPhotoView(ImageView imageView, Bitmap bitmap) {
        navigationBar.hide();
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black));
        mInfo = PhotoView.toInfo(imageView);
        mViewBinding.photoView.setImageBitmap(bitmap);
        mViewBinding.photoView.setVisibility(View.VISIBLE);
        mViewBinding.photoView.animateFrom(mInfo);
        mViewBinding.photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
    }

    private void hidePhotoView() {
        navigationBar.show();
        StatusBarUtil.setDarkStatusBar((Activity) this);
        StatusBarUtil.setLightStatusBar((Activity) this);
        mViewBinding.photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_background));
        // The viewer is hidden only after the shrink animation ends, so the shrinking image stays
        // visible while it runs.
        mViewBinding.photoView.animateTo(mInfo, new Runnable() {
            @Override
            public void run() {
                mViewBinding.photoView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the viewer first when it is open, and only a second Back leaves the screen.
        if(mViewBinding.photoView.getVisibility() == View.VISIBLE){
            hidePhotoView();
        }else {
            finish();
        }
    }
}
