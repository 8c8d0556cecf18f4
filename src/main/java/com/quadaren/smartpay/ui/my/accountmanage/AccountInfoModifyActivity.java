/*
 * Lets the user edit a merchant's settlement bank account, starting from a
 * MerchantBankAccountEntity passed in the launching intent. initData copies that entity into the
 * inherited editing fields and fills the rows. Taps open sub-screens for card number, bank,
 * branch, area and card photo; their results come back through onActivityResult, onSelectCity and
 * onPicSelected and overwrite those fields. For type 1 accounts the bank name is looked up from
 * the card number instead of being picked. Commit compares the edited fields with the original
 * entity and submits only when something changed; otherwise it just closes.
 */
package com.quadaren.smartpay.ui.my.accountmanage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.BankNoUtil;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.TextUtil;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity.MerchantBankAccountEntity;
import com.quadaren.smartpay.entity2.response.BankCardEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.ui.my.mchmanage.BankSelectActivity;
import com.quadaren.smartpay.ui.my.mchmanage.BaseCertifyActivity;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.util.image.glide.ImageLoader;

import io.reactivex.functions.Consumer;

import java.io.File;

public class AccountInfoModifyActivity extends BaseCertifyActivity {

    @BindView(R.id.sign_account_type)
    LabelItemView sign_account_type;

    @BindView(R.id.bank_account_name)
    LabelItemView bank_account_name;

    @BindView(R.id.bankNum)
    LabelItemView bank_num;

    @BindView(R.id.bank_account_phone_num)
    LabelItemView bank_account_phone_num;

    @BindView(R.id.bankAccount)
    LabelItemView bank_account;

    @BindView(R.id.accountArea)
    LabelItemView account_area;

    @BindView(R.id.accountSubBank)
    LabelItemView account_sub_bank;

    @BindView(R.id.llBankCardPhotoFace)
    LinearLayout ll_bank_card_photo_face;

    @BindView(R.id.ivPhoto)
    ImageView iv_photo;

    @BindView(R.id.tvPhoto)
    TextView tv_photo;

    /**
     * Original account as received from the intent. It is never changed so isUpdateBankAccount can
     * compare edits against it, and it is null when the intent lacked the extra.
     */
    private MerchantBankAccountEntity merchantBankAccountEntity;

    /**
     * Target size in pixels for card photo loading. These are assigned only in the type 1 branch
     * of fillViewData, so for other types they stay 0.
     */
    private int width;
    private int height;

    /**
     * Read from the intent together with the account and handed unchanged to submitBankAccount on
     * commit.
     */
    private String smsCode;

    /**
     * True only when an original account exists and at least one of card number, bank name, area,
     * branch or photo differs from it; holder, phone and type are not compared. With a null
     * original it returns false, so commit just closes the screen.
     */
    private boolean isUpdateBankAccount() {
        return merchantBankAccountEntity != null
                && (!StringUtil2.isEqual(merchantBankAccountEntity.getNumber(), mCashCardNo)
                || !StringUtil2.isEqual(merchantBankAccountEntity.getBank_name(), mBankName)
                || !StringUtil2.isEqual(merchantBankAccountEntity.getCity(), mBankBranchCity)
                || !StringUtil2.isEqual(merchantBankAccountEntity.getBranch_name(), mBankAccountSub)
                || !StringUtil2.isEqual(merchantBankAccountEntity.getBank_card_front_photo(), mBankCardPhotoFace)
        );
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_account_info_modify;
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(navigationBar.getTvRight(), "textColor", R.color.font_blue);
    }

    @Override
    public void onRightClick() {
        if (isUpdateBankAccount()) { // 信息有修改，保存商户信息
            submitBankAccount(smsCode);
        } else {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.account_info_modify);
        navigationBar.setRightText(R.string.commit);

        // Both extras are read only when the account key is present. Without it the rows stay
        // empty and commit simply finishes.
        if (getIntent() != null && getIntent().hasExtra("key_merchant_bank_account")) {
            merchantBankAccountEntity = (MerchantBankAccountEntity) getIntent().getSerializableExtra("key_merchant_bank_account");
            smsCode = getIntent().getStringExtra("smsCode");
        }

        if (merchantBankAccountEntity != null) {
            fillViewData();
        }
    }

