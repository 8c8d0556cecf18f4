/*
 * First activation screen. It loads the boss or clerk account details by type, lets the user
 * request an SMS code with a 60-second resend countdown, then verifies the entered code. After
 * verification it either forwards type and code to the set-password route, when the loaded info
 * says a password is needed, or binds the account directly and opens the shared result page.
 * cellPhone and need_password are set only by a successful info load, and verification reads them.
 * Clicks pass through an around-aspect runner before reaching widgetClickBody.
 */
package com.quadaren.smartpay.ui.my.store;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a1328pay.R;
import com.app.annotation.aspect.SingleClick;
import com.growingio.android.sdk.agent.VdsAgent;
import com.quadaren.smartpay.ActivityStoreActivateBinding;
import com.quadaren.smartpay.AspectChainRunner;
import com.quadaren.smartpay.BindRepository;
import com.quadaren.smartpay.DateUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.quadaren.smartpay.LoggerUtil;
import com.quadaren.smartpay.PasswordRepository;
import com.quadaren.smartpay.Placeholder;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.entity2.request.BindAccountRequest;
import com.quadaren.smartpay.entity2.request.VerifySmsCodeRequest;
import com.quadaren.smartpay.entity2.response.BossInfoEntity;
import com.quadaren.smartpay.entity2.response.ClerkInfoEntity;
import com.quadaren.smartpay.http2.LoginObserver;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

@Route(path = "/store/activate")
public class StoreActivateActivity extends HemaBindActivity<ActivityStoreActivateBinding> {

    /**
     * Static join-point description built once by the static block. Each click makes a fresh join
     * point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * 2 selects the boss flow, loaded by merchant_id. 3 selects the clerk flow, loaded by user_id.
     */
    @Autowired(name = "activate_request_code")
    int type;
    @Autowired(name = "merchant_id")
    String merchant_id;
    @Autowired(name = "user_id")
    String user_id;
    /**
     * Phone number from the loaded info, sent with the code for verification. It stays null until
     * an info request succeeds.
     */
    private String cellPhone;
    /**
     * Copied from the loaded info. When true, a verified code routes to the password screen
     * instead of binding here.
     */
    private boolean need_password;

    static {
        ajc$preClinit();
    }

