package com.quadaren.smartpay.ui.home.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.quadaren.smartpay.StorageUtil;
import com.quadaren.smartpay.entity2.response.StoreInfoEntity;
import com.quadaren.smartpay.ui.home.ResultPageActivity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.my.Screens;
import com.quadaren.smartpay.ui.splash.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeScreensTest {
    private Application app;
    private StoreInfoEntity store;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        app = RuntimeEnvironment.getApplication();
        store = StandInLogin.ownerAtStore(0);
    }

    private Intent forStore(Class<?> screen) {
        return new Intent(app, screen).putExtra("store_id", store.getId()).putExtra("store_name", store.getName());
    }



    @Test
    @Config(qualifiers = "xxhdpi")
    public void codeAddedToStoreShowsInListAndOnCodeScreen() throws Exception {
        CodeManageActivity list = Robolectric.buildActivity(CodeManageActivity.class, forStore(CodeManageActivity.class)).setup().get();
        Screens.await(() -> AppHost.textsOf(list).contains("暂无收款码"));
        StandInLogin.click(list.findViewById(R.id.nv_right_text));

        CodeCreateActivity create = Screens.started(CodeCreateActivity.class);
        EditText name = create.findViewById(R.id.etCodeName);
        name.requestFocus();
        name.setText("Front1");
        StandInLogin.click(create.findViewById(R.id.btnActivate));

        CodeActivateActivity scanner = Screens.started(CodeActivateActivity.class);
        // one fixed code (the state is reset for each test): zxing misses about one random code in a hundred
        String printed = "https://qr.merchant-pay.example/q/QR0001";
        scanner.onScanQRCodeSuccess(printed);

        ResultPageActivity result = Screens.started(ResultPageActivity.class);
        assertEquals("绑定收款码成功", ((TextView) result.findViewById(R.id.tvTitle)).getText().toString());
        StandInLogin.click(result.findViewById(R.id.btnConfirm));
        Screens.await(() -> AppHost.textsOf(list).contains("Front1"));
        assertTrue(create.isFinishing());

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ImageView qr = code.findViewById(R.id.ivCode);
        Screens.await(() -> qr.getDrawable() != null);
        assertEquals("Front1", ((TextView) code.findViewById(R.id.tvCodeName)).getText().toString());
        assertEquals(printed, Screens.decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        // the saved poster carries the code a customer scans
        StandInLogin.click(code.findViewById(R.id.btnDownload));
        File saved = new File(StorageUtil.getSaveDir(code));
        Screens.await(() -> saved.list() != null && saved.list().length == 1);
        assertEquals(printed, Screens.decodeQr(BitmapFactory.decodeFile(saved.listFiles()[0].getPath())));
    }

    @Test
    public void emptyNameIsRefused() {
        CodeCreateActivity create = Robolectric.buildActivity(CodeCreateActivity.class, forStore(CodeCreateActivity.class)).setup().get();
        StandInLogin.click(create.findViewById(R.id.btnActivate));

        assertEquals("请输入收款码名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void symbolTypedOverSelectedNameIsDropped() {
        CodeCreateActivity create = Robolectric.buildActivity(CodeCreateActivity.class, forStore(CodeCreateActivity.class)).setup().get();
        EditText name = create.findViewById(R.id.etCodeName);
        name.setText("Front1");
        name.getText().replace(2, 6, "-");

        assertEquals("Fr", name.getText().toString());
        assertEquals(2, name.getSelectionEnd());
    }
}
