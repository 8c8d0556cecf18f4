/*
 * Builds and sends GET and form-encoded POST requests and reports each outcome to a
 * BrisatixResponse. get and post turn the caller's params plus the default appId/appKey params
 * into a query string or a request body via parseUrl. createRequest then opens the connection
 * through _preSendHook, which goes through the registered HttpDnsPlugin when one exists, and hands
 * https URLs to createHttpsRequest. Both request paths follow 3xx answers by calling createRequest
 * again with a redirect counter. They send 2xx JSON bodies to transferSuccess, turn other codes
 * into a code/message JSON object for transferFailure, and pass thrown exceptions to
 * onFailure(Throwable).
 */
package com.brisatix.pushservice.pushsdk.http.core;

import android.support.annotation.NonNull;
import android.util.Log;

import com.quadaren.smartpay.HttpDnsException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

/**
 * Singleton client built on HttpURLConnection. Requests run synchronously on the calling thread
 * and report results through BrisatixResponse callbacks.
 */
public class BrisatixHttpClient {

    private static final String TAG = BrisatixHttpClient.class.getSimpleName();
    /**
     * Sent as the user-agent header on every request, plain or https.
     */
    private static final String USERAGENT = "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3; NothingClient";
    private static final String NAME_VALUE_SEPARATOR = "=";

    private static BrisatixHttpClient instance;

    /**
     * Timeouts in milliseconds, 10 s to connect and 5 s to read, set on every connection.
     */
    private static int CONNECT_TIMEOUT = 10 * 1000;
    private static int READ_TIMEOUT = 5 * 1000;

    /** Redirects followed for one request before its 3xx answer is taken as a failure. */
    private static final int MAX_REDIRECTS = 20;

    private static final String POST = "POST";
    private static final String GET = "GET";

    /**
     * Appended to every request by parseUrl; keyed by name, so calling setAppId or setAppKey again
     * replaces the earlier value.
     */
    private Map<String, BrisatixParam> defaultParams = new HashMap<>();

    private String appKey;
    private String appId;

    /**
     * Set only by addPlugin; while null, _preSendHook opens connections straight from the URL.
     */
    private NetworkPlugin connectionPlugin;

    public String getAppId() {
        return appId;
    }

    /**
     * Stores the value both as a field and as a default param, so it is sent with every later
     * request.
     */
    public void setAppId(String appId) {
        defaultParams.put("appId", new BrisatixStringParam("appId", appId));
        this.appId = appId;
    }

    /**
     * Only an HttpDnsPlugin is kept; any other NetworkPlugin is ignored, and a later HttpDnsPlugin
     * replaces the earlier one. Returns this for chaining.
     */
    public BrisatixHttpClient addPlugin(NetworkPlugin plugin) {
        if (plugin instanceof HttpDnsPlugin) {
            connectionPlugin = plugin;
        }
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        defaultParams.put("appKey", new BrisatixStringParam("appKey", appKey));
        this.appKey = appKey;
    }

    /**
     * Synchronized so concurrent first calls share one instance along with its default params and
     * plugin.
     */
    public static synchronized BrisatixHttpClient getInstance() {
        if (instance == null) {
            instance = new BrisatixHttpClient();
        }
        return instance;
    }

    public String parseUrl(String url, BrisatixParam... params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // The ? is added when at least one param or default exists, even if stripNulls later drops
        // them all.
        if (url != null && !url.equals("") && (params.length > 0 || !defaultParams.isEmpty())) {
            sb.append("?");
        }
        // 组装请求参数
        List<BrisatixParam> paramList = new ArrayList<>(Arrays.asList(params));
        // Defaults come from a HashMap, so their order after the caller's params is not fixed.
        for (Map.Entry<String, BrisatixParam> entry : defaultParams.entrySet()) {
            paramList.add(entry.getValue());
        }
        sb = stripNulls(sb, paramList);
        return sb.toString();
    }

