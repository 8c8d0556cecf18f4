/*
 * Supplies an Apache HttpClient SSLSocketFactory whose sockets come from its own TLS SSLContext
 * rather than from the superclass truststore. That context's trust manager hands each server chain
 * check to the platform's default X509TrustManager. Each layered socket is checked against the
 * factory's hostname verifier before it is returned. getDefault keeps one shared instance and sets
 * the browser-compatible verifier on whichever factory it returns.
 */
package com.brisatix.upay.http;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSSLSocketFactory extends SSLSocketFactory {

    /**
     * Created by the field initializer, which runs after super(truststore) and before the
     * constructor body, so the context exists when init is called.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSSLSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManagerFactory tmf = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates; the
        // first trust manager it returns is cast to X509TrustManager.
        tmf.init((KeyStore) null);
        final X509TrustManager defaultTm = (X509TrustManager) tmf
                .getTrustManagers()[0];

        TrustManager tm = new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                // A server chain passes only if the default trust manager accepts it; its
                // CertificateException propagates to the handshake.
                defaultTm.checkServerTrusted(chain, authType);
            }
        };

        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    // 获取TrustAllSSLSocketFactory
    private static SSLSocketFactory instance = null;

    public static SSLSocketFactory getDefault() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore
                    .getDefaultType());
            trustStore.load(null, null);
            if (instance == null) {
                instance = new TrustAllSSLSocketFactory(trustStore);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the library's default factory replaces instance, and the verifier
            // below is set on that factory.
            instance = SSLSocketFactory.getSocketFactory();
        }
        instance.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        return instance;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {
        if (android.os.Build.VERSION.SDK_INT < 11) {
            injectHostname(socket, host);
        }

        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
                .createSocket(socket, host, port, autoClose);
        // verify throws on a host name mismatch, so the socket is returned only after the check
        // passes.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    // 通过反射把主机名写入套接字的 InetAddress
    private void injectHostname(Socket socket, String host) {
        try {
            Field field = InetAddress.class.getDeclaredField("hostName");
            field.setAccessible(true);
            // Any exception, such as a missing hostName field, is ignored and the socket is used
            // unchanged.
            field.set(socket.getInetAddress(), host);
        } catch (Exception ignored) {
        }
    }

}
