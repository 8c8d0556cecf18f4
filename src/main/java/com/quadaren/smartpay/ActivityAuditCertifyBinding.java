package com.quadaren.smartpay;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.a1328pay.R;
import com.quadaren.ui.component.PhotoView;

/**
 * Binding for activity_audit_certify. A root RelativeLayout holds containerLayout, which includes
 * layout_upload_photo three times, plus a PhotoView.
 */
public class ActivityAuditCertifyBinding extends ViewDataBinding {

    @android.support.annotation.ag
    private static final ViewDataBinding.b sIncludes;
    @android.support.annotation.ag
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three includes sit under slot 1 (containerLayout) and fill slots 2, 3 and 4 in the
        // order One, Two, Three. With PhotoView at 5, the bindings array needs 6 slots.
        sIncludes = new ViewDataBinding.b(6);
        sIncludes.a(1, new String[]{"layout_upload_photo", "layout_upload_photo", "layout_upload_photo"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_upload_photo, R.layout.layout_upload_photo, R.layout.layout_upload_photo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoView, 5);
    }

    // views
    @android.support.annotation.af
    public final PhotoView photoView;
    @android.support.annotation.ag
    public final LayoutUploadPhotoBinding uploadPhotoOne;
    @android.support.annotation.ag
    public final LayoutUploadPhotoBinding uploadPhotoThree;
    @android.support.annotation.ag
    public final LayoutUploadPhotoBinding uploadPhotoTwo;

    public ActivityAuditCertifyBinding(@android.support.annotation.af android.databinding.l bindingComponent, @android.support.annotation.af View root) {
        // 3 matches the localFieldId cases 0 to 2 handled below, one per included binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot order differs from field order: One is 2, Two is 3, Three is 4.
        this.uploadPhotoOne = (LayoutUploadPhotoBinding) bindings[2];
        b(this.uploadPhotoOne);
        this.uploadPhotoThree = (LayoutUploadPhotoBinding) bindings[4];
        b(this.uploadPhotoThree);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag makes a second bind() on this view fail the tag check and throw.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.uploadPhotoTwo = (LayoutUploadPhotoBinding) bindings[3];
        b(this.uploadPhotoTwo);
        this.photoView = (PhotoView) bindings[5];
        a(root);
        f();
    }

    // bits 0x1, 0x2 and 0x4 mark changes of the included layouts, 0x8 marks a full invalidation
    private long mDirtyFlags = -1;
    @android.support.annotation.af
    private final RelativeLayout rootLayout;
    @android.support.annotation.af
    private final LinearLayout containerLayout;

    @Override
    public void f() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 to 0x4 bits and leaves only 0x8. The included
            // bindings get the same call afterwards, before j().
            mDirtyFlags = 0x8L;
        }
        uploadPhotoOne.f();
        uploadPhotoTwo.f();
        uploadPhotoThree.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout counts as pending here, even when the own flags are
        // 0.
        if (uploadPhotoOne.g()) {
            return true;
        }
        if (uploadPhotoTwo.g()) {
            return true;
        }
        if (uploadPhotoThree.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @android.support.annotation.ag Object variable) {
        // The value is ignored and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void a(@android.support.annotation.ag android.arch.lifecycle.f lifecycleOwner) {
        // The owner is passed on to all three included bindings after this binding gets it.
        super.a(lifecycleOwner);
        uploadPhotoOne.a(lifecycleOwner);
        uploadPhotoTwo.a(lifecycleOwner);
        uploadPhotoThree.a(lifecycleOwner);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 stand for One, Two and Three. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadPhotoOne((LayoutUploadPhotoBinding) object, fieldId);
            case 1 :
                return onChangeUploadPhotoTwo((LayoutUploadPhotoBinding) object, fieldId);
            case 2 :
                return onChangeUploadPhotoThree((LayoutUploadPhotoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUploadPhotoOne(LayoutUploadPhotoBinding UploadPhotoOne, int fieldId) {
        // Only field id 0 sets the bit. Other ids from the included binding are reported as not
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadPhotoTwo(LayoutUploadPhotoBinding UploadPhotoTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadPhotoThree(LayoutUploadPhotoBinding UploadPhotoThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are cleared before the included bindings are handled. A change flagged during
            // that work then sets a bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(uploadPhotoOne);
        a(uploadPhotoTwo);
        a(uploadPhotoThree);
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.af LayoutInflater inflater, @android.support.annotation.ag ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.af LayoutInflater inflater, @android.support.annotation.ag ViewGroup root, boolean attachToRoot, @android.support.annotation.ag android.databinding.l bindingComponent) {
        return (ActivityAuditCertifyBinding)android.databinding.m.a(inflater, R.layout.activity_audit_certify, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.af LayoutInflater inflater) {
        return inflate(inflater, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.af LayoutInflater inflater, @android.support.annotation.ag android.databinding.l bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind(), so the root tag must
        // match.
        return bind(inflater.inflate(R.layout.activity_audit_certify, null, false), bindingComponent);
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyBinding bind(@android.support.annotation.af View view) {
        return bind(view, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyBinding bind(@android.support.annotation.af View view, @android.support.annotation.ag android.databinding.l bindingComponent) {
        // A missing tag also fails, since equals(null) is false.
        if (!"layout/activity_audit_certify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditCertifyBinding(bindingComponent, view);
    }
}
