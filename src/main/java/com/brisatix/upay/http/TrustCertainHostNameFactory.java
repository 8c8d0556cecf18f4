/*
 * Builds an Apache HttpClient SSLSocketFactory whose truststore holds one certificate read from
 * the app's assets. getDefault parses the asset as X.509 with the BC provider and stores it under
 * the alias "trust" in an empty PKCS12 keystore. It passes that keystore to the superclass
 * constructor. Both createSocket overrides delegate straight to the superclass.
 */
package com.brisatix.upay.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 验证服务器的证书,需要将证书放在assets文件夹下
 */
public class TrustCertainHostNameFactory extends SSLSocketFactory {

    private static TrustCertainHostNameFactory mInstance = null;

    public TrustCertainHostNameFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
    }

    public static SSLSocketFactory getDefault(Context context){

        Certificate cerNet = null;
        CertificateFactory cf = null;
        InputStream caInput = null;

        try {
            cf = CertificateFactory.getInstance("X.509","BC");
            caInput = context.getAssets().open("hemayun.cer");
            cerNet = cf.generateCertificate(caInput);

            //载入Keystore密钥库
            KeyStore keyStore = KeyStore.getInstance("PKCS12","BC");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", cerNet);

            // Only the first successful call creates the factory; later calls still parse the
            // asset but return the existing instance.
            if(mInstance == null){
                mInstance = new TrustCertainHostNameFactory(keyStore);
            }

        } catch (Exception e) {
            // Any failure, such as a missing asset, returns the library's default factory without
            // storing it, so the next call tries again.
            e.printStackTrace();
            //返回默认的SocketFactory
            return SSLSocketFactory.getSocketFactory();
        } finally {
            // The asset stream is closed on both the success and the failure path; a close error
            // is only printed.
            if (caInput != null) {
                try {
                    caInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mInstance;
    }

    @Override
    public Socket createSocket() throws IOException {
        return super.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        return super.createSocket(socket, host, port, autoClose);
    }

}
