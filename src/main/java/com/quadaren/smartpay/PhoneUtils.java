package com.quadaren.smartpay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import java.util.regex.Pattern;

/**
 * 电话号码校验与拨号。
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    private static final Pattern SERVICE = Pattern.compile("^[48]00-?\\d{3}-?\\d{4}$");

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * A mobile number, a landline with optional area code and extension, or a 400/800 number.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && (MOBILE.matcher(phone).matches() || LANDLINE.matcher(phone).matches()
                || SERVICE.matcher(phone).matches());
    }

    /**
     * Calls the number directly when CALL_PHONE is granted, otherwise opens the dialer with it.
     */
    public static void callPhone(Context context, String phone) {
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
