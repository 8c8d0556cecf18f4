/*
 * Account settings screen: it shows the avatar, nickname and masked phone, and routes taps to edit
 * screens, avatar upload or logout. Data comes first from the autowired account, then from a fresh
 * fetch in initData whose observer replaces account and redraws. Edits return in two ways: through
 * onActivityResult for request codes 909 to 911, and as OkBus channel 2 SettingEvents delivered to
 * call, which forwards them to onEvent. The channel is registered in onCreate and unregistered in
 * onDestroy. Nickname and avatar changes are sent to the server through updateAccount; phone and
 * email results only update the display.
 */
package com.quadaren.smartpay.ui.my.accountsetting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.javassist.Bus;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.service.base.event.Event;
import com.quadaren.service.base.event.OkBus;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.AccountRepository;
import com.quadaren.smartpay.base.HemaPickPhotoActivity;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.TradeVoiceManager;
import com.quadaren.smartpay.ActivitySettingBinding;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.ToastUtil2;
import com.quadaren.smartpay.DialogBuilder;
import com.quadaren.smartpay.common.SessionManager;
import com.quadaren.smartpay.entity2.request.AccountRequest;
import com.quadaren.smartpay.entity2.request.BindPushRequest;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.entity2.response.UploadEntity;
import com.quadaren.smartpay.event.SettingEvent;
import com.quadaren.smartpay.http2.BaseObserver;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.util.image.glide.ImageLoader;

import java.io.File;

/**
 * 账号设置activity
 */

@Route(path = "/account/setting")
public class AccountSettingActivity extends HemaPickPhotoActivity<ActivitySettingBinding> implements Event {

