/*
 * Shows a mostly read-only contract-signing screen built from merchant details, the settlement
 * bank account and the audit status, each taken from the intent, the preference cache or a network
 * call. initData sets up placeholder bitmaps and sizes, then fills inherited form state through
 * setMerchantValue and setMerchantBankAccountValue. updatePageBySignType switches between the
 * personal and company layouts and loads ID data once both entities are present, so whichever
 * async response arrives last runs it again. The bank card photo is the value this screen itself
 * changes: picking one uploads it and replaces mBankCardPhotoFace, which isUpdateMerchant compares
 * with the stored account to decide whether leaving should offer to submit. Tapping a photo opens
 * an animated full-screen preview, and a back press closes that preview first.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.router.RouterManager;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.ActivitySignCertifyGrayBinding;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantAuditPhoto;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.Info;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.ui.component.PhotoView;
import com.quadaren.ui.statusbar.StatusBarUtil;
import com.quadaren.util.image.glide.ImageLoader;

import io.reactivex.functions.Consumer;

import java.io.File;

@Route(path = "/merchant/signCertifyGray")
public class SignCertifyGrayActivity extends BaseCertifyActivity<ActivitySignCertifyGrayBinding> {
    /**
     * Set by the generated injector from the intent's "merchant" extra; if it is still null in
     * initData, the merchant is fetched by serial number and cached.
     */
    @Autowired(name = "merchant")
    MerchantEntity merchant;

    /**
     * Settlement account, read from preferences or fetched; its bank card photo URL is the
     * baseline that isUpdateMerchant compares against.
     */
    private MchBankAccountEntity merchantBankAccountEntity;
    /**
     * Audit status from the server or from the audit page's result; 0 and 4 mean it can still be
     * edited.
     */
    private int auditStatus;

    /**
     * Bitmaps that the full-screen preview shows for each photo slot; they start as placeholder
     * drawables and are replaced only when a remote image loads as non-null.
     */
    private Bitmap bitmap_account_document_photo_face;
    private Bitmap bitmap_account_document_photo_back;
    private Bitmap bitmap_legal_document_photo_face;
    private Bitmap bitmap_legal_document_photo_back;
    private Bitmap bitmap_company_licence_photo;
    private Bitmap bitmap_bank_card_photo_face;


    /**
     * Thumbnail size in pixels (105 x 70 dp), used when loading locally picked images.
     */
    private int width, height;
    /**
     * Preview size: the screen width, and a height that keeps the 105:70 thumbnail ratio; used for
     * remote image preloads.
     */
    private int photoWidth, photoHeight;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_sign_certify_gray;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.makeTransparent((Activity) this);
        // The inherited navigation bar is hidden; the binding's navBar takes the clicks below
        // instead.
        navigationBar.hide();
        navigationBar.setTitleText(R.string.contract_sign);
        mViewBinding.navBar.setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The right button submits only when a personal account's bank card photo has
                // changed; otherwise it just closes the screen.
                if (isUpdateMerchant()) {
                    submitPersonal(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
                } else {
                    finish();
                }
            }
        });

        mViewBinding.personalIdBackPhoto.photoImage.setImageResource(R.drawable.pic_document_photo_face);
        mViewBinding.personalIdFrontPhoto.photoImage.setImageResource(R.drawable.pic_document_photo_back);
        mViewBinding.companyLicencePhoto.photoImage.setImageResource(R.drawable.pic_document_photo_face);
        mViewBinding.companyTaxPhoto.photoImage.setImageResource(R.drawable.pic_document_photo_back);
        mViewBinding.storePhoto.photoImage.setImageResource(R.drawable.pic_company_licence);
        mViewBinding.signPhoto.photoImage.setImageResource(R.drawable.pic_bank_card_photo_face);

        // Placeholders are decoded up front so that a preview tapped before any download shows the
        // default artwork rather than nothing.
        bitmap_account_document_photo_face = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_document_photo_face);
        bitmap_account_document_photo_back = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_document_photo_back);
        bitmap_legal_document_photo_face = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_document_photo_face);
        bitmap_legal_document_photo_back = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_document_photo_back);
        bitmap_company_licence_photo = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_company_licence);
        bitmap_bank_card_photo_face = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_bank_card_photo_face);

        width = DensityUtil.dp2px(105.0F, this);
        height = DensityUtil.dp2px(70.0F, this);
        photoWidth = DensityUtil.getScreenWidth(this);
        // Floating point keeps the ratio exact: with a 1080 px screen at density 3, width 315 and
        // height 210 give 1080/315*210 = 720, whereas integer division would give 3*210 = 630.
        photoHeight = (int) ((1.0 * photoWidth / width) * height);

        mViewBinding.photoView.enable();

        // Each source is resolved on its own: intent or network for the merchant, preference cache
        // or network for the account, and the audit status is always fetched.
        if (merchant != null) {
            setMerchantValue();
        } else {
            getMerchant();
        }

        // A cached account is used as is, and no fetch is made for it.
        merchantBankAccountEntity = settingsPreferences.getMchBankAccountEntity();
        if (merchantBankAccountEntity != null) {
            setMerchantBankAccountValue();
        } else {
            getMerchantBankAccount();
        }

        getMerchantAuditPhotos();
    }

    /**
     * True only when both entities are loaded, the account is type 1 and the current bank card
     * photo URL differs from the stored one, which happens after a successful upload in
     * onPicSelected.
     */
    private boolean isUpdateMerchant() {
        return merchant != null && merchantBankAccountEntity != null
                && mBankType == 1
                && !StringUtil2.isEqual(merchantBankAccountEntity.getBank_card_front_photo(), mBankCardPhotoFace)
                ;
    }

    /**
     * Copies merchant fields into the inherited form state, shows the legal name and registration
     * number, and preloads the business licence into the storePhoto slot.
     */
    private void setMerchantValue() {
        mStoreName = merchant.getName();
        mStoreIndustryId = merchant.getIndustry();
        mStoreProvince = merchant.getProvince();
        mStoreCity = merchant.getCity();
        mStoreDistrict = merchant.getDistrict();
        mStoreAddress = merchant.getStreet_address();
        mStoreContact = merchant.getContact_name();
        mStoreContactPhone = merchant.getContact_cellphone();
        mLegalName = merchant.getLegal_person_name();
        mCompanyRegisterNo = merchant.getLegal_person_register_no();
        mLicensePhoto = merchant.getBusiness_license_photo();

        mViewBinding.legalName.setRightText(mLegalName);
        mViewBinding.companyLicenceRegister.setRightText(mCompanyRegisterNo);

        if (StringUtil2.isNotBlank(mLicensePhoto))
            ImageLoader.preload(this, ImageLoader.normalizeUrl(mLicensePhoto, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    // A loaded licence replaces both the preview bitmap and the visible thumbnail;
                    // a null result keeps the placeholder.
                    if (bitmap != null) {
                        bitmap_company_licence_photo = bitmap;
                        mViewBinding.storePhoto.photoImage.setImageBitmap(bitmap);
                    }
                }
            });
    }

    /**
     * Copies the account into form state and renders it; the holder fills both the personal and
     * the company holder rows because only one layout is visible for a given type.
     */
    private void setMerchantBankAccountValue() {
        mBankType = merchantBankAccountEntity.getType();
        holder = merchantBankAccountEntity.getHolder();
        mAccountPhone = merchantBankAccountEntity.getCellphone();
        mBankBranchCity = merchantBankAccountEntity.getCity();
        // City is stored as "province city district"
        String[] ss = merchantBankAccountEntity.getCity().split(" ");
        // Only a value with exactly three parts fills province, city and district; "A B" leaves
        // them unchanged, while accountArea still shows the whole string.
        if (ss.length == 3) {
            mBankProvince = ss[0];
            mBankCity = ss[1];
            mBankDistrict = ss[2];
        }

        mCashCardNo = merchantBankAccountEntity.getNumber();
        mBankName = merchantBankAccountEntity.getBank_name();
        mBankAccountSub = merchantBankAccountEntity.getBranch_name();
        mBankCardPhotoFace = merchantBankAccountEntity.getBank_card_front_photo();

        mViewBinding.bankType.setRightText(CommonConstants.accountKindNameFromCode(mBankType));

        // Switches layouts now; ID fields load here only if the merchant is already present,
        // otherwise getMerchant runs this again when it arrives.
        updatePageBySignType(mBankType);

        mViewBinding.bankAccountPerson.setRightText(holder);
        mViewBinding.bankAccountPhone.setRightText(mAccountPhone);
        mViewBinding.bankAccountCompany.setRightText(holder);
        mViewBinding.bankNum.setRightText(mCashCardNo);
        mViewBinding.accountArea.setRightText(mBankBranchCity);
        mViewBinding.accountSubBank.setRightText(mBankAccountSub);
    }

    private void updateBasicInfo(LabelItemView item) {
        item.setRightTextColor(ContextCompat.getColor(this, R.color.font_red));
        item.setRightTextMarginRight(DensityUtil.dp2px(9.0F, this));
        item.setRightArrowVisibility(View.VISIBLE);
        item.setPadding(DensityUtil.dp2px(15.0F, this), 0, DensityUtil.dp2px(15.0F, this), 0);
        item.setBackgroundResource(R.drawable.item_label_bg_selector);
        item.setEnabled(true);
    }

    /**
     * Fetches by the session's merchant serial number and caches the result; failures are ignored,
     * so merchant-derived fields stay empty.
     */
    private void getMerchant() {
        MerchantManager.getInstance().getMerchantBySn(sessionEntity.getMerchant_sn(),
                new BaseObserver<MerchantEntity>() {
                    @Override
                    protected void onResponse(MerchantEntity entity) {
                        merchant = entity;
                        settingsPreferences.setMerchantEntity(merchant);
                        setMerchantValue();
                        // The account may have arrived first, in which case updatePageBySignType
                        // returned early without ID data; running it again now completes the page.
                        if (merchantBankAccountEntity != null) updatePageBySignType(mBankType);
                    }

                    @Override
                    protected void onFailure(Throwable t, String msg) {

                    }
                });
    }

    /**
     * Fetches the account for the session's merchant id, caches it and renders it; failures are
     * ignored.
     */
    private void getMerchantBankAccount() {
        MerchantManager.getInstance().getBankAccounts(sessionEntity.getMerchant_id(), new BaseObserver<MchBankAccountEntity>() {
            @Override
            protected void onResponse(MchBankAccountEntity entity) {
                merchantBankAccountEntity = entity;
                settingsPreferences.setMchBankAccountEntity(merchantBankAccountEntity);
                setMerchantBankAccountValue();
            }

            @Override
            protected void onFailure(Throwable t, String msg) {

            }
        });
    }

    private void getMerchantAuditPhotos() {
        MerchantManager.getInstance().getAuditPhoto(new BaseObserver<MerchantAuditPhoto>() {
            @Override
            protected void onResponse(MerchantAuditPhoto entity) {
                // Shows the audit status text and marks it red when the status still allows
                // editing.
                auditStatus = entity.getStatus();
                mViewBinding.merchantAuditCertify.setRightText(CommonConstants.auditStatusTextFromCode(auditStatus));
                if (isCanUpdate()) {
                    mViewBinding.merchantAuditCertify.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_red));
                }
            }

            @Override
            protected void onFailure(Throwable t, String msg) {

            }
        });
    }

    /**
     * Statuses 0 and 4 let the merchant edit audit data; any other code opens the read-only page.
     */
    private boolean isCanUpdate() {
        return auditStatus == 0 || auditStatus == 4;
    }

    @Override
    @OnClick({2131755641, 2131755643, 2131755644, 2131755645, 2131755646, 2131755647, 2131755648, 2131755650,
            2131755651, 2131755652, 2131755653, 2131755654, 2131755655, 2131755656, 2131755657, 2131755315, 2131755310,
            2131755331, 2131755329, 2131755316, 2131755658, 2131755354})
    protected void widgetClick(View view) {
        switch (view.getId()) {
            // With a bank card photo URL the tap previews it; without one it starts photo
            // selection through the inherited selectPhoto.
            case R.id.bankCardPhotoFace:
                if (StringUtil2.isNotBlank(mBankCardPhotoFace))
                    showPhotoView(mViewBinding.signPhoto.photoImage, bitmap_bank_card_photo_face);
                else
                    selectPhoto(false);
                break;
            // Tapping the full-screen preview itself closes it.
            case R.id.photoView:
                hidePhotoView();
                break;
            case R.id.accountDocumentPhotoFace:
                showPhotoView(mViewBinding.personalIdBackPhoto.photoImage, bitmap_account_document_photo_face);
                break;
            case R.id.accountDocumentPhotoBack:
                showPhotoView(mViewBinding.personalIdFrontPhoto.photoImage, bitmap_account_document_photo_back);
                break;
            case R.id.legalDocumentPhotoFace:
                showPhotoView(mViewBinding.companyLicencePhoto.photoImage, bitmap_legal_document_photo_face);
                break;
            case R.id.legalDocumentPhotoBack:
                showPhotoView(mViewBinding.companyTaxPhoto.photoImage, bitmap_legal_document_photo_back);
                break;
            case R.id.companyLicencePhoto:
                showPhotoView(mViewBinding.storePhoto.photoImage, bitmap_company_licence_photo);
                break;
            case R.id.merchantAuditCertify:
                // Editable statuses open the audit page for a result under request code 926, which
                // onActivityResult handles; otherwise the read-only page opens without a result.
                if (isCanUpdate()) {
                    RouterManager.getInstance().navigationNative("/merchant/auditCertify", mActivity, 926);
                } else {
                    RouterManager.getInstance().navigationNative("/merchant/auditCertifyGray");
                }
                break;
        }
    }

    /**
     * Geometry of the thumbnail the preview was opened from, saved so hidePhotoView can animate
     * back to it; only showPhotoView sets it.
     */
    private Info mInfo;

    /**
     * Blacks out the status bar and grows the preview from the tapped thumbnail's position and
     * size.
     */
    private void showPhotoView(ImageView iv, Bitmap bitmap) {
        StatusBarUtil.makeTransparent(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black));
        mInfo = PhotoView.toInfo(iv);
        mViewBinding.photoView.setImageBitmap(bitmap);
        mViewBinding.photoView.setVisibility(View.VISIBLE);
        mViewBinding.photoView.animateFrom(mInfo);
        mViewBinding.photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Restores the status bar, clears the black background and shrinks the preview back into the
     * saved thumbnail, hiding it only when the animation ends.
     */
    private void hidePhotoView() {
        StatusBarUtil.restore((Activity) this);
        StatusBarUtil.makeTransparent((Activity) this);
        mViewBinding.photoView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_background));
        mViewBinding.photoView.animateTo(mInfo, new Runnable() {
            @Override
            public void run() {
                mViewBinding.photoView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The first half only sets the layout and the locked bank account row, so it can run before
     * both entities exist; the second half needs both and returns early otherwise.
     */
    private void updatePageBySignType(int signType) {
        mViewBinding.bankAccount.setRightText(mBankName);
        // Type 1 shows the personal layout with its picture section; any other type shows the
        // company layout.
        if (signType == 1) {
            mViewBinding.signPersonalLayout.setVisibility(View.VISIBLE);
            mViewBinding.signCompanyLayout.setVisibility(View.GONE);

            mViewBinding.pictureLayout.setVisibility(View.VISIBLE);
            // With no bank card photo yet, the slot shows the upload hint.
            if (StringUtil2.isBlank(mBankCardPhotoFace)) {
                mViewBinding.signPhoto.uploadText.setVisibility(View.VISIBLE);
                mViewBinding.signPhoto.uploadIcon.setVisibility(View.VISIBLE);
                mViewBinding.signPhoto.uploadText.setText(R.string.click_upload);
            }

            mViewBinding.bankAccount.setRightTextColor(ContextCompat.getColor(this, R.color.font_gray));
            mViewBinding.bankAccount.setRightArrowVisibility(View.GONE);
            mViewBinding.bankAccount.setRightTextMarginRight(DensityUtil.dp2px(15.0F, this));
            mViewBinding.bankAccount.setPadding(DensityUtil.dp2px(15.0F, this), 0, 0, 0);
            // The bank account row is display-only in both branches.
            mViewBinding.bankAccount.setEnabled(false);
        } else {
            mViewBinding.pictureLayout.setVisibility(View.GONE);
            mViewBinding.signPersonalLayout.setVisibility(View.GONE);
            mViewBinding.signCompanyLayout.setVisibility(View.VISIBLE);

            mViewBinding.bankAccount.setRightTextColor(ContextCompat.getColor(this, R.color.font_gray));
            mViewBinding.bankAccount.setRightArrowVisibility(View.GONE);
            mViewBinding.bankAccount.setRightTextMarginRight(DensityUtil.dp2px(15.0F, this));
            mViewBinding.bankAccount.setPadding(DensityUtil.dp2px(15.0F, this), 0, 0, 0);
            mViewBinding.bankAccount.setEnabled(false);
        }

        if (merchant == null || merchantBankAccountEntity == null) return;

        if (signType == 1) {
            // An id type of 0 is shown as 1; for type 1 the ID number and photos come from the
            // account holder.
            mIdType = merchantBankAccountEntity.getId_type() != 0 ? merchantBankAccountEntity.getId_type() : 1;
            mId = merchantBankAccountEntity.getIdentity();
            mIdPhotoFace = merchantBankAccountEntity.getHolder_id_front_photo();
            mIdPhotoBack = merchantBankAccountEntity.getHolder_id_back_photo();

            mViewBinding.bankAccountDocumentType.setRightText(CommonConstants.idTypeNameFromCode(mIdType));
            mViewBinding.bankAccountDocumentNo.setRightText(mId);

            if (StringUtil2.isNotBlank(mIdPhotoFace))
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoFace, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            // Each loaded photo replaces its slot's preview bitmap and thumbnail
                            // together, so a later tap previews the real image.
                            bitmap_account_document_photo_face = bitmap;
                            mViewBinding.personalIdBackPhoto.photoImage.setImageBitmap(bitmap);
                        }
                    }
                });

            if (StringUtil2.isNotBlank(mIdPhotoBack))
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoBack, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            bitmap_account_document_photo_back = bitmap;
                            mViewBinding.personalIdFrontPhoto.photoImage.setImageBitmap(bitmap);
                        }
                    }
                });

            if (StringUtil2.isNotBlank(mBankCardPhotoFace))
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mBankCardPhotoFace, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            bitmap_bank_card_photo_face = bitmap;
                            mViewBinding.signPhoto.photoImage.setImageBitmap(bitmap);
                        }
                    }
                });

        } else {
            // Other types take ID data from the merchant's legal person and show it in the company
            // rows.
            mIdType = merchant.getLegal_person_id_type() != 0 ? merchant.getLegal_person_id_type() : 1;
            mId = merchant.getLegal_person_id_number();
            mIdPhotoFace = merchant.getLegal_person_id_card_front_photo();
            mIdPhotoBack = merchant.getLegal_person_id_card_back_photo();

            mViewBinding.statusDocumentType.setRightText(CommonConstants.idTypeNameFromCode(mIdType));
            mViewBinding.documentNo.setRightText(mId);

            if (StringUtil2.isNotBlank(mIdPhotoFace))
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoFace, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            bitmap_legal_document_photo_face = bitmap;
                            mViewBinding.companyLicencePhoto.photoImage.setImageBitmap(bitmap);
                        }
                    }
                });

            if (StringUtil2.isNotBlank(mIdPhotoBack))
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoBack, "http://images.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            bitmap_legal_document_photo_back = bitmap;
                            mViewBinding.companyTaxPhoto.photoImage.setImageBitmap(bitmap);
                        }
                    }
                });


        }
    }


    // Uploads the picked bank card photo and shows it once the upload succeeds
    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);
        // The progress dialog ignores outside touches and is dismissed by either callback, so it
        // stays up until the upload ends.
        Dialog d = DialogBuilder.withMessage("上传中...").build();
        d.setCanceledOnTouchOutside(false);
        d.show();
        CommonRepository.getInstance().uploadFile(new File(uri.getPath()), new BaseObserver<UploadEntity>() {
            @Override
            protected void onResponse(UploadEntity entity) {
                d.dismiss();
                // An empty object string counts as a failed upload even though the call itself
                // succeeded.
                if (TextUtils.isEmpty(entity.getObject())) {
                    showToast("图片上传失败");
                } else {
                    // Storing the returned object moves mBankCardPhotoFace away from the account's
                    // stored URL, so isUpdateMerchant becomes true for a type 1 account and
                    // leaving offers to submit.
                    mBankCardPhotoFace = entity.getObject();
                    setImageBitmap(mViewBinding.signPhoto.photoImage, uri);
                }
            }

            @Override
            protected void onFailure(Throwable t, String msg) {
                d.dismiss();
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Loads a local image at thumbnail size (width x height) into the given view, passing
     * lifecycleSubject to the loader.
     */
    private void setImageBitmap(final ImageView imageview, Uri uri) {
        ImageLoader.preload(mActivity, uri, width, height, lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                imageview.setImageBitmap(bitmap);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no intent leaves the status unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 926:
                // A missing extra reads as 0, which counts as editable.
                auditStatus = data.getIntExtra("merchant_audit_status", 0);
                mViewBinding.merchantAuditCertify.setRightText(CommonConstants.auditStatusTextFromCode(auditStatus));
                // Once the status no longer allows editing, the red highlight becomes black.
                if (!isCanUpdate()) {
                    mViewBinding.merchantAuditCertify.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_black));
                }
            default:

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview; only a press with no preview open goes on to back().
        if (mViewBinding.photoView.getVisibility() == View.VISIBLE) {
            hidePhotoView();
        } else {
            back();
        }
    }

    /**
     * With an unsubmitted bank card change, asks before leaving: the first button (cancel) leaves
     * without submitting, and the second submits with the session's merchant id and the account
     * id.
     */
    private void back() {
        if (isUpdateMerchant()) {
            DialogBuilder.confirm(getString(R.string.tip),
                    getString(R.string.sign_certify_back_tip),
                    new DialogActionListener() {
                        @Override
                        public void onFirst() {
                            finish();
                        }

                        @Override
                        public void onSecond() {
                            submitPersonal(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
                        }
                    }).setButtons(getString(R.string.cancel), getString(R.string.confirm_commit))
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Makes the same decision as the navigation bar's right button set up in initData.
     */
    @Override
    public void onRightClick() {
        if (isUpdateMerchant()) {
            submitPersonal(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
