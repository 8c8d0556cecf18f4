/*
 * Lazily builds one Apache HttpClient that is shared by every request in the process and hands it
 * out through a synchronized getter. The client is backed by a thread-safe pooled connection
 * manager, with http registered on port 80 and https on port 443. The private constructor and a
 * clone that always throws mean no other instance can be created.
 */
package com.brisatix.upay.http;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class CustomHttpClient {

	/**
	 * Stays null until the first getHttpClient call, then holds the same client for the life of
	 * the process.
	 */
	private static HttpClient customHttpClient;

	private CustomHttpClient() {
	}

	/**
	 * 取得定制的HttpClient
	 */
	public static synchronized HttpClient getHttpClient(int timeout) {
		// Only the first call runs this setup, and synchronized stops two threads from both seeing
		// null and building two clients.
		if (null == customHttpClient) {
			HttpParams params = new BasicHttpParams();
			// 设置一些基本参数
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			// With expect-continue on, a POST sends its headers first and waits for the server's
			// 100 reply before the body.
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams.setUserAgent(params, "");
			// 超时设置
			/* 从连接池中取连接的超时时间 */
			ConnManagerParams.setTimeout(params, 1000);
			/* 连接超时 */
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			/* 请求超时 */
			HttpConnectionParams.setSoTimeout(params, timeout * 1000);

			// 设置我们的HttpClient支持HTTP和HTTPS两种模式
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			// Uses the library's default SSL factory and sets its browser-compatible hostname
			// verifier.
			SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
			sslSocketFactory
					.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			// 注册https模式
			schReg.register(new Scheme("https", sslSocketFactory, 443));

			// 使用我们的配置，生成一个HttpClient的实例
			ClientConnectionManager connManager = new ThreadSafeClientConnManager(
					params, schReg);
			// Requests wait up to 1000 ms for a pooled connection and 5000 ms to connect.
			customHttpClient = new DefaultHttpClient(connManager, params);
		}
		// The socket timeout is set again on every call, so the latest caller's value applies to
		// the shared client from then on; for example, a timeout of 35 gives 35000 ms.
		HttpConnectionParams.setSoTimeout(customHttpClient.getParams(), timeout * 1000);
		return customHttpClient;
	}

	/*
	 * @see java.lang.Object#clone()
	 */
	@SuppressWarnings("CloneDoesntCallSuperClone")
	public Object clone() throws CloneNotSupportedException {
		// Refusing to clone keeps the client a single instance.
		throw new CloneNotSupportedException();
	}

}
