/*
 * Drives the merchant certification screens. It opens pickers and dialogs for industry, account
 * kind, ID type and bank type, and submits the collected details to the merchant and bank-account
 * services. Form values live in protected static fields, so every subclass instance reads and
 * writes one shared set that outlasts any single activity. Selections reach subclasses through
 * empty onSelect hooks they override. Personal submission updates the bank account directly,
 * company submission updates the merchant first and then the bank account, and submitBankAccount
 * creates a new account with an SMS code.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.ApiException;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.MerchantRepository;
import com.bigkoo.pickerview.OptionsPickerView;
import com.quadaren.smartpay.SkinManager;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.base.HemaPickPhotoActivity;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity.request.BankAccountRequest;
import com.quadaren.smartpay.entity2.response.IndustryEntity;
import com.quadaren.smartpay.entity2.response.IndustrySubEntity;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.view.ListSelectDialog;
import com.quadaren.smartpay.view.SelectBankTypeDialog;
import com.quadaren.smartpay.view.SignCertifyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCertifyActivity<B extends ViewDataBinding> extends HemaPickPhotoActivity<B> {
    /**
     * mListIndustry and mListIndustrySub are parallel: the sub-list at index i holds the
     * sub-industries of industry i, and the picker listener relies on this when it indexes both
     * with options1.
     */
    private List<IndustryEntity> mListIndustry = new ArrayList<>();
    private List<List<IndustrySubEntity>> mListIndustrySub = new ArrayList<>();
    OptionsPickerView mPickerIndustryView;
    OptionsPickerView.OnOptionsSelectListener mOnSelectIndustryListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            // options1 selects the industry and option2 its sub-industry; for example, options1 1
            // and option2 0 pass the second industry and its first sub-industry.
            onSelectIndustry(mListIndustry.get(options1), mListIndustrySub.get(options1).get(option2));
        }
    };
    /**
     * A fixed-size list backed by CommonConstants.accountTypeNames; mOnSelectBankTypeListener
     * turns the picked index into the name at that position.
     */
    private List<String> mBankTypeList = Arrays.asList(CommonConstants.accountTypeNames);
    /**
     * Set once the 50303 retry in submitBankAccount has been made and never cleared, so each
     * activity instance retries at most once.
     */
    private boolean submitRetried;
    OptionsPickerView.OnOptionsSelectListener mOnSelectBankTypeListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            onSelectBankType(mBankTypeList.get(options1));
        }
    };
    //基本信息
    protected static String mStoreName;
    /**
     * These fields are static, so values entered on one screen stay visible to the next
     * certification screen and to later instances until overwritten; the submit methods read them
     * directly.
     */
    protected static String mStoreContactPhone;
    protected static String mStoreProvince, mStoreCity, mStoreDistrict;
    protected static String mStoreAddress;
    protected static String mStoreIndustryId;
    protected static String mStoreContact;

    /**
     * mBankType and mIdType are ints and stay 0 until a subclass assigns them.
     */
    protected static int mBankType;
    protected static String mBankName;
    protected static String mBankAccountSub, mCashCardNo, mBankProvince, mBankCity, mBankDistrict, mBankBranchCity;

    //个人
    protected static String mLegalName, mId, holder;
    protected static int mIdType;
    protected static String mIdPhotoFace, mIdPhotoBack, mBankCardPhotoFace, mBankCardPhotoBack;
    protected static String mAccountPhone;

    //公司
    protected static String mCompanyRegisterNo;
    protected static String mLicensePhoto;

    private void setUpSelectIndustryOptions(List<IndustryEntity> industry) {
        // Both lists are refilled on each load, so reopening the picker shows no duplicates.
        mListIndustry.clear();
        mListIndustrySub.clear();
        mListIndustry.addAll(industry);
        mPickerIndustryView = new OptionsPickerView.OptionsPickerBuilder(this, mOnSelectIndustryListener)
                .setTitleText("行业选择")
                .setSubmitText(getString(R.string.picker_sure))
                .setCancelText(getString(R.string.picker_cancel))
                .setSubmitColor(SkinManager.getInstance().getColor(R.color.font_blue))
                .setCancelColor(SkinManager.getInstance().getColor(R.color.font_blue))
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.font_black))
                .setBgColor(ContextCompat.getColor(mActivity, android.R.color.white))
                .setTextSize(20)
                .setCyclic(false)
                .build();
        // Builds one sub-industry list per industry in the same order, which keeps the indexes
        // aligned for the listener; each sub-list is a new ArrayList filled from the entity.
        for (IndustryEntity industrySub : mListIndustry) {
            ArrayList<IndustrySubEntity> list = new ArrayList<>();
            list.addAll(industrySub.getSub_industry());
            mListIndustrySub.add(list);
        }
        // The data is set after build and before show, so the picker opens with the freshly loaded
        // options.
        mPickerIndustryView.setPicker(mListIndustry, mListIndustrySub);
        mPickerIndustryView.show();
    }

    protected void selectIndustry() {
        // On failure, no picker opens and a message is shown.
        CommonRepository.getInstance().getIndustries(new BaseObserver<ArrayList<IndustryEntity>>() {
            @Override
            protected void onResponse(ArrayList<IndustryEntity> entities) {
                // Each successful load builds a new picker, which replaces mPickerIndustryView.
                setUpSelectIndustryOptions(entities);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    protected void selectBankType() {
        // Passes subclasses fixed labels rather than an index: "个人账户" (personal account) or "企业账户"
        // (company account).
        new SelectBankTypeDialog().show(this, new SelectBankTypeDialog.Callback() {
            @Override
            public void onSelectPersonal() {
                onSelectBankType("个人账户");
            }

            @Override
            public void onSelectCompany() {
                onSelectBankType("企业账户");
            }
        });
    }

    protected void selectSignType() {
        List<String> strings = Arrays.asList(CommonConstants.accountKindNames);
        ListSelectDialog dialog = new ListSelectDialog(this, "账户类型选择", "取消", strings);
        dialog.setCallback(new ListSelectDialog.Callback() {
            @Override
            public void onSelect(int position) {
                // The hook receives the option list along with the tapped index, as onSelectIdType
                // does.
                onSelectSignType(strings, position);
            }
        });
        dialog.show();
    }

    protected void selectIdType() {
        List<String> idOpts = Arrays.asList(CommonConstants.idTypeNames);
        ListSelectDialog dialog = new ListSelectDialog(this, "证件类型选择", "取消", idOpts);
        dialog.setCallback(new ListSelectDialog.Callback() {
            @Override
            public void onSelect(int position) {
                onSelectIdType(idOpts, position);
            }
        });
        dialog.show();
    }

    /**
     * Empty hooks that subclasses override as their form needs; onSelectCity overrides the parent
     * class's city callback.
     */
    public void onSelectIndustry(IndustryEntity item1, IndustrySubEntity item2) {
    }

    @Override
    public void onSelectCity(String province, String city, String district) {
    }

    public void onSelectSignType(List<String> strings, int position) {
    }

    public void onSelectBankType(String selectType) {
    }

    public void onSelectIdType(List<String> items, int position) {
    }

    /**
     * Copies the static form values into a bank-account entity and sends it; the loading dialog
     * shown here is dismissed in updateMerchantBankAccount's callbacks.
     */
    protected void submitPersonal(String merchantId, String bankAccountId) {
        MchBankAccountEntity entity = new MchBankAccountEntity();
        entity.setType(mBankType);
        entity.setNumber(mCashCardNo);
        entity.setBank_name(mBankName);
        entity.setHolder(holder);
        entity.setCellphone(mAccountPhone);
        entity.setId_type(mIdType);
        entity.setIdentity(mId);
        entity.setHolder_id_front_photo(mIdPhotoFace);
        entity.setHolder_id_back_photo(mIdPhotoBack);
        entity.setBank_card_front_photo(mBankCardPhotoFace);
        entity.setCity(mBankBranchCity);
        entity.setBranch_name(mBankAccountSub);

        showDialog();
        updateMerchantBankAccount(merchantId, bankAccountId, entity);
    }

    /**
     * On success, stores the returned account in settingsPreferences and opens the certify tip,
     * whose agree button finishes the activity. On failure, shows the error prefixed with "提交失败:"
     * (submit failed) and leaves the screen open.
     */
    private void updateMerchantBankAccount(String merchantId, String bankAccountId, MchBankAccountEntity entity) {
        MerchantManager.getInstance().updateBankAccount(merchantId, bankAccountId, entity, new BaseObserver<MchBankAccountEntity>() {
            @Override
            protected void onResponse(MchBankAccountEntity entity) {
                dismissDialog();
                settingsPreferences.setMchBankAccountEntity(entity);
                showCertifyTip();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                showToast("提交失败:" + errorMsg);
            }
        });
    }

    /**
     * Makes two chained requests: the company and legal-person details go to updateMerchant, and
     * only its success sends the bank account, so a merchant failure sends no bank data. The
     * loading dialog stays up across both calls and is closed by whichever callback ends the
     * chain.
     */
    protected void submitCompany(final String merchant_id, final String bankAccountId) {
        MerchantEntity entity = new MerchantEntity();
        // Final so the anonymous observer can pass it on after the merchant update returns.
        final MchBankAccountEntity mchBankAccountEntity = new MchBankAccountEntity();
        mchBankAccountEntity.setType(mBankType);
        mchBankAccountEntity.setNumber(mCashCardNo);
        mchBankAccountEntity.setBank_name(mBankName);
        mchBankAccountEntity.setHolder(holder);

        entity.setLegal_person_register_no(mCompanyRegisterNo);
        entity.setBusiness_license_photo(mLicensePhoto);
        entity.setLegal_person_name(mLegalName);
        entity.setLegal_person_id_type(mIdType);
        entity.setLegal_person_id_number(mId);
        entity.setLegal_person_id_card_front_photo(mIdPhotoFace);
        entity.setLegal_person_id_card_back_photo(mIdPhotoBack);

        mchBankAccountEntity.setCity(mBankBranchCity);
        mchBankAccountEntity.setBranch_name(mBankAccountSub);

        showDialog();
        MerchantManager.getInstance().updateMerchant(merchant_id, entity, new BaseObserver<MerchantEntity>() {
            @Override
            protected void onResponse(MerchantEntity entity) {
                updateMerchantBankAccount(merchant_id, bankAccountId, mchBankAccountEntity);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                showToast("提交失败:" + errorMsg);
            }
        });
    }

    /**
     * Creates a new bank account rather than updating one and attaches smsCode to the request; the
     * JSON is built with the "id_type" field left out.
     */
    protected void submitBankAccount(final String smsCode) {
        BankAccountRequest request = new BankAccountRequest();
        request.setCode(smsCode);
        MerchantBankAccountEntity entity = new MerchantBankAccountEntity();
        entity.setType(mBankType);
        entity.setHolder(holder);
        entity.setNumber(mCashCardNo);
        entity.setBank_name(mBankName);
        entity.setCity(mBankBranchCity);
        entity.setBranch_name(mBankAccountSub);
        entity.setBank_card_front_photo(mBankCardPhotoFace);
        request.setMerchant_bank_account(entity);
        List<String> excludeList = new ArrayList<>();
        excludeList.add("id_type");

        showDialog();
        MerchantRepository.newInstance().createBankAccount(GsonUtil.toJsonExcluding(request, excludeList), new BaseObserver<MerchantBankAccountEntity>() {
            @Override
            protected void onResponse(MerchantBankAccountEntity accountEntity) {
                dismissDialog();
                showToast("提交成功");
                // The CLEAR_TOP and SINGLE_TOP flags ask Android to return to an existing
                // /account/manageInfo screen and close the activities above it; this activity then
                // finishes.
                routerManager.navigationNativeWithFlags("/account/manageInfo",
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, null, mActivity);
                BaseCertifyActivity.this.finish();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                // 50303: resubmit the same request once
                if (e instanceof ApiException) {
                    // submitRetried is set before the call, so if the repeat also fails with 50303
                    // it falls through to the toast; the repeat rebuilds the request from the
                    // current static values.
                    if (((ApiException) e).getCode() == 50303 && !submitRetried) {
                        submitRetried = true;
                        submitBankAccount(smsCode);
                    } else {
                        showToast("提交失败:" + errorMsg);
                    }
                } else {
                    showToast("提交失败:" + errorMsg);
                }
            }
        });
    }

    private void showCertifyTip() {
        // The activity finishes only through the agree button; VdsAgent.onClick passes the click
        // to the GrowingIO SDK before the dialog closes.
        SignCertifyDialog saveDialog = new SignCertifyDialog(mActivity);
        saveDialog.setDialogAgreeClick(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                saveDialog.dismiss();
                BaseCertifyActivity.this.finish();
            }
        });
        saveDialog.show();
    }
}
