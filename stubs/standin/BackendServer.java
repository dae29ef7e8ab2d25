/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) doing the real work behind each URL that UrlContact names,
 * on in-memory state seeded from seed.json. It checks each request's sign as MyOkHttpUtils makes
 * it, answers JSON with PascalCase keys, and serves the placeholder pictures, the APK and the web
 * pages it names. Text codes it "sends" are kept and printed to its log.
 *
 * Run it alone: mvn -q compile exec:java -Dexec.mainClass=standin.BackendServer
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class BackendServer {
    static final String SALT = "YOUR_SIGN_SALT";

    /** One URL's work: the request's parameters in, an object to send as JSON out. */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** One URL's work for the user that loginKey names. */
    interface UserRoute {
        Object handle(Req req, JsonObject user) throws Exception;
    }

    /** A web page or file, sent as it is. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer mHttp;
    private final String mBase;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, Route> mPages = new HashMap<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final Store store;

    private BackendServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mBase = "http://127.0.0.1:" + mHttp.getAddress().getPort();
        store = new Store(mBase);
        mHttp.createContext("/", this::serve);
        mHttp.setExecutor(Executors.newFixedThreadPool(4));
        StartApi.register(this);
        ShopApi.register(this);
        UserApi.register(this);
        OrderApi.register(this);
        CampaignApi.register(this);
    }

    /** Starts a server on the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.mHttp.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return mBase;
    }

    public void stop() {
        mHttp.stop(0);
    }

    /** The last text code sent to a mobile number, as the phone's owner would read it. */
    public String lastSmsCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** The state, for a test that sets up a case (a newer version, an empty section, ...). */
    public Store getStore() {
        return store;
    }

    void api(String path, Route route) {
        mRoutes.put("/api/" + path, route);
    }

    /** An endpoint for the user that loginKey names; without one the answer asks to log in. */
    void userApi(String path, UserRoute route) {
        api(path, req -> {
            JsonObject user = store.user(req.get("loginKey"));
            return user == null ? Store.fail("请先登录") : route.handle(req, user);
        });
    }

    void page(String path, Route route) {
        mPages.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            Req req = new Req(path, params);
            Object result;
            if (path.startsWith("/img/")) {
                result = new Raw("image/png", Images.png(path.substring(5)));
            } else if (mPages.containsKey(path)) {
                result = mPages.get(path).handle(req);
            } else if (mRoutes.containsKey(path)) {
                if (!"/api/Pay/PaySubmit".equals(path) && !signOk(params)) {
                    result = Store.fail("签名错误");
                } else {
                    synchronized (store) {
                        result = mRoutes.get(path).handle(req);
                    }
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).body);
            } else {
                String json = mGson.toJson(result).replace("{base}", mBase);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The sign: every non-empty parameter but the sign, keys upper-cased and sorted, salted. */
    static boolean signOk(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                sorted.put(e.getKey().toUpperCase(), e.getValue());
            }
        }
        StringBuilder key = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            key.append(key.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        key.append(SALT);
        return md5(key.toString()).equals(params.get("sign"));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
