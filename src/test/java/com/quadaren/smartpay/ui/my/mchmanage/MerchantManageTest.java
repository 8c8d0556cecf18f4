package com.quadaren.smartpay.ui.my.mchmanage;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.clickRow;
import static com.quadaren.smartpay.ui.my.Screens.rows;
import static com.quadaren.smartpay.ui.my.Screens.started;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static com.quadaren.smartpay.ui.my.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The merchant profile against the stand-in platform, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
    public void landlineContactPhoneAndEmailAreSaved() {
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> State.SEED_PHONE.contentEquals(row(manage, R.id.contactTelephone)));

        edit(manage, R.id.contactTelephone, "021-64381234");
        await(() -> "021-64381234".equals(SettingsPreferences.getInstance().getMerchantEntity().getContact_cellphone()));
        // the page's last row, below the fold
        assertNotNull(withText(manage.findViewById(R.id.contactMail), "联系人邮箱"));
        edit(manage, R.id.contactMail, "shop@example.com");
        await(() -> "shop@example.com".equals(SettingsPreferences.getInstance().getMerchantEntity().getContact_email()));

        MerchantManageActivity reopened = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "021-64381234".contentEquals(row(reopened, R.id.contactTelephone)));
        assertEquals("shop@example.com", row(reopened, R.id.contactMail).toString());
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
        tap(screen, rowId);
        Intent asked = startedIntent(ModifyInfoActivity.class);
        ModifyInfoActivity editor = Robolectric.buildActivity(ModifyInfoActivity.class, asked).setup().get();
        ((EditText) editor.findViewById(R.id.et_info)).setText(text);
        ((NavigationBar) editor.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    /** Taps a row, which must have its height on the screen (its page scrolls to it). */
    static void tap(Activity screen, int rowId) {
        View row = screen.findViewById(rowId);
        assertTrue(row.isShown() && row.getHeight() > 0);
        StandInLogin.click(row);
    }

    /** Picks a name in each list of the picker dialog open now (its bar above the lists), then submits. */
    private static void pick(String... names) {
        View submit = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ViewGroup lists = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
        for (int l = 0; l < names.length; l++) {
            ListView list = (ListView) lists.getChildAt(l);
            for (int i = 0; i < list.getCount(); i++) if (names[l].equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        submit.performClick();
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
        // the holder's ID on the account from earlier; the rest is entered through the signing screen's rows
        String token = ApplicationEx.getInstance().getToken(), merchantId = ApplicationEx.getInstance().getSessionEntity().getMerchant_id();
        MerchantApi2 api = ServiceFactory.getInstance().getRetrofit().create(MerchantApi2.class);
        api.updateBankAccount(token, merchantId, api.getBankAccounts(token, merchantId).blockingFirst().getId(), new MchBankAccountEntity()
                .setType(1).setId_type(1).setIdentity("310104199001011234").setHolder_id_front_photo("f").setHolder_id_back_photo("b"))
                .blockingFirst();
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "示例便利店".contentEquals(row(manage, R.id.merAlias)));
        tap(manage, R.id.signCertify);
        SignCertifyActivity sign = started(SignCertifyActivity.class);
        await(() -> "310104199001011234".contentEquals(row(sign, R.id.bankAccountDocumentNo)));
        assertNotNull(withText(sign.findViewById(R.id.bankNum), "银行卡号"));
        edit(sign, R.id.bankAccountPerson, "李四");
        edit(sign, R.id.bankAccountPhone, "13900139000");
        edit(sign, R.id.bankNum, "6222020000123456782");
        // a personal account's bank follows its card
        await(() -> "中国工商银行".contentEquals(row(sign, R.id.bankAccount)));
        tap(sign, R.id.accountArea);
        pick("上海市", "上海市");
        pick("徐汇区");
        assertEquals("上海市 上海市 徐汇区", row(sign, R.id.accountArea).toString());
        tap(sign, R.id.accountSubBank);
        Intent asked = startedIntent(BankSelectActivity.class);
        BankSelectActivity branches = Robolectric.buildActivity(BankSelectActivity.class, asked).setup().get();
        RecyclerView list = branches.findViewById(R.id.rvBank);
        rows(list, 1);
        clickRow(list, "中国工商银行上海徐汇支行");
        await(branches::isFinishing);
        shadowOf(sign).receiveResult(asked, Activity.RESULT_OK, shadowOf(branches).getResultIntent());
        ((NavigationBar) sign.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignCertifyDialog);

        MerchantManageActivity signed = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "查看入网信息".contentEquals(row(signed, R.id.signCertify)) && row(signed, R.id.merAlias).length() > 0);
        assertNotNull(withText(signed.findViewById(R.id.sign_content), "签约内容"));
        tap(signed, R.id.signCertify);
        SignCertifyGrayActivity info = started(SignCertifyGrayActivity.class);
        await(() -> "6222020000123456782".contentEquals(row(info, R.id.bankNum)) && info.findViewById(R.id.bankAccount).getHeight() > 0);
        assertEquals("中国工商银行", row(info, R.id.bankAccount).toString());
        assertEquals("中国工商银行上海徐汇支行", row(info, R.id.accountSubBank).toString());
        assertEquals("李四", row(info, R.id.bankAccountPerson).toString());
        // no photo is enlarged: back leaves the page
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }

    private static CharSequence row(Activity screen, int id) {
        return ((LabelItemView) screen.findViewById(id)).getRightText().getText();
    }
}
