package com.quadaren.service.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quadaren.service.event.ScanCodeEvent;
import com.quadaren.service.router.RouterManager;
import com.quadaren.smartpay.RxBus;
import com.quadaren.smartpay.ui.my.Screens;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The scan page reads the QR code of a picture chosen from the album and posts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    @Test
    public void decodesAnAlbumPicture() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        BitMatrix matrix = new QRCodeWriter().encode("https://pay.example/q/8001", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // an album app to pick from
        ComponentName album = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(album);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(album, filter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> codes = new ArrayList<>();
        Disposable events = RxBus.getInstance().toObservable(ScanCodeEvent.class).subscribe(event -> codes.add(event.getQr_code()));

        Bundle extras = new Bundle();
        extras.putString("title", "扫码");
        extras.putString("tipText", "对准二维码");
        RouterManager.getInstance().navigationNative("/page/scanCode", extras);
        ActivityController<ScanCodeActivity> scanner =
                Robolectric.buildActivity(ScanCodeActivity.class, Screens.startedIntent(ScanCodeActivity.class)).setup();
        ScanCodeActivity scan = scanner.get();
        scan.onRightClick();
        Intent pick;
        do { // past the start of the scan page itself
            pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_PICK.equals(pick.getAction()));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        Screens.await(scan::isFinishing);
        scanner.pause().stop().destroy(); // what the system does with a finished screen
        events.dispose();
        assertEquals(Collections.singletonList("https://pay.example/q/8001"), codes);
    }
}
