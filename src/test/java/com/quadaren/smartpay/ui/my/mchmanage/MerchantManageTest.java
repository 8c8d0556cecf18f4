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
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.ChannelApi;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.entity2.response.SessionEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.accountsetting.ModifyInfoActivity;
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
        await(() -> "示例便利店".contentEquals(alias(manage)));

        manage.findViewById(R.id.merAlias).performClick();
        Intent asked = startedIntent(ModifyInfoActivity.class);
        ModifyInfoActivity editor = Robolectric.buildActivity(ModifyInfoActivity.class, asked).setup().get();
        ((EditText) editor.findViewById(R.id.et_info)).setText("街角小店");
        ((NavigationBar) editor.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(manage).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        await(() -> "街角小店".equals(SettingsPreferences.getInstance().getMerchantEntity().getAlias()));

        MerchantManageActivity reopened = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "街角小店".contentEquals(alias(reopened)));
    }

    @Test
    public void signingShowsOnlyTheFormOfTheChosenAccountType() {
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> "示例便利店".contentEquals(alias(manage)));
        manage.findViewById(R.id.signCertify).performClick();
        SignCertifyActivity sign = started(SignCertifyActivity.class);
        // the seed's account is personal
        await(() -> sign.findViewById(R.id.bankAccountPhone).isShown());
        assertFalse(sign.findViewById(R.id.legalName).isShown());

        sign.findViewById(R.id.bankType).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        rows(types, 2);
        clickRow(types, CommonConstants.publicAccountName);
        await(() -> sign.findViewById(R.id.legalName).isShown());
        assertTrue(sign.findViewById(R.id.companyLicenceRegister).isShown());
        assertFalse(sign.findViewById(R.id.bankAccountPhone).isShown());
    }

    private static CharSequence alias(MerchantManageActivity screen) {
        return ((LabelItemView) screen.findViewById(R.id.merAlias)).getRightText().getText();
    }
}
