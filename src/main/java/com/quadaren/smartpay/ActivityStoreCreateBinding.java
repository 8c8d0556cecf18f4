/*
 * Binds the store-creation form layout to typed fields: inputs for store name, address, contact
 * name and phone, a city-selection text view and a confirm button. The constructor casts seven
 * slots filled by mapBindings, and the static inflate and bind methods all reach it only when the
 * root carries this layout's tag. There are no included layouts, observed fields or variables, so
 * mDirtyFlags only marks a pending pass and executeBindings clears it.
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

/**
 * 创建门店
 */
public class ActivityStoreCreateBinding extends ViewDataBinding {

	/**
	 * This layout includes no other layouts.
	 */
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 6 hold the views with ids; slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.etStoreName, 1);
		sViewsWithIds.put(R.id.tvSelectCity, 2);
		sViewsWithIds.put(R.id.etAddress, 3);
		sViewsWithIds.put(R.id.etContactName, 4);
		sViewsWithIds.put(R.id.etContactPhone, 5);
		sViewsWithIds.put(R.id.btnConfirm, 6);
	}

	@NonNull
	public final Button btnConfirm;
	@NonNull
	public final EditText etAddress;
	@NonNull
	public final EditText etContactName;
	@NonNull
	public final EditText etContactPhone;
	@NonNull
	public final EditText etStoreName;

	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final TextView tvSelectCity;

	/**
	 * Starts at -1 so a pass is pending from the start; invalidateAll later sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	public ActivityStoreCreateBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View rootView) {
		// 0 observed fields, so onFieldChange always returns false.
		super(bindingComponent, rootView, 0);
		// 7 slots: the root plus six views with ids.
		final Object[] bindings = mapBindings(bindingComponent, rootView, 7, sIncludes,
				sViewsWithIds);
		this.btnConfirm = (Button) bindings[6];
		this.etAddress = (EditText) bindings[3];
		this.etContactName = (EditText) bindings[4];
		this.etContactPhone = (EditText) bindings[5];
		this.etStoreName = (EditText) bindings[1];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root container.
		this.rootLayout.setTag(null);
		this.tvSelectCity = (TextView) bindings[2];
		setRootTag(rootView);
		invalidateAll();
	}

	@NonNull
	public static ActivityStoreCreateBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent) {
		return inflate(inflater, root, attachToParent,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStoreCreateBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityStoreCreateBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_store_create, root, attachToParent,
				bindingComponent);
	}

	@NonNull
	public static ActivityStoreCreateBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStoreCreateBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and goes through bind so the tag check applies.
		return bind(inflater.inflate(R.layout.activity_store_create, null,
				false), bindingComponent);
	}

	@NonNull
	public static ActivityStoreCreateBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityStoreCreateBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_store_create_0" is accepted; any other tag, or none,
		// throws.
		if ("layout/activity_store_create_0".equals(view.getTag())) {
			return new ActivityStoreCreateBinding(bindingComponent, view);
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
