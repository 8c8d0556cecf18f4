package com.quadaren.smartpay.ui.my.accountmanage;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.MerchantApi2;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.accountsetting.ModifyInfoActivity;
import com.quadaren.smartpay.ui.my.mchmanage.MerchantManageTest;
import com.quadaren.smartpay.ui.splash.AppHost;
import com.quadaren.ui.component.LabelItemView;
import com.quadaren.ui.component.gridpasswordview.GridPasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The settlement account after signing: a new card submitted with the SMS code waits to be verified. */
@RunWith(RobolectricTestRunner.class)
public class SettlementAccountTest {
    private static final String ICBC_CARD = "6222020000123456782", CCB_CARD = "6217000000876543210";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        SettingsPreferences.getInstance().clear();
        StandInLogin.ownerAtStore(0);
        signPersonalAccount();
        MerchantManageTest.cacheContractStatus();
    }

    /** The contract signed with a personal ICBC account (what the signing screen submits). */
    private static void signPersonalAccount() {
        String token = ApplicationEx.getInstance().getToken(), merchantId = ApplicationEx.getInstance().getSessionEntity().getMerchant_id();
        MerchantApi2 api = ServiceFactory.getInstance().getRetrofit().create(MerchantApi2.class);
        MchBankAccountEntity account = api.getBankAccounts(token, merchantId).blockingFirst();
        api.updateBankAccount(token, merchantId, account.getId(), new MchBankAccountEntity().setType(1).setHolder("张三").setId_type(1)
                .setIdentity("310104199001011234").setHolder_id_front_photo("f").setHolder_id_back_photo("b").setNumber(ICBC_CARD)
                .setBank_name("中国工商银行").setCity("上海市 上海市 徐汇区").setBranch_name("中国工商银行上海徐汇支行")
                .setCellphone(State.SEED_PHONE)).blockingFirst();
    }

    @Test
    public void newCardSubmittedWithTheSmsCodeIsShownAsPending() {
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        await(() -> SettingsPreferences.getInstance().getSettleMechanism(0) == 1002);
        assertEquals("中国工商银行", ((TextView) manager.findViewById(R.id.tv_bank_name)).getText().toString());
        manager.findViewById(R.id.account_info).performClick();
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, startedIntent(AccountInfoActivity.class)).setup().get();
        await(() -> row(info, R.id.bankNum).length() > 0);
        assertFalse(info.findViewById(R.id.bank_num_new).isShown());
        rightOf(info).performClick();

        AccountVerifyActivity verify = Robolectric.buildActivity(AccountVerifyActivity.class, startedIntent(AccountVerifyActivity.class))
                .setup().get();
        await(() -> StandInServer.state().smsCode(State.SEED_PHONE) != null);
        ((GridPasswordView) verify.findViewById(R.id.gpv_sms)).getInputView().setText(StandInServer.state().smsCode(State.SEED_PHONE));
        verify.findViewById(R.id.btnConfirm).performClick();

        AccountInfoModifyActivity modify = Robolectric.buildActivity(AccountInfoModifyActivity.class,
                startedIntent(AccountInfoModifyActivity.class)).setup().get();
        modify.findViewById(R.id.bankNum).performClick();
        Intent asked = startedIntent(ModifyInfoActivity.class);
        ModifyInfoActivity editor = Robolectric.buildActivity(ModifyInfoActivity.class, asked).setup().get();
        ((EditText) editor.findViewById(R.id.et_info)).setText(CCB_CARD);
        rightOf(editor).performClick();
        shadowOf(modify).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        await(() -> "中国建设银行".contentEquals(row(modify, R.id.bankAccount)));
        rightOf(modify).performClick();

        AccountInfoActivity shown = Robolectric.buildActivity(AccountInfoActivity.class, startedIntent(AccountInfoActivity.class))
                .setup().get();
        await(() -> "待验证".contentEquals(row(shown, R.id.account_status_new)));
        assertEquals("6217 **** **** 3210", row(shown, R.id.bank_num_new).toString());
        assertEquals("6222 **** **** 6782", row(shown, R.id.bankNum).toString());
        assertTrue(shown.findViewById(R.id.bank_num_new).isShown());
        assertTrue(AppHost.textsOf(shown).containsAll(Arrays.asList(shown.getString(R.string.current_account_info), shown.getString(R.string.bank_num))));
        assertFalse(shown.findViewById(R.id.bank_account_new).isShown());
        shown.findViewById(R.id.rl_detail_info_new).performClick();
        await(() -> shown.findViewById(R.id.bank_account_new).isShown());
    }

    private static TextView rightOf(Activity screen) {
        return ((NavigationBar) screen.findViewById(R.id.base_navigation_bar)).getTvRight();
    }

    private static CharSequence row(Activity screen, int id) {
        return ((LabelItemView) screen.findViewById(id)).getRightText().getText();
    }
}
