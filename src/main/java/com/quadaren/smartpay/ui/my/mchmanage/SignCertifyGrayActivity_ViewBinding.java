/*
 * Wires click handling for the SignCertifyGrayActivity screen. The constructor looks up 22
 * required views by resource id through a ViewFinder and gives each one a ClickListener that
 * passes the clicked view to the activity's widgetClick. Every looked-up view is kept in its own
 * field so that unbind can later remove each listener and drop the reference. The binding is used
 * once: construct it with the target, then call unbind once; a second unbind throws because target
 * is cleared at the end of the first.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

/**
 * Generic over T so that a subclass of SignCertifyGrayActivity can be bound with its own type
 * while still reaching widgetClick.
 */
public class SignCertifyGrayActivity_ViewBinding<T extends SignCertifyGrayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each View field below matches one looked-up id and exists so that unbind can detach the
   * listener set in the constructor.
   */
  private View bankTypeView;

  private View bankAccountPersonView;

  private View bankAccountDocumentTypeView;

  private View bankAccountDocumentNoView;

  private View accountDocumentPhotoFaceView;

  private View accountDocumentPhotoBackView;

  private View bankAccountPhoneView;

  private View legalNameView;

  private View statusDocumentTypeView;

  private View documentNoView;

  private View legalDocumentPhotoFaceView;

  private View legalDocumentPhotoBackView;

  private View bankAccountCompanyView;

  private View companyLicenceRegisterView;

  private View companyLicencePhotoView;

  private View bankAccountView;

  private View bankNumView;

  private View bankCardPhotoFaceView;

  private View accountAreaView;

  private View accountSubBankView;

  private View merchantAuditCertifyView;

  private View photoViewView;

  /**
   * Every anonymous listener captures the final target parameter rather than the field, so each
   * listener keeps the activity reachable until unbind replaces it with null.
   */
  public SignCertifyGrayActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    // One local is reused for every lookup; its value is copied to the matching field before the
    // listener is attached.
    View view;
    // The third argument is a description handed to the finder along with the id; all 22 lookups
    // pass the same text because all of them route to widgetClick.
    view = finder.findRequiredView(source, R.id.bankType, "method 'widgetClick'");
    bankTypeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // All 22 listeners call the same method with the clicked view, so widgetClick has to
        // branch on v's id to tell, for example, bankType from bankNum.
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountPerson, "method 'widgetClick'");
    bankAccountPersonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountDocumentType, "method 'widgetClick'");
    bankAccountDocumentTypeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountDocumentNo, "method 'widgetClick'");
    bankAccountDocumentNoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    // Photo ids get no special treatment here; they reach widgetClick exactly like the text rows
    // above.
    view = finder.findRequiredView(source, R.id.accountDocumentPhotoFace, "method 'widgetClick'");
    accountDocumentPhotoFaceView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accountDocumentPhotoBack, "method 'widgetClick'");
    accountDocumentPhotoBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountPhone, "method 'widgetClick'");
    bankAccountPhoneView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    // Lookup order only decides which listener is attached first, so new ids can go anywhere in
    // this sequence as long as unbind clears them too.
    view = finder.findRequiredView(source, R.id.legalName, "method 'widgetClick'");
    legalNameView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.statusDocumentType, "method 'widgetClick'");
    statusDocumentTypeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.documentNo, "method 'widgetClick'");
    documentNoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.legalDocumentPhotoFace, "method 'widgetClick'");
    legalDocumentPhotoFaceView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.legalDocumentPhotoBack, "method 'widgetClick'");
    legalDocumentPhotoBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountCompany, "method 'widgetClick'");
    bankAccountCompanyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.companyLicenceRegister, "method 'widgetClick'");
    companyLicenceRegisterView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.companyLicencePhoto, "method 'widgetClick'");
    companyLicencePhotoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccount, "method 'widgetClick'");
    bankAccountView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankNum, "method 'widgetClick'");
    bankNumView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bankCardPhotoFace, "method 'widgetClick'");
    bankCardPhotoFaceView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accountArea, "method 'widgetClick'");
    accountAreaView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSubBank, "method 'widgetClick'");
    accountSubBankView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.merchantAuditCertify, "method 'widgetClick'");
    merchantAuditCertifyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    // photoView is the last of the 22 ids; any view added after it needs its own field and a
    // matching clear in unbind.
    view = finder.findRequiredView(source, R.id.photoView, "method 'widgetClick'");
    photoViewView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: each stored view has its listener replaced with null and its field
   * dropped, and target is cleared last.
   */
  @Override
  public void unbind() {
    // Guards against repeat calls: after the first unbind target is null, so a second call stops
    // here instead of calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting null removes the forwarding listener, so later clicks on a view that is still on
    // screen no longer reach the activity.
    bankTypeView.setOnClickListener(null);
    bankTypeView = null;
    bankAccountPersonView.setOnClickListener(null);
    bankAccountPersonView = null;
    bankAccountDocumentTypeView.setOnClickListener(null);
    bankAccountDocumentTypeView = null;
    bankAccountDocumentNoView.setOnClickListener(null);
    bankAccountDocumentNoView = null;
    accountDocumentPhotoFaceView.setOnClickListener(null);
    accountDocumentPhotoFaceView = null;
    accountDocumentPhotoBackView.setOnClickListener(null);
    accountDocumentPhotoBackView = null;
    bankAccountPhoneView.setOnClickListener(null);
    bankAccountPhoneView = null;
    legalNameView.setOnClickListener(null);
    legalNameView = null;
    statusDocumentTypeView.setOnClickListener(null);
    statusDocumentTypeView = null;
    documentNoView.setOnClickListener(null);
    documentNoView = null;
    legalDocumentPhotoFaceView.setOnClickListener(null);
    legalDocumentPhotoFaceView = null;
    legalDocumentPhotoBackView.setOnClickListener(null);
    legalDocumentPhotoBackView = null;
    bankAccountCompanyView.setOnClickListener(null);
    bankAccountCompanyView = null;
    companyLicenceRegisterView.setOnClickListener(null);
    companyLicenceRegisterView = null;
    companyLicencePhotoView.setOnClickListener(null);
    companyLicencePhotoView = null;
    bankAccountView.setOnClickListener(null);
    bankAccountView = null;
    bankNumView.setOnClickListener(null);
    bankNumView = null;
    bankCardPhotoFaceView.setOnClickListener(null);
    bankCardPhotoFaceView = null;
    accountAreaView.setOnClickListener(null);
    accountAreaView = null;
    accountSubBankView.setOnClickListener(null);
    accountSubBankView = null;
    merchantAuditCertifyView.setOnClickListener(null);
    merchantAuditCertifyView = null;
    photoViewView.setOnClickListener(null);
    photoViewView = null;

    // Cleared last so that the guard above does not trip until every view has been released.
    this.target = null;
  }
}
