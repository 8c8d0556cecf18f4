/*
 * Binds the store-activation layout to typed fields: a merchant logo, label rows for merchant,
 * creation time, seller and phone, an SMS-code input with its text view, and a confirm button. The
 * constructor casts 13 slots filled by mapBindings, and the static inflate and bind methods all
 * end in it after the root tag is checked. There are no included layouts, observed fields or
 * variables, so mDirtyFlags only marks a pending pass and executeBindings clears it.
 */
package com.quadaren.smartpay;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1328pay.R;
import com.quadaren.smartpay.widget.roundview.RoundedImageView;
import com.quadaren.ui.component.LabelItemView;

/**
 * 门店激活
 */
public class ActivityStoreActivateBinding extends ViewDataBinding {

	/**
	 * This layout includes no other layouts.
	 */
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 12 hold the views with ids, in layout order; slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivMerchantLogo, 1);
		sViewsWithIds.put(R.id.tvActivateStoreTip, 2);
		sViewsWithIds.put(R.id.merchantName, 3);
		sViewsWithIds.put(R.id.merchantNum, 4);
		sViewsWithIds.put(R.id.llCreateTime, 5);
		sViewsWithIds.put(R.id.createTime, 6);
		sViewsWithIds.put(R.id.llSellerName, 7);
		sViewsWithIds.put(R.id.sellerName, 8);
		sViewsWithIds.put(R.id.phoneNum, 9);
		sViewsWithIds.put(R.id.etSmsCode, 10);
		sViewsWithIds.put(R.id.tvSmsCode, 11);
		sViewsWithIds.put(R.id.btnConfirm, 12);
	}

	@NonNull
	public final Button btnConfirm;
	@NonNull
	public final LabelItemView createTime;
	@NonNull
	public final EditText etSmsCode;
	@NonNull
	public final RoundedImageView ivMerchantLogo;
	@NonNull
	public final LinearLayout createTimeLayout;
	@NonNull
	public final LinearLayout sellerNameLayout;

	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final LabelItemView merchantName;
	@NonNull
	public final LabelItemView merchantNum;
	@NonNull
	public final LabelItemView phoneNum;
	@NonNull
	public final LabelItemView sellerName;
	@NonNull
	public final TextView tvActivateStoreTip;
	@NonNull
	public final TextView tvSmsCode;

	/**
	 * Starts at -1 so a pass is pending from the start; invalidateAll later sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	public ActivityStoreActivateBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View rootView) {
		// 0 observed fields, so onFieldChange always returns false.
		super(bindingComponent, rootView, 0);
		// 13 slots: the root plus twelve views with ids.
		final Object[] bindings = mapBindings(bindingComponent, rootView, 13, sIncludes,
				sViewsWithIds);
		this.btnConfirm = (Button) bindings[12];
		this.createTime = (LabelItemView) bindings[6];
		this.etSmsCode = (EditText) bindings[10];
		this.ivMerchantLogo = (RoundedImageView) bindings[1];
		// Slot 5 is the view with id llCreateTime and slot 7 the one with id llSellerName; the
		// fields use different names for them than the ids do.
		this.createTimeLayout = (LinearLayout) bindings[5];
		this.sellerNameLayout = (LinearLayout) bindings[7];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root container.
		this.rootLayout.setTag(null);
		this.merchantName = (LabelItemView) bindings[3];
		this.merchantNum = (LabelItemView) bindings[4];
		this.phoneNum = (LabelItemView) bindings[9];
		this.sellerName = (LabelItemView) bindings[8];
		this.tvActivateStoreTip = (TextView) bindings[2];
		this.tvSmsCode = (TextView) bindings[11];
		setRootTag(rootView);
		invalidateAll();
	}

	@NonNull
	public static ActivityStoreActivateBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent) {
		return inflate(inflater, root, attachToParent,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStoreActivateBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityStoreActivateBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_store_activate, root, attachToParent,
				bindingComponent);
	}

	@NonNull
	public static ActivityStoreActivateBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStoreActivateBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and goes through bind so the tag check applies.
		return bind(inflater.inflate(R.layout.activity_store_activate, null,
				false), bindingComponent);
	}

	@NonNull
	public static ActivityStoreActivateBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStoreActivateBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_store_activate_0" is accepted; any other tag, or
		// none, throws.
		if ("layout/activity_store_activate_0".equals(view.getTag())) {
			return new ActivityStoreActivateBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The single bit 1 just marks that a pass is pending.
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
		// Clears the pending flag under the lock; no expressions are bound to apply.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}
}
