/*
 * Full-screen image viewer that pages through a fixed set of PhotoViews and animates the opening
 * page out of, and back into, the area described by an Info extra. initLayout makes the window
 * transparent and the status bar translucent. initData reads the 1-based "current" extra, builds
 * the adapter, selects that page and posts the zoom-in from the Info. onPageSelected keeps current
 * on the visible page, so the exits act on it. A tap on a page reverses the Info animation and a
 * back press plays a 300 ms shrink, and each of them finishes the activity when it ends.
 */
package com.quadaren.service.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.service.base.DataBindingActivity;
import com.a1328pay.R;
import com.quadaren.smartpay.Route;
import com.quadaren.ui.component.Info;
import com.quadaren.ui.component.PhotoView;
import com.quadaren.ui.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
@Route(path = "/page/previewImage")
public class PreviewImageActivity extends DataBindingActivity implements ViewPager.OnPageChangeListener {
    private ViewPager mPager;
    private RelativeLayout rootLayout;
    /**
     * Zero-based index of the visible page, shared by initData, onPageSelected and onBackPressed.
     */
    private int current = 0;

    /**
     * Holds the single Info from the "info" extra. Index 0 is used for both the opening and the
     * tap-to-close animation, whichever page is shown.
     */
    private List<Info> lsInfo = new ArrayList<>();
    private ArrayList<String> urls;

    /**
     * One PhotoView is built for each entry, so these six entries fix the page count and the valid
     * range 0..5 for current.
     */
    private int[] imgsId = {
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.drawable.icon_light,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,};
    private PreviewImageAdapter previewImageAdapter;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0;
        getWindow().setAttributes(layoutParams);
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.hide();
        // The extra is 1-based: a value of 3 selects page index 2. A missing extra defaults to 1,
        // which is page 0.
        current = getIntent().getIntExtra("current", 1) - 1;
        urls = getIntent().getStringArrayListExtra("urls");
        lsInfo.add((Info) getIntent().getParcelableExtra("info"));

        rootLayout = findViewById(R.id.rl_bg);
        mPager = findViewById(R.id.pager);
        // 15 dp converted to pixels through the display density, for example 30 px at density 2.0.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        previewImageAdapter = new PreviewImageAdapter();
        mPager.setAdapter(previewImageAdapter);
        mPager.setCurrentItem(current);
        mPager.addOnPageChangeListener(this);

        // Posted rather than run inline, so the zoom-in runs on the main thread only after
        // initData and the rest of the current setup have returned. getView(current) needs current
        // inside 0..5.
        mPager.post(new Runnable() {
            @Override
            public void run() {
                showPhotoView(previewImageAdapter.getView(current), lsInfo.get(0));
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps current on the visible page so that onBackPressed shrinks the right view.
        current = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class PreviewImageAdapter extends PagerAdapter implements View.OnClickListener {

        /**
         * Filled once by the constructor. instantiateItem attaches the stored view and destroyItem
         * only detaches it, so the same PhotoView instance comes back for a given position.
         */
        private List<PhotoView> lstPhotoView = new ArrayList<>();

        public PreviewImageAdapter() {
            initPhotoView();
        }

        private void initPhotoView() {
            for (int img : imgsId) {
                PhotoView lstPhotoView = new PhotoView(mActivity);
                lstPhotoView.enable();
                lstPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                lstPhotoView.setImageResource(img);
                lstPhotoView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));
                // Every page shares the adapter as its click listener, so a tap on any page closes
                // the viewer.
                lstPhotoView.setOnClickListener(this);
                this.lstPhotoView.add(lstPhotoView);
            }
        }

        @Override
        public int getCount() {
            return imgsId.length;
        }

        private PhotoView getView(int position) {
            return this.lstPhotoView.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = lstPhotoView.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // A tap closes the viewer with the Info-based animation on the view that was tapped.
            hidePhotoView((PhotoView) view, lsInfo.get(0));
        }
    }

    private void showPhotoView(PhotoView photoView) {
        // Grows from zero to full size around the view's centre over 300 ms. Fill-after keeps the
        // final scale once the animation ends.
        ScaleAnimation si = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        si.setDuration(300);
        si.setFillEnabled(true);
        si.setFillAfter(true);
        photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        photoView.startAnimation(si);
    }

    private void hidePhotoView(PhotoView photoView) {
        StatusBarUtil.restore((Activity) this);
        StatusBarUtil.setTranslucentStatus((Activity) this);
        // The reverse of showPhotoView's scale: from full size down to zero around the centre over
        // 300 ms. Fill-after holds the collapsed state until finish.
        ScaleAnimation so = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        so.setDuration(300);
        so.setFillEnabled(true);
        so.setFillAfter(true);
        so.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing waits for the shrink to end, so the whole animation plays before the
                // screen closes.
                PreviewImageActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_background));
        photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_background));
        photoView.startAnimation(so);
    }

    private void showPhotoView(PhotoView photoView, Info info) {
        // Black behind the image while the PhotoView animates from the Info area.
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        photoView.animateFrom(info);
        photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
    }

    private void hidePhotoView(PhotoView photoView, Info info) {
        // Restores the status bar but, unlike the back-press path, does not apply translucency
        // again.
        StatusBarUtil.restore((Activity) this);
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_background));
        photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_background));
        // The activity finishes only from the Runnable passed to animateTo, not right here.
        photoView.animateTo(info, new Runnable() {
            @Override
            public void run() {
                PreviewImageActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back uses the plain shrink on the current page, not the Info-based return that a tap
        // uses.
        hidePhotoView(previewImageAdapter.getView(current));
    }
}
