package com.quadaren.smartpay.ui.my.cashier;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.clickRow;
import static com.quadaren.smartpay.ui.my.Screens.rows;
import static com.quadaren.smartpay.ui.my.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.LoginService;
import com.quadaren.smartpay.MerchantUserApi;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.ResultMessage;
import com.quadaren.smartpay.entity2.request.LoginRequest;
import com.quadaren.smartpay.entity2.request.MerchantUserRequest;
import com.quadaren.smartpay.entity2.request.StoreInfoRequest;
import com.quadaren.smartpay.entity2.request.TokenRequest;
import com.quadaren.smartpay.entity2.response.LoginEntity;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.ui.home.ResultPageActivity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;
import com.quadaren.smartpay.ui.my.store.SetPasswordActivity;
import com.quadaren.smartpay.ui.my.store.StoreActivateActivity;
import com.quadaren.smartpay.ui.my.store.StoreActivateCaptureActivity;
import com.quadaren.ui.component.LabelEditText;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CashierScreensTest {
    private static final String PHONE = "13700137000";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
    }

    @Test
    public void cashierAddedAndBoundByScanningItsCodeLogsIn() throws Exception {
        CashierCreateActivity create = Robolectric.buildActivity(CashierCreateActivity.class).setup().get();
        ((LabelEditText) create.findViewById(R.id.cashierName)).getEditText().setText("赵六");
        EditText phone = ((LabelEditText) create.findViewById(R.id.cashierPhone)).getEditText();
        phone.setText("1370013700");
        create.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(create.getString(R.string.input_correct_phone_num), ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        create.findViewById(R.id.btnNext).performClick();

        CashierActivateActivity activate = started(CashierActivateActivity.class);
        String bindUrl = Screens.decodeQr(((BitmapDrawable) ((ImageView) activate.findViewById(R.id.ivUserBindUrl)).getDrawable()).getBitmap());
        StoreActivateCaptureActivity capture = Robolectric.buildActivity(StoreActivateCaptureActivity.class,
                new Intent().putExtra("request_code", 0)).setup().get();
        capture.onScanQRCodeSuccess(bindUrl);

        StoreActivateActivity bind = started(StoreActivateActivity.class);
        LabelItemView phoneRow = bind.findViewById(R.id.phoneNum);
        await(() -> PHONE.contentEquals(phoneRow.getRightText().getText()));
        bind.findViewById(R.id.tvSmsCode).performClick();
        await(() -> StandInServer.state().smsCode(PHONE) != null);
        ((EditText) bind.findViewById(R.id.etSmsCode)).setText(StandInServer.state().smsCode(PHONE));
        bind.findViewById(R.id.btnConfirm).performClick();
        SetPasswordActivity password = started(SetPasswordActivity.class);
        ((EditText) password.findViewById(R.id.etPassword)).setText("pass1234");
        password.findViewById(R.id.btnConfirm).performClick();
        ResultMessage result = Screens.startedIntent(ResultPageActivity.class).getParcelableExtra("result_message");
        assertEquals(0, result.getResult());

        LoginService api = ServiceFactory.getInstance().getRetrofit().create(LoginService.class);
        LoginEntity login = api.login(new LoginRequest().setCellphone(PHONE).setPassword("pass1234")).blockingFirst();
        String merchantId = login.getMchInfos().get(0).getMerchant_id();
        StoreInfoEntity store = api.getUsersWithStoreInfo(new StoreInfoRequest().setAuth_code(login.getAuth_code())
                .setMerchant_id(merchantId)).blockingFirst().get(0);
        String token = api.getMspToken(new TokenRequest().setAuth_code(login.getAuth_code()).setMerchant_id(merchantId)
                .setUser_id(store.getUser_id())).blockingFirst().getToken();
        assertEquals("赵六", api.getMspSession(new TokenRequest().setToken(token)).blockingFirst().getUsername());
    }

    @Test
    public void cashierRoleChangedThenDeleted() {
        ServiceFactory.getInstance().getRetrofit().create(MerchantUserApi.class).createMerchantUser(ApplicationEx.getInstance().getToken(),
                new MerchantUserRequest().setStore_id(ApplicationEx.getInstance().getSessionEntity().getStore_id())
                        .setRole_ids(Collections.singletonList(State.CASHIER_ROLE)).setCellphone(PHONE).setUsername("赵六")).blockingFirst();
        ActivityController<CashierManageActivity> manage = Robolectric.buildActivity(CashierManageActivity.class).setup();
        RecyclerView list = manage.get().findViewById(R.id.rvCashier);
        assertEquals(Arrays.asList("王五", "赵六"), rows(list, 2));
        clickRow(list, "王五");
        CashierDetailActivity detail = started(CashierDetailActivity.class);
        detail.findViewById(R.id.rbManager).performClick();
        detail.findViewById(R.id.btnConfirm).performClick();
        await(detail::isFinishing);

        manage.pause().resume();
        rows(list, 2);
        clickRow(list, "王五");
        detail = started(CashierDetailActivity.class);
        assertTrue(((RadioButton) detail.findViewById(R.id.rbManager)).isChecked());
        ((NavigationBar) detail.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(detail::isFinishing);

        manage.pause().resume();
        assertEquals(Collections.singletonList("赵六"), rows(list, 1));
    }
}
