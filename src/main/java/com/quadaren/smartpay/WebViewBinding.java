/*
 * Binds the web view layout: a RelativeLayout root, a SonicWebView, a ProgressBar and an included
 * error page held as its own LayoutErrorPageBinding. The included binding is registered as
 * contained local field 0, so a change to it arrives in onFieldChange and sets bit 0x1, while
 * invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the included binding, so both are refreshed in the same pass.
 * Dirty bits are read and written only under the instance lock, and the static factories check the
 * root tag before construction.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.a1328pay.R;
import com.quadaren.smartpay.webview.SonicWebView;

public class WebViewBinding
        extends ViewDataBinding {

    /**
     * Four binding slots; the include declared below is recorded against the root in slot 0.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    /**
     * Maps a view id to its slot after the root (0) and the include (1), so the web view takes 2
     * and the progress bar takes 3.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @android.support.annotation.Nullable
    public final LayoutErrorPageBinding errorPageLayout;

    @android.support.annotation.NonNull
    public final ProgressBar progressBar;

    @android.support.annotation.NonNull
    public final SonicWebView webView;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;

    static {
        // For the view in slot 0, the include named layout_error_page goes into slot 1 as a
        // binding of R.layout.layout_error_page.
        includes.setIncludes(0, new String[]{"layout_error_page"}, new int[]{1}, new int[]{R.layout.layout_error_page});
        viewIdMap.put(R.id.webview, 2);
        viewIdMap.put(R.id.progressBar, 3);
    }
    public WebViewBinding(
            @android.support.annotation.NonNull DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        // Reserves one local field id, which the contained error-page binding uses as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.errorPageLayout = (LayoutErrorPageBinding) bindings[1];
        // Registers the child under local field 0 so its change notices reach onFieldChange.
        setContainedBinding(this.errorPageLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        // The cast requires a SonicWebView at R.id.webview, otherwise ClassCastException is
        // thrown.
        this.webView = (SonicWebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1 is left for child changes recorded in
            // onChangeErrorPageLayout.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound in the next pass.
        errorPageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error page counts as pending here even when this binding's own flags
        // are clear.
        if (errorPageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // Only the included binding receives the owner.
        errorPageLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the error-page binding registered in the constructor.
                return onChangeErrorPageLayout((com.quadaren.smartpay.LayoutErrorPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorPageLayout(com.quadaren.smartpay.LayoutErrorPageBinding ErrorPageLayout, int fieldId) {
        // Field id 0 stands for a change to the whole child: it sets 0x1 and returns true so the
        // base class treats the change as handled; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock; none of them changes a view of this
            // layout directly.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the error page's pending bindings within this same pass.
        executeBindingsOn(errorPageLayout);
    }
    @android.support.annotation.NonNull
    public static WebViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WebViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (WebViewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WebViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WebViewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static WebViewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static WebViewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here instead of casting mismatched views.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // Accepts any variable id and stores nothing.
            return true;
    }

}
