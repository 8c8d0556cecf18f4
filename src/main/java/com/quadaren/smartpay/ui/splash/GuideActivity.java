/*
 * Shows a four-page onboarding pager whose pages are built once from three parallel resource
 * arrays and then reused. Setup happens on the first resume, after the visible window size is
 * measured. A shared fade animation replays on each page's image as it is selected, and a row of
 * dots tracks the current page until the last one, where the dots hide and the open button
 * appears. Tapping that button routes to login and closes this screen; opening it clears the
 * first-start flag.
 */
package com.quadaren.smartpay.ui.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.OnPageChange;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.ActivityGuideBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.ItemGuideBinding;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.ui.statusbar.StatusBarUtil;
import com.brisatix.upay.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/splash/guide")
public class GuideActivity extends HemaBindActivity<ActivityGuideBinding> {

    /**
     * Title, text and image ids are parallel arrays indexed by page, so they must keep the same
     * length: page i reads index i of each, and the page count comes from IMAGE_IDS.
     */
    private static final int[] TEXT_TITLE_IDS = new int[] {R.string.guide_text_title_1, R.string.guide_text_title_2, R.string.guide_text_title_3,
            R.string.guide_text_title_4};
    private static final int[] TEXT_IDS = new int[] {R.string.guide_text_2_1, R.string.guide_text_2_2, R.string.guide_text_2_3, R.string.guide_text_2_4};
    private static final int[] IMAGE_IDS = new int[] {R.drawable.guide_img_2_1, R.drawable.guide_img_2_2, R.drawable.guide_img_2_3, R.drawable.guide_img_2_4};

    /**
     * Null until the first onResume; its presence is what keeps initView from running again.
     */
    private GuideAdapter guideAdapter;
    private Animation alphaAnim;
    private int displayWidth = 0;
    private int displayHeight = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {

        navigationBar.hide();

        settingsPreferences.setStartAppFirst(false);

    }

    @Override
    protected void dynamicAddSkinView() {
        StatusBarUtil.applyStatusBar((Activity) this);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setup runs only on the first resume; later resumes keep the existing adapter and its
        // pages.
        if(guideAdapter == null)
        {
            initView();
        }
    }

    /**
     * 按可见区域尺寸初始化引导页
     */
    private void initView() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        displayHeight = rect.height();
        displayWidth = rect.width();

