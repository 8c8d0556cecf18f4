/*
 * Binds a layout whose root RelativeLayout holds a LinearLayout container with three included
 * photo-upload layouts and a PhotoView, exposing each include as its own LayoutUploadPhotoBinding.
 * Construction maps six slots, registers the includes as contained bindings and invalidates
 * everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward
 * to the includes in the fixed order one, two, three, after handling this binding's own flags
 * where they have any. onFieldChange routes local ids 0 to 2 to per-include handlers that each set
 * one dirty bit.
 */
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

public class ActivityAuditCertifyBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root, 1 the container, 2 to 4 the includes, 5 the photo view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three includes sit under slot 1 and use the same layout, filling slots 2, 3 and 4 in
        // that order, so uploadPhotoOne is read from bindings[2] and uploadPhotoThree from
        // bindings[4].
        sIncludes.setIncludes(1, new String[]{"layout_upload_photo", "layout_upload_photo", "layout_upload_photo"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_upload_photo, R.layout.layout_upload_photo, R.layout.layout_upload_photo});
        sViewsWithIds = new SparseIntArray();
        // Only the photo view gets an id entry; the root and container are reached without one.
        sViewsWithIds.put(R.id.photoView, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final PhotoView photoView;
    @android.support.annotation.Nullable
    public final LayoutUploadPhotoBinding uploadPhotoOne;
    @android.support.annotation.Nullable
    public final LayoutUploadPhotoBinding uploadPhotoThree;
    @android.support.annotation.Nullable
    public final LayoutUploadPhotoBinding uploadPhotoTwo;

    public ActivityAuditCertifyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3 matches the local field ids 0, 1 and 2 that onFieldChange routes to the three
        // includes.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.uploadPhotoOne = (LayoutUploadPhotoBinding) bindings[2];
        // Marks this binding as the one containing the include.
        setContainedBinding(this.uploadPhotoOne);
        this.uploadPhotoThree = (LayoutUploadPhotoBinding) bindings[4];
        setContainedBinding(this.uploadPhotoThree);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared only after mapBindings has read them, and the root loses the tag that
        // bind checks.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.uploadPhotoTwo = (LayoutUploadPhotoBinding) bindings[3];
        setContainedBinding(this.uploadPhotoTwo);
        this.photoView = (PhotoView) bindings[5];
        setRootTag(root);
        // Must run after every final field is set, because invalidateAll calls through to the
        // three includes.
        invalidateAll();
    }

    // bits 0x1, 0x2 and 0x4 mark changes of the included layouts, 0x8 marks a full invalidation
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final LinearLayout containerLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any include bits with the full-invalidation bit before marking the
            // includes, so their own views are rebound as well.
            mDirtyFlags = 0x8L;
        }
        uploadPhotoOne.invalidateAll();
        uploadPhotoTwo.invalidateAll();
        uploadPhotoThree.invalidateAll();
        // Schedules executeBindings for this binding once all three includes are marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the includes are then asked in order and the
        // first pending one ends the check with true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock, so this binding's monitor is not held while an include checks
        // its own state.
        if (uploadPhotoOne.hasPendingBindings()) {
            return true;
        }
        if (uploadPhotoTwo.hasPendingBindings()) {
            return true;
        }
        if (uploadPhotoThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any id and stores nothing; the binding has no variable fields.
        return true;
    }

    /**
     * Only passes the owner on to the three includes, in the order one, two, three.
     */
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        uploadPhotoOne.setLifecycleOwner(lifecycleOwner);
        uploadPhotoTwo.setLifecycleOwner(lifecycleOwner);
        uploadPhotoThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 go to the handlers for includes one, two and three; any other id returns
        // false and leaves the flags alone.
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
        // Only fieldId 0 marks the include dirty: from flags 0, a call with fieldId 0 leaves 0x1
        // and returns true, while fieldId 5 changes nothing and returns false.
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
                    // Bit 0x2 belongs to include two alone, so changes to different includes never
                    // mask each other.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadPhotoThree(LayoutUploadPhotoBinding UploadPhotoThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4; with all three includes changed the flags read 0x7.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step so a change during the pass is kept for the
        // next one; the bits are not used to choose which includes run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include is handed to executeBindingsOn in the order one, two, three, whether or not
        // its bit was set.
        executeBindingsOn(uploadPhotoOne);
        executeBindingsOn(uploadPhotoTwo);
        executeBindingsOn(uploadPhotoThree);
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it if asked, and
        // builds the binding.
        return (ActivityAuditCertifyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_audit_certify, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_audit_certify, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, such as a root whose tag an
        // earlier construction cleared.
        if (!"layout/activity_audit_certify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditCertifyBinding(bindingComponent, view);
    }
}