    private StringBuilder stripNulls(StringBuilder sb, List<BrisatixParam> params) {
        try {
            // Null params and params with null values are dropped. Each value is cast to
            // BrisatixStringParam, and any exception ends the loop while keeping the pairs already
            // appended.
            for (BrisatixParam param : params) {
                if (param == null) {
                    continue;
                }
                if (param.getValue() == null) {
                    continue;
                }
                // Names and values are URL-encoded as UTF-8, e.g. a space becomes +, so the body
                // written for POST is plain ASCII.
                String name = URLEncoder.encode(param.getName(), "UTF-8");
                String stringValue = URLEncoder.encode(((BrisatixStringParam) param).getValue(), "UTF-8");

                // Adds & only between pairs: not at the start of an empty builder (a POST body)
                // and not right after the ?.
                if (sb.length() > 0 && !sb.toString().endsWith("?")) {
                    sb.append("&");
                }
                sb.append(name);


                if (stringValue != null) {
                    sb.append(NAME_VALUE_SEPARATOR);
                    sb.append(stringValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }


    /**
     * The params go into the query string, and no request body is sent.
     */
    public void get(String url, BrisatixResponse response, BrisatixParam... params) {
        url = parseUrl(url, params);
        createRequest(url, GET, response, null, 0);
    }

    /**
     * The params become the form body, built by parseUrl with an empty url. Arguments are
     * evaluated left to right, so the request still goes to the original url and the assignment
     * only supplies the body.
     */
    public void post(String url, BrisatixResponse response, BrisatixParam... params) {
        createRequest(url, POST, response, url = parseUrl("", params), 0);
    }

    /**
     * Returns the connection to use for url, or null when the plugin could not open one; callers
     * then return without calling any BrisatixResponse method.
     */
    private URLConnection _preSendHook(@NonNull final URL url) throws IOException {
        URLConnection conn;
        String originalHost = url.getHost();
        if (connectionPlugin == null) {
            conn = url.openConnection();
            if (conn != null) {
                if (url.getProtocol().equals("https")) {
                    final String host = originalHost;
                    // 使用原始域名校验证书
                    ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                            return hv.verify(host, session);
                        }
                    });
                }
            }
        } else {
            // The plugin may rewrite the host to an IP, so the hostname the connection sees can
            // differ from originalHost.
            conn = connectionPlugin.preSendHook(url);
            if (conn != null) {
                if (url.getProtocol().equals("https")) {
                    final String host = originalHost;
                    // 请求可能已被替换为IP，使用原始域名校验证书
                    ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                            return hv.verify(host, session);
                        }
                    });
                }
            } else {
                return null;
            }
        }
        return conn;
    }

    /**
     * Same flow as createRequest for https URLs, except that automatic redirects are turned off
     * and a TlsSniSocketFactory built from the connection is installed.
     */
    private void createHttpsRequest(String url, String method, BrisatixResponse response, String params, int redirects) {
        HttpsURLConnection conn = null;
        InputStream input = null;
        String errorBody = null;
        JSONObject result = new JSONObject();
        try {
            URL _url = new URL(url);
            Log.d(TAG, String.format("[%s] %s", method, url));
            Log.d(TAG, String.format("params: %s", params));

            long start = System.currentTimeMillis();

            URLConnection urlconn = _preSendHook(_url);
            // A null connection ends the request with no callback, so an Observable waiting on it
            // gets no item.
            if (urlconn == null) {
                return;
            }
            conn = (HttpsURLConnection) urlconn;
            // Redirects are handled below instead, so each hop goes through _preSendHook and
            // HTTPDNS again and keeps the method and body.
            conn.setInstanceFollowRedirects(false);

            SSLSocketFactory sslFactory = new TlsSniSocketFactory(conn);
            conn.setSSLSocketFactory(sslFactory);
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("user-agent", USERAGENT);
            conn.setRequestMethod(method);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setConnectTimeout(CONNECT_TIMEOUT);

            // POST writes the prepared params string as the body; getting the output stream opens
            // the connection, so no explicit connect is needed.
            if (method.equals(POST)) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-type",
                        "application/x-www-form-urlencoded");
                PrintWriter pw = new PrintWriter(conn.getOutputStream());
                pw.write(params);
                pw.flush();
                pw.close();
            } else {
                conn.connect();
            }

            int responseCode = conn.getResponseCode();

            Log.d(TAG, String.format("[%d] %s - %d ms", responseCode, url, (System.currentTimeMillis() - start)));

            // A 3xx response resends the same method and body to the Location target, up to
            // MAX_REDIRECTS times; past that it is reported as a failure with its code.
            if (needRedirect(responseCode) && redirects < MAX_REDIRECTS) {
                String location = conn.getHeaderField("Location");
                if (location == null) {
                    location = conn.getHeaderField("location");
                }
                if (!(location.startsWith("http://") || location
                        .startsWith("https://"))) {
                    //某些时候会省略host，只返回后面的path，所以需要补全url
                    URL originalUrl = new URL(url);
                    location = originalUrl.getProtocol() + "://"
                            + originalUrl.getAuthority() + location;
                }
                // Recursion through createRequest picks plain or https again from the new URL's
                // scheme; after 20 redirects a further 3xx falls through to the failure branch.
                createRequest(location, method, response, params, redirects + 1);
            } else if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                input = conn.getInputStream();
                String ret = getStringFromInputStream(input);
                // A 2xx body that is not a JSON object throws here and ends in
                // onFailure(Throwable) through the generic catch.
                JSONObject jRet = new JSONObject(ret);
                response.transferSuccess(jRet);
            } else {
                // The failure JSON always carries the status code, and message is filled from the
                // error stream.
                result.put("code", responseCode);
                InputStream errorStream = conn.getErrorStream();
                errorBody = errorStream == null ? null : getStringFromInputStream(errorStream);
                // For a 4xx with a body, the body must be JSON and only its message field is kept;
                // any other code keeps the raw body, which may be null.
                if (errorBody != null && responseCode >= HttpURLConnection.HTTP_BAD_REQUEST && responseCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    result.put("message", new JSONObject(errorBody).get("message"));
                } else {
                    result.put("message", errorBody);
                }
                response.transferFailure(result);
            }
        } catch (HttpDnsException httpex) {
            // An HttpDnsException is still reported as a server-style failure through
            // transferFailure; errorBody holds text only if the error stream had already been
            // read.
            httpex.printStackTrace();
            try {
                result.put("message", errorBody);
                response.transferFailure(result);
            } catch (Exception ex) {
                // If building or delivering the failure result throws, that exception goes to
                // onFailure(Throwable) instead.
                response.onFailure(ex.fillInStackTrace());
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.onFailure(e.fillInStackTrace());
        } finally {
            // The connection is released on every path, including after a redirect's nested
            // request has finished.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Entry point for every request and redirect hop; params is the POST body, or null for GET.
     */
    private void createRequest(String url, String method, BrisatixResponse response, String params, int redirects) {

        // Any URL starting with https, including a redirect target, is routed to the
        // HttpsURLConnection path.
        if (url.startsWith("https")) {
            createHttpsRequest(url, method, response, params, redirects);
            return;
        }
        HttpURLConnection conn = null;
        InputStream input = null;
        String errorBody = null;
        JSONObject result = new JSONObject();

        try {
            URL _url = new URL(url);
            Log.d(TAG, String.format("[%s] %s", method, url));
            Log.d(TAG, String.format("params: %s", params));
            long start = System.currentTimeMillis();

            URLConnection urlconn = _preSendHook(_url);
            if (urlconn == null) {
                return;
            }
            conn = (HttpURLConnection) urlconn;
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("user-agent", USERAGENT);
            conn.setRequestMethod(method);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setConnectTimeout(CONNECT_TIMEOUT);

            if (method.equals(POST)) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-type",
                        "application/x-www-form-urlencoded");
                PrintWriter pw = new PrintWriter(conn.getOutputStream());
                pw.write(params);
                pw.flush();
                pw.close();
            } else {
                conn.connect();
            }
            int code = conn.getResponseCode();
            Log.d(TAG, String.format("[%d] %s - %d ms", code, url, (System.currentTimeMillis() - start)));
            // Same redirect rule and 20-hop limit as the https path, using the same recursion.
            if (needRedirect(code) && redirects < MAX_REDIRECTS) {
                String location = conn.getHeaderField("Location");
                if (location == null) {
                    location = conn.getHeaderField("location");
                }
                if (!(location.startsWith("http://") || location
                        .startsWith("https://"))) {
                    //某些时候会省略host，只返回后面的path，所以需要补全url
                    URL originalUrl = new URL(url);
                    location = originalUrl.getProtocol() + "://"
                            + originalUrl.getAuthority() + location;
                }
                createRequest(location, method, response, params, redirects + 1);
            } else if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                input = conn.getInputStream();
                String ret = getStringFromInputStream(input);
                JSONObject jRet = new JSONObject(ret);
                response.transferSuccess(jRet);
            } else {
                result.put("code", code);
                InputStream errorStream = conn.getErrorStream();
                errorBody = errorStream == null ? null : getStringFromInputStream(errorStream);
                // For three-digit codes this matches the 400 to 499 range checked in the https
                // path.
                if (errorBody != null && String.valueOf(code).startsWith("4")) {
                    result.put("message", new JSONObject(errorBody).get("message"));
                } else {
                    result.put("message", errorBody);
                }
                response.transferFailure(result);
            }
        } catch (HttpDnsException httpex) {
            httpex.printStackTrace();
            try {
                result.put("message", errorBody);
                response.transferFailure(result);
            } catch (Exception ex) {
                response.onFailure(ex.fillInStackTrace());
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.onFailure(e.fillInStackTrace());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads in 1 KB chunks until end of stream, closes the stream and decodes the bytes as UTF-8.
     */
    private static String getStringFromInputStream(InputStream is)
            throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 把流中的数据读取出来
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        is.close();
        // 把读取到的二进制流转换成字符串
        return os.toString("UTF-8");
    }

    /**
     * True for codes 300 to 399 inclusive.
     */
    private boolean needRedirect(int code) {
        return code >= HttpURLConnection.HTTP_MULT_CHOICE
                && code < HttpURLConnection.HTTP_BAD_REQUEST;
    }
}
