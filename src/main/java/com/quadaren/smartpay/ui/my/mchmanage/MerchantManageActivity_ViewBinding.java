/*
 * Connects eleven views of the merchant management screen to the activity's widgetClick method,
 * and undoes that wiring later. The constructor looks up each view by resource id through the
 * ViewFinder, stores it in a field, and gives it a ClickListener whose doClick passes the view on
 * to target.widgetClick. The activity therefore has to tell the views apart by the view it
 * receives. unbind is meant to run once after construction: it removes every listener, drops the
 * view references and clears target, and a second call throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class MerchantManageActivity_ViewBinding<T extends com.quadaren.smartpay.ui.my.mchmanage.MerchantManageActivity> implements Unbinder {
  /**
   * Holds the activity passed to the constructor until unbind sets it to null; that null is what
   * the guard in unbind treats as bindings already cleared.
   */
  protected T target;

  /**
   * Each View field is set once in the constructor and read only in unbind, which uses it to reach
   * the view again and detach its listener.
   */
  private View rlHead;

  private View merName;

  private View merAlias;

  private View theIndustry;

  private View theArea;

  private View merAddress;

  private View signCertify;

  private View signContent;

  private View contacts;

  private View contactTelephone;

  private View contactMail;

  /**
   * target is final because every anonymous listener captures it. They call this parameter, not
   * the field, so clearing the field in unbind would not by itself stop clicks from reaching the
   * activity.
   */
  public MerchantManageActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    // The shared local view is overwritten by each lookup, so each view must go into its field
    // before the next findRequiredView call. The quoted text names the bound method. Field names
    // need not match ids: rl_head fills rlHead.
    view = finder.findRequiredView(source, R.id.rl_head, "method 'widgetClick'");
    rlHead = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merName, "method 'widgetClick'");
    merName = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merAlias, "method 'widgetClick'");
    merAlias = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.theIndustry, "method 'widgetClick'");
    theIndustry = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.theArea, "method 'widgetClick'");
    theArea = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merAddress, "method 'widgetClick'");
    merAddress = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.signCertify, "method 'widgetClick'");
    signCertify = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    // The id sign_content is stored in the field signContent, and unbind detaches it under that
    // name.
    view = finder.findRequiredView(source, R.id.sign_content, "method 'widgetClick'");
    signContent = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.contacts, "method 'widgetClick'");
    contacts = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.contactTelephone, "method 'widgetClick'");
    contactTelephone = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.contactMail, "method 'widgetClick'");
    contactMail = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // This check must come before any field access. After a first unbind every view field is null,
    // so without it a second call would fail with a NullPointerException on rlHead instead of this
    // message.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


    rlHead.setOnClickListener(null);
    rlHead = null;

    merName.setOnClickListener(null);
    merName = null;

    merAlias.setOnClickListener(null);
    merAlias = null;

    theIndustry.setOnClickListener(null);
    theIndustry = null;

    theArea.setOnClickListener(null);
    theArea = null;

    merAddress.setOnClickListener(null);
    merAddress = null;

    signCertify.setOnClickListener(null);
    signCertify = null;

    signContent.setOnClickListener(null);
    signContent = null;

    contacts.setOnClickListener(null);
    contacts = null;

    contactTelephone.setOnClickListener(null);
    contactTelephone = null;

    contactMail.setOnClickListener(null);
    contactMail = null;


    // Cleared last, so the guard only reports cleared bindings once every listener has been
    // removed.
    this.target = null;
  }
}
