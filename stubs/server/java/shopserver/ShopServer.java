package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop server the app talks to (the real one can't be had here).
 * HTTP on 127.0.0.1: POST /client.action?functionId=ID with form body body=&lt;JSON&gt;, session
 * cookie sid, JSON answers computed from the in-memory {@link Store}; unknown ids answer 404.
 * Handlers live per area in AccountHandlers, HomeHandlers, ShoppingHandlers, OrderHandlers,
 * WalletHandlers and PointsHandlers. GET /download/NAME serves the update file and head images.
 */
public class ShopServer {

    /** One function id's answer. */
    public interface Handler {
        JSONObject handle(Call c) throws Exception;
    }

    /** Thrown by {@link Call#me()} when the call has no logged-in session. */
    static class LoginRequired extends Exception {
    }

    /** One request: its JSON params, the session's user and the store. */
    public static class Call {
        public final Store store;
        public final JSONObject body;
        public final String baseUrl;
        String sid;
        String setCookie;

        Call(Store store, JSONObject body, String sid, String baseUrl) {
            this.store = store;
            this.body = body;
            this.sid = sid;
            this.baseUrl = baseUrl;
        }

        /** The logged-in user, or null. */
        public JSONObject user() {
            String pin = sid == null ? null : store.sessions.get(sid);
            return pin == null ? null : store.find("users", "pin", pin);
        }

        /** The logged-in user; answers "请先登录" when there is none. */
        public JSONObject me() throws LoginRequired {
            JSONObject u = user();
            if (u == null) {
                throw new LoginRequired();
            }
            return u;
        }

        public String str(String key) {
            return body.optString(key, "");
        }

        public int num(String key, int def) {
            return body.optInt(key, def);
        }

        /** Starts a session for the user and sets its cookie. */
        public void login(JSONObject user) throws JSONException {
            sid = store.newSession(user.getString("pin"));
            setCookie = "sid=" + sid + "; Path=/";
        }

        public void logout() {
            if (sid != null) {
                store.sessions.remove(sid);
            }
            setCookie = "sid=; Path=/; Max-Age=0";
        }
    }

    public static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", "0");
    }

    public static JSONObject error(String errorCode, String errorMsg) throws JSONException {
        return ok().put("errorCode", errorCode).put("errorMsg", errorMsg);
    }

    /** The page of the list that pageNum/pageSize in the params ask for (all of it without them). */
    public static JSONArray page(JSONArray all, JSONObject body) throws JSONException {
        int size = body.optInt("pageSize", 0);
        if (size <= 0) {
            return all;
        }
        int from = (Math.max(body.optInt("pageNum", 1), 1) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < all.length() && i < from + size; i++) {
            out.put(all.get(i));
        }
        return out;
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    private ShopServer(int port) throws IOException {
        store = Store.load();
        AccountHandlers.register(handlers);
        HomeHandlers.register(handlers);
        ShoppingHandlers.register(handlers);
        OrderHandlers.register(handlers);
        WalletHandlers.register(handlers);
        PointsHandlers.register(handlers);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/client.action", this::serveCall);
        http.createContext("/download/", this::serveDownload);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void serveCall(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        Handler h = handlers.get(params.get("functionId"));
        if (h == null) {
            send(ex, 404, "text/plain", ("unknown functionId " + params.get("functionId")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = params.get("body");
        Call c = null;
        JSONObject answer;
        try {
            c = new Call(store, body == null || body.trim().isEmpty() || body.equals("null")
                    ? new JSONObject() : new JSONObject(body), cookie(ex, "sid"),
                    "http://127.0.0.1:" + getPort());
            try {
                synchronized (store) {
                    answer = h.handle(c);
                }
            } catch (LoginRequired e) {
                answer = error("401", "请先登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (c.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", c.setCookie);
        }
        send(ex, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A stored file; a "Range: bytes=N-" header resumes from byte N. */
    private void serveDownload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/download/".length());
        byte[] file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
        byte[] part = java.util.Arrays.copyOfRange(file, Math.min(from, file.length), file.length);
        if (from > 0) {
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        send(ex, from > 0 ? 206 : 200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", part);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: argument the port (default 8090). */
    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Shop server stand-in on http://127.0.0.1:" + s.getPort() + "/client.action");
    }
}
