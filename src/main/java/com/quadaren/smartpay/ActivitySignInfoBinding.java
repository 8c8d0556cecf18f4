/*
 * Binds the sign-info layout, made of a RecyclerView, three label rows and a text view under a
 * LinearLayout root, to typed fields. The constructor fills six slots from the id table, and the
 * static inflate and bind methods all end in that constructor once the root tag checks out. There
 * are no included layouts, observed fields or variables, so mDirtyFlags only records that a pass
 * is pending, and executeBindings just clears it.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.ui.component.LabelItemView;

/**
 * 签约信息页面
 */
public class ActivitySignInfoBinding extends ViewDataBinding {

	/**
	 * This layout includes no other layouts.
	 */
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 5 hold the views with ids; slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rvFreeRate, 1);
		sViewsWithIds.put(R.id.merchantRegisterServiceAgreement, 2);
		sViewsWithIds.put(R.id.privacyAgreement, 3);
		sViewsWithIds.put(R.id.lakala_merchant_agreement, 4);
		sViewsWithIds.put(R.id.privacyClause, 5);
	}

	@NonNull
	public final LabelItemView lakalaMerchantAgreement;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final LabelItemView merchantRegisterServiceAgreement;
	@NonNull
	public final LabelItemView privacyAgreement;
	@NonNull
	public final TextView privacyClause;
	@NonNull
	public final RecyclerView rvFreeRate;

	/**
	 * Starts at -1 so a pass is pending from the start; invalidateAll later sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	public ActivitySignInfoBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View rootView) {
		// 0 observed fields, so onFieldChange always returns false.
		super(bindingComponent, rootView, 0);
		// 6 slots: the root plus the five views with ids.
		final Object[] bindings = mapBindings(bindingComponent, rootView, 6, sIncludes,
				sViewsWithIds);
		this.lakalaMerchantAgreement = (LabelItemView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root container.
		this.rootLayout.setTag(null);
		this.merchantRegisterServiceAgreement = (LabelItemView) bindings[2];
		this.privacyAgreement = (LabelItemView) bindings[3];
		this.privacyClause = (TextView) bindings[5];
		this.rvFreeRate = (RecyclerView) bindings[1];
		setRootTag(rootView);
		invalidateAll();
	}

	@NonNull
	public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToParent) {
		return inflate(inflater, root, attachToParent,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
		return (ActivitySignInfoBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_sign_info, root, attachToParent,
				bindingComponent);
	}

	@NonNull
	public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySignInfoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and goes through bind so the tag check applies.
		return bind(inflater.inflate(R.layout.activity_sign_info, null, false),
				bindingComponent);
	}

	@NonNull
	public static ActivitySignInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySignInfoBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_sign_info_0" is accepted; any other tag, or none,
		// throws.
		if ("layout/activity_sign_info_0".equals(view.getTag())) {
			return new ActivitySignInfoBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The single bit 1 is all this binding needs to track: something is pending.
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True after invalidateAll and false again once executeBindings has cleared the flag.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// No variables are declared, so every id returns true and nothing is stored.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Clears the pending flag under the lock; there are no bound expressions to apply.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}
}
