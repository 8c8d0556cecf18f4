/*
 * Shows and edits a merchant's settlement account and signing documents, for either a personal
 * account (type 1) or a company account (type 2). The merchant comes from the routed extra or is
 * fetched by merchant number. The bank account is then read from settings preferences or fetched,
 * and each load copies values into inherited fields and the labelled rows. Taps open sub-screens
 * whose request codes onActivityResult maps back to fields, or pick a photo whose upload result
 * goes to the field chosen by photoId. isUpdateMerchant compares the edited fields with the loaded
 * entities to decide whether confirm and back submit or just close.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivitySignCertifyBinding;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextViewUtil;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.response.BankCardEntity;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantAuditPhoto;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.util.image.glide.ImageLoader;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered under /merchant/signCertify, so the routed extras merchant and contract_tip are
 * injected before initData runs.
 */
@Route(path = "/merchant/signCertify")
public class SignCertifyActivity extends BaseCertifyActivity<ActivitySignCertifyBinding> {

    /**
     * Null when no extra was passed. initData then fetches it, and isUpdateMerchant and
     * updatePageBySignType treat null as not loaded yet.
     */
    @Autowired(name = "merchant")
    MerchantEntity merchant;

    /**
     * Comes from the settings cache or the server. While it is null, isUpdateMerchant returns
     * false and updatePageBySignType fills no identity fields.
     */
    private MchBankAccountEntity merchantBankAccountEntity;

    /**
     * View id of the photo row tapped last. The upload callback in onPicSelected reads it to
     * choose which field and image to update, so it must be set before selectPhoto.
     */
    private int photoId;

    /**
     * Thumbnail size in pixels, derived from 105x70 dp and used when showing locally picked
     * images.
     */
    private int width;
    private int height;
    /**
     * Size for preloading remote photos: the full screen width, with a height that keeps the
     * 105:70 ratio.
     */
    private int photoWidth;
    private int photoHeight;

    /**
     * Latest audit code, from getMerchantAuditPhotos or the audit screen's result. isCanUpdate
     * reads it.
     */
    private int auditStatus;