    private void fillViewData() {
        // Seeds the editing fields from the original, so an untouched screen compares equal in
        // isUpdateBankAccount.
        mBankType = merchantBankAccountEntity.getType();
        holder = merchantBankAccountEntity.getHolder();
        mCashCardNo = merchantBankAccountEntity.getNumber();
        mAccountPhone = merchantBankAccountEntity.getCellphone();
        mBankName = merchantBankAccountEntity.getBank_name();
        mBankAccountSub = merchantBankAccountEntity.getBranch_name();
        mBankBranchCity = merchantBankAccountEntity.getCity();

        // Splits the area on single spaces. Only an exactly three-part value such as "P C D" fills
        // province, city and district, which the branch picker needs. A two-part value leaves them
        // unset, so a later branch tap asks the user to refresh the area first.
        String[] cities = merchantBankAccountEntity.getCity().split(" ");
        if (cities.length == 3) {
            mBankProvince = cities[0];
            mBankCity = cities[1];
            mBankDistrict = cities[2];
        }

        mBankCardPhotoFace = merchantBankAccountEntity.getBank_card_front_photo();

        sign_account_type.setRightText(CommonConstants.accountKindNameFromCode(mBankType));
        bank_account_name.setRightText(holder);
        bank_num.setRightText(BankNoUtil.formatCardNo(mCashCardNo));
        bank_account_phone_num.setRightText(StringUtil2.maskPhone(mAccountPhone));
        bank_account.setRightText(mBankName);
        account_area.setRightText(mBankBranchCity);
        account_sub_bank.setRightText(mBankAccountSub);

        if (mBankType == 1) {// 对私结算
            bank_account_name.setLabelText(R.string.bank_account_name);
            ll_bank_card_photo_face.setVisibility(View.VISIBLE);
            tv_photo.setText(getString(R.string.click_upload));
            width = DensityUtil.dp2px(105f, this);
            height = DensityUtil.dp2px(70f, this);
            // Placeholder shown until the stored photo loads; a null bitmap from the loader leaves
            // it in place.
            iv_photo.setImageResource(R.drawable.pic_bank_card_photo_face);
            if (StringUtil2.isNotEmpty(mBankCardPhotoFace)) {
                // The stored photo value is normalized against a fixed image host, then loaded
                // scaled to width by height and tied to lifecycleSubject.
                String photo = ImageLoader.normalizeUrl(mBankCardPhotoFace, "http://images.example/");
                ImageLoader.preload(this, photo, width, height, lifecycleSubject, new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            iv_photo.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            // Looks up the bank name for the stored card number on open. If the returned name
            // differs from the stored one, mBankName changes, and isUpdateBankAccount then reports
            // an edit even without user input.
            validateBankNo(mCashCardNo);

            // For type 1 the bank row is greyed, arrowless and disabled because the bank follows
            // from the card number. widgetClick also opens the bank picker only for type 2.
            bank_account.setRightTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.font_gray));
            bank_account.setRightArrowVisibility(View.GONE);
            bank_account.setRightTextMarginRight(DensityUtil.dp2px(15.0f, this));
            bank_account.setPadding(DensityUtil.dp2px(15.0f, this), 0, 0, 0);
            bank_account.setEnabled(false);
        } else { // 对公结算
            bank_account_name.setLabelText(R.string.bank_account_company);
        }
    }

