/*
 * Finds the three photo-slot views in the source, makes each one call the activity's widgetClick,
 * and keeps the views so unbind can detach them. unbind clears every listener and reference, and a
 * second call throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class AuditCertifyActivity_ViewBinding<T extends AuditCertifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View doorwayHeadPhotoView;

  private View outdoorDoorplatePhotoView;

  private View indoorEnvironmentPhotoView;

  public AuditCertifyActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    // One local is reused for each lookup. All three slots forward to the same widgetClick, which
    // tells them apart by view id.
    View view;
    view = finder.findRequiredView(source, R.id.doorwayHeadPhoto, "method 'widgetClick'");
    doorwayHeadPhotoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.outdoorDoorplatePhoto, "method 'widgetClick'");
    outdoorDoorplatePhotoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.indoorEnvironmentPhoto, "method 'widgetClick'");
    indoorEnvironmentPhotoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that are already cleared, so a repeated unbind throws instead
    // of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    doorwayHeadPhotoView.setOnClickListener(null);
    doorwayHeadPhotoView = null;

    outdoorDoorplatePhotoView.setOnClickListener(null);
    outdoorDoorplatePhotoView = null;

    indoorEnvironmentPhotoView.setOnClickListener(null);
    indoorEnvironmentPhotoView = null;

    target = null;
  }
}
