// Stand-in for the platform's backend (and, at /umbpay, the bank gateway), used to run the app here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1:8089. Every request is a form post (or a GET with a query); the answer is
 * JSON. A failed call answers {"error":{"name":..,"msg":..}}; an invalid, expired or replaced token
 * answers the error name "SESSIONINVALID".
 */
public class BackendServer {
    public static final int PORT = 8089;
    static final String SITE = "http://127.0.0.1:" + PORT;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** One lock for all state: requests are handled one at a time. */
    static final Object LOCK = new Object();

    interface Handler {
        Object handle(Req q);
    }

    /** An answer {"error":{name,msg}}. */
    static class ApiError extends RuntimeException {
        final String name;

        ApiError(String name, String msg) {
            super(msg);
            this.name = name;
        }
    }

    /** A request's fields (query and form body) and the caller's session. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> p;

        Req(String method, String path, Map<String, String> p) {
            this.method = method;
            this.path = path;
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty() && !"null".equals(s(k));
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) l(k);
        }

        /** An amount field; a missing or malformed one is an error. */
        double money(String k) {
            try {
                double d = Double.parseDouble(s(k).replace(",", ""));
                if (d > 0) return Store.round(d);
            } catch (NumberFormatException e) {
                // falls through
            }
            throw new ApiError("amount_invalid", "请输入正确的金额");
        }

        /** The logged-in user of the token field, or an error SESSIONINVALID. */
        Store.User user() {
            return Store.get().auth(s("token"));
        }

        /** The logged-in user, or null when the token is missing or no longer valid. */
        Store.User userOrNull() {
            try {
                return user();
            } catch (ApiError e) {
                return null;
            }
        }
    }

    private static BackendServer running;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        Api.routes(routes);
        Gateway.routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + PORT);
    }

    /** Starts the server once; later calls return the running instance. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + PORT, e);
            }
        }
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Forgets every user, session, code and order, restores the seed data and the token lifetime. */
    public static void reset() {
        synchronized (LOCK) {
            Store.reset();
        }
        Gateway.setApproveMoney(false);
    }

    /** The last SMS code sent to a phone (the console shows it too), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (LOCK) {
            return Store.get().lastSms.get(phone);
        }
    }

    /** Registers a user as the register form would, for a test that starts logged in. */
    public static void register(String phone, String password) {
        synchronized (LOCK) {
            Store.get().register(phone, password, "", "");
        }
    }

    /** The text of the last image captcha handed out, or null. */
    public static String lastCaptchaText() {
        synchronized (LOCK) {
            return Store.get().lastCaptcha;
        }
    }

    /**
     * For a token replaced by a login on another device, the JPush extra the platform would push to
     * the old device ({"action":"offline_notify","login_time":..,"device_name":..}), else null.
     */
    public static String offlineNotice(String token) {
        synchronized (LOCK) {
            Store.Session s = Store.get().sessions.get(token);
            if (s == null || s.kickedAt == null) return null;
            return GSON.toJson(map("action", "offline_notify", "login_time", s.kickedAt, "device_name", s.kickedBy));
        }
    }

    /** The JPush registration id the user's app bound through bind-app-notify, or null. */
    public static String registerId(String phone) {
        synchronized (LOCK) {
            Store.User u = Store.get().userByPhone(phone);
            return u == null ? null : u.registerId;
        }
    }

    /** The push-reminder tags (project kinds) the user has added. */
    public static Set<String> tags(String phone) {
        synchronized (LOCK) {
            return new TreeSet<>(Store.get().userByPhone(phone).tags);
        }
    }

    /** How long a token stays valid after its last use (default 7 days). */
    public static void setTokenLifetimeMillis(long ms) {
        synchronized (LOCK) {
            Store.tokenLifetime = ms;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = ex.getRequestMethod().toUpperCase();
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(method)) parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            Handler h = routes.get(method + " " + path);
            if (h == null) h = routes.get(path);
            Object out;
            if (h == null) {
                // the site's pages also take the session from the cookie the app's web screens set
                Map<String, String> cookies = new HashMap<>();
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                if (cookie != null) parse(cookie.replaceAll(";\\s*", "&"), cookies);
                if (params.getOrDefault("token", "").isEmpty() && cookies.containsKey("rui-session")) {
                    params.put("token", cookies.get("rui-session"));
                }
                out = Pages.page(path, params);
                if (out == null) {
                    send(ex, 404, "application/json; charset=utf-8", json(error("not_found", "接口不存在")));
                    return;
                }
            } else {
                Req q = new Req(method, path, params);
                synchronized (LOCK) {
                    try {
                        Store.get().tick();
                        out = h.handle(q);
                    } catch (ApiError e) {
                        out = error(e.name, e.getMessage());
                    }
                }
            }
            if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else if (out instanceof Pages.Html) {
                send(ex, 200, "text/html; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", json(out));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(error("server_error", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> error(String name, String msg) {
        return map("error", map("name", name, "msg", msg));
    }

    /** A JSON object from key, value, key, value... */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