    @Override
    @OnClick({R.id.bankNum, R.id.bankAccount, R.id.accountArea, R.id.accountSubBank, R.id.bankCardPhotoFace})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bankNum:// 结算卡号
                // The card number is edited on the routed modify screen with setting code 5. Its
                // result returns under request code 920, where the new number is shown formatted
                // and, for type 1, validated again.
                startModifyInfo(5, mCashCardNo, getString(R.string.modify_bank_num), getString(R.string.input_bank_num), getString(R.string.input_bank_num), 920);
                break;
            case R.id.bankAccount:// 账户所属银行
                if (mBankType == 2) {
                    Intent intent = new Intent(this, BankSelectActivity.class);
                    intent.putExtra("bank_list", 0);
                    startActivityForResult(intent, 904);
                }
                break;
            case R.id.accountSubBank:// 账户所属支行
                // The branch picker needs an area. Empty area text shows a hint, and an area
                // without all three parts asks for it to be refreshed.
                if (TextUtil.isEmpty(account_area.getRightText())) {
                    showToast(R.string.account_area_hint);
                    return;
                }
                if (StringUtil2.isEmpty(mBankProvince) || StringUtil2.isEmpty(mBankCity) || StringUtil2.isEmpty(mBankDistrict)) {
                    showToast(R.string.refresh_account_area);
                    return;
                }
                Intent intent = new Intent(this, BankSelectActivity.class);
                intent.putExtra("bank_list", 1);
                intent.putExtra("mBankProvince", mBankProvince);
                intent.putExtra("mBankCity", mBankCity);
                intent.putExtra("mBankDistrict", mBankDistrict);
                intent.putExtra("bank_name", mBankName);
                this.startActivityForResult(intent, 905);
                break;
            case R.id.accountArea:// 开户地
                selectCity();
                break;
            case R.id.bankCardPhotoFace:// 银行卡正面照
                selectPhoto(false);
                break;
        }
    }

    /**
     * Packs the current value, texts and request code into a bundle and routes to "/modify/info"
     * for a result under the same requestCode. The requestCode is also written into the bundle
     * itself.
     */
    private void startModifyInfo(int settingRequestCode, String modifyData, String pageTitle, String hint, String errorTip, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("setting_request_code", settingRequestCode);
        bundle.putString("modify_data", modifyData);
        bundle.putString("page_title", pageTitle);
        bundle.putString("hint_text", hint);
        bundle.putString("error_tip", errorTip);
        bundle.putInt("request_code", requestCode);
        RouterManager.getInstance().navigationNative("/modify/info", bundle, mActivity, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null data is applied. A null data intent leaves
        // all fields as they were.
        if (data == null) return;
        switch (requestCode) {
            case 904:
                // The bank picker and the branch picker both return their choice in the
                // "sub_bank_name" extra. Request 904 sets the bank and request 905 sets the
                // branch.
                mBankName = data.getStringExtra("sub_bank_name");
                bank_account.setRightText(mBankName);
                break;
            case 905:
                mBankAccountSub = data.getStringExtra("sub_bank_name");
                account_sub_bank.setRightText(mBankAccountSub);
                break;
            case 920:
                mCashCardNo = data.getStringExtra("modify_data");
                bank_num.setRightText(BankNoUtil.formatCardNo(mCashCardNo));
                if (mBankType == 1) {
                    validateBankNo(mCashCardNo);
                }
                break;
        }
    }

    @Override
    public void onSelectCity(String province, String city, String district) {
        // Joins the parts with single spaces, the same format fillViewData splits. A picked area
        // such as "P C D" therefore yields three parts again on the next open.
        mBankBranchCity = province + " " + city + " " + district;
        account_area.setRightText(mBankBranchCity);
        mBankProvince = province;
        mBankCity = city;
        mBankDistrict = district;
    }

    @Override
    protected void onPicSelected(final Uri uri) {
        super.onPicSelected(uri);
        // A progress dialog that does not close on outside touches covers the upload; both
        // callbacks dismiss it.
        final Dialog dialog = DialogBuilder.withMessage("上传中...").build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        CommonRepository.getInstance().uploadFile(new File(uri.getPath()), new BaseObserver<UploadEntity>() {
            @Override
            protected void onResponse(UploadEntity uploadEntity) {
                dialog.dismiss();
                // An empty object in the response counts as a failure. Only a non-empty value
                // replaces mBankCardPhotoFace, and the preview then shows the local picture rather
                // than a downloaded copy.
                if (TextUtils.isEmpty(uploadEntity.getObject())) {
                    showToast("图片上传失败");
                } else {
                    mBankCardPhotoFace = uploadEntity.getObject();
                    setImageBitmap(iv_photo, uri);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dialog.dismiss();
                showToast("图片上传失败");

            }
        });
    }

    /**
     * Loads the local picture at uri, scaled to width by height, into imageView, bound to
     * lifecycleSubject.
     */
    private void setImageBitmap(final ImageView imageView, Uri uri) {
        ImageLoader.preload(mActivity, uri, width, height, lifecycleSubject, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * 银行卡验证
     */
    private void validateBankNo(String bank_no) {
        // Shows the progress dialog for the card lookup, and both callbacks dismiss it. An empty
        // bank name or a failed request shows the same error toast and leaves mBankName as it was.
        // Otherwise the looked-up name replaces it and appears in the bank row.
        showDialog();
        CommonRepository.getInstance().getBankCard(bank_no, new BaseObserver<BankCardEntity>() {
            @Override
            protected void onResponse(BankCardEntity bankCardEntity) {
                dismissDialog();
                if (TextUtils.isEmpty(bankCardEntity.getBank_name())) {
                    showToast("请输入正确的银行卡号");
                } else {
                    mBankName = bankCardEntity.getBank_name();
                    bank_account.setRightText(mBankName);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dismissDialog();
                showToast("请输入正确的银行卡号");
            }
        });
    }
}