    /**
     * Describes widgetClick's signature for the join point. It has to run before any click, which
     * the static block ensures.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreActivateActivity.java", StoreActivateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "widgetClick", "com.quadaren.smartpay.ui.my.store.StoreActivateActivity",
                        "android.view.View", "v", "", "void"), 186);
    }


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_store_activate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.activate);
        // Each branch hides the row that does not apply and starts the matching info request. Any
        // other type loads nothing.
        if (type == 2) {
            getString(R.string.store_activate);
            mViewBinding.sellerNameLayout.setVisibility(View.GONE);
            getBindInfoForBindBoss(merchant_id);
        } else if (type == 3) {
            getString(R.string.cashier_activate);
            mViewBinding.createTimeLayout.setVisibility(View.GONE);
            getBindInfoForBindClerk(user_id);
        }
    }

    @Override
    protected void dynamicAddSkinView() {
        dynamicAddSkinEnableView(mViewBinding.etSmsCode, "textColor", R.color.font_blue);
        dynamicAddSkinEnableView(mViewBinding.btnConfirm, "background", R.drawable.btn_blue_selector);
    }

    /**
     * Shows the dialog and fills the rows from the boss info. A null body or a failed call goes to
     * the failure result page, which finishes this screen.
     */
    private void getBindInfoForBindBoss(String merchantId) {
        showDialog();
        BindRepository.getInstance().getBossBindInfo(merchantId, new LoginObserver<BossInfoEntity>() {
            @Override
            protected void onResponse(BossInfoEntity data) {
                dismissDialog();
                if (data != null) {
                    mViewBinding.merchantName.setRightText(data.getMerchant_name());
                    mViewBinding.merchantNum.setRightText(data.getMerchant_sn());
                    // The creation time is shown as year-month-day.
                    mViewBinding.createTime.setRightText(DateUtils.formatDate(data.getMerchant_ctime(), "yyyy-MM-dd"));
                    mViewBinding.sellerName.setRightText(data.getSeller_name());
                    cellPhone = data.getMerchant_contact_cellphone();
                    mViewBinding.phoneNum.setRightText(cellPhone);
                    need_password = data.isNeed_password();
                } else {
                    startFailResultPage(getString(R.string.get_merchant_info_fail));
                    showToast(R.string.get_merchant_info_fail);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                dismissDialog();
                if (e instanceof HttpException) {
                    startFailResultPage(desc);
                } else {
                    startFailResultPage(getString(R.string.get_merchant_info_fail));
                    showToast(R.string.get_merchant_info_fail);
                }
            }
        });
    }

    /**
     * Reuses the boss layout by relabelling rows. merchantNum shows the store name, createTime the
     * boss label with fixed text, and sellerName the clerk's username.
     */
    private void getBindInfoForBindClerk(String userId) {
        showDialog();
        BindRepository.getInstance().getClerkBindInfo(userId, new LoginObserver<ClerkInfoEntity>() {
            @Override
            protected void onResponse(ClerkInfoEntity data) {
                dismissDialog();
                if (data != null) {
                    mViewBinding.merchantName.setRightText(data.getMerchant_name());
                    mViewBinding.merchantNum.setLabelText(getString(R.string.store_name));
                    mViewBinding.merchantNum.setRightText(data.getStore_name());

                    mViewBinding.createTime.setLabelText(getString(R.string.boss_name));
                    mViewBinding.createTime.setRightText("无");

                    mViewBinding.sellerName.setLabelText(getString(R.string.cashier_name));
                    mViewBinding.sellerName.setRightText(data.getClerk_username());
                    cellPhone = data.getClerk_cellphone();
                    mViewBinding.phoneNum.setRightText(cellPhone);
                    need_password = data.isNeed_password();
                } else {
                    startFailResultPage(getString(R.string.get_cashier_info_fail));
                    showToast(R.string.get_cashier_info_fail);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                dismissDialog();
                if (e instanceof HttpException) {
                    startFailResultPage(desc);
                } else {
                    startFailResultPage(getString(R.string.get_cashier_info_fail));
                    showToast(R.string.get_cashier_info_fail);
                }
            }
        });
    }

    private void startSuccessResultPage() {
        ResultMessage resultMessage = new ResultMessage();
        resultMessage.setType(0);
        resultMessage.setTitle(getString(R.string.activate_result_page));
        resultMessage.setResult(0);
        resultMessage.setMessage(getString(R.string.activate_success));
        resultMessage.setTip(getString(R.string.bind_success_message));

        startResultPage(resultMessage);
    }

    /**
     * Result 1 marks failure, and desc becomes the tip on the result page.
     */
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
     * Every route to the result page finishes this activity right after navigating.
     */
    private void startResultPage(ResultMessage resultMessage) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("result_message", resultMessage);
        routerManager.navigationNative("/result/page", bundle);
        StoreActivateActivity.this.finish();
    }

    /**
     * Click handling, reached only through the closure's run. Confirm verifies the trimmed code.
     * The SMS button sends a code for the current type and does nothing for other types.
     */
    static final void widgetClickBody(StoreActivateActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btnConfirm: {
                String smsCode = VdsAgent.trackEditTextSilent(activity.mViewBinding.etSmsCode).toString().trim();
                activity.verifySmsCode(smsCode);
                break;
            }
            case R.id.tvSmsCode:
                if (activity.type == 2)
                    activity.sendBindSmsCodeForBoss();
                else if (activity.type == 3)
                    activity.sendBindSmsCodeForClerk();
                break;
            default:
                break;
        }
    }