    /**
     * Set from the Intent's "account" extra by the autowired injector. It stays null when no
     * SerializationService exists, and is replaced by the fetched entity.
     */
    @Autowired(name = "account")
    AccountEntity account;
    /**
     * Holds the last known avatar address, replaced by the uploaded file's address after a
     * successful upload.
     */
    private String avatarUrl;
    private String userName;
    /**
     * Upload progress dialog, created lazily in onPicSelected and dismissed by the upload or
     * update observers.
     */
    Dialog dialog;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity for channel 2; the matching unRegister(2) is in onDestroy.
        OkBus.getInstance().register(2, this, -1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.account_setting);
        // fillUserViewData reads account without a null check, so it is called only when an
        // account was injected; the fetch below runs either way.
        if (account != null) {
            fillUserViewData();
        }
        getAccount(sessionEntity.getAccount_id());
    }

    /**
     * 填充用户信息
     */
    final void fillUserViewData() {
        // Precondition: account is non-null. A blank name shows account_default_name instead, and
        // the phone number is shown in masked form.
        userName = account.getName();
        avatarUrl = account.getAvatar();
        ImageLoader.loadCircle(this, ImageLoader.normalizeUrl(avatarUrl, "http://images.example/"),
                mViewBinding.ivHead, R.drawable.icon_user_default);
        if (StringUtil2.isBlank(userName)) {
            mViewBinding.userNameItem.setRightText(R.string.account_default_name);
        } else {
            mViewBinding.userNameItem.setRightText(userName);
        }
        mViewBinding.phoneNumItem.setRightText(StringUtil2.maskPhone(account.getCellphone()));
    }

    @Override
    @OnClick({R.id.btn_exit, R.id.rl_head, R.id.userName, R.id.modify_pwd, R.id.modify_merchant_pwd,
            R.id.wechat, R.id.phoneNum, R.id.email})
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit: //退出登录
                // Logging out first rebinds the push client id to an empty string; logout2 runs
                // whether that request succeeds or fails.
                bindPushClientId("");
                break;
            case R.id.rl_head://头像
                selectPhoto(true);
                break;
            case R.id.userName: //昵称
                // Type 2 and request code 909 pair with case 909 in onActivityResult, which
                // receives the edited name.
                startModifyInfo(2, userName, getString(R.string.modify_user_name),
                        getString(R.string.input_user_name),
                        getString(R.string.user_name_error_tip), 909);
                break;
            case R.id.modify_pwd://修改登录密码
                Bundle bundle = new Bundle();
                // account must be non-null here, because its phone number is read.
                bundle.putString("phone_num", account.getCellphone());
                routerManager.navigationNative("/account/modifyPassword", bundle);
                break;
            case R.id.modify_merchant_pwd://店主帐号设置
                routerManager.navigationNative("/account/modifyMerchantPwd");
                break;
            case R.id.wechat: //微信绑定
                routerManager.navigationNative("/account/verifyPassword");
                break;
            case R.id.phoneNum: //手机号码
                routerManager.navigationNative("/account/modifyPhoneNum");
                break;
            case R.id.email: //邮箱
                 routerManager.navigationNative("/account/modifyEmail");
                break;
        }
    }

    /**
     * 编辑 昵称，邮箱等
     */
    private void startModifyInfo(int type, String userInfo, String pageTitle,
                                 String hintText, String errorTip, int request_code) {
        // request_code is stored in the bundle and also passed to navigationNative with mActivity,
        // so the result comes back to onActivityResult under that code.
        Bundle bundle = new Bundle();
        bundle.putInt("setting_request_code", type);
        bundle.putString("modify_data", userInfo);
        bundle.putString("page_title", pageTitle);
        bundle.putString("hint_text", hintText);
        bundle.putString("error_tip", errorTip);
        bundle.putInt("request_code", request_code);
        routerManager.navigationNative("/modify/info", bundle, mActivity, request_code);
    }

    @Bus(2)
    public void onEvent(SettingEvent event) {
        // appManager.backToActivity(this) is called before the tag is checked, so it happens even
        // for tags other than 909, 910 and 911.
        appManager.backToActivity(this);
        String content = event.getData();
        switch (event.getTag()) {
            case 909: //更改昵称
                mViewBinding.userNameItem.setRightText(content);
                break;
            case 910:    //更改手机号码
                mViewBinding.phoneNumItem.setRightText(StringUtil2.maskPhone(content));
                break;
            case 911:    //更改邮箱
                mViewBinding.emailItem.setRightText(content);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling here, so no row changes and no update is sent.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 909: //修改昵称
                userName = data.getStringExtra("modify_data");
                mViewBinding.userNameItem.setRightText(userName);
                // Only the nickname case calls the server; the phone and email results just update
                // their rows.
                updateAccount(new AccountRequest().setName(userName));
                break;
            case 910:    //修改电话
                String phone = data.getStringExtra("phone_num");
                mViewBinding.phoneNumItem.setRightText(phone);
                break;
            case 911:
                String email = data.getStringExtra("user_email");
                mViewBinding.emailItem.setRightText(email);
                break;
        }
    }

    /**
     * 获取账户信息
     */
    private void getAccount(String accountId) {
        // On success the $1 observer overwrites account, saves it and redraws the views.
        AccountRepository.getInstance().getAccount(accountId, new AccountSettingActivity$1(this));
    }

    /**
     * 绑定推送token
     */
    private void bindPushClientId(String clientId) {
        // showDialog and dismissDialog are separate from the dialog field used for uploads.
        showDialog();
        BindPushRequest request = new BindPushRequest().setClient_id(clientId);
        TradeVoiceManager.getInstance().bindPushClient(request, new BaseObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder placeholder) {
                dismissDialog();
                ToastUtil2.show(R.string.login_out_success);
                SessionManager.getInstance().logout2();
            }

            @Override
            protected void onFailure(Throwable throwable, String s) {
                dismissDialog();
                SessionManager.getInstance().logout2();
            }
        });
    }

    @Override
    protected void onPicSelected(Uri uri) {
        super.onPicSelected(uri);
        mViewBinding.ivHead.setImageURI(uri);

        if (dialog == null) {
            // The dialog is built once and reused for later picks; tapping outside it does not
            // cancel it.
            dialog = DialogBuilder.withMessage("上传中...").build();
            dialog.setCanceledOnTouchOutside(false);
        }
        // No dialog is shown while the activity is finishing, but the upload still starts.
        if (!this.isFinishing()) {
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }
        // The upload uses the file at uri.getPath(). Success chains into updateAccount, whose
        // observer dismisses dialog, so the dialog stays up across both requests.
        CommonRepository.getInstance().uploadFile(new File(uri.getPath()), new BaseObserver<UploadEntity>() {

            @Override
            protected void onResponse(UploadEntity uploadEntity) {
                //上传成功
                avatarUrl = uploadEntity.getObject();
                AccountRequest request = new AccountRequest().setAvatar(avatarUrl);
                //请求服务器修改头像
                updateAccount(request);
            }

            @Override
            protected void onFailure(Throwable throwable, String message) {
                // dialog is non-null here because it was created before the upload began.
                dialog.dismiss();
                showToast("上传失败:" + message);
            }
        });
    }

    private void updateAccount(AccountRequest request) {
        // Precondition: account is non-null, since its id names the account to update.
        AccountRepository.getInstance().updateAccount(account.getId(), request, new AccountSettingActivity$4(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkBus.getInstance().unRegister(2);
    }

    @Override
    public void call(Message msg) {
        // Only messages with what == 2 are handled; obj must be a SettingEvent or the cast throws
        // ClassCastException.
        if (msg.what != 2){
            return;
        }
        onEvent((SettingEvent) msg.obj);
    }
}
