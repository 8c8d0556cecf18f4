package com.quadaren.smartpay.ui.my.accountsetting;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.a1328pay.standin.State;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.AccountApi;
import com.quadaren.smartpay.LoginService;
import com.quadaren.smartpay.ServiceFactory;
import com.quadaren.smartpay.common.ApplicationEx;
import com.quadaren.smartpay.entity2.request.LoginRequest;
import com.quadaren.smartpay.entity2.response.AccountEntity;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.smartpay.ui.splash.AppHost;
import com.quadaren.ui.component.LabelEditText;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountSettingTest.FileImageDecoder.class)
public class AccountSettingTest {

    /** Robolectric 4.18's ImageDecoder lacks the file form SDK 34+ calls (ImageView.setImageURI of a picked photo): read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation(minSdk = 34)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
        }
    }

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.state().reset();
        StandInLogin.ownerAtStore(0);
    }

    @Test
    public void nameAndAvatarChangedAndReadBack() throws Exception {
        AccountSettingActivity setting = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        LabelItemView name = setting.findViewById(R.id.userName);
        await(() -> "张三".contentEquals(name.getRightText().getText()));
        assertTrue(AppHost.textsOf(setting).containsAll(Arrays.asList("头像", "姓名", "修改登录密码", "手机号", "邮箱")));

        name.performClick();
        Intent asked = startedIntent(ModifyInfoActivity.class);
        ModifyInfoActivity info = Robolectric.buildActivity(ModifyInfoActivity.class, asked).setup().get();
        ((EditText) info.findViewById(R.id.et_info)).setText("李四");
        ((NavigationBar) info.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        shadowOf(setting).receiveResult(asked, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // the name's update closes any open dialog when it answers, so it lands before the photo is picked
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // the album answers with a picture; the upload dialog shows from the first pick on
        ResolveInfo album = new ResolveInfo();
        album.activityInfo = new ActivityInfo();
        album.activityInfo.packageName = "album";
        album.activityInfo.name = "Album";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), album);
        setting.findViewById(R.id.rl_head).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        Files.write(photo.toPath(), bytes);
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(setting.dialog.isShowing());
        await(() -> !setting.dialog.isShowing());

        ApplicationEx app = ApplicationEx.getInstance();
        AccountEntity account = ServiceFactory.getInstance().getRetrofit().create(AccountApi.class)
                .getAccount(app.getToken(), app.getSessionEntity().getAccount_id()).blockingFirst();
        assertEquals("李四", account.getName());
        try (InputStream in = new URL("http://images.example/" + account.getAvatar()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void passwordChangedThenLogsIn() {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class,
                new Intent().putExtra("phone_num", State.SEED_PHONE)).setup().get();
        ((LabelEditText) modify.findViewById(R.id.oldPwd)).getEditText().setText("wrong123");
        ((LabelEditText) modify.findViewById(R.id.newPwd)).getEditText().setText("new12345");
        ((LabelEditText) modify.findViewById(R.id.confirmPwd)).getEditText().setText("new12345");
        modify.findViewById(R.id.btnConfirm).performClick();
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());

        ((LabelEditText) modify.findViewById(R.id.oldPwd)).getEditText().setText(State.SEED_PASSWORD);
        modify.findViewById(R.id.btnConfirm).performClick();
        await(modify::isFinishing);

        LoginService api = ServiceFactory.getInstance().getRetrofit().create(LoginService.class);
        assertEquals(1, api.login(new LoginRequest().setCellphone(State.SEED_PHONE).setPassword("new12345"))
                .blockingFirst().getMchInfos().size());
        api.login(new LoginRequest().setCellphone(State.SEED_PHONE).setPassword(State.SEED_PASSWORD)).test()
                .awaitDone(20, TimeUnit.SECONDS).assertError(HttpException.class);
    }
}
