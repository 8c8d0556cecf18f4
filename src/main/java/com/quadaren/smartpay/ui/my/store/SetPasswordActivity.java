/*
 * Final activation step when a password is needed. The screen reads a password, checks its length,
 * and sends it with the earlier SMS code to the boss or clerk bind call, chosen by type. Each bind
 * opens a dialog, closes it in both callbacks, then routes to the shared result page and closes
 * this screen. An HTTP failure passes the server description as the tip, and any other failure
 * passes a fixed message. The injector must fill type and smsCode before initData reads them.
 */
package com.quadaren.smartpay.ui.my.store;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.ActivitySetPasswordBinding;
import com.quadaren.smartpay.BindRepository;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.StringUtil2;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.entity2.request.BindAccountRequest;
import com.quadaren.smartpay.http2.LoginObserver;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/store/setPassword")
public class SetPasswordActivity extends HemaBindActivity<ActivitySetPasswordBinding> {

    /**
     * With 2 the confirm button binds a boss account and with 3 a clerk account. With any other
     * value the form still validates, but no request is sent.
     */
    @Autowired(name = "activate_request_code")
    int type;
    /**
     * The code already verified on the previous screen, sent again with the password in the bind
     * request.
     */
    @Autowired(name = "sms_code")
    String smsCode;


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = "";
        // Any value other than 2 gets the cashier title, the same as 3.
        if (type == 2) {
            title = getString(R.string.store_activate);
        } else if (type == 3) {
            title = getString(R.string.cashier_activate);
        } else {
            title = getString(R.string.cashier_activate);
        }

        navigationBar.setTitleText(title);
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_next_bg);
    }

    @Override
    @OnClick(R.id.btnConfirm)
    protected void widgetClick(View v) {
        // Only the confirm button is wired to this handler, so other ids return at once.
        if (v.getId() != R.id.btnConfirm) {
            return;
        }

        // The text is trimmed before the checks, so surrounding spaces don't count toward the
        // length.
        String password = VdsAgent.trackEditTextSilent(mViewBinding.etPassword).toString().trim();

        if (StringUtil2.isBlank(password)) {
            showToast("密码不能为空");
            return;
        }

        // Accepts 6 to 20 characters inclusive. A 5-character entry is rejected, and so is a
        // 21-character one.
        if ( password.length() < 6 || password.length() > 20) {
            showToast(R.string.input_account_pwd_tip);
            return;
        }

        // With a type other than 2 or 3, the valid password is dropped here.
        if (type == 2)
            bindBoss(password, smsCode);
        else if (type == 3)
            bindClerk(password, smsCode);
    }

    /**
     * Builds the bind request from the SMS code and the password. The dialog opened here is closed
     * in both callbacks before navigating.
     */
    private void bindBoss(String password, String smsCode) {
        BindAccountRequest request = new BindAccountRequest()
                .setSms_code(smsCode)
                .setPassword(password);

        showDialog();
        BindRepository.getInstance().bindBoss(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder ret) {
                dismissDialog();
                startSuccessResultPage();
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                dismissDialog();
                // An HTTP error's description becomes the result tip. Any other error gives a
                // generic tip plus a merchant-specific toast.
                if (e instanceof HttpException) {
                    startFailResultPage(desc);
                } else {
                    startFailResultPage(getString(R.string.bind_fail_message));
                    showToast(R.string.bind_merchant_account_fail);
                }
            }
        });
    }

    /**
     * Same flow as bindBoss, but it calls the clerk bind and shows the cashier failure toast.
     */
    private void bindClerk(String password, String smsCode) {
        BindAccountRequest request = new BindAccountRequest()
                .setSms_code(smsCode)
                .setPassword(password);

        showDialog();
        BindRepository.getInstance().bindClerk(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder ret) {
                dismissDialog();
                startSuccessResultPage();
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                dismissDialog();
                if (e instanceof HttpException) {
                    startFailResultPage(desc);
                } else {
                    startFailResultPage(getString(R.string.bind_fail_message));
                    showToast(R.string.bind_cashier_account_fail);
                }
            }
        });
    }

    /**
     * Result 0 marks success. The failure page uses 1 with the same type and title.
     */
    private void startSuccessResultPage() {
        ResultMessage resultMessage = new ResultMessage();
        resultMessage.setType(0);
        resultMessage.setTitle(getString(R.string.activate_result_page));
        resultMessage.setResult(0);
        resultMessage.setMessage(getString(R.string.activate_success));
        resultMessage.setTip(getString(R.string.bind_success_message));

        startResultPage(resultMessage);
    }

    private void startFailResultPage(String desc) {
        ResultMessage resultMessage = new ResultMessage();
        resultMessage.setType(0);
        resultMessage.setTitle(getString(R.string.activate_result_page));
        resultMessage.setResult(1);
        resultMessage.setMessage(getString(R.string.activate_fail));
        resultMessage.setTip(desc);

        startResultPage(resultMessage);
    }

    /**
     * Puts the message under result_message for the result route, then finishes this screen so the
     * password form is not left on the back stack.
     */
    private void startResultPage(ResultMessage resultMessage) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result_message", resultMessage);
        routerManager.navigationNative("/result/page", bundle);
        SetPasswordActivity.this.finish();
    }
}
