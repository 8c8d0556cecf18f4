package com.quadaren.smartpay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A text as percent-encoded UTF-8 (spaces as %20), as a URL component carries it.
 */
public final class Utf8Util {
    private Utf8Util() {
    }

    public static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
