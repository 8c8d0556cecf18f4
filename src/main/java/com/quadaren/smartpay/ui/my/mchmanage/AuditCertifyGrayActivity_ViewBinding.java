/*
 * Finds the three photo-slot views and the full-screen photo viewer in the source, and makes each
 * call the activity's widgetClick. It keeps every view so unbind can detach its listener. unbind
 * clears all four listeners and references, and a second call throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class AuditCertifyGrayActivity_ViewBinding<T extends AuditCertifyGrayActivity> implements Unbinder {
  protected T target;

  private View doorwayHeadPhotoView;

  private View outdoorDoorplatePhotoView;

  private View indoorEnvironmentPhotoView;

  /**
   * The full-screen viewer is bound as well, so tapping it reaches widgetClick, which closes it.
   */
  private View photoViewView;

  public AuditCertifyGrayActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    // One local is reused for each lookup. All four views forward to the same widgetClick, which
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
    view = finder.findRequiredView(source, R.id.photoView, "method 'widgetClick'");
    photoViewView = view;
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

    photoViewView.setOnClickListener(null);
    photoViewView = null;

    target = null;
  }
}
