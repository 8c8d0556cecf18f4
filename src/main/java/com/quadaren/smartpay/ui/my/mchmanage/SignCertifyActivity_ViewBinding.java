/*
 * Wires twenty-three views of the sign certification screen so that a click on any of them reaches
 * SignCertifyActivity.widgetClick, and undoes that wiring later. The constructor resolves each
 * view from source by resource id through the ViewFinder and keeps it in a field. It then gives
 * the view a ClickListener whose doClick forwards the view it gets, so the activity must tell the
 * views apart by that view, for example by its id. unbind is meant to be called once after
 * construction: it detaches every listener and nulls every view field, then target, and a second
 * call throws IllegalStateException.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.view.View;

import butterknife.Unbinder;

import com.a1328pay.R;
import com.quadaren.smartpay.ClickListener;
import com.quadaren.smartpay.ViewFinder;

public class SignCertifyActivity_ViewBinding<T extends com.quadaren.smartpay.ui.my.mchmanage.SignCertifyActivity> implements Unbinder {
  /**
   * Holds the activity passed to the constructor until unbind sets it to null; that null is what
   * marks the binding as spent for the guard in unbind.
   */
  protected T target;

  /**
   * Every View field here is set once in the constructor and read only in unbind, which detaches
   * the listener and nulls the field. A view added to the constructor needs a matching pair of
   * lines in unbind, or its listener outlives the binding.
   */
  private View tvSeeDetail;

  private View bankType;

  private View bankAccountPerson;

  private View bankAccountDocumentType;

  private View bankAccountDocumentNo;

  /**
   * The face and back photo views of a document have separate ids and separate fields, yet both
   * route to the same widgetClick. Which side was tapped is known only from the view passed.
   */
  private View accountDocumentPhotoFace;

  private View accountDocumentPhotoBack;

  private View bankAccountPhone;

  private View legalName;

  private View statusDocumentType;

  private View documentNo;

  private View legalDocumentPhotoFace;

  private View legalDocumentPhotoBack;

  private View bankAccountCompany;

  private View companyLicenceRegister;

  private View companyLicencePhoto;

  private View bankAccount;

  private View bankNum;

  private View bankCardPhotoFace;

  private View accountArea;

  private View accountSubBank;

  private View merchantAuditCertify;

  /**
   * The last field: its id photoView matches its name, unlike tv_see_detail, which is stored as
   * tvSeeDetail.
   */
  private View photoView;

  /**
   * The listeners capture this final target parameter, not the field. Removing the listeners in
   * unbind is therefore what actually cuts clicks off from the activity; clearing the field alone
   * would not.
   */
  public SignCertifyActivity_ViewBinding(final T target, ViewFinder finder, Object source) {
    this.target = target;

    View view;
    // The local view is reused for every lookup, so each field assignment must follow its call
    // before the next one overwrites view. The string passed along names the bound method,
    // widgetClick.
    view = finder.findRequiredView(source, R.id.tv_see_detail, "method 'widgetClick'");
    tvSeeDetail = view;
    // doClick gets a View and hands it on unchanged; the same target object serves all
    // twenty-three listeners.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankType, "method 'widgetClick'");
    bankType = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountPerson, "method 'widgetClick'");
    bankAccountPerson = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountDocumentType, "method 'widgetClick'");
    bankAccountDocumentType = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountDocumentNo, "method 'widgetClick'");
    bankAccountDocumentNo = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.accountDocumentPhotoFace, "method 'widgetClick'");
    accountDocumentPhotoFace = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.accountDocumentPhotoBack, "method 'widgetClick'");
    accountDocumentPhotoBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountPhone, "method 'widgetClick'");
    bankAccountPhone = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.legalName, "method 'widgetClick'");
    legalName = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.statusDocumentType, "method 'widgetClick'");
    statusDocumentType = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.documentNo, "method 'widgetClick'");
    documentNo = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.legalDocumentPhotoFace, "method 'widgetClick'");
    legalDocumentPhotoFace = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.legalDocumentPhotoBack, "method 'widgetClick'");
    legalDocumentPhotoBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccountCompany, "method 'widgetClick'");
    bankAccountCompany = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.companyLicenceRegister, "method 'widgetClick'");
    companyLicenceRegister = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.companyLicencePhoto, "method 'widgetClick'");
    companyLicencePhoto = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankAccount, "method 'widgetClick'");
    bankAccount = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankNum, "method 'widgetClick'");
    bankNum = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bankCardPhotoFace, "method 'widgetClick'");
    bankCardPhotoFace = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.accountArea, "method 'widgetClick'");
    accountArea = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSubBank, "method 'widgetClick'");
    accountSubBank = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.merchantAuditCertify, "method 'widgetClick'");
    merchantAuditCertify = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
    // The lookups run in a fixed order from tv_see_detail to photoView, and unbind follows the
    // same order, though no step in either method reads the result of another.
    view = finder.findRequiredView(source, R.id.photoView, "method 'widgetClick'");
    photoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.widgetClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // This check is placed before any field access. After one unbind all view fields are null, so
    // without it a repeated call would fail with a NullPointerException on tvSeeDetail rather than
    // this message.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


    // Passing null removes the click listener, so taps after unbind no longer reach widgetClick;
    // nulling the field then drops the binding's reference to the view.
    tvSeeDetail.setOnClickListener(null);
    tvSeeDetail = null;

    bankType.setOnClickListener(null);
    bankType = null;

    bankAccountPerson.setOnClickListener(null);
    bankAccountPerson = null;

    bankAccountDocumentType.setOnClickListener(null);
    bankAccountDocumentType = null;

    bankAccountDocumentNo.setOnClickListener(null);
    bankAccountDocumentNo = null;

    accountDocumentPhotoFace.setOnClickListener(null);
    accountDocumentPhotoFace = null;

    accountDocumentPhotoBack.setOnClickListener(null);
    accountDocumentPhotoBack = null;

    bankAccountPhone.setOnClickListener(null);
    bankAccountPhone = null;

    legalName.setOnClickListener(null);
    legalName = null;

    statusDocumentType.setOnClickListener(null);
    statusDocumentType = null;

    documentNo.setOnClickListener(null);
    documentNo = null;

    legalDocumentPhotoFace.setOnClickListener(null);
    legalDocumentPhotoFace = null;

    legalDocumentPhotoBack.setOnClickListener(null);
    legalDocumentPhotoBack = null;

    bankAccountCompany.setOnClickListener(null);
    bankAccountCompany = null;

    companyLicenceRegister.setOnClickListener(null);
    companyLicenceRegister = null;

    companyLicencePhoto.setOnClickListener(null);
    companyLicencePhoto = null;

    bankAccount.setOnClickListener(null);
    bankAccount = null;

    bankNum.setOnClickListener(null);
    bankNum = null;

    bankCardPhotoFace.setOnClickListener(null);
    bankCardPhotoFace = null;

    accountArea.setOnClickListener(null);
    accountArea = null;

    accountSubBank.setOnClickListener(null);
    accountSubBank = null;

    merchantAuditCertify.setOnClickListener(null);
    merchantAuditCertify = null;

    photoView.setOnClickListener(null);
    photoView = null;


    // Cleared last, so target stays non-null while views are being detached, and the guard reports
    // cleared bindings only once all of them are done.
    this.target = null;
  }
}
