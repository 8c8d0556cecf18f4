/*
 * Sends GET, JSON POST and multipart upload requests through the shared CustomHttpClient, using
 * the timeout field in seconds. Each request ends in responseToResult, which URI-decodes the text
 * and parses it into an HttpResult. Non-200 replies are replaced by a JSON object with error_code
 * set to the HTTP status and error_message set to the reason phrase. A POST can also check the
 * server's Authorization response header against an MD5 signature made from the terminal or vendor
 * credentials in UpayNoUIDispose. Transport and JSON exceptions are rethrown as they are, without
 * wrapping.
 */
package com.brisatix.upay.http;

import android.net.Uri;
import android.util.Log;

import com.brisatix.upay.bean.HttpResult;
import com.brisatix.upay.common.UpayNoUIDispose;
import com.brisatix.upay.enumerate.OrderStatus;
import com.brisatix.upay.util.GsonUtils;
import com.brisatix.upay.util.LogUtil;
import com.brisatix.upay.util.StringUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpRequest {
    public final static String TAG = "HttpRequest";
    /** 连接与读取某一个URL时，等待的超时时间 */
    public static int timeout = 35;

    /**
     * @param url
     * @param params
     */
    public static HttpResult httpGet(String url, Map<String, String> params) {
        // An empty or null url is rejected before any network work.
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("url is not invalid");
        }
        // The query string is built from params and then appended to the url.
        final String urlNew = makeURL(url, params);
        return responseToResult(http_get(urlNew));
    }

    /**
     * POST请求
     *
     * @param url
     * @param jsonString
     * @param Authorization
     * @param isCheckSign
     */
    public static HttpResult httpPost(String url, String jsonString, String Authorization, boolean isCheckSign) {
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("url is not invalid");
        }
        String postURL = url;
        LogUtil.saveLog("URL:" + postURL.toString());

        LogUtil.saveLog("请求报文:" + jsonString);
        // jsonString is not checked for null; that is left to the StringEntity constructor.
        String result = http_post(postURL, jsonString, Authorization, isCheckSign);
        return responseToResult(result);
    }

    /**
     * 执行GET请求，返回响应文本
     *
     * @param urlString
     */
    private static String http_get(String urlString) {
        String responseTxt = null;
        HttpClient httpclient = CustomHttpClient.getHttpClient(timeout);
        HttpResponse response;
        HttpGet get = new HttpGet(urlString);
        try {
            response = httpclient.execute(get);
            // A 200 reply returns the body unchanged.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity resE = response.getEntity();
                responseTxt = EntityUtils.toString(resE);
                return responseTxt;
            } else {
                // Any other status is turned into JSON, so that parsing still yields an
                // HttpResult.
                JSONObject jo = new JSONObject();
                jo.put("error_code", response.getStatusLine()
                        .getStatusCode());
                jo.put("error_message", response.getStatusLine()
                        .getReasonPhrase());
                responseTxt = jo.toString();
                return responseTxt;
            }

        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private static String http_post(String urlString, String jsonString, String Authorization,
                                    boolean isCheckSign) {
        try {
            // The JSON body is sent as UTF-8.
            StringEntity se = new StringEntity(jsonString, "utf-8");

            HttpClient client = CustomHttpClient.getHttpClient(timeout);
            String responseTxt = null;
            HttpPost post = new HttpPost(urlString);
            // The caller's Authorization value is passed through without changes.
            post.addHeader("Authorization", Authorization);
            post.addHeader("Content-Type", "application/json");
            post.setEntity(se);
            LogUtil.d(urlString.toString());

            LogUtil.d(jsonString);

            HttpResponse response;
            response = client.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity resE = response.getEntity();
                responseTxt = EntityUtils.toString(resE);

                // When no check is asked for, a 200 body falls through to the final return
                // unchanged.
                if (isCheckSign) {// 验证签名
                    Header[] headers = response.getHeaders("Authorization");
                    String requestAuthorization = null;
                    // Only the first Authorization header is compared with the expected value.
                    if (headers != null && headers.length > 0) {
                        requestAuthorization = headers[0].getValue();
                    }
                    // The check fails when the header is missing or its value does not match.
                    if (requestAuthorization != null && checkSign(responseTxt, requestAuthorization)) {
                        return responseTxt;
                    } else {
                        JSONObject jo = new JSONObject();
                        // result_code 500 and RESPONSE_CHECK_FAIL make the caller treat a bad
                        // signature the way it treats a server error.
                        jo.put("result_code", 500);
                        jo.put("error_code",
                                OrderStatus.RESPONSE_CHECK_FAIL.code());
                        jo.put("error_message",
                                OrderStatus.RESPONSE_CHECK_FAIL.msg());
                        responseTxt = jo.toString();
                        return responseTxt;
                    }
                }
            } else {
                JSONObject jo = new JSONObject();
                jo.put("error_code", response.getStatusLine()
                        .getStatusCode());
                jo.put("error_message", response.getStatusLine()
                        .getReasonPhrase());
                responseTxt = jo.toString();
                return responseTxt;
            }
            return responseTxt;
        } catch (Exception e) {
            // rethrow lets checked exceptions such as IOException escape without being declared.
            throw rethrow(e);
        }
    }

    /**
     * 上传文件，post请求
     *
     * @param url
     * @param files
     */
    public static HttpResult uploadFile(String url, List<File> files) {
        String txt = null;
        try {
            HttpClient client = CustomHttpClient.getHttpClient(timeout);
            HttpPost post = new HttpPost(url);
            HttpResponse response;
            HttpEntity resEntity = null;
            // Each file is added as its own part named after the file's name, after a fixed text
            // part.
            MultipartEntity entity = new MultipartEntity();
            entity.addPart("username", new StringBody("sample_user",
                    Charset.forName("utf-8")));

            for (int i = 0; i < files.size(); i++) {
                FileBody log = new FileBody(files.get(i));
                Log.d("upload", files.get(i).toString());
                entity.addPart(files.get(i).getName(), log);
            }

            post.setEntity(entity);
            response = client.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                resEntity = response.getEntity();
                // The response body is decoded as UTF-8.
                txt = EntityUtils.toString(resEntity, HTTP.UTF_8);
            } else {
                JSONObject jo = new JSONObject();
                jo.put("error_code", response.getStatusLine()
                        .getStatusCode());
                jo.put("error_message", response.getStatusLine()
                        .getReasonPhrase());
                txt = jo.toString();
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
        // An empty response body makes responseToResult return null.
        return responseToResult(txt);
    }

    /**
     * 转换成List<NameValuePair>格式
     *
     * @param map
     */
    private static List<NameValuePair> mapToList(Map<String, String> map) {
        Iterator<String> iter = map.keySet().iterator();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        String key;
        while (iter.hasNext()) {
            key = iter.next();
            nvps.add(new BasicNameValuePair(key, map.get(key)));
        }
        return nvps;
    }

    /**
     * Get请求拼接参数
     *
     * @param url
     * @param param
     */
    private static String makeURL(String url, Map<String, String> param) {
        // With a null map the url is returned unchanged.
        if (param == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // A '?' is added only when the url has none, so existing query parameters are kept, as in
        // "a?k=v" giving "a?k=v&x=1".
        if (!url.contains("?"))
            sb.append('?');
        // Names and values are URI-encoded, and a null value becomes the string "null" through
        // String.valueOf.
        for (String name : param.keySet()) {
            sb.append('&');
            sb.append(Uri.encode(name));
            sb.append('=');
            sb.append(Uri.encode(String.valueOf(param.get(name))));
        }
        // Every pair starts with '&', so "?&" is folded back; for example "a/b" with {x:1} gives
        // "a/b?&x=1" and then "a/b?x=1"; an empty map leaves "a/b?".
        return sb.toString().replace("?&", "?");
    }

    private static boolean checkSign(String responseTxt, String authorization) {
        String myAuthorization;
        String terminal_sn;
        String terminal_key;
        // The terminal credentials are used once terminal_sn is set; until then the vendor pair is
        // used.
        if (StringUtil.isNotEmpty(UpayNoUIDispose.terminal_sn)) {
            terminal_sn = UpayNoUIDispose.terminal_sn;
            terminal_key = UpayNoUIDispose.terminal_key;
        } else {
            terminal_sn = UpayNoUIDispose.vendor_sn;
            terminal_key = UpayNoUIDispose.vendor_key;
        }
        // Expected value: terminal_sn, a space, then the MD5 of the body followed by the key, for
        // example sn "T1" and key "K" give "T1 " + md5(body + "K").
        myAuthorization = StringUtil.md5(responseTxt.concat(terminal_key));
        myAuthorization = terminal_sn + " " + myAuthorization;
        // The comparison is exact and case-sensitive, so the MD5 hex case must match the server's.
        if (myAuthorization.equals(authorization)) {
            return true;
        } else {
            return false;
        }
    }

    private static HttpResult responseToResult(String result) {
        // Null or empty text skips parsing.
        if (StringUtil.isNotEmpty(result)) {
            try {
                LogUtil.saveLog("响应报文:" + result);
                LogUtil.d(result);
                // Decoding happens before JSON parsing, so percent-encoded characters in the body
                // are turned back into plain text.
                result = Uri
                        .decode(result);// 将一些通过encodeURIComponent方法返回的字符串转换成一般字符串
                HttpResult httpResult = GsonUtils
                        .parseHttpResult(result);
                return httpResult;
            } catch (Exception e) {
                // A parse failure is only printed, and the method returns null.
                e.printStackTrace();
            }
        }
        // Callers must handle null for both empty and unparseable responses.
        return null;
    }

    /** 不声明地重新抛出受检异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so the original exception is thrown as it
        // is; the RuntimeException return type lets callers write "throw rethrow(e)", which
        // satisfies the compiler's flow checks.
        throw (T) thrown;
    }
}
