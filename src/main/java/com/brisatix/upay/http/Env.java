/*
 * Holds the server base address and the endpoint URLs built from it as mutable static strings. The
 * endpoint fields are computed once from the default base when the class loads. Each setter then
 * rebuilds them through initURL, so callers must change the base through these methods and not by
 * writing SERVER_URL directly.
 */
package com.brisatix.upay.http;

public class Env {
    /**
     * 服务器地址
     */
    public static String SERVER_URL = "https://api.upay-server.example/";
    public static String URL_ACTIVATE = SERVER_URL + "terminal/activate";
    public static String URL_SIGN_IN = SERVER_URL + "terminal/checkin";
    public static String URL_PAY = SERVER_URL + "upay/v2/pay";
    public static String URL_REFUND = SERVER_URL + "upay/v2/refund";
    public static String URL_QUERY = SERVER_URL + "upay/v2/query";
    public static String URL_CANCEL = SERVER_URL + "upay/v2/cancel";
    /**
     * Cancel and revoke point at the same path.
     */
    public static String URL_REVOKE = SERVER_URL + "upay/v2/cancel";
    public static String URL_PRECREATE = SERVER_URL + "upay/v2/precreate";
    public static String URL_UPLOAD_LOG = SERVER_URL + "terminal/uploadLog";

    public enum UrlType {
        DEV, TEST, PRO,
    }

    /**
     * 设置服务器地址
     *
     * @param urlType
     */
    public static void initServerAddress(UrlType urlType) {
        // A null urlType makes the switch throw NullPointerException.
        switch (urlType) {
            case DEV:
                SERVER_URL = "http://api.dev.upay-server.example/";
                break;
            case TEST:
                SERVER_URL = "http://api.test1.upay-server.example/";
                break;
            case PRO:
                SERVER_URL = "https://api.upay-server.example/";
                break;
            // Any non-null value is one of the three cases above, so this branch only repeats the
            // PRO address.
            default:
                SERVER_URL = "https://api.upay-server.example/";
                break;
        }
        initURL();
    }

    /**
     * A null url throws NullPointerException at endsWith.
     */
    public static void setServerAddress(String url) {
        if (url.endsWith("/")) {
            SERVER_URL = url;
        } else {
            SERVER_URL = url + "/";
        }
        initURL();
    }

    /**
     * Must run after every change to SERVER_URL; without it the endpoint fields would keep the old
     * base.
     */
    private static void initURL() {
        URL_ACTIVATE = SERVER_URL + "terminal/activate";
        URL_SIGN_IN = SERVER_URL + "terminal/checkin";
        URL_PAY = SERVER_URL + "upay/v2/pay";
        URL_REFUND = SERVER_URL + "upay/v2/refund";
        URL_QUERY = SERVER_URL + "upay/v2/query";
        URL_CANCEL = SERVER_URL + "upay/v2/cancel";
        URL_REVOKE = SERVER_URL + "upay/v2/cancel";
        URL_PRECREATE = SERVER_URL + "upay/v2/precreate";
        URL_UPLOAD_LOG = SERVER_URL + "terminal/uploadLog";
    }

}
