/*
 * Binds the sign-certification layout to typed view fields and runs its six nested upload-photo
 * bindings. The static tables give each layout id and each included upload-photo layout a slot in
 * the array that mapBindings fills, and the constructor casts those slots into fields. The six
 * LayoutUploadPhotoGrayBinding children are registered as contained bindings, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all six. A change
 * reported by a child reaches onFieldChange, which sets that child's bit in mDirtyFlags;
 * executeBindings takes and clears the flags under the lock, then runs each child's pending
 * bindings.
 */
package com.quadaren.smartpay;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.a1328pay.R;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.ui.component.PhotoView;

/**
 * 签约认证
 */
public class ActivitySignCertifyGrayBinding extends ViewDataBinding {

	/**
	 * Says which container slots hold included layouts and which slots the included bindings land
	 * in.
	 */
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// 30 slots in all: 0 is the root, 1 to 4 are the three section containers and the picture
		// container, 5 to 10 are the six included photo layouts, and 11 to 29 are the views with
		// ids.
		sIncludes = new ViewDataBinding.IncludedLayouts(30);
		// The container in slot 1 includes two photo layouts that land in slots 5 and 6, which the
		// constructor reads as personalIdBackPhoto and personalIdFrontPhoto.
		sIncludes.setIncludes(1, new String[] { "layout_upload_photo_gray",
				"layout_upload_photo_gray" }, new int[] { 5, 6 }, new int[] {
				R.layout.layout_upload_photo_gray,
				R.layout.layout_upload_photo_gray });
		// The container in slot 2 includes two photo layouts in slots 7 and 8, read as
		// companyLicencePhoto and companyTaxPhoto.
		sIncludes.setIncludes(2, new String[] { "layout_upload_photo_gray",
				"layout_upload_photo_gray" }, new int[] { 7, 8 }, new int[] {
				R.layout.layout_upload_photo_gray,
				R.layout.layout_upload_photo_gray });
		// pictureLayout, slot 4, includes one photo layout in slot 10, read as signPhoto.
		sIncludes.setIncludes(4, new String[] { "layout_upload_photo_gray" },
				new int[] { 10 },
				new int[] { R.layout.layout_upload_photo_gray });
		// The container in slot 3 includes one photo layout in slot 9, read as storePhoto.
		sIncludes.setIncludes(3, new String[] { "layout_upload_photo_gray" },
				new int[] { 9 },
				new int[] { R.layout.layout_upload_photo_gray });
		// Maps each view id to its slot; mapBindings stores the matching view at that index, so
		// changing a number here means changing the cast that reads it in the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.navBar, 11);
		sViewsWithIds.put(R.id.bankType, 12);
		sViewsWithIds.put(R.id.signPersonal, 13);
		sViewsWithIds.put(R.id.bankAccountPerson, 14);
		sViewsWithIds.put(R.id.bankAccountDocumentType, 15);
		sViewsWithIds.put(R.id.bankAccountDocumentNo, 16);
		sViewsWithIds.put(R.id.bankAccountPhone, 17);
		sViewsWithIds.put(R.id.signCompany, 18);
		sViewsWithIds.put(R.id.legalName, 19);
		sViewsWithIds.put(R.id.statusDocumentType, 20);
		sViewsWithIds.put(R.id.documentNo, 21);
		sViewsWithIds.put(R.id.bankAccountCompany, 22);
		sViewsWithIds.put(R.id.companyLicenceRegister, 23);
		sViewsWithIds.put(R.id.bankNum, 24);
		sViewsWithIds.put(R.id.bankAccount, 25);
		sViewsWithIds.put(R.id.accountArea, 26);
		sViewsWithIds.put(R.id.accountSubBank, 27);
		sViewsWithIds.put(R.id.merchantAuditCertify, 28);
		sViewsWithIds.put(R.id.photoView, 29);
	}

	@NonNull
	public final LabelItemView accountArea;
	@Nullable
	public final LayoutUploadPhotoGrayBinding personalIdFrontPhoto;
	@NonNull
	public final LabelItemView accountSubBank;
	@NonNull
	public final LabelItemView bankAccount;
	@NonNull
	public final LabelItemView bankAccountCompany;
	@NonNull
	public final LabelItemView bankAccountDocumentNo;
	@NonNull
	public final LabelItemView bankAccountDocumentType;
	@NonNull
	public final LabelItemView bankAccountPerson;
	@NonNull
	public final LabelItemView bankAccountPhone;
	@Nullable
	public final LayoutUploadPhotoGrayBinding signPhoto;
	@NonNull
	public final LabelItemView bankNum;
	@NonNull
	public final LabelItemView bankType;
	@Nullable
	public final LayoutUploadPhotoGrayBinding storePhoto;
	@NonNull
	public final LabelItemView companyLicenceRegister;
	@NonNull
	public final LabelItemView documentNo;
	@Nullable
	public final LayoutUploadPhotoGrayBinding companyTaxPhoto;
	@Nullable
	public final LayoutUploadPhotoGrayBinding companyLicencePhoto;
	@NonNull
	public final LabelItemView legalName;
	@NonNull
	public final LinearLayout pictureLayout;

	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final LinearLayout sectionOneLayout;
	@NonNull
	private final LinearLayout sectionTwoLayout;
	@NonNull
	private final LinearLayout sectionThreeLayout;
	@NonNull
	public final LabelItemView merchantAuditCertify;
	@NonNull
	public final NavigationBar navBar;
	@NonNull
	public final PhotoView photoView;
	@NonNull
	public final LinearLayout signCompanyLayout;
	@NonNull
	public final LinearLayout signPersonalLayout;
	@NonNull
	public final LabelItemView statusDocumentType;
	@Nullable
	public final LayoutUploadPhotoGrayBinding personalIdBackPhoto;

	/**
	 * Starts at -1 so every bit is set before the first pass. Bits 0x1 to 0x20 mark the six
	 * children as set by the onChange handlers, and invalidateAll writes 64 (0x40). Every read and
	 * write holds the lock on this.
	 */
	private long mDirtyFlags = -1L;

	public ActivitySignCertifyGrayBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View rootView) {
		// The 6 is the number of locally observed fields, matching cases 0 to 5 in onFieldChange.
		super(bindingComponent, rootView, 6);
		// Walks the inflated tree using the two tables and returns a 30-entry array indexed by
		// slot; the casts below must agree with those slot numbers.
		final Object[] bindings = mapBindings(bindingComponent, rootView, 30, sIncludes,
				sViewsWithIds);
		this.accountArea = (LabelItemView) bindings[26];
		this.personalIdFrontPhoto = (LayoutUploadPhotoGrayBinding) bindings[6];
		// Registers the child as contained in this binding so the parent can drive it; every
		// included child below gets the same call right after its field is set.
		setContainedBinding(this.personalIdFrontPhoto);
		this.personalIdBackPhoto = (LayoutUploadPhotoGrayBinding) bindings[5];
		setContainedBinding(this.personalIdBackPhoto);
		this.accountSubBank = (LabelItemView) bindings[27];
		this.bankAccount = (LabelItemView) bindings[25];
		this.bankAccountCompany = (LabelItemView) bindings[22];
		this.bankAccountDocumentNo = (LabelItemView) bindings[16];
		this.bankAccountDocumentType = (LabelItemView) bindings[15];
		this.bankAccountPerson = (LabelItemView) bindings[14];
		this.bankAccountPhone = (LabelItemView) bindings[17];
		this.signPhoto = (LayoutUploadPhotoGrayBinding) bindings[10];
		setContainedBinding(this.signPhoto);
		this.bankNum = (LabelItemView) bindings[24];
		this.bankType = (LabelItemView) bindings[12];
		this.storePhoto = (LayoutUploadPhotoGrayBinding) bindings[9];
		setContainedBinding(this.storePhoto);
		this.companyLicenceRegister = (LabelItemView) bindings[23];
		this.documentNo = (LabelItemView) bindings[21];
		this.companyTaxPhoto = (LayoutUploadPhotoGrayBinding) bindings[8];
		setContainedBinding(this.companyTaxPhoto);
		this.companyLicencePhoto = (LayoutUploadPhotoGrayBinding) bindings[7];
		setContainedBinding(this.companyLicencePhoto);
		this.legalName = (LabelItemView) bindings[19];
		this.pictureLayout = (LinearLayout) bindings[4];
		// Clears the tag that mapBindings used to find this container; the three section
		// containers and the root below get the same treatment.
		this.pictureLayout.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.sectionOneLayout = (LinearLayout) bindings[1];
		this.sectionOneLayout.setTag(null);
		this.sectionTwoLayout = (LinearLayout) bindings[2];
		this.sectionTwoLayout.setTag(null);
		this.sectionThreeLayout = (LinearLayout) bindings[3];
		this.sectionThreeLayout.setTag(null);
		this.merchantAuditCertify = (LabelItemView) bindings[28];
		this.navBar = (NavigationBar) bindings[11];
		this.photoView = (PhotoView) bindings[29];
		this.signCompanyLayout = (LinearLayout) bindings[18];
		this.signPersonalLayout = (LinearLayout) bindings[13];
		this.statusDocumentType = (LabelItemView) bindings[20];
		// Stores this binding on the root view so it can be found from the view later.
		setRootTag(rootView);
		// Marks everything dirty and schedules the first binding pass.
		invalidateAll();
	}

	@NonNull
	public static ActivitySignCertifyGrayBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToParent,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySignCertifyGrayBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates activity_sign_certify_gray into root and casts the binding that DataBindingUtil
		// returns.
		return (ActivitySignCertifyGrayBinding) DataBindingUtil.inflate(
				inflater, R.layout.activity_sign_certify_gray, root,
				attachToParent, bindingComponent);
	}

	@NonNull
	public static ActivitySignCertifyGrayBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySignCertifyGrayBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and then goes through bind, so the root-tag check below still
		// applies.
		return bind(inflater.inflate(R.layout.activity_sign_certify_gray, null,
				false), bindingComponent);
	}

	@NonNull
	public static ActivitySignCertifyGrayBinding bind(@NonNull View view) {
		// Uses the default binding component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySignCertifyGrayBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The view must carry exactly the tag the layout gives its root; any other tag, including
		// none, throws, because equals returns false for null.
		if ("layout/activity_sign_certify_gray_0".equals(view.getTag())) {
			return new ActivitySignCertifyGrayBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 64 is 0x40, a bit of its own beside the six child bits 0x1 to 0x20. Each child is
			// then invalidated as well, so the whole tree rebinds on the next pass.
			this.mDirtyFlags = 64;
		}

		this.personalIdBackPhoto.invalidateAll();
		this.personalIdFrontPhoto.invalidateAll();
		this.companyLicencePhoto.invalidateAll();
		this.companyTaxPhoto.invalidateAll();
		this.storePhoto.invalidateAll();
		this.signPhoto.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Checks its own flags first and then each child in turn; the first child with pending
			// work ends the check with true, and false comes back only when all seven report
			// nothing.
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}

		if (this.personalIdBackPhoto.hasPendingBindings()) {
			return true;
		}

		if (this.personalIdFrontPhoto.hasPendingBindings()) {
			return true;
		}

		if (this.companyLicencePhoto.hasPendingBindings()) {
			return true;
		}

		if (this.companyTaxPhoto.hasPendingBindings()) {
			return true;
		}

		if (this.storePhoto.hasPendingBindings()) {
			return true;
		}

		if (this.signPhoto.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * This binding keeps no lifecycle owner of its own; only the six children receive it.
	 */
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		this.personalIdBackPhoto.setLifecycleOwner(lifecycleOwner);
		this.personalIdFrontPhoto.setLifecycleOwner(lifecycleOwner);
		this.companyLicencePhoto.setLifecycleOwner(lifecycleOwner);
		this.companyTaxPhoto.setLifecycleOwner(lifecycleOwner);
		this.storePhoto.setLifecycleOwner(lifecycleOwner);
		this.signPhoto.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// localFieldId picks the child: 0 front ID photo, 1 back ID photo, 2 licence, 3 tax, 4
		// store, 5 sign photo. Any other id returns false.
		switch (localFieldId) {
		case 0:
			return onChangeFrontPhoto(
					(LayoutUploadPhotoGrayBinding) object, fieldId);
		case 1:
			return onChangeBackPhoto(
					(LayoutUploadPhotoGrayBinding) object, fieldId);
		case 2:
			return onChangeCompanyLicencePhoto(
					(LayoutUploadPhotoGrayBinding) object, fieldId);
		case 3:
			return onChangeCompanyTaxPhoto(
					(LayoutUploadPhotoGrayBinding) object, fieldId);
		case 4:
			return onChangeStorePhoto(
					(LayoutUploadPhotoGrayBinding) object, fieldId);
		case 5:
			return onChangeSignPhoto(
					(LayoutUploadPhotoGrayBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeFrontPhoto(LayoutUploadPhotoGrayBinding v, int fieldId) {
		// fieldId 0 means the whole child changed, so bit 0x1 is set and true reports the change
		// as handled. Any other fieldId is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeBackPhoto(LayoutUploadPhotoGrayBinding v, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Marks the back ID photo with bit 0x2.
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCompanyLicencePhoto(
			LayoutUploadPhotoGrayBinding v, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Marks the licence photo with bit 0x4.
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCompanyTaxPhoto(LayoutUploadPhotoGrayBinding v, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Marks the tax photo with bit 0x8.
				this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeStorePhoto(LayoutUploadPhotoGrayBinding v, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Marks the store photo with bit 0x10.
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSignPhoto(LayoutUploadPhotoGrayBinding v, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Marks the sign photo with bit 0x20.
				this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Takes a copy of the flags and clears them under the lock, so a change that arrives
		// during the pass sets fresh bits for the next pass and is not wiped out.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		// Children run in the same order as in invalidateAll.
		executeBindingsOn(this.personalIdBackPhoto);
		executeBindingsOn(this.personalIdFrontPhoto);
		executeBindingsOn(this.companyLicencePhoto);
		executeBindingsOn(this.companyTaxPhoto);
		executeBindingsOn(this.storePhoto);
		executeBindingsOn(this.signPhoto);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The layout declares no variables, so every id returns true and nothing is stored.
		return true;
	}
}
