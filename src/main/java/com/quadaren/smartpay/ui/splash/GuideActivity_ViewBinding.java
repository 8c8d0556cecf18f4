/*
 * Connects the guide screen's pager to its onPageSelected method through a page-change listener
 * that forwards only selection events and ignores scrolling; unbind detaches the listener and
 * clears every reference it holds.
 */
package com.quadaren.smartpay.ui.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ViewFinder;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View viewPager;

  private ViewPager.OnPageChangeListener viewPagerView;

  public GuideActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "method 'onPageSelected'");
    viewPager = view;
    viewPagerView = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerView);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws. The listener is removed before the
    // fields are cleared, because removal needs both the pager and the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ((ViewPager) viewPager).removeOnPageChangeListener(viewPagerView);
    viewPagerView = null;
    viewPager = null;

    this.target = null;
  }
}
