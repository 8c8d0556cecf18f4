/*
 * Binds activity_sign_certify, whose tree holds twenty views found by id and six
 * layout_upload_photo includes inside four container layouts. mapBindings fills one 31-slot array
 * from both tables, and the constructor casts every slot into a field and adopts each include as a
 * child binding. dirtyFlags keeps one bit per child (1 to 32) plus 64 for a full refresh.
 * onFieldChange sets the per-child bits, while invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to the six children in one fixed order. bind
 * accepts only a root whose tag still names this layout.
 */
package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.ui.component.PhotoView;

public class ActivitySignCertifyBinding extends ViewDataBinding {
    /**
     * Sized for the whole 31-slot array; the static block records which container slot holds which
     * includes and which slots their bindings fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
    /**
     * Ids of the views reached directly; they take slots 11 to 30, after the root (0), the four
     * containers (1 to 4) and the six included bindings (5 to 10).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, covering the six per-child bits and the full-refresh bit 64.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final LabelItemView accountAreaItem;
    @NonNull
    public final LabelItemView accountSubBankItem;
    @NonNull
    public final LabelItemView bankAccountCompanyItem;
    @NonNull
    public final LabelItemView bankAccountDocumentNoItem;
    @NonNull
    public final LabelItemView bankAccountDocumentTypeItem;
    @NonNull
    public final LabelItemView bankAccountItem;
    @NonNull
    public final LabelItemView bankAccountPersonItem;
    @NonNull
    public final LabelItemView bankAccountPhoneItem;
    @NonNull
    public final LabelItemView bankNumItem;
    @NonNull
    public final LabelItemView bankTypeItem;
    @NonNull
    public final LabelItemView companyLicenceRegisterItem;
    @NonNull
    public final LabelItemView documentNoItem;
    @NonNull
    public final LabelItemView legalNameItem;
    @NonNull
    public final LinearLayout llCompanyInfo;
    @NonNull
    public final LinearLayout llContractTip;
    @NonNull
    public final LabelItemView merchantAuditCertifyItem;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final LinearLayout signCompanyLayout;
    @NonNull
    public final LinearLayout signPersonalLayout;
    @NonNull
    public final LabelItemView statusDocumentTypeItem;
    @NonNull
    public final TextView tvSeeDetail;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final LayoutUploadPhotoBinding uploadPhotoBack;
    @Nullable
    public final LayoutUploadPhotoBinding uploadPhotoBankCardBack;
    @Nullable
    public final LayoutUploadPhotoBinding uploadPhotoBankCardFront;
    @Nullable
    public final LayoutUploadPhotoBinding uploadPhotoCompanyBack;
    @Nullable
    public final LayoutUploadPhotoBinding uploadPhotoCompanyFront;
    @Nullable
    public final LayoutUploadPhotoBinding uploadPhotoFront;
    @NonNull
    private final LinearLayout llBlock1;
    @NonNull
    private final LinearLayout llBlock2;
    @NonNull
    private final LinearLayout llBlock3;

    static {
        // Container slot 1 holds two layout_upload_photo includes whose bindings land in slots 5
        // and 6, read by the constructor as uploadPhotoFront and uploadPhotoBack.
        sIncludes.setIncludes(1, new String[]{"layout_upload_photo", "layout_upload_photo"}, new int[]{5, 6}, new int[]{R.layout.layout_upload_photo, R.layout.layout_upload_photo});
        // Container slot 4, read as llCompanyInfo, holds one include, slot 10, read as
        // uploadPhotoBankCardBack.
        sIncludes.setIncludes(4, new String[]{"layout_upload_photo"}, new int[]{10}, new int[]{R.layout.layout_upload_photo});
        // Container slot 2 holds slots 7 and 8, read as uploadPhotoCompanyFront and
        // uploadPhotoCompanyBack.
        sIncludes.setIncludes(2, new String[]{"layout_upload_photo", "layout_upload_photo"}, new int[]{7, 8}, new int[]{R.layout.layout_upload_photo, R.layout.layout_upload_photo});
        // Container slot 3 holds slot 9, read as uploadPhotoBankCardFront.
        sIncludes.setIncludes(3, new String[]{"layout_upload_photo"}, new int[]{9}, new int[]{R.layout.layout_upload_photo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_contract_tip, 11);
        sViewsWithIds.put(R.id.tv_see_detail, 12);
        sViewsWithIds.put(R.id.bankType, 13);
        sViewsWithIds.put(R.id.signPersonal, 14);
        sViewsWithIds.put(R.id.bankAccountPerson, 15);
        sViewsWithIds.put(R.id.bankAccountDocumentType, 16);
        sViewsWithIds.put(R.id.bankAccountDocumentNo, 17);
        sViewsWithIds.put(R.id.bankAccountPhone, 18);
        sViewsWithIds.put(R.id.signCompany, 19);
        sViewsWithIds.put(R.id.legalName, 20);
        sViewsWithIds.put(R.id.statusDocumentType, 21);
        sViewsWithIds.put(R.id.documentNo, 22);
        sViewsWithIds.put(R.id.bankAccountCompany, 23);
        sViewsWithIds.put(R.id.companyLicenceRegister, 24);
        sViewsWithIds.put(R.id.bankNum, 25);
        sViewsWithIds.put(R.id.bankAccount, 26);
        sViewsWithIds.put(R.id.accountArea, 27);
        sViewsWithIds.put(R.id.accountSubBank, 28);
        sViewsWithIds.put(R.id.merchantAuditCertify, 29);
        sViewsWithIds.put(R.id.photoView, 30);
    }

    public ActivitySignCertifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 6 reserves local field ids 0 to 5, matching the cases handled in onFieldChange.
        super(bindingComponent, view, 6);
        Object[] bindings = mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds);
        this.accountAreaItem = (LabelItemView) bindings[27];
        this.uploadPhotoBack = (LayoutUploadPhotoBinding) bindings[6];
        // setContainedBinding makes the child route its rebind requests through this binding
        // instead of scheduling its own pass.
        setContainedBinding(this.uploadPhotoBack);
        this.uploadPhotoFront = (LayoutUploadPhotoBinding) bindings[5];
        setContainedBinding(this.uploadPhotoFront);
        this.accountSubBankItem = (LabelItemView) bindings[28];
        this.bankAccountItem = (LabelItemView) bindings[26];
        this.bankAccountCompanyItem = (LabelItemView) bindings[23];
        this.bankAccountDocumentNoItem = (LabelItemView) bindings[17];
        this.bankAccountDocumentTypeItem = (LabelItemView) bindings[16];
        this.bankAccountPersonItem = (LabelItemView) bindings[15];
        this.bankAccountPhoneItem = (LabelItemView) bindings[18];
        this.uploadPhotoBankCardBack = (LayoutUploadPhotoBinding) bindings[10];
        setContainedBinding(this.uploadPhotoBankCardBack);
        this.bankNumItem = (LabelItemView) bindings[25];
        this.bankTypeItem = (LabelItemView) bindings[13];
        this.uploadPhotoBankCardFront = (LayoutUploadPhotoBinding) bindings[9];
        setContainedBinding(this.uploadPhotoBankCardFront);
        this.companyLicenceRegisterItem = (LabelItemView) bindings[24];
        this.documentNoItem = (LabelItemView) bindings[22];
        this.uploadPhotoCompanyBack = (LayoutUploadPhotoBinding) bindings[8];
        setContainedBinding(this.uploadPhotoCompanyBack);
        this.uploadPhotoCompanyFront = (LayoutUploadPhotoBinding) bindings[7];
        setContainedBinding(this.uploadPhotoCompanyFront);
        this.legalNameItem = (LabelItemView) bindings[20];
        this.llCompanyInfo = (LinearLayout) bindings[4];
        // The root and the four containers in slots 0 to 4 have their tags cleared once mapped;
        // the views in slots 11 to 30 are left untouched here.
        this.llCompanyInfo.setTag(null);
        this.llContractTip = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llBlock1 = (LinearLayout) bindings[1];
        this.llBlock1.setTag(null);
        this.llBlock2 = (LinearLayout) bindings[2];
        this.llBlock2.setTag(null);
        this.llBlock3 = (LinearLayout) bindings[3];
        this.llBlock3.setTag(null);
        this.merchantAuditCertifyItem = (LabelItemView) bindings[29];
        this.photoView = (PhotoView) bindings[30];
        this.signCompanyLayout = (LinearLayout) bindings[19];
        this.signPersonalLayout = (LinearLayout) bindings[14];
        this.statusDocumentTypeItem = (LabelItemView) bindings[21];
        this.tvSeeDetail = (TextView) bindings[12];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 to 32 left by earlier field changes give way to
            // the single full-refresh bit 64.
            this.dirtyFlags = 64;
        }
        // Each child is invalidated as well, so the next pass refreshes all six included layouts.
        this.uploadPhotoFront.invalidateAll();
        this.uploadPhotoBack.invalidateAll();
        this.uploadPhotoCompanyFront.invalidateAll();
        this.uploadPhotoCompanyBack.invalidateAll();
        this.uploadPhotoBankCardFront.invalidateAll();
        this.uploadPhotoBankCardBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children are asked only after it is released.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work, checking in invalidateAll's order; false
        // means this binding and all six children are clean.
        if (this.uploadPhotoFront.hasPendingBindings()) {
            return true;
        }
        if (this.uploadPhotoBack.hasPendingBindings()) {
            return true;
        }
        if (this.uploadPhotoCompanyFront.hasPendingBindings()) {
            return true;
        }
        if (this.uploadPhotoCompanyBack.hasPendingBindings()) {
            return true;
        }
        if (this.uploadPhotoBankCardFront.hasPendingBindings()) {
            return true;
        }
        if (this.uploadPhotoBankCardBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner, null included, to each included binding in the fixed child order.
     */
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.uploadPhotoFront.setLifecycleOwner(lifecycleOwner);
        this.uploadPhotoBack.setLifecycleOwner(lifecycleOwner);
        this.uploadPhotoCompanyFront.setLifecycleOwner(lifecycleOwner);
        this.uploadPhotoCompanyBack.setLifecycleOwner(lifecycleOwner);
        this.uploadPhotoBankCardFront.setLifecycleOwner(lifecycleOwner);
        this.uploadPhotoBankCardBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects dirty bit 1 << localFieldId; for example localFieldId 3 with
        // fieldId 0 ORs in 8 and returns true, which the base class takes as a reason to request a
        // rebind. Ids outside 0 to 5 return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeBinding0((LayoutUploadPhotoBinding) object, fieldId);
            case 1:
                return onChangeBinding1((LayoutUploadPhotoBinding) object, fieldId);
            case 2:
                return onChangeBinding2((LayoutUploadPhotoBinding) object, fieldId);
            case 3:
                return onChangeBinding3((LayoutUploadPhotoBinding) object, fieldId);
            case 4:
                return onChangeBinding4((LayoutUploadPhotoBinding) object, fieldId);
            case 5:
                return onChangeBinding5((LayoutUploadPhotoBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the data-binding id for a change to the whole object; any other field id from
     * this child is ignored and returns false.
     */
    private boolean onChangeBinding0(LayoutUploadPhotoBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeBinding0, recording bit 2 for local field 1.
     */
    private boolean onChangeBinding1(LayoutUploadPhotoBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBinding2(LayoutUploadPhotoBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBinding3(LayoutUploadPhotoBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBinding4(LayoutUploadPhotoBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field 5, recording bit 32, the highest per-child bit below the
     * full-refresh bit 64.
     */
    private boolean onChangeBinding5(LayoutUploadPhotoBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing before the children run means a flag set while they are bound survives for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now, in the same order used by
        // invalidateAll.
        executeBindingsOn(this.uploadPhotoFront);
        executeBindingsOn(this.uploadPhotoBack);
        executeBindingsOn(this.uploadPhotoCompanyFront);
        executeBindingsOn(this.uploadPhotoCompanyBack);
        executeBindingsOn(this.uploadPhotoBankCardFront);
        executeBindingsOn(this.uploadPhotoBankCardBack);
    }

    @NonNull
    public static ActivitySignCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this class from the layout id and attaches the tree to root only
        // when attachToRoot is true.
        return (ActivitySignCertifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_certify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignCertifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_sign_certify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignCertifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignCertifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with another tag, or a root already bound and cleared, reaches the
        // RuntimeException below.
        if ("layout/activity_sign_certify_0".equals(view.getTag())) {
            return new ActivitySignCertifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and the value is not stored.
        return true;
    }
}