        // The animation must be loaded before the adapter is created, because the adapter's
        // constructor starts it on the first page's image and would otherwise get null.
        alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        guideAdapter = new GuideAdapter();
        mViewBinding.viewPager.setAdapter(guideAdapter);
        // The dots for page 0 are painted here rather than left to a page-selected event.
        setBottom(0);
    }

    /**
     * Reached through the generated view binding's page listener; every page shares one Animation
     * instance, so starting it on the new page restarts the fade there.
     */
    @OnPageChange(value = R.id.viewPager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        setBottom(position);
        ItemGuideBinding itemBinding = guideAdapter.getView(position);
        itemBinding.ivGuide.startAnimation(alphaAnim);
        // Only the last page shows its open button, so only there is the button faded in as well.
        if(position == IMAGE_IDS.length - 1)
        {
            itemBinding.btnOpen.startAnimation(alphaAnim);
        }
    }

    /**
     * Wraps the page into 0..length-1, so -1 with four images gives -1 % 4 = -1, then -1 + 4 = 3.
     * With fewer than two images nothing is drawn. The first call builds one 20dp dot per image;
     * every call then marks only the dot at pos as selected.
     */
    private void setBottom(int position) {
        int pos = position % IMAGE_IDS.length;
        pos = pos < 0 ? pos + IMAGE_IDS.length : pos;

        if (IMAGE_IDS.length < 2) {
            return;
        }
        int childCount = mViewBinding.dotContainer.getChildCount();
        if (childCount == 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(20, this), DensityUtil.dp2px(20, this));
            mViewBinding.dotContainer.setPadding(DensityUtil.dp2px(14, this), 0, 0, 0);
            for (int i = 0; i < IMAGE_IDS.length; i++) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                mViewBinding.dotContainer.addView(imageView);
            }
        }
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            ImageView imageView = (ImageView) mViewBinding.dotContainer.getChildAt(i);
            if (pos == i) {
                imageView.setImageResource(R.drawable.dot_blue_2_2);
            } else {
                imageView.setImageResource(R.drawable.dot_blue_2_1);
            }
        }
        // At the last index (3 with four images) the whole dot row is hidden; any other page shows
        // it again.
        mViewBinding.rlDot.setVisibility(pos == IMAGE_IDS.length - 1 ? View.GONE: View.VISIBLE);
    }

    /**
     * Works over a fixed list of page bindings inflated once in the constructor; instantiateItem
     * and destroyItem only attach and detach those same root views, so paging away and back reuses
     * them.
     */
    public class GuideAdapter extends PagerAdapter implements View.OnClickListener {
        private List<ItemGuideBinding> lstImageView = new ArrayList<>();

        private GuideAdapter() {
            setItemView();
        }

        private ItemGuideBinding getView(int position) {
            return lstImageView.get(position);
        }

        private void setItemView() {
            for (int i = 0; i < IMAGE_IDS.length; i++) {
                ItemGuideBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_guide, null, false);
                itemBinding.ivGuide.setImageResource(IMAGE_IDS[i]);
                itemBinding.tvGuideTitle.setText(TEXT_TITLE_IDS[i]);
                itemBinding.tvGuideText.setText(TEXT_IDS[i]);
                itemBinding.btnOpen.setVisibility(i == IMAGE_IDS.length - 1 ? View.VISIBLE: View.GONE);
                // Every page gets the adapter as click listener, but the button is visible only on
                // the last page.
                itemBinding.btnOpen.setOnClickListener(this);
                if(i == 0)
                {
                    itemBinding.ivGuide.startAnimation(alphaAnim);
                }
                lstImageView.add(itemBinding);
            }
        }

        /**
         * When a navigation bar is reported, the button gets 50dp top and 80dp bottom margins, a
         * 55dp height and horizontal centering; otherwise it is left unchanged. Any exception is
         * only logged.
         */
        private void setJoinButton(Button button) {
            if(button == null)
            {
                return;
            }
            try {
                if (isVirtualKeyShow(GuideActivity.this)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtil.dp2px(50, GuideActivity.this), 0, DensityUtil.dp2px(80, GuideActivity.this));
                    layoutParams.height = DensityUtil.dp2px(55, GuideActivity.this);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    button.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
        }

        /**
         * Reads the platform boolean config_showNavigationBar by name; returns false below API 14,
         * when the resource id is 0, or when the value is false.
         */
        public boolean isVirtualKeyShow(Activity act) {
            boolean hasNavigationBar = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Resources rs = act.getResources();
                int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
                if (id > 0) {
                    hasNavigationBar = rs.getBoolean(id);
                }
            }
            return hasNavigationBar;
        }

        @Override
        public int getCount() {
            return IMAGE_IDS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Only detaches the view; the binding stays in the list, so the same view is added
            // again when the page returns.
            if (null != object) {
                ((ViewGroup) container).removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ItemGuideBinding itemBinding = lstImageView.get(position);
            container.addView(itemBinding.getRoot());
            return itemBinding.getRoot();
        }

        /**
         * Decodes the resource and stretches it to exactly the measured visible width and height,
         * ignoring aspect ratio, with filtering off.
         */
        private Drawable getScaleDrawable(int image) {
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(GuideActivity.this.getResources(), image), displayWidth, displayHeight, false);
            return new BitmapDrawable(bitmap);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            RouterManager.getInstance().navigationNative("/login/main");
            GuideActivity.this.finish();
        }
    }
}
