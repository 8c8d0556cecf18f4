/*
 * Connects the eight clickable views of the settings layout to AccountSettingActivity.widgetClick.
 * The constructor finds each view by id through the ViewFinder, keeps it in a field, and installs
 * a ClickListener whose doClick forwards the tapped view. unbind reverses this: it clears every
 * listener and field and drops the target. A second unbind throws IllegalStateException because
 * target is already null. Each view's id decides which branch widgetClick takes.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class AccountSettingActivity_ViewBinding<T extends com.quadaren.smartpay.ui.my.accountsetting.AccountSettingActivity>  implements Unbinder  {
  /**
   * Non-null from construction until unbind; it also serves as the marker that the binding has not
   * yet been released.
   */
  protected T target;

  /**
   * Each view field keeps the found view so that unbind can remove its listener.
   */
  private View view2131755626;

  private View view2131755493;

  private View view2131755620;

  private View view2131755621;

  private View view2131755622;

  private View view2131755623;

  private View view2131755624;

  private View view2131755625;

  public AccountSettingActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
      this.target = target;

      View view;
      // Every block follows the same pattern, with only the id and the field changing, and all
      // eight forward to the same widgetClick.
      view = finder.findRequiredView(source, R.id.btn_exit, "method 'widgetClick'");
      view2131755626 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          // widgetClick switches on param0.getId(), so this view lands in the btn_exit branch.
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_head, "method 'widgetClick'");
      view2131755493 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.userName, "method 'widgetClick'");
      view2131755620 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.modify_pwd, "method 'widgetClick'");
      view2131755621 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.modify_merchant_pwd, "method 'widgetClick'");
      view2131755622 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.wechat, "method 'widgetClick'");
      view2131755623 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.phoneNum, "method 'widgetClick'");
      view2131755624 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
      view = finder.findRequiredView(source, R.id.email, "method 'widgetClick'");
      view2131755625 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View param0) {
          target.widgetClick(param0);
        }
      });
  }

  @Override
  public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise reach null view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that refer to target.
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755624.setOnClickListener(null);
    view2131755624 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;

    // Clearing target last marks the binding as released for the guard above.
    this.target = null;
  }

}
