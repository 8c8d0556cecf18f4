package com.a1328pay.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in servers: the request, record and error helpers shared by Platform, Gateway and PushServer.
 */
final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static String json(Object o) {
        return GSON.toJson(o);
    }

    static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Http() {
    }
}

/** An answer other than 200: the HTTP status, the error code in the body and its message. */
final class Fail extends RuntimeException {
    final int status;
    final int code;

    Fail(int status, String message) {
        this(status, status * 100 + 1, message);
    }

    Fail(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }
}

/** One stored object (account, store, order...): its JSON fields by name, written out as they are. */
final class Rec extends LinkedHashMap<String, Object> {
    static Rec of(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    Rec with(String k, Object v) {
        put(k, v);
        return this;
    }

    String s(String k) {
        Object v = get(k);
        return v == null ? null : v.toString();
    }

    long l(String k) {
        Object v = get(k);
        return v instanceof Number ? ((Number) v).longValue() : v == null || v.toString().isEmpty() ? 0 : Long.parseLong(v.toString());
    }

    int i(String k) {
        return (int) l(k);
    }

    boolean is(String k) {
        return Boolean.TRUE.equals(get(k));
    }

    @SuppressWarnings("unchecked")
    List<String> list(String k) {
        Object v = get(k);
        return v == null ? new ArrayList<String>() : (List<String>) v;
    }

    /** A copy holding only the given fields. */
    Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) if (get(k) != null) r.put(k, get(k));
        return r;
    }

    /** Copies the given fields of a JSON body that are present into this record. */
    Rec merge(JsonObject body, String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) continue;
            put(k, e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? (Object) e.getAsLong()
                    : e.isJsonPrimitive() ? e.getAsString() : Http.GSON.fromJson(e, Object.class));
        }
        return this;
    }
}

/** One request as the areas see it: path parameters, query, body and headers. */
final class Req {
    final String method;
    final String host;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> params = new HashMap<>();
    final byte[] body;
    final HttpExchange exchange;
    private JsonObject json;

    Req(HttpExchange ex) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod().toUpperCase();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
        path = ex.getRequestURI().getRawPath();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        body = readAll(ex.getRequestBody());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object; an empty body is {}. */
    JsonObject json() {
        if (json == null) {
            String t = text().trim();
            try {
                JsonElement e = t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "请求格式错误");
            }
        }
        return json;
    }

    /** A field of the JSON body, else a query parameter, else a path parameter; blank reads as null. */
    String s(String k) {
        String v = null;
        if (body.length > 0 && !"GET".equals(method)) {
            JsonElement e = json().get(k);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (v == null) v = query.get(k);
        if (v == null) v = params.get(k);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    long l(String k, long def) {
        String v = s(k);
        try {
            return v == null ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, k + " 格式错误");
        }
    }

    String need(String k, String message) {
        String v = s(k);
        if (v == null) throw new Fail(400, message);
        return v;
    }

    /** Sorts by the order_by[i] query keys and cuts the page: {total, results}. */
    Rec page(List<Rec> all) {
        List<Rec> list = new ArrayList<>(all);
        Comparator<Rec> cmp = null;
        for (int i = 0; query.containsKey("order_by[" + i + "].field"); i++) {
            final String f = query.get("order_by[" + i + "].field");
            Comparator<Rec> c = Comparator.comparing(r -> r.s(f) == null ? "" : r.get(f) instanceof Number
                    ? String.format("%020d", r.l(f)) : r.s(f));
            if ("DESC".equalsIgnoreCase(query.get("order_by[" + i + "].order"))) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        if (cmp != null) list.sort(cmp);
        int size = (int) l("page_size", 20), page = (int) Math.max(1, l("page", 1));
        if (size <= 0) size = 20;
        int from = Math.min(list.size(), (page - 1) * size);
        return Rec.of("total", list.size(), "results", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    /** The parts of a multipart body by name (a file part also under "filename:"+name). */
    Map<String, byte[]> multipart() {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "需要 multipart 请求");
        byte[] sep = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
            if (m.find()) {
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                parts.put(m.group(1), data);
                if (m.group(3) != null) parts.put("filename:" + m.group(1), m.group(3).getBytes(StandardCharsets.UTF_8));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}

/** Method + path pattern ("v1/general/stores/{id}") to handler; literal segments win over {params}. */
final class Router {
    interface Handler {
        Object handle(Req r);
    }

    private final List<Object[]> routes = new ArrayList<>();

    Router on(String method, String pattern, Handler h) {
        routes.add(new Object[]{method, pattern.split("/"), h});
        return this;
    }

    Object dispatch(Req r) {
        String[] segs = r.path.replaceFirst("^/+", "").split("/");
        Object[] best = null;
        int bestLiterals = -1;
        boolean pathKnown = false;
        for (Object[] route : routes) {
            String[] p = (String[]) route[1];
            if (p.length != segs.length) continue;
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].startsWith("{")) continue;
                ok = p[i].equals(segs[i]);
                literals++;
            }
            if (!ok) continue;
            pathKnown = true;
            if (route[0].equals(r.method) && literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best == null) throw new Fail(pathKnown ? 405 : 404, pathKnown ? "不支持的请求方法" : "接口不存在");
        String[] p = (String[]) best[1];
        for (int i = 0; i < p.length; i++)
            if (p[i].startsWith("{")) r.params.put(p[i].substring(1, p[i].length() - 1), URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
        return ((Handler) best[2]).handle(r);
    }
}
