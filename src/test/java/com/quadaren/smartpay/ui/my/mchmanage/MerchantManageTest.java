package com.quadaren.smartpay.ui.my.mchmanage;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.clickRow;
import static com.quadaren.smartpay.ui.my.Screens.rows;
import static com.quadaren.smartpay.ui.my.Screens.started;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.ChannelApi;
import com.quadaren.smartpay.MerchantApi2;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.MchBankAccountEntity;
import com.quadaren.smartpay.entity2.response.MerchantEntity;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.accountsetting.ModifyInfoActivity;
import com.quadaren.smartpay.view.SignCertifyDialog;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The merchant profile against the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class MerchantManageTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        SettingsPreferences.getInstance().clear();
        StandInLogin.ownerAtStore(0);
        cacheContractStatus();
    }

    /** What the my tab does before it opens the profile: the contract status, cached. */
    public static void cacheContractStatus() {
        SessionEntity session = ApplicationEx.getInstance().getSessionEntity();
        SettingsPreferences.getInstance().setContractStatus(ServiceFactory.getInstance().getRetrofit().create(ChannelApi.class)
                .getMerchantContractStatus(ApplicationEx.getInstance().getToken(), session.getTenant_sn(), session.getMerchant_sn())
                .blockingFirst().getStatus());
    }

    @Test
    public void aliasChangedInTheEditorIsReadBack() {
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "示例便利店".contentEquals(row(manage, R.id.merAlias)));

        edit(manage, R.id.merAlias, "街角小店");
        await(() -> "街角小店".equals(SettingsPreferences.getInstance().getMerchantEntity().getAlias()));

        MerchantManageActivity reopened = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "街角小店".contentEquals(row(reopened, R.id.merAlias)));
    }

    @Test
    public void landlineContactPhoneIsSaved() {
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> State.SEED_PHONE.contentEquals(row(manage, R.id.contactTelephone)));

        edit(manage, R.id.contactTelephone, "021-64381234");
        await(() -> "021-64381234".equals(SettingsPreferences.getInstance().getMerchantEntity().getContact_cellphone()));

        MerchantManageActivity reopened = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "021-64381234".contentEquals(row(reopened, R.id.contactTelephone)));
    }

    @Test
    public void companySigningWithTheLegalPersonAndLicenceIsSigned() {
        // filled in earlier: the legal person and licence on the merchant, the account as a personal one
        String token = ApplicationEx.getInstance().getToken(), merchantId = ApplicationEx.getInstance().getSessionEntity().getMerchant_id();
        MerchantApi2 api = ServiceFactory.getInstance().getRetrofit().create(MerchantApi2.class);
        api.updateMerchant(token, merchantId, new MerchantEntity().setLegal_person_name("张三").setLegal_person_id_type(1)
                .setLegal_person_id_number("310104199001011234").setLegal_person_id_card_front_photo("f").setLegal_person_id_card_back_photo("b")
                .setLegal_person_register_no("91310104MA1FL0000X").setBusiness_license_photo("l")).blockingFirst();
        api.updateBankAccount(token, merchantId, api.getBankAccounts(token, merchantId).blockingFirst().getId(), new MchBankAccountEntity()
                .setType(1).setHolder("示例便利店有限公司").setNumber("6222020000123456782").setBank_name("中国工商银行")
                .setCity("上海市 上海市 徐汇区").setBranch_name("中国工商银行上海徐汇支行")).blockingFirst();

        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        manage.findViewById(R.id.signCertify).performClick();
        SignCertifyActivity sign = started(SignCertifyActivity.class);
        await(() -> "对私账户".contentEquals(row(sign, R.id.bankType)));
        chooseCompanyAccount(sign);
        ((NavigationBar) sign.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof SignCertifyDialog);
        cacheContractStatus();
        assertEquals("success", SettingsPreferences.getInstance().getContractStatus());
    }

    /** Taps a row of a screen, types text into the editor it opens and brings the editor's result back. */
    private static void edit(Activity screen, int rowId, String text) {
        screen.findViewById(rowId).performClick();
        Intent asked = startedIntent(ModifyInfoActivity.class);
        ModifyInfoActivity editor = Robolectric.buildActivity(ModifyInfoActivity.class, asked).setup().get();
        ((EditText) editor.findViewById(R.id.et_info)).setText(text);
        ((NavigationBar) editor.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    /** Picks 对公账户 in the signing screen's account type dialog. */
    private static void chooseCompanyAccount(SignCertifyActivity sign) {
        StandInLogin.click(sign.findViewById(R.id.bankType));
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        rows(types, 2);
        clickRow(types, CommonConstants.publicAccountName);
        await(() -> CommonConstants.publicAccountName.contentEquals(row(sign, R.id.bankType)));
    }

    @Test
    public void signingShowsOnlyTheFormOfTheChosenAccountType() {
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "示例便利店".contentEquals(row(manage, R.id.merAlias)));
        manage.findViewById(R.id.signCertify).performClick();
        SignCertifyActivity sign = started(SignCertifyActivity.class);
        // the seed's account is personal
        await(() -> sign.findViewById(R.id.bankAccountPhone).isShown());
        assertFalse(sign.findViewById(R.id.legalName).isShown());

        chooseCompanyAccount(sign);
        assertTrue(sign.findViewById(R.id.legalName).isShown());
        assertTrue(sign.findViewById(R.id.companyLicenceRegister).isShown());
        assertFalse(sign.findViewById(R.id.bankAccountPhone).isShown());
    }

    @Test
    public void signingInfoShowsTheAccountJustSigned() {
        // the account complete but for its holder: the contract stays failed and the signing screen opens
        String token = ApplicationEx.getInstance().getToken(), merchantId = ApplicationEx.getInstance().getSessionEntity().getMerchant_id();
        MerchantApi2 api = ServiceFactory.getInstance().getRetrofit().create(MerchantApi2.class);
        api.updateBankAccount(token, merchantId, api.getBankAccounts(token, merchantId).blockingFirst().getId(), new MchBankAccountEntity()
                .setType(1).setId_type(1).setIdentity("310104199001011234").setHolder_id_front_photo("f").setHolder_id_back_photo("b")
                .setNumber("6222020000123456782").setBank_name("中国工商银行").setCity("上海市 上海市 徐汇区")
                .setBranch_name("中国工商银行上海徐汇支行").setCellphone(State.SEED_PHONE)).blockingFirst();
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "示例便利店".contentEquals(row(manage, R.id.merAlias)));
        manage.findViewById(R.id.signCertify).performClick();
        SignCertifyActivity sign = started(SignCertifyActivity.class);
        await(() -> "6222020000123456782".contentEquals(row(sign, R.id.bankNum)));
        edit(sign, R.id.bankAccountPerson, "李四");
        ((NavigationBar) sign.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignCertifyDialog);

        MerchantManageActivity signed = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "查看入网信息".contentEquals(row(signed, R.id.signCertify)) && row(signed, R.id.merAlias).length() > 0);
        signed.findViewById(R.id.signCertify).performClick();
        assertEquals("李四", row(started(SignCertifyGrayActivity.class), R.id.bankAccountPerson).toString());
    }

    private static CharSequence row(Activity screen, int id) {
        return ((LabelItemView) screen.findViewById(id)).getRightText().getText();
    }
}
