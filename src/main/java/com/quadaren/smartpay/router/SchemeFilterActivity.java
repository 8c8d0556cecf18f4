/*
 * Receives a URI in its launching intent and passes the full URI string to RouterManager for
 * scheme-based navigation. It then finishes at once, so it leaves no screen of its own.
 */
package com.quadaren.smartpay.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.quadaren.service.router.RouterManager;

public class SchemeFilterActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        String scheme = uri.toString();
        Bundle bundle = getIntent().getExtras();
        RouterManager.getInstance().navigationByScheme(scheme);
        finish();
    }

}
