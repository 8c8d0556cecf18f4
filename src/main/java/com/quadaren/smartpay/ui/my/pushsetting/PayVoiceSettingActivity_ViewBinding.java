/*
 * Finds the switch, both radios and the confirm button with findRequiredView and forwards their
 * events to the activity: checked changes go to onCheckedChanged and confirm clicks to
 * widgetClick. unbind removes every listener, drops each view reference and then the target.
 */
package com.quadaren.smartpay.ui.my.pushsetting;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class PayVoiceSettingActivity_ViewBinding<T extends PayVoiceSettingActivity> implements Unbinder {
  protected T target;

  private View view2131755572;

  private View view2131755575;

  private View view2131755578;

  private View view2131755305;

  public PayVoiceSettingActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    // One handler serves all three toggles; the activity tells them apart by button id.
    view2131755572=finder.findRequiredView(source, R.id.switchPayVoice, "method 'onCheckedChanged'");
    ((CompoundButton) view2131755572).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // VdsAgent is told of each change before the activity handles it, so it also sees the
        // changes the activity ignores while isFirst is true.
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.onCheckedChanged(p0, p1);
      }
    });
    view2131755575=finder.findRequiredView(source, R.id.rbPaySuccess, "method 'onCheckedChanged'");
    ((CompoundButton) view2131755575).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.onCheckedChanged(p0, p1);
      }
    });
    view2131755578=finder.findRequiredView(source, R.id.rbPayAmount, "method 'onCheckedChanged'");
    ((CompoundButton) view2131755578).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.onCheckedChanged(p0, p1);
      }
    });
    // Confirm clicks pass through a ClickListener, whose doClick calls widgetClick.
    view2131755305=finder.findRequiredView(source, R.id.btnConfirm, "method 'widgetClick'");
    view2131755305.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }

    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ((CompoundButton) view2131755572).setOnCheckedChangeListener(null);
    // With the listeners removed, the views no longer call into the activity after unbind.
    view2131755572 = null;
    ((CompoundButton) view2131755575).setOnCheckedChangeListener(null);
    view2131755575 = null;
    ((CompoundButton) view2131755578).setOnCheckedChangeListener(null);
    view2131755578 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;

    this.target = null;
  }
}
