package com.quadaren.smartpay.ui.my.mchmanage;

import static com.quadaren.smartpay.ui.my.Screens.await;
import static com.quadaren.smartpay.ui.my.Screens.started;
import static com.quadaren.smartpay.ui.my.Screens.startedIntent;
import static com.quadaren.smartpay.ui.my.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1328pay.R;
import com.a1328pay.standin.StandInServer;
import com.quadaren.service.view.NavigationBar;
import com.quadaren.smartpay.common.CommonConstants;
import com.quadaren.smartpay.entity2.SettingsPreferences;
import com.quadaren.smartpay.ui.home.StandInLogin;
import com.quadaren.ui.component.LabelItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The three audit photos picked from the album, uploaded, shown as thumbnails and submitted for review, on a
 * phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuditCertifyTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.state().reset();
        SettingsPreferences.getInstance().clear();
        StandInLogin.ownerAtStore(0);
        MerchantManageTest.cacheContractStatus();
        ComponentName album = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(album);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK, "image/*");
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(album, pick);
    }

    @Test
    public void threePhotosUploadedAreSubmittedForReview() throws Exception {
        // opened from the signing screen's last row, below the fold
        MerchantManageActivity manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        await(() -> ((LabelItemView) manage.findViewById(R.id.merAlias)).getRightText().length() > 0);
        manage.findViewById(R.id.signCertify).performClick();
        SignCertifyActivity sign = started(SignCertifyActivity.class);
        LabelItemView row = sign.findViewById(R.id.merchantAuditCertify);
        await(() -> CommonConstants.materialMissingHint.contentEquals(row.getRightText().getText()));
        assertNotNull(withText(row, "资质审核"));
        MerchantManageTest.tap(sign, R.id.merchantAuditCertify);
        Intent opened = startedIntent(AuditCertifyActivity.class);
        AuditCertifyActivity audit = Robolectric.buildActivity(AuditCertifyActivity.class, opened).setup().get();
        await(() -> ((TextView) audit.findViewById(R.id.doorwayHeadPhoto).findViewById(R.id.uploadHint)).length() > 0);
        File picture = File.createTempFile("shop", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        int[] slots = {R.id.doorwayHeadPhoto, R.id.outdoorDoorplatePhoto, R.id.indoorEnvironmentPhoto};
        for (int slot : slots) {
            ImageView thumbnail = audit.findViewById(slot).findViewById(R.id.photo);
            Drawable placeholder = thumbnail.getDrawable();
            audit.findViewById(slot).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            Intent asked = shadowOf(audit).getNextStartedActivityForResult().intent;
            shadowOf(audit).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // the slot tapped next takes the next upload's answer: let this one's reach the screen first
            Dialog uploading = ShadowDialog.getLatestDialog();
            await(() -> !uploading.isShowing());
            await(() -> thumbnail.getDrawable() != placeholder);
        }
        ((NavigationBar) audit.findViewById(R.id.base_navigation_bar)).getTvRight().performClick();
        await(audit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(audit).getResultCode());
        assertEquals(1, shadowOf(audit).getResultIntent().getIntExtra("merchant_audit_status", -1));
        shadowOf(sign).receiveResult(opened, Activity.RESULT_OK, shadowOf(audit).getResultIntent());
        assertEquals(CommonConstants.pendingReviewHint, row.getRightText().getText().toString());
    }
}