    // Runs the click handling through the single-click aspect.
    @Override
    @OnClick({R.id.btnConfirm, R.id.tvSmsCode})
    @SingleClick
    protected void widgetClick(View v) {
        // The join point records this activity as both this and target, with the clicked view as
        // the argument. The state array must keep the order the closure unpacks.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AspectChainRunner runner = AspectChainRunner.getInstance();
        Object[] state = {this, v, joinPoint};
        runner.aroundClick(new StoreActivateActivity$WidgetClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * On success it starts the 60-second countdown. HTTP errors show the server description, and
     * other errors show a fixed toast.
     */
    private void sendBindSmsCodeForBoss() {
        BindRepository.getInstance().sendBossBindSmsCode(new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder ret) {
                showToast(R.string.send_sms_code_success);
                smsCodeCountDown(60);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                if (e instanceof HttpException) {
                    showToast(desc);
                } else {
                    showToast(R.string.send_sms_code_fail);
                }
            }
        });
    }

    /**
     * Same as the boss version, except that an HTTP error shows no toast.
     */
    private void sendBindSmsCodeForClerk() {
        BindRepository.getInstance().sendClerkBindSmsCode(new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder ret) {
                showToast(R.string.send_sms_code_success);
                smsCodeCountDown(60);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                if (!(e instanceof HttpException)) {
                    showToast(R.string.send_sms_code_fail);
                }
            }
        });
    }

    /**
     * Disables the button and counts once per second. With time 60, tick o shows 60 - o - 1, so
     * tick 0 shows 59s and tick 59 shows 0s, then restores the obtain text and enables the button.
     * Later ticks give negatives and change nothing. The stream is composed with
     * bindUntilDelay(time + 1).
     */
    private void smsCodeCountDown(final int time) {
        mViewBinding.tvSmsCode.setEnabled(false);
        mViewBinding.tvSmsCode.setText(time + "s");
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilDelay(time + 1))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        long update = time - o - 1;
                        LoggerUtil.logObject(update);
                        if (update >= 0)
                            mViewBinding.tvSmsCode.setText(update + "s");
                        if (update == 0) {
                            mViewBinding.tvSmsCode.setText(R.string.obtain);
                            mViewBinding.tvSmsCode.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * The binding path leaves the dialog open, since bindBoss and bindClerk close it in their
     * callbacks, while the password route closes it first. Here any type other than 2 binds as a
     * clerk.
     */
    private void verifySmsCode(final String smsCode) {
        VerifySmsCodeRequest request = new VerifySmsCodeRequest()
                .setCellphone(cellPhone)
                .setSms_code(smsCode);

        showDialog();
        PasswordRepository.getInstance().verifySmsCode(request, new LoginObserver<Placeholder>() {
            @Override
            protected void onResponse(Placeholder ret) {
                showToast(R.string.validate_sms_code_success);
                if (need_password) {
                    dismissDialog();
                    Bundle bundle = new Bundle();
                    // These keys match what the set-password injector reads.
                    bundle.putInt("activate_request_code", type);
                    bundle.putString("sms_code", smsCode);
                    routerManager.navigationNative("/store/setPassword", bundle);
                } else if (type == 2)
                    bindBoss(smsCode);
                else
                    bindClerk(smsCode);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                dismissDialog();
                if (!(e instanceof HttpException)) {
                    showToast(R.string.validate_sms_code_fail);
                }
            }
        });
    }

    /**
     * Sends only the SMS code, whereas the set-password screen adds a password to the same request
     * type. Both callbacks close the dialog left open by verifySmsCode.
     */
    private void bindBoss(String smsCode) {
        BindAccountRequest bindAccountRequest = new BindAccountRequest().setSms_code(smsCode);

        BindRepository.getInstance().bindBoss(bindAccountRequest, new LoginObserver<Placeholder>() {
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
                    showToast(R.string.bind_merchant_account_fail);
                }
            }
        });
    }

    /**
     * Clerk counterpart of bindBoss, showing the cashier failure toast.
     */
    private void bindClerk(String smsCode) {
        BindAccountRequest bindAccountRequest = new BindAccountRequest().setSms_code(smsCode);

        BindRepository.getInstance().bindClerk(bindAccountRequest, new LoginObserver<Placeholder>() {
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

}
