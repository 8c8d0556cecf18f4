package com.a1328pay.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in servers for what the app talks to and can't reach here: the merchant platform
 * (oapi.merchant-pay.example), the payment gateway (api.merchant-pay.example), the push server
 * (push.merchant-pay.example) over HTTPS on 127.0.0.1:443, and the image host (images.example,
 * photo-cdn.example) over HTTP on 127.0.0.1:80 (standin.address may name another loopback address). One in-memory State serves them all; requests are told
 * apart by their Host header. The app reaches them through settings (a hosts file and a trust store,
 * made by build/standin.sh), not through changes to its code. Key store: system property
 * standin.keystore (default stubs/com/a1328pay/standin/standin.p12), password standin.keystore.password (changeit).
 * Ports: standin.https.port / standin.http.port.
 */
public final class StandInServer {
    private static StandInServer running;
    /** Where the servers holding the ports leave their stop: each Robolectric sandbox has its own copy of this class. */
    private static final String HOLDER = "standin.holder";
    private final Runnable closer = this::close;
    private final State state = new State();
    private final Platform platform = new Platform(state);
    private final Gateway gateway = new Gateway(state, platform);
    private final PushServer push = new PushServer(state);
    private HttpsServer https;
    private HttpServer http;
    private ExecutorService pool;

    /** Starts the servers once (later calls return the running ones) and returns them. */
    public static synchronized StandInServer start() {
        // Servers another sandbox started (a test in native graphics mode) give this one the ports.
        Object holder = System.getProperties().get(HOLDER);
        if (running == null || holder != running.closer) {
            if (holder != null) ((Runnable) holder).run();
            StandInServer s = new StandInServer();
            try {
                s.listen();
            } catch (Exception e) {
                s.close();
                throw new IllegalStateException("stand-in servers could not start: " + e, e);
            }
            running = s;
            System.getProperties().put(HOLDER, s.closer);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            System.getProperties().remove(HOLDER, running.closer);
        }
        running = null;
    }

    /** The state of the running servers (starts them if needed). */
    public static State state() {
        return start().state;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        State.log("seed login " + State.SEED_PHONE + " / " + State.SEED_PASSWORD + "; Ctrl-C stops");
        Thread.currentThread().join();
    }

    private void listen() throws Exception {
        InetAddress local = InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress(local, Integer.getInteger("standin.https.port", 443)), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        http = HttpServer.create(new InetSocketAddress(local, Integer.getInteger("standin.http.port", 80)), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        // The servers' dispatcher threads inherit daemon status from the thread that starts them:
        // start them from a daemon thread so that they never keep the JVM alive.
        Thread starter = new Thread(() -> {
            https.start();
            http.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        State.log("listening on https://127.0.0.1:" + https.getAddress().getPort() + " and http://127.0.0.1:" + http.getAddress().getPort());
    }

    private void close() {
        if (https != null) https.stop(0);
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("standin.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/com/a1328pay/standin/standin.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Which server a request is for: by Host, else (a request by IP) by its path. */
    private Router routerFor(Req r) {
        String p = r.path.replaceFirst("^/+", "");
        if (r.host.startsWith("oapi.")) return platform.router;
        if (r.host.startsWith("api.")) return gateway.router;
        if (r.host.startsWith("push.")) return push.router;
        if (r.host.startsWith("images.") || r.host.startsWith("photo-cdn.")) return null;
        if (p.startsWith("v1/")) return platform.router;
        if (p.startsWith("upay/") || p.startsWith("terminal/")) return gateway.router;
        if (p.startsWith("api/v1/")) return push.router;
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            Req r = new Req(ex);
            Router router = routerFor(r);
            Object answer;
            synchronized (state) {
                if (router == null) {
                    byte[] file = "GET".equals(r.method) ? state.files.get(r.path.replaceFirst("^/+", "")) : null;
                    if (file == null) throw new Fail(404, "文件不存在");
                    answer = file;
                } else answer = router.dispatch(r);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = r.path.endsWith(".png") ? "image/png" : r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            } else if (answer instanceof Gateway.Signed) {
                Gateway.Signed s = (Gateway.Signed) answer;
                status = s.status;
                out = s.body.getBytes(StandardCharsets.UTF_8);
                if (s.sign != null) ex.getResponseHeaders().set("Authorization", s.sign);
            } else out = (answer == null ? "{}" : Http.json(answer)).getBytes(StandardCharsets.UTF_8);
            State.log(r.method + " " + r.host + r.path + " -> " + status);
        } catch (Fail f) {
            status = f.status;
            out = Http.json(Rec.of("code", f.code, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
            State.log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " " + f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = Http.json(Rec.of("code", 50000, "message", "服务器内部错误: " + e)).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