    /**
     * Text shown by showContractTip. It may be null when the extra is missing.
     */
    @Autowired(name = "contract_tip")
    String contractTip;


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_sign_certify;
    }

    /**
     * The photo sizes must be computed before setMerchantValue, because that method preloads the
     * licence photo at photoWidth by photoHeight.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.contract_sign);
        navigationBar.setRightText(R.string.confirm);

        // Placeholder images are set first, so a slot whose remote photo is blank or fails to load
        // still shows a picture.
        mViewBinding.uploadPhotoFront.photo.setImageResource(R.drawable.pic_document_photo_face);
        mViewBinding.uploadPhotoBack.photo.setImageResource(R.drawable.pic_document_photo_back);
        mViewBinding.uploadPhotoCompanyFront.photo.setImageResource(R.drawable.pic_document_photo_face);
        mViewBinding.uploadPhotoCompanyBack.photo.setImageResource(R.drawable.pic_document_photo_back);
        mViewBinding.uploadPhotoBankCardFront.photo.setImageResource(R.drawable.pic_company_licence);
        mViewBinding.uploadPhotoBankCardBack.photo.setImageResource(R.drawable.pic_bank_card_photo_face);

        width = DensityUtil.dp2px(105f, this);
        height = DensityUtil.dp2px(70f, this);
        photoWidth = DensityUtil.getScreenWidth(this);
        // Keeps the thumbnail ratio. For example, with width 315 px, height 210 px and a 1080 px
        // screen: 1080 * 1.0 / 315 * 210 = 720. Multiplying by 1d avoids integer division
        // truncating 1080/315 to 3.
        photoHeight = (int) (photoWidth * 1d / width * height);

        TextViewUtil.underlineText(mViewBinding.tvSeeDetail);

        // Both paths end in setMerchantValue followed by initMerchantBankAccount. With no routed
        // merchant this happens only after the fetch completes.
        if (merchant != null) {
            setMerchantValue();
            initMerchantBankAccount();
        } else {
            getMerchant();
        }

        // The audit status is loaded independently of the merchant and bank account, so its
        // request runs at the same time.
        getMerchantAuditPhotos();
    }

    /**
     * Only submits when a field differs from the loaded data; otherwise the page just closes. The
     * type decides which submit method gets the merchant id and the bank account id.
     */
    @Override
    public void onRightClick() {
        if (isUpdateMerchant()) {
            if (mBankType == 1) {
                submitPersonal(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
            } else {
                submitCompany(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The cached account in settings preferences is preferred. The server is asked only when the
     * cache holds none.
     */
    private void initMerchantBankAccount() {
        merchantBankAccountEntity = settingsPreferences.getMchBankAccountEntity();
        if (merchantBankAccountEntity != null) {
            setMerchantBankAccountValue();
        } else {
            getMerchantBankAccount();
        }
    }

    /**
     * Returns false until both merchant and bank account are loaded. After the shared account
     * fields, a personal account compares the bank account's phone, identity and photos, and a
     * company compares the merchant's legal-person and licence fields. An id type of 0 counts as
     * 1, as in updatePageBySignType, so an untouched 0 is not a change. StringUtils.equals treats
     * two nulls as equal and null versus "" as different.
     */
    private boolean isUpdateMerchant() {
        return merchant != null && merchantBankAccountEntity != null
                ? merchantBankAccountEntity.getType() != mBankType
                || !StringUtils.equals(merchantBankAccountEntity.getHolder(), holder)
                || !StringUtils.equals(merchantBankAccountEntity.getNumber(), mCashCardNo)
                || !StringUtils.equals(merchantBankAccountEntity.getCity(), mBankBranchCity)
                || !StringUtils.equals(merchantBankAccountEntity.getBank_name(), mBankName)
                || !StringUtils.equals(merchantBankAccountEntity.getBranch_name(), mBankAccountSub)
                || (mBankType == 1
                ? !StringUtils.equals(merchantBankAccountEntity.getCellphone(), mAccountPhone)
                || (merchantBankAccountEntity.getId_type() != 0 ? merchantBankAccountEntity.getId_type() : 1) != mIdType
                || !StringUtils.equals(merchantBankAccountEntity.getIdentity(), mId)
                || !StringUtils.equals(merchantBankAccountEntity.getHolder_id_front_photo(), mIdPhotoFace)
                || !StringUtils.equals(merchantBankAccountEntity.getHolder_id_back_photo(), mIdPhotoBack)
                || !StringUtils.equals(merchantBankAccountEntity.getBank_card_front_photo(), mBankCardPhotoFace)
                : !StringUtils.equals(merchant.getLegal_person_name(), mLegalName)
                || (merchant.getLegal_person_id_type() != 0 ? merchant.getLegal_person_id_type() : 1) != mIdType
                || !StringUtils.equals(merchant.getLegal_person_id_number(), mId)
                || !StringUtils.equals(merchant.getLegal_person_id_card_front_photo(), mIdPhotoFace)
                || !StringUtils.equals(merchant.getLegal_person_id_card_back_photo(), mIdPhotoBack)
                || !StringUtils.equals(merchant.getLegal_person_register_no(), mCompanyRegisterNo)
                || !StringUtils.equals(merchant.getBusiness_license_photo(), mLicensePhoto))
                : false;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    /**
     * Copies the merchant's store, legal-person and licence values into the inherited fields, so
     * isUpdateMerchant starts from an unchanged state.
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

        mViewBinding.legalNameItem.setRightText(mLegalName);
        mViewBinding.companyLicenceRegisterItem.setRightText(mCompanyRegisterNo);

        // The licence photo is shown in the uploadPhotoBankCardFront slot. It is the same slot
        // that a companyLicencePhoto upload updates in onPicSelected.
        if (StringUtil2.isNotBlank(mLicensePhoto)) {
            ImageLoader.preload(this, ImageLoader.normalizeUrl(mLicensePhoto, "http://photo-cdn.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        mViewBinding.uploadPhotoBankCardFront.photo.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            mViewBinding.uploadPhotoBankCardFront.uploadHint.setText(R.string.click_upload);
        }
    }

    /**
     * Copies the saved account into the editable fields and rows, then redraws the page for the
     * account's type.
     */
    private void setMerchantBankAccountValue() {
        mBankType = merchantBankAccountEntity.getType();
        holder = merchantBankAccountEntity.getHolder();
        mAccountPhone = merchantBankAccountEntity.getCellphone();
        mBankBranchCity = merchantBankAccountEntity.getCity();
        // The city is stored as space-separated parts. For example, "P C D" splits into three,
        // filling province P, city C and district D. Any other count leaves the previous three
        // values, and the sub-branch picker then refuses to open while they are blank.
        String[] ss = merchantBankAccountEntity.getCity().split(" ");
        if (ss.length == 3) {
            mBankProvince = ss[0];
            mBankCity = ss[1];
            mBankDistrict = ss[2];
        }
        mCashCardNo = merchantBankAccountEntity.getNumber();
        mBankName = merchantBankAccountEntity.getBank_name();
        mBankAccountSub = merchantBankAccountEntity.getBranch_name();
        mBankCardPhotoFace = merchantBankAccountEntity.getBank_card_front_photo();

        mViewBinding.bankTypeItem.setRightText(CommonConstants.accountKindNameFromCode(mBankType));
        // Runs after mBankName and mCashCardNo are set, because updatePageBySignType shows the
        // bank name and, for personal accounts, looks up the card number.
        updatePageBySignType(mBankType);

        mViewBinding.bankAccountPersonItem.setRightText(holder);
        mViewBinding.bankAccountPhoneItem.setRightText(mAccountPhone);
        mViewBinding.bankAccountCompanyItem.setRightText(holder);

        mViewBinding.bankNumItem.setRightText(mCashCardNo);
        mViewBinding.accountAreaItem.setRightText(mBankBranchCity);
        mViewBinding.accountSubBankItem.setRightText(mBankAccountSub);
    }

    private void updateBasicInfo(LabelItemView itemView) {
        itemView.setRightTextColor(ContextCompat.getColor(this, R.color.font_red));
        itemView.setRightTextMarginRight(DensityUtil.dp2px(9f, this));
        itemView.setRightArrowVisibility(View.VISIBLE);
        itemView.setPadding(DensityUtil.dp2px(15f, this), 0, DensityUtil.dp2px(15f, this), 0);
        itemView.setBackgroundResource(R.drawable.item_label_bg_selector);
        itemView.setEnabled(true);
    }

    private void getMerchant() {
        // On success the merchant is cached in settings preferences, then the same two steps run
        // as for a routed merchant. On failure nothing is set, and the bank account is never
        // loaded.
        MerchantManager.getInstance().getMerchantBySn(sessionEntity.getMerchant_sn(), new BaseObserver<MerchantEntity>() {
            @Override
            protected void onResponse(MerchantEntity entity) {
                merchant = entity;

                settingsPreferences.setMerchantEntity(merchant);

                setMerchantValue();
                initMerchantBankAccount();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
            }
        });
    }

    private void getMerchantBankAccount() {
        // Caches the fetched account so the next initMerchantBankAccount can skip the request,
        // then fills the page.
        MerchantManager.getInstance().getBankAccounts(sessionEntity.getMerchant_id(), new BaseObserver<MchBankAccountEntity>() {
            @Override
            protected void onResponse(MchBankAccountEntity entity) {
                merchantBankAccountEntity = entity;

                settingsPreferences.setMchBankAccountEntity(merchantBankAccountEntity);
                setMerchantBankAccountValue();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {

            }
        });
    }

    private void getMerchantAuditPhotos() {
        // Shows the audit status text. The row turns red only when isCanUpdate allows editing.
        MerchantManager.getInstance().getAuditPhoto(new BaseObserver<MerchantAuditPhoto>() {
            @Override
            protected void onResponse(MerchantAuditPhoto photo) {

                auditStatus = photo.getStatus();
                mViewBinding.merchantAuditCertifyItem.setRightText(CommonConstants.auditStatusTextFromCode(auditStatus));

                if (isCanUpdate()) {
                    mViewBinding.merchantAuditCertifyItem.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_red));
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {

            }
        });
    }

    /**
     * Codes 0 and 4 both return true. The result picks the row colour and decides whether the
     * audit row opens the editable screen with request code 926 or the gray screen with no result.
     */
    private boolean isCanUpdate() {
        // audit states that still allow editing
        return auditStatus == 0 || auditStatus == 4;
    }

    @Override
    @OnClick({2131755640, 2131755641, 2131755643, 2131755644, 2131755645, 2131755646, 2131755647, 2131755648,
            2131755650, 2131755651, 2131755652, 2131755653, 2131755654, 2131755655, 2131755656, 2131755657, 2131755315,
            2131755310, 2131755331, 2131755329, 2131755316, 2131755658, 2131755354})
    protected void widgetClick(View v) {
        // Text rows go through startModifyInfo with a request code that onActivityResult maps back
        // to one field. Photo rows record photoId before selectPhoto.
        switch (v.getId()) {
            case R.id.merchantAuditCertify:
                if (isCanUpdate()) {
                    routerManager.navigationNative("/merchant/auditCertify", mActivity, 926);
                } else {
                    routerManager.navigationNative("/merchant/auditCertifyGray");
                }
                break;

            case R.id.bankType:
                selectSignType();
                break;
            case R.id.bankAccountPerson:
                // The first argument is passed to the modify page as setting_request_code. The
                // last one becomes the request code for the result.
                startModifyInfo(2, holder,
                        getString(R.string.modify_bank_account_person), getString(R.string.input_bank_account_person),
                        getString(R.string.input_bank_account_person), 917);
                break;
            case R.id.bankAccountPhone:
                startModifyInfo(1, mAccountPhone,
                        getString(R.string.modify_bank_account_phone), getString(R.string.input_bank_account_phone),
                        getString(R.string.input_bank_account_phone), 919);
                break;
            case R.id.bankAccountCompany:
                startModifyInfo(2, holder,
                        getString(R.string.modify_bank_account_company), getString(R.string.input_bank_account_company),
                        getString(R.string.input_bank_account_company), 923);
                break;
            // Both document-type rows share one picker, and onSelectIdType uses mBankType to
            // choose which row to relabel.
            case R.id.bankAccountDocumentType:
            case R.id.statusDocumentType:
                selectIdType();
                break;
            case R.id.bankAccountDocumentNo:
                // The personal and company document-number rows both edit mId, each with its own
                // request code and row.
                startModifyInfo(3, mId,
                        getString(R.string.modify_account_document_no), getString(R.string.input_account_document_no),
                        getString(R.string.input_account_document_no), 918);
                break;
            case R.id.accountDocumentPhotoFace:
                photoId = R.id.accountDocumentPhotoFace;
                selectPhoto(false);
                break;
            case R.id.accountDocumentPhotoBack:
                photoId = R.id.accountDocumentPhotoBack;
                selectPhoto(false);
                break;
            case R.id.bankNum:
                startModifyInfo(5, mCashCardNo,
                        getString(R.string.modify_bank_num), getString(R.string.input_bank_num),
                        getString(R.string.input_bank_num), 920);
                break;
            case R.id.bankAccount:
                // Only company accounts choose a bank from the list. For personal accounts the
                // bank name comes from validateBankNo.
                if (mBankType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bank_list", 0);
                    routerManager.navigationNative("/merchant/bankList", bundle, mActivity, 904);
                }
                break;
            case R.id.accountArea:
                selectCity();
                break;
            case R.id.accountSubBank:
                // The sub-branch list needs both a visible area and the three parsed parts. An
                // area whose stored text did not split into three parts is caught by the second
                // check.
                if (TextViewUtil.isTextEmpty(mViewBinding.accountAreaItem.getRightText())) {
                    showToast(R.string.account_area_hint);
                    return;
                }

                if (StringUtil2.isBlank(mBankProvince) || StringUtil2.isBlank(mBankCity) || StringUtil2.isBlank(mBankDistrict)) {
                    showToast(R.string.refresh_account_area);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("bank_list", 1);

                bundle.putString("mBankProvince", mBankProvince);
                bundle.putString("mBankCity", mBankCity);
                bundle.putString("mBankDistrict", mBankDistrict);

                bundle.putString("bank_name", mBankName);
                routerManager.navigationNative("/merchant/bankList", bundle, mActivity, 905);

                break;
            case R.id.legalName:
                startModifyInfo(2, mLegalName,
                        getString(R.string.modify_legal_name), getString(R.string.input_legal_name),
                        getString(R.string.input_legal_name), 921);
                break;
            case R.id.documentNo:
                startModifyInfo(3, mId,
                        getString(R.string.modify_document_no), getString(R.string.input_document_no),
                        getString(R.string.input_document_no), 922);
                break;
            case R.id.legalDocumentPhotoFace:
                photoId = R.id.legalDocumentPhotoFace;
                selectPhoto(false);
                break;
            case R.id.legalDocumentPhotoBack:
                photoId = R.id.legalDocumentPhotoBack;
                selectPhoto(false);
                break;
            case R.id.companyLicenceRegister:
                startModifyInfo(3, mCompanyRegisterNo,
                        getString(R.string.modify_company_licence_register), getString(R.string.input_company_licence_register),
                        getString(R.string.input_company_licence_register), 924);
                break;
            case R.id.companyLicencePhoto:
                photoId = R.id.companyLicencePhoto;
                selectPhoto(false);
                break;
            case R.id.bankCardPhotoFace:
                photoId = R.id.bankCardPhotoFace;
                selectPhoto(false);
                break;
            case R.id.tv_see_detail:
                showContractTip();
                break;
            default:
                break;
        }
    }

    /**
     * Uses an empty second button label, and both actions do nothing, so the dialog only shows the
     * tip.
     */
    private void showContractTip() {
        DialogBuilder.confirm("入网提示", contractTip, new DialogActionListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }).setButtons("我知道了", "").show();

    }

    /**
     * Puts requestCode both in the bundle and in the navigation call, and onActivityResult
     * switches on the latter.
     */
    private void startModifyInfo(int settingRequestCode, String modifyData, String pageTitle, String hintText, String errorTip, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("setting_request_code", settingRequestCode);
        bundle.putString("modify_data", modifyData);
        bundle.putString("page_title", pageTitle);
        bundle.putString("hint_text", hintText);
        bundle.putString("error_tip", errorTip);
        bundle.putInt("request_code", requestCode);

        routerManager.navigationNative("/modify/info", bundle, mActivity, requestCode);
    }


    /**
     * Joins the parts with single spaces, the same format that setMerchantBankAccountValue splits.
     * For example, "P", "C", "D" becomes "P C D".
     */
    @Override
    public void onSelectCity(String province, String city, String district) {
        mBankBranchCity = province + " " + city + " " + district;
        mViewBinding.accountAreaItem.setRightText(mBankBranchCity);

        mBankProvince = province;
        mBankCity = city;
        mBankDistrict = district;
    }

    /**
     * The code comes from the chosen name, so the list shown and CommonConstants must use the same
     * names.
     */
    @Override
    public void onSelectSignType(List<String> data, int position) {
        //签约方式依次为 个人-1 | 企业(对公)-2

        mBankType = CommonConstants.accountKindCodeFromName(data.get(position));

        updatePageBySignType(mBankType);
        mViewBinding.bankTypeItem.setRightText(data.get(position));
    }

    /**
     * First switches layouts and the bank row for the type. If both entities are loaded, it then
     * reloads mIdType, mId and the two id photos from the bank account (personal) or the merchant
     * (company). Switching type therefore replaces edits to those four fields with the stored
     * values of the new type.
     */
    private void updatePageBySignType(int bankType) {

        mViewBinding.bankAccountItem.setRightText(mBankName);
        if (bankType == 1) {
            mViewBinding.signPersonalLayout.setVisibility(View.VISIBLE);
            mViewBinding.signCompanyLayout.setVisibility(View.GONE);
            mViewBinding.llCompanyInfo.setVisibility(View.VISIBLE);
            if (StringUtil2.isBlank(mBankCardPhotoFace)) {
                mViewBinding.uploadPhotoBankCardBack.uploadHint.setVisibility(View.VISIBLE);
                mViewBinding.uploadPhotoBankCardBack.uploadIcon.setVisibility(View.VISIBLE);

                mViewBinding.uploadPhotoBankCardBack.uploadHint.setText(R.string.click_upload);
            }
            // For personal accounts the bank name is looked up from the card number, so the bank
            // row is disabled and shown without an arrow.
            validateBankNo(mCashCardNo);
            mViewBinding.bankAccountItem.setRightTextColor(ContextCompat.getColor(this, R.color.font_gray));
            mViewBinding.bankAccountItem.setRightArrowVisibility(View.GONE);
            mViewBinding.bankAccountItem.setRightTextMarginRight(DensityUtil.dp2px(15f, this));
            mViewBinding.bankAccountItem.setPadding(DensityUtil.dp2px(15f, this), 0, 0, 0);
            mViewBinding.bankAccountItem.setEnabled(false);
        } else {
            mViewBinding.llCompanyInfo.setVisibility(View.GONE);
            mViewBinding.signPersonalLayout.setVisibility(View.GONE);
            mViewBinding.signCompanyLayout.setVisibility(View.VISIBLE);
            mViewBinding.bankAccountItem.setRightTextColor(ContextCompat.getColor(this, R.color.font_black));
            mViewBinding.bankAccountItem.setRightArrowVisibility(View.VISIBLE);
            mViewBinding.bankAccountItem.setRightTextMarginRight(DensityUtil.dp2px(9f, this));
            mViewBinding.bankAccountItem.setPadding(DensityUtil.dp2px(15f, this), 0, DensityUtil.dp2px(15f, this), 0);
            mViewBinding.bankAccountItem.setEnabled(true);
        }

        // Returns here during early loading, when only one of the two entities is available, so
        // the identity fields stay as they are.
        if (merchant == null || merchantBankAccountEntity == null) {
            return;
        }

        if (bankType == 1) {
            // A stored id type of 0 is shown as type 1, matching the comparison in
            // isUpdateMerchant.
            mIdType = merchantBankAccountEntity.getId_type() != 0 ? merchantBankAccountEntity.getId_type() : 1;
            mId = merchantBankAccountEntity.getIdentity();
            mIdPhotoFace = merchantBankAccountEntity.getHolder_id_front_photo();
            mIdPhotoBack = merchantBankAccountEntity.getHolder_id_back_photo();

            mViewBinding.bankAccountDocumentTypeItem.setRightText(CommonConstants.idTypeNameFromCode(mIdType));
            mViewBinding.bankAccountDocumentNoItem.setRightText(mId);

            if (StringUtil2.isNotBlank(mIdPhotoFace)) {
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoFace, "http://photo-cdn.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            mViewBinding.uploadPhotoFront.photo.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mViewBinding.uploadPhotoFront.uploadHint.setText(R.string.click_upload);
            }

            if (StringUtil2.isNotBlank(mIdPhotoBack)) {
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoBack, "http://photo-cdn.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            mViewBinding.uploadPhotoBack.photo.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mViewBinding.uploadPhotoBack.uploadHint.setText(R.string.click_upload);
            }

            if (StringUtil2.isNotBlank(mBankCardPhotoFace)) {
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mBankCardPhotoFace, "http://photo-cdn.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            mViewBinding.uploadPhotoBankCardBack.photo.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mViewBinding.uploadPhotoBankCardBack.uploadHint.setText(R.string.click_upload);
            }
        } else {
            mIdType = merchant.getLegal_person_id_type() != 0 ? merchant.getLegal_person_id_type() : 1;
            mId = merchant.getLegal_person_id_number();
            mIdPhotoFace = merchant.getLegal_person_id_card_front_photo();
            mIdPhotoBack = merchant.getLegal_person_id_card_back_photo();

            mViewBinding.statusDocumentTypeItem.setRightText(CommonConstants.idTypeNameFromCode(mIdType));
            mViewBinding.documentNoItem.setRightText(mId);

            if (StringUtil2.isNotBlank(mIdPhotoFace)) {
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoFace, "http://photo-cdn.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            mViewBinding.uploadPhotoCompanyFront.photo.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mViewBinding.uploadPhotoCompanyFront.uploadHint.setText(R.string.click_upload);
            }
            if (StringUtil2.isNotBlank(mIdPhotoBack)) {
                ImageLoader.preload(this, ImageLoader.normalizeUrl(mIdPhotoBack, "http://photo-cdn.example/"), photoWidth, photoHeight, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            mViewBinding.uploadPhotoCompanyBack.photo.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mViewBinding.uploadPhotoCompanyBack.uploadHint.setText(R.string.click_upload);
            }
        }
    }

    /**
     * Blocks with a progress dialog until the lookup returns. mBankName changes only when the
     * response has a non-empty bank name; an empty name or a failure leaves it and shows an error
     * toast.
     */
    private void validateBankNo(String cashCardNo) {
        showDialog();
        CommonRepository.getInstance().getBankCard(cashCardNo, new BaseObserver<BankCardEntity>() {
            @Override
            protected void onResponse(BankCardEntity entity) {
                dismissDialog();
                if (TextUtils.isEmpty(entity.getBank_name())) {
                    showToast("请输入正确的银行卡号");
                } else {
                    mBankName = entity.getBank_name();
                    mViewBinding.bankAccountItem.setRightText(mBankName);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                dismissDialog();
                showToast("请输入正确的银行卡号");
            }
        });
    }

    @Override
    public void onSelectIdType(List<String> data, int position) {
        // Only mIdType changes here. The row that gets the label depends on the current account
        // type.
        mIdType = CommonConstants.idTypeCodeFromName(data.get(position));
        if (mBankType == 1) {
            mViewBinding.bankAccountDocumentTypeItem.setRightText(data.get(position));
        } else {
            mViewBinding.statusDocumentTypeItem.setRightText(data.get(position));
        }
    }

    /**
     * Uploads the picked file while a dialog that cannot be dismissed by an outside tap is shown.
     * The returned object string becomes the stored photo value, and the preview is drawn from the
     * local uri.
     */
    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);

        final Dialog dialog = DialogBuilder.withMessage("上传中...").show();
        dialog.setCanceledOnTouchOutside(false);

        CommonRepository.getInstance().uploadFile(new File(uri.getPath()), new BaseObserver<UploadEntity>() {
            @Override
            protected void onResponse(UploadEntity entity) {

                dialog.dismiss();
                if (TextUtils.isEmpty(entity.getObject())) {
                    showToast("图片上传失败");
                    return;
                }

                // The personal and legal-person id rows write the same mIdPhotoFace and
                // mIdPhotoBack fields, and only the image slot differs. If photoId matches no
                // case, the upload is kept nowhere.
                switch (photoId) {
                    case R.id.bankCardPhotoFace: {
                        mBankCardPhotoFace = entity.getObject();
                        setImageBitmap(mViewBinding.uploadPhotoBankCardBack.photo, uri);
                        break;
                    }
                    case R.id.accountDocumentPhotoFace: {
                        mIdPhotoFace = entity.getObject();

                        setImageBitmap(mViewBinding.uploadPhotoFront.photo, uri);
                        break;
                    }
                    case R.id.accountDocumentPhotoBack: {
                        mIdPhotoBack = entity.getObject();

                        setImageBitmap(mViewBinding.uploadPhotoBack.photo, uri);
                        break;
                    }
                    case R.id.legalDocumentPhotoFace: {
                        mIdPhotoFace = entity.getObject();

                        setImageBitmap(mViewBinding.uploadPhotoCompanyFront.photo, uri);
                        break;
                    }
                    case R.id.legalDocumentPhotoBack: {
                        mIdPhotoBack = entity.getObject();

                        setImageBitmap(mViewBinding.uploadPhotoCompanyBack.photo, uri);
                        break;
                    }
                    case R.id.companyLicencePhoto: {
                        mLicensePhoto = entity.getObject();

                        setImageBitmap(mViewBinding.uploadPhotoBankCardFront.photo, uri);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                dialog.dismiss();
                showToast("图片上传失败");
            }
        });
    }

    /**
     * Draws a local image at the thumbnail size width by height. The preload is tied to
     * lifecycleSubject.
     */
    private void setImageBitmap(ImageView imageView, Uri uri) {

        ImageLoader.preload(mActivity, uri, width, height, lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when a screen returns without a result, leaves every field
        // unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 904: {
                mBankName = data.getStringExtra("sub_bank_name");
                mViewBinding.bankAccountItem.setRightText(mBankName);
                break;
            }
            case 905: {
                mBankAccountSub = data.getStringExtra("sub_bank_name");
                mViewBinding.accountSubBankItem.setRightText(mBankAccountSub);
                break;
            }
            case 917: {
                holder = data.getStringExtra("modify_data");
                mViewBinding.bankAccountPersonItem.setRightText(holder);
                break;
            }
            case 923: {
                holder = data.getStringExtra("modify_data");
                mViewBinding.bankAccountCompanyItem.setRightText(holder);
                break;
            }
            case 919: {
                mAccountPhone = data.getStringExtra("modify_data");
                mViewBinding.bankAccountPhoneItem.setRightText(mAccountPhone);
                break;
            }
            case 918: {
                mId = data.getStringExtra("modify_data");
                mViewBinding.bankAccountDocumentNoItem.setRightText(mId);
                break;
            }
            // For personal accounts a changed card number triggers a new lookup, which may replace
            // mBankName.
            case 920: {
                mCashCardNo = data.getStringExtra("modify_data");
                mViewBinding.bankNumItem.setRightText(mCashCardNo);

                if (mBankType == 1) {
                    validateBankNo(mCashCardNo);
                }
                break;
            }
            case 921: {
                mLegalName = data.getStringExtra("modify_data");
                mViewBinding.legalNameItem.setRightText(mLegalName);
                break;
            }
            case 922: {
                mId = data.getStringExtra("modify_data");
                mViewBinding.documentNoItem.setRightText(mId);
                break;
            }
            case 924: {
                mCompanyRegisterNo = data.getStringExtra("modify_data");
                mViewBinding.companyLicenceRegisterItem.setRightText(mCompanyRegisterNo);
                break;
            }
            case 926: {
                // A missing extra reads as 0, which isCanUpdate treats as editable. The row turns
                // black only when editing is no longer allowed; otherwise the colour set on load
                // stays.
                auditStatus = data.getIntExtra("merchant_audit_status", 0);

                mViewBinding.merchantAuditCertifyItem.setRightText(CommonConstants.auditStatusTextFromCode(auditStatus));
                if (!isCanUpdate()) {
                    mViewBinding.merchantAuditCertifyItem.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_black));
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * When fields changed, the first button closes and discards the edits, and the second submits
     * by account type as onRightClick does. Otherwise the page closes at once.
     */
    private void back() {
        if (isUpdateMerchant()) {
            DialogBuilder.confirm(getString(R.string.tip), getString(R.string.sign_certify_back_tip), new DialogActionListener() {
                @Override
                public void onFirst() {
                    finish();
                }

                @Override
                public void onSecond() {
                    if (mBankType == 1) {
                        submitPersonal(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
                    } else {
                        submitCompany(sessionEntity.getMerchant_id(), merchantBankAccountEntity.getId());
                    }
                }
            }).setButtons(getString(R.string.cancel), getString(R.string.confirm_commit)).show();
        } else {
            finish();
        }
    }
}
