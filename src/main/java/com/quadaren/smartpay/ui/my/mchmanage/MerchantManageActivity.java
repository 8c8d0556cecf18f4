/*
 * Shows and edits a merchant's profile. On start it draws the merchant passed in by the router,
 * refetches it by serial number, and reads the cached contract status, fetching the status from
 * ChannelRepository unless it is "success". Edits go out either to a modify-info screen or to the
 * industry, city or photo pickers. Each result that differs from the current value is written into
 * mMerchant, shown in its row and sent to the server by updateMerchantComplete, whose callback
 * saves the returned merchant. Only role 0 may edit, and the basic rows are enabled only when the
 * contract status is "fail".
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ChannelRepository;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DialogActionListener;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.GsonUtil;
import com.quadaren.smartpay.MerchantManageBinding;
import com.quadaren.smartpay.MerchantManager;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.response.IndustryEntity;
import com.quadaren.smartpay.entity2.response.IndustrySubEntity;
import com.quadaren.smartpay.entity2.response.MerchantContractStatus;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.util.image.glide.ImageLoader;

import java.io.File;

@Route(path = "/merchant/manage")
public class MerchantManageActivity extends BaseCertifyActivity<MerchantManageBinding> {

    /**
     * Filled from the "merchant" intent extra by the router's injector. It can be null if that
     * fails, and it is replaced by each successful lookup or update reply.
     */
    @Autowired(name = "merchant")
    MerchantEntity mMerchant;

    /**
     * Holds the logo URL, set from the merchant each time it is drawn and from each upload reply.
     */
    private String photoUrl;
    /**
     * Message shown in the contract dialog and passed to the sign-certify screen when the status
     * is "fail". It is set to the error text when the status request fails.
     */
    private String contractTip;
    /**
     * Contract status key such as "success" or "fail". It is read from preferences in initData and
     * must be non-null there, because several equals calls run on it.
     */
    private String contractStatus;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_merchant_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.merchant_manage);
        //非店主隐藏签约认证相关项
        if (role != 0) {
            mViewBinding.signCertifyItem.setVisibility(View.GONE);
            mViewBinding.signInfoLayout.setVisibility(View.GONE);
        }
        //初始化页面
        if (mMerchant != null) {
            fillViewData(mMerchant);
        }
        //更新商户基本信息
        getMerchant();
        //判断签约认证情况
        contractStatus = settingsPreferences.getContractStatus();
        //更新商户基本信息状态
        updateBasicInfoStatus();
        // A cached "success" is shown as is, with no network call. Any other value, including
        // "fail", is refreshed from the server.
        if (contractStatus.equals("success")) {
            mViewBinding.signContentLayout.setVisibility(View.VISIBLE);
            mViewBinding.signCertifyItem.setRightText(CommonConstants.authStatusTextFromKey(contractStatus));
        } else {
            //获取签约认证状态
            getMerchantContractStatus();
        }
    }

    /**
     * The reply is handled by MerchantManageActivity$1, which stores the merchant and redraws the
     * screen.
     */
    private void getMerchant() {
        MerchantManager.getInstance().getMerchantBySn(sessionEntity.getMerchant_sn(), new MerchantManageActivity$1(this));
    }

    @Override
    @OnClick({R.id.rl_head, R.id.merName, R.id.merAlias, R.id.theIndustry, R.id.theArea, R.id.merAddress, R.id.signCertify, R.id.sign_content,
            R.id.contacts, R.id.contactTelephone, R.id.contactMail})
    protected void widgetClick(View v) {
        // The role check comes first, so a non-owner gets the message for every row, enabled or
        // not.
        if (role != 0) {
            showToast("仅店主可修改");
            return;
        }
        // Nothing can be edited until a merchant has arrived from the intent or the server.
        if (mMerchant == null) {
            return;
        }
        switch (v.getId()) {
            //点击头像
            case R.id.rl_head:
                selectPhoto(true);
                break;
            //商户名称
            case R.id.merName:
                // Each edit passes a modify type, the current value, three texts and a request
                // code. onActivityResult matches the same code, 912 in this case.
                startModifyInfo(2, mMerchant.getName(),
                        getString(R.string.modify_mer_name), getString(R.string.input_mer_name),
                        getString(R.string.input_mer_name), 912);
                break;
            //商户简称
            case R.id.merAlias:
                startModifyInfo(2, mMerchant.getAlias(),
                        getString(R.string.modify_mer_alias), getString(R.string.input_mer_alias),
                        getString(R.string.input_mer_alias), 925);
                break;
            //所属行业
            case R.id.theIndustry:
                selectIndustry();
                break;
            //所属地区
            case R.id.theArea:
                selectCity();
                break;
            //完整地址
            case R.id.merAddress:
                startModifyInfo(2, mMerchant.getStreet_address(),
                        getString(R.string.modify_mer_address), getString(R.string.input_mer_address),
                        getString(R.string.input_mer_address), 913);
                break;
            //签约认证
            case R.id.signCertify:
                // The merchant goes as a JSON string under "merchant". A "fail" status opens
                // /merchant/signCertify with the rejection tip; any other status opens the other
                // route without it.
                Bundle bundle = new Bundle();
                bundle.putString("merchant", GsonUtil.toJson3(mMerchant));
                if (contractStatus.equals("fail")) {
                    bundle.putString("contract_tip", contractTip);
                    routerManager.navigationNative("/merchant/signCertify", bundle);
                } else {
                    routerManager.navigationNative("/merchant/signCertifyGray", bundle);
                }
                break;
            //查看签约信息
            case R.id.sign_content:
                routerManager.navigationNative("/merchant/signInfo");
                break;
            //主要联系人
            case R.id.contacts:
                startModifyInfo(6,
                        null != mMerchant ? mMerchant.getContact_name() : "",
                        getString(R.string.modify_contact_name), getString(R.string.input_contact_name),
                        getString(R.string.contact_name_error_tip), 914);
                break;
            //联系方式
            case R.id.contactTelephone:
                startModifyInfo(7,
                        null != mMerchant ? mMerchant.getContact_cellphone() : "",
                        getString(R.string.modify_contact_telephone), getString(R.string.input_contact_phone),
                        getString(R.string.contact_telephone_error_tip), 915);
                break;
            //电子邮箱
            case R.id.contactMail:
                startModifyInfo(8,
                        null != mMerchant ? mMerchant.getContact_email() : "",
                        getString(R.string.modify_contact_email), getString(R.string.input_contact_email),
                        getString(R.string.contact_email_error_tip), 916);
                break;
        }
    }

    /**
     * Bundles the edit parameters and opens /modify/info for a result. requestCode is both stored
     * in the bundle and used as the activity request code, so the reply reaches onActivityResult
     * under the same number.
     */
    private void startModifyInfo(int modifyType, String modifyData, String title, String hintText, String errorHint, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("setting_request_code", modifyType);
        bundle.putString("modify_data", modifyData);
        bundle.putString("page_title", title);
        bundle.putString("hint_text", hintText);
        bundle.putString("error_tip", errorHint);
        bundle.putInt("request_code", requestCode);
        routerManager.navigationNative("/modify/info", bundle, mActivity, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, nothing is applied.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            //商户名称
            case 912:
                String mchName = data.getStringExtra("modify_data");
                // An unchanged value returns early, so no update request is sent. For example,
                // entering the same name again skips the network call.
                if (mchName.equals(mMerchant.getName())) {
                    return;
                }
                mMerchant.setName(mchName);
                mViewBinding.merNameItem.setRightText(mchName);
                updateMerchantComplete();
                break;
            //商户简称
            case 925:
                String mchAlias = data.getStringExtra("modify_data");
                if (mchAlias.equals(mMerchant.getAlias())) {
                    return;
                }
                mMerchant.setAlias(mchAlias);
                mViewBinding.merAliasItem.setRightText(mchAlias);
                updateMerchantComplete();
                break;
            //商户地址
            case 913:
                String mchAddress = data.getStringExtra("modify_data");
                if (mchAddress.equals(mMerchant.getStreet_address())) {
                    return;
                }
                mMerchant.setStreet_address(mchAddress);
                mViewBinding.addressItem.setRightText(mchAddress);
                updateMerchantComplete();

                break;
            //主要联系人
            case 914:
                String contact_name = data.getStringExtra("modify_data");
                if (contact_name.equals(mMerchant.getContact_name())) {
                    return;
                }
                mMerchant.setContact_name(contact_name);
                mViewBinding.contactsItem.setRightText(contact_name);
                updateMerchantComplete();

                break;
            //联系方式
            case 915:
                String contact_phone = data.getStringExtra("modify_data");
                if (contact_phone.equals(mMerchant.getContact_cellphone())) {
                    return;
                }
                mMerchant.setContact_cellphone(contact_phone);
                mViewBinding.contactTelephoneItem.setRightText(contact_phone);
                updateMerchantComplete();

                break;
            //电子邮箱
            case 916:
                String mEmail = data.getStringExtra("modify_data");
                if (mEmail.equals(mMerchant.getContact_email())) {
                    return;
                }
                mMerchant.setContact_email(mEmail);
                mViewBinding.contactMailItem.setRightText(mEmail);
                updateMerchantComplete();

                break;
        }
    }

    /**
     * Sends a new MerchantEntity holding only the twelve fields copied below from mMerchant; the
     * serial number is not copied. The reply goes to MerchantManageActivity$2, which stores what
     * the server returns.
     */
    private void updateMerchantComplete() {
        // If no merchant is loaded yet, there is nothing to send.
        if (mMerchant == null) {
            return;
        }
        MerchantEntity merchant = new MerchantEntity().setName(mMerchant.getName())
                .setAlias(mMerchant.getAlias())
                .setIndustry(mMerchant.getIndustry())
                .setProvince(mMerchant.getProvince())
                .setCity(mMerchant.getCity())
                .setDistrict(mMerchant.getDistrict())
                .setStreet_address(mMerchant.getStreet_address())
                .setContact_name(mMerchant.getContact_name())
                .setContact_cellphone(mMerchant.getContact_cellphone())
                .setContact_email(mMerchant.getContact_email())
                .setLogo(mMerchant.getLogo())
                .setLegal_person_id_type(mMerchant.getLegal_person_id_type());
        // The update is keyed by the session's merchant id, not by any id inside mMerchant.
        MerchantManager.getInstance().updateMerchant(sessionEntity.getMerchant_id(), merchant, new MerchantManageActivity$2(this));
    }

    @Override
    public void onSelectIndustry(IndustryEntity industry, IndustrySubEntity industryMcc) {
        // Compares by sub-industry id. The row shows the parent and child names joined by a space,
        // for example "Food Cafe".
        if (!industryMcc.getId().equals(mMerchant.getIndustry())) {
            mViewBinding.industryItem.setRightText(industry.getName() + " " + industryMcc.getName());
            mMerchant.setIndustry(industryMcc.getId());
            updateMerchantComplete();
        }
    }

    @Override
    public void onSelectCity(String province, String city, String area) {
        // If any one of the three parts differs, all three are written and sent. For example, the
        // same province and city with a new area still updates every field.
        if (!province.equals(mMerchant.getProvince()) || !city.equals(mMerchant.getCity()) || !area.equals(mMerchant.getDistrict())) {
            mViewBinding.areaItem.setRightText(province + " " + city + " " + area);
            mMerchant.setProvince(province);
            mMerchant.setCity(city);
            mMerchant.setDistrict(area);
            updateMerchantComplete();
        }
    }

    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);
        // Shows the local image at once, before the upload finishes.
        mViewBinding.headImage.setImageURI(uri);
        Dialog dialog = DialogBuilder.withMessage("上传中...").build();
        // Tapping outside cannot dismiss the progress dialog; both callbacks close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        CommonRepository.getInstance().uploadFile(new File(uri.getPath()), new BaseObserver<UploadEntity>() {
            @Override
            protected void onResponse(UploadEntity uploadEntity) {
                dialog.dismiss();
                // The uploaded file's URL becomes the logo and is sent with the other fields in a
                // full merchant update.
                photoUrl = uploadEntity.getObject();
                mMerchant.setLogo(photoUrl);
                updateMerchantComplete();
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                dialog.dismiss();
                MerchantManageActivity.this.showToast("上传失败:" + errorMsg);
            }
        });
    }

    /**
     * Package-private so the callback classes in this package can call it. Redraws the header
     * image and the info rows; the industry row is filled later by getIndustry.
     */
    final void fillViewData(MerchantEntity merchant) {
        photoUrl = merchant.getLogo();
        // The logo path is normalized against a base image URL before the circular load, with the
        // default merchant icon resource passed in.
        String headImgUrl = ImageLoader.normalizeUrl(photoUrl, "http://images.example/");
        ImageLoader.loadCircle(this, headImgUrl, mViewBinding.headImage, R.drawable.icon_merchant_default);
        mViewBinding.merNumItem.setRightText(merchant.getSn());
        mViewBinding.merNameItem.setRightText(merchant.getName());
        mViewBinding.merAliasItem.setRightText(merchant.getAlias());
        // A missing part prints as "null" through string concatenation.
        mViewBinding.areaItem.setRightText(merchant.getProvince() + " " + merchant.getCity() + " " + merchant.getDistrict());
        mViewBinding.addressItem.setRightText(merchant.getStreet_address());
        mViewBinding.contactsItem.setRightText(merchant.getContact_name());
        mViewBinding.contactTelephoneItem.setRightText(merchant.getContact_cellphone());
        mViewBinding.contactMailItem.setRightText(merchant.getContact_email());
        getIndustry(merchant);
    }

    /**
     * The basic rows stay disabled for non-owners and for every status except "fail". This runs
     * again whenever a fresh status arrives.
     */
    private void updateBasicInfoStatus() {
        if (role != 0 || !contractStatus.equals("fail")) {
            mViewBinding.merNameItem.setEnabled(false);
            mViewBinding.merAliasItem.setEnabled(false);
            mViewBinding.areaItem.setEnabled(false);
            mViewBinding.addressItem.setEnabled(false);
            mViewBinding.industryItem.setEnabled(false);
        } else {
            updateBasicInfo(mViewBinding.merNameItem);
            updateBasicInfo(mViewBinding.merAliasItem);
            updateBasicInfo(mViewBinding.areaItem);
            updateBasicInfo(mViewBinding.addressItem);
            updateBasicInfo(mViewBinding.industryItem);
        }
    }

    /**
     * Restyles a row as tappable: black right text with a 9dp margin, a visible arrow, 15dp side
     * padding and a selector background, then enables it.
     */
    private void updateBasicInfo(LabelItemView itemView) {
        itemView.setRightTextColor(ContextCompat.getColor(this, R.color.font_black));
        itemView.setRightTextMarginRight(DensityUtil.dp2px(9, this));
        itemView.setRightArrowVisibility(View.VISIBLE);
        itemView.setPadding(DensityUtil.dp2px(15, this), 0, DensityUtil.dp2px(15, this), 0);
        itemView.setBackgroundResource(R.drawable.item_label_bg_selector);
        itemView.setEnabled(true);
    }

    /**
     * Called only when the cached status is not "success". The reply's status is saved to
     * preferences, so a later start reads it from there.
     */
    private void getMerchantContractStatus() {
        ChannelRepository.getInstance().getMerchantContractStatus(sessionEntity.getTenant_sn(), sessionEntity.getMerchant_sn(),
                new BaseObserver<MerchantContractStatus>() {
                    @Override
                    protected void onResponse(MerchantContractStatus s) {
                        MerchantManageActivity.this.dismissDialog();
                        if (s != null) {
                            mViewBinding.signContentLayout.setVisibility(View.VISIBLE);
                            contractStatus = s.getStatus();
                            settingsPreferences.setContractStatus(contractStatus);
                            //更新商户基本信息
                            updateBasicInfoStatus();
                            mViewBinding.signCertifyItem.setRightText(CommonConstants.authStatusTextFromKey(s.getStatus()));
                            // For "fail", the row turns red. Unless the result is the
                            // not-certified marker, a tip is built from the server's reason and
                            // shown in a dialog.
                            if (s.getStatus().equals("fail")) {
                                mViewBinding.signCertifyItem.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_red));
                                if ("未认证".equals(s.getResult())) {
                                    return;
                                }
                                StringBuilder sb = new StringBuilder();
                                sb.append("您的信息不符合入网要求，具体如下：\n");
                                // Keeps exactly one blank line before the reason. For example,
                                // "\nbad id" is appended as is, while "bad id" gets a newline
                                // added in front.
                                if (s.getResult().startsWith("\n")) {
                                    sb.append(s.getResult() + "\n");
                                } else {
                                    sb.append("\n" + s.getResult() + "\n");
                                }
                                sb.append("\n请更新以上信息，并重新提交，谢谢！");
                                contractTip = sb.toString();
                                showContractTip();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        MerchantManageActivity.this.dismissDialog();
                        // On failure, the error text also becomes the tip passed to the sign
                        // screen.
                        contractTip = errorMsg;
                        mViewBinding.signCertifyItem.setRightText(errorMsg);
                        mViewBinding.signCertifyItem.setRightTextColor(ContextCompat.getColor(mActivity, R.color.font_red));
                    }
                });
    }

    private void showContractTip() {
        // A one-button dialog whose handlers do nothing, so it only informs; the second button
        // label is empty.
        DialogBuilder.confirm("入网提示", contractTip, new DialogActionListener() {
            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {

            }
        }).setButtons("我知道了", "").show();
    }

    private void getIndustry(MerchantEntity merchant) {
        // Looks up the sub-industry by the merchant's industry id and shows its name. A null name
        // shows as empty, and a failure leaves the row unchanged.
        CommonRepository.getInstance().getIndustrySub(merchant.getIndustry(), new BaseObserver<IndustrySubEntity>() {
            @Override
            protected void onResponse(IndustrySubEntity o) {
                if (o != null) {
                    String name = o.getName() == null ? "" : o.getName();
                    mViewBinding.industryItem.setRightText(name);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }
}
