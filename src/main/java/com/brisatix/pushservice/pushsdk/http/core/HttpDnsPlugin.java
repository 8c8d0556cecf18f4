/*
 * Resolves request hosts through an HttpDnsService and opens connections to the resolved IP,
 * keeping the original host name in the Host header. prepare must run before preSendHook: it
 * creates the service from the account id and turns on cached and expired IPs. It also sets the
 * pre-resolve hosts and installs a filter that degrades HTTPDNS while a proxy is configured.
 * preSendHook falls back to a plain connection on the original URL when no IP is returned or the
 * rewritten URL fails, and returns null only when that fallback throws too.
 */
package com.brisatix.pushservice.pushsdk.http.core;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.util.Log;

import com.quadaren.smartpay.HttpDnsDegradeListener;
import com.quadaren.smartpay.HttpDnsFactory;
import com.quadaren.smartpay.HttpDnsService;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpDnsPlugin implements NetworkPlugin {

    private static final String TAG = HttpDnsPlugin.class.getSimpleName();

    /**
     * Hosts handed to the service for pre-resolution; empty when none were configured.
     */
    private ArrayList<String> hostList;
    private Context mContext;

    private HttpDnsService httpdns;
    private Map<String, String> presetIPs;

    public final static String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
    public final static String KEY_PREINIT_DOMAINS = "KEY_DOMAINS";
    public final static String KEY_IP_PRESET = "KEY_IP_PRESET";

    /**
     * 初始化参数必须包含 KEY_ACCOUNT_ID、KEY_DOMAINS、KEY_IP_PRESET
     *
     * @param context 上下文
     * @param params  KEY_ACCOUNT_ID -> String
     *                KEY_DOMAINS -> List<String>
     *                KEY_IP_PRESET -> Map<String, String>
     */
    @Override
    public void prepare(Context context, Map<String, Object> params) {
        mContext = context;
        // The service is created from the application Context and the account id string taken from
        // the params.
        httpdns = HttpDnsFactory.create(context.getApplicationContext(), (String) params.get(KEY_ACCOUNT_ID));
        httpdns.setCachedIpEnabled(true);
        httpdns.setExpiredIpEnabled(true);
        presetIPs = (Map<String, String>) params.get(KEY_IP_PRESET);
        // The empty check comes first, so an empty list of any List type is never cast to
        // ArrayList.
        if (((List) params.get(KEY_PREINIT_DOMAINS)).isEmpty()) {
            hostList = new ArrayList<>();
        } else {
            // A non-empty list must be an ArrayList, or this cast throws.
            hostList = (ArrayList<String>) params.get(KEY_PREINIT_DOMAINS);
            if (!hostList.isEmpty()) {
                httpdns.setPreResolveHosts(hostList);
            }
        }

        httpdns.setDegradationFilter(new HttpDnsDegradeListener() {
            @Override
            public boolean shouldDegradeHttpDNS(String hostName) {
                // Returns true whenever a proxy host and port are set, asking the service to
                // degrade for that host.
                if (detectIfProxyExist(mContext)) {
                    Log.d(TAG, "Detect Proxy used. Degrade!");
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 使用HTTPDNS解析IP。
     *
     * @param url 网络请求的目标URL
     */
    @Override
    public URLConnection preSendHook(final URL url) {
        URLConnection conn;

        final String originalHost = url.getHost();
        // A null IP keeps the original URL and its normal resolution.
        String ip = httpdns.getIpByHost(url.getHost());
        if (ip != null) {
            try {
                Log.d(TAG, "use HttpDNS result for domain: " + originalHost + "; ip = " + ip);
                URL newUrl = new URL(url.toString().replaceFirst(originalHost, ip));
                conn = newUrl.openConnection();
                // Restores the original name in the Host header; BrisatixHttpClient also verifies
                // https certificates against that same name.
                conn.setRequestProperty("Host", originalHost);
                return conn;
            } catch (Exception e) {
                // If building or opening the IP URL fails, the original URL is tried once before
                // giving up.
                try {
                    return url.openConnection();
                } catch (IOException e1) {
                    // null makes BrisatixHttpClient drop the request without calling any callback.
                    return null;
                }
            }
        } else {
            try {
                Log.d(TAG, "use original DNS policy for domain" + originalHost);
                return url.openConnection();
            } catch (IOException e) {
                return null;
            }
        }
    }

    private boolean detectIfProxyExist(Context context) {
        boolean ifExistProxy = false;
        String proxyHost;
        int proxyPort;
        // From API 14 the proxy comes from the http.proxyHost and http.proxyPort system
        // properties, and a missing port counts as -1.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt(port != null ? port : "-1");
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        // A proxy is reported only when both a host and a port are present.
        if (proxyHost != null && proxyPort != -1) {
            ifExistProxy = true;
        }
        return ifExistProxy;
    }
}
