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
 * Binding for activity_audit_certify_gray. It has the same structure as the plain audit layout but
 * includes layout_upload_photo_gray three times.
 */
public class ActivityAuditCertifyGrayBinding extends ViewDataBinding {

    @android.support.annotation.ag
    private static final ViewDataBinding.b sIncludes;
    @android.support.annotation.ag
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes hang under slot 1 (containerLayout) and take slots 2, 3 and 4 as One, Two,
        // Three. PhotoView uses 5, so 6 slots in all.
        sIncludes = new ViewDataBinding.b(6);
        sIncludes.a(1, new String[]{"layout_upload_photo_gray", "layout_upload_photo_gray", "layout_upload_photo_gray"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_upload_photo_gray, R.layout.layout_upload_photo_gray, R.layout.layout_upload_photo_gray});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoView, 5);
    }

    // views
    @android.support.annotation.af
    public final PhotoView photoView;
    @android.support.annotation.ag
    public final LayoutUploadPhotoGrayBinding uploadPhotoOne;
    @android.support.annotation.ag
    public final LayoutUploadPhotoGrayBinding uploadPhotoThree;
    @android.support.annotation.ag
    public final LayoutUploadPhotoGrayBinding uploadPhotoTwo;

    public ActivityAuditCertifyGrayBinding(@android.support.annotation.af android.databinding.l bindingComponent, @android.support.annotation.af View root) {
        // 3 equals the number of localFieldId cases (0, 1, 2), one per included gray binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Casts must use the gray binding type. Slots are One 2, Two 3, Three 4, whatever the
        // field order.
        this.uploadPhotoOne = (LayoutUploadPhotoGrayBinding) bindings[2];
        b(this.uploadPhotoOne);
        this.uploadPhotoThree = (LayoutUploadPhotoGrayBinding) bindings[4];
        b(this.uploadPhotoThree);
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the root tag cleared, binding this view again fails the check in bind() and throws.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.uploadPhotoTwo = (LayoutUploadPhotoGrayBinding) bindings[3];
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
            // Assignment, not OR, so earlier 0x1 to 0x4 bits are discarded and only 0x8 remains.
            // The three includes are then given the same call before j().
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
        // Any included layout with pending work makes this binding report pending too.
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
        // Every variable id is accepted and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void a(@android.support.annotation.ag android.arch.lifecycle.f lifecycleOwner) {
        // The same owner is handed to each of the three includes after the parent call.
        super.a(lifecycleOwner);
        uploadPhotoOne.a(lifecycleOwner);
        uploadPhotoTwo.a(lifecycleOwner);
        uploadPhotoThree.a(lifecycleOwner);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are uploadPhotoOne, Two and Three. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadPhotoOne((LayoutUploadPhotoGrayBinding) object, fieldId);
            case 1 :
                return onChangeUploadPhotoTwo((LayoutUploadPhotoGrayBinding) object, fieldId);
            case 2 :
                return onChangeUploadPhotoThree((LayoutUploadPhotoGrayBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUploadPhotoOne(LayoutUploadPhotoGrayBinding UploadPhotoOne, int fieldId) {
        // Only field id 0 of the include marks this binding dirty. Others return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadPhotoTwo(LayoutUploadPhotoGrayBinding UploadPhotoTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadPhotoThree(LayoutUploadPhotoGrayBinding UploadPhotoThree, int fieldId) {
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
            // Reset happens before the includes are processed, so a change raised during that work
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(uploadPhotoOne);
        a(uploadPhotoTwo);
        a(uploadPhotoThree);
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.af LayoutInflater inflater, @android.support.annotation.ag ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.af LayoutInflater inflater, @android.support.annotation.ag ViewGroup root, boolean attachToRoot, @android.support.annotation.ag android.databinding.l bindingComponent) {
        return (ActivityAuditCertifyGrayBinding)android.databinding.m.a(inflater, R.layout.activity_audit_certify_gray, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.af LayoutInflater inflater) {
        return inflate(inflater, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.af LayoutInflater inflater, @android.support.annotation.ag android.databinding.l bindingComponent) {
        // The layout is inflated unattached and then checked by bind(), which throws on a wrong
        // root tag.
        return bind(inflater.inflate(R.layout.activity_audit_certify_gray, null, false), bindingComponent);
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyGrayBinding bind(@android.support.annotation.af View view) {
        return bind(view, android.databinding.m.a());
    }
    @android.support.annotation.af
    public static ActivityAuditCertifyGrayBinding bind(@android.support.annotation.af View view, @android.support.annotation.ag android.databinding.l bindingComponent) {
        // An untagged view fails as well, and the message shows "null".
        if (!"layout/activity_audit_certify_gray_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditCertifyGrayBinding(bindingComponent, view);
    }
}
