/*
 * Binds a layout whose root RelativeLayout holds a LinearLayout container with three included gray
 * photo-upload layouts and a PhotoView, each include exposed as a LayoutUploadPhotoGrayBinding.
 * The constructor maps six slots, registers the includes as contained bindings and then
 * invalidates this binding and every include. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all forward to the includes in the fixed order one, two, three, after
 * handling this binding's own flags where they have any. onFieldChange sends local ids 0 to 2 to
 * handlers that each set one dirty bit.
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

public class ActivityAuditCertifyGrayBinding extends ViewDataBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root, 1 the container, 2 to 4 the three includes, 5 the photo view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three includes sit under slot 1 and share one layout, taking slots 2, 3 and 4 in
        // that order, so uploadPhotoTwo is read from bindings[3].
        sIncludes.setIncludes(1, new String[]{"layout_upload_photo_gray", "layout_upload_photo_gray", "layout_upload_photo_gray"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_upload_photo_gray, R.layout.layout_upload_photo_gray, R.layout.layout_upload_photo_gray});
        sViewsWithIds = new SparseIntArray();
        // The photo view is the only entry found by id; the root and container have none here.
        sViewsWithIds.put(R.id.photoView, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final PhotoView photoView;
    @android.support.annotation.Nullable
    public final LayoutUploadPhotoGrayBinding uploadPhotoOne;
    @android.support.annotation.Nullable
    public final LayoutUploadPhotoGrayBinding uploadPhotoThree;
    @android.support.annotation.Nullable
    public final LayoutUploadPhotoGrayBinding uploadPhotoTwo;

    public ActivityAuditCertifyGrayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3 equals the count of local field ids, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.uploadPhotoOne = (LayoutUploadPhotoGrayBinding) bindings[2];
        // Marks this binding as the one containing the include.
        setContainedBinding(this.uploadPhotoOne);
        this.uploadPhotoThree = (LayoutUploadPhotoGrayBinding) bindings[4];
        setContainedBinding(this.uploadPhotoThree);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared only after mapBindings has read the tags; the root thereby loses the tag that
        // bind checks.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.uploadPhotoTwo = (LayoutUploadPhotoGrayBinding) bindings[3];
        setContainedBinding(this.uploadPhotoTwo);
        this.photoView = (PhotoView) bindings[5];
        setRootTag(root);
        // Runs last, since invalidateAll reaches into all three include fields and needs them
        // assigned.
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
            // Assigns 0x8, dropping any include bits, then marks each include so its own views are
            // rebound as well.
            mDirtyFlags = 0x8L;
        }
        uploadPhotoOne.invalidateAll();
        uploadPhotoTwo.invalidateAll();
        uploadPhotoThree.invalidateAll();
        // Schedules executeBindings once all three includes are marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags under the lock come first, then each include in order; the first pending one
        // returns true at once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked without holding this binding's lock.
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
        // Accepts any id and stores nothing; there are no variable fields.
        return true;
    }

    /**
     * Only forwards the owner to includes one, two and three, in that order.
     */
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        uploadPhotoOne.setLifecycleOwner(lifecycleOwner);
        uploadPhotoTwo.setLifecycleOwner(lifecycleOwner);
        uploadPhotoThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to includes one, two and three; any other id returns false with
        // no flag change.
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
        // Only fieldId 0 counts: starting from 0, fieldId 0 gives flags 0x1 and returns true,
        // while fieldId 3 gives false and leaves 0.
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
                    // Bit 0x2 is include two's own, so marks from different includes accumulate
                    // instead of overwriting.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploadPhotoThree(LayoutUploadPhotoGrayBinding UploadPhotoThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4; after all three handlers fire the flags hold 0x7.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a change made during the pass for the
        // next pass; the bits do not decide which includes run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every include goes through executeBindingsOn in the order one, two, three, whatever its
        // bit.
        executeBindingsOn(uploadPhotoOne);
        executeBindingsOn(uploadPhotoTwo);
        executeBindingsOn(uploadPhotoThree);
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it if asked, and
        // builds the binding.
        return (ActivityAuditCertifyGrayBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_audit_certify_gray, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyGrayBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_audit_certify_gray, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyGrayBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAuditCertifyGrayBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view still carries this layout's root tag, which the constructor
        // removes.
        if (!"layout/activity_audit_certify_gray_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditCertifyGrayBinding(bindingComponent, view);
    }
}
