// Stand-in for the Cachito backend (main API under /api, shop API under /cachito, Coze open API at the root,
// since the coze-api SDK's Retrofit paths are absolute: its base URL is the origin itself):
// a small in-memory HTTP server (JDK com.sun.net.httpserver + Gson) used by tests and the start command.
package com.cs.cachito.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A reply written as it is (not wrapped in JSON), e.g. a file or an SSE stream. */
    public static final class Raw {
        final String type; final byte[] body;
        public Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final HttpServer server;
    public final String origin;
    final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Every request received, "METHOD /path?query" followed by its body, newest last (for tests). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    final AtomicInteger ids = new AtomicInteger(1000);

    /** account -> {account, password, phone, bindMobile, integral, ...} */
    public final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** token issued by /common/bind -> account */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    public AccountRoutes account; public HomeRoutes home; public DeviceRoutes device;
    public ShopRoutes shop; public OrderRoutes order; public AiRoutes ai;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        reset();
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        server.start();
    }

    /** Starts the stand-in on the given port (0 = a free port). */
    public static Backend start(int port) throws IOException { return new Backend(port); }

    public void stop() { server.stop(0); }

    /** Back to the seed state: no accounts, tokens or requests; every area's state built anew. */
    public synchronized void reset() {
        accounts.clear(); tokens.clear(); received.clear();
        account = new AccountRoutes(this); home = new HomeRoutes(this); device = new DeviceRoutes(this);
        shop = new ShopRoutes(this); order = new OrderRoutes(this); ai = new AiRoutes(this);
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Cachito backend stand-in: " + b.origin + "  (main " + b.origin + "/api, shop " + b.origin
                + "/cachito, Coze base URL " + b.origin + ")");
    }

    // ---- route registration: main API (/api), shop API (/cachito, cookies checked), Coze (root: /v1, /v3)
    void main(String path, Handler h) { routes.put("/api" + path, h); }
    void shopOpen(String path, Handler h) { routes.put("/cachito" + path, h); }
    void shop(String path, Handler h) {
        routes.put("/cachito" + path, r -> r.cookieAccount == null ? fail(401, "登录已失效，请重新登录") : h.handle(r));
    }
    void coze(String path, Handler h) { routes.put(path, h); }

    // ---- replies
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }
    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }
    /** A JSON object from alternating names and values. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        return a;
    }
    int nextId() { return ids.incrementAndGet(); }
    static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** The account of a request: its body/query field (account, userId, cachitoCode) or its user_id cookie. */
    JsonObject user(Req r) {
        String a = r.str("account", r.str("userId", r.str("cachitoCode", r.cookieAccount)));
        return a == null ? null : accounts.get(a);
    }

    // ---- HTTP
    private void serve(HttpExchange ex) throws IOException {
        Req r;
        Object reply;
        try {
            r = new Req(ex, this);
            received.add(r.method + " " + ex.getRequestURI() + (r.raw.isEmpty() ? "" : "\n" + r.raw));
            Handler h = routes.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) // templated paths: /v1/conversations/{id}/clear
                    if (e.getKey().contains("{") && r.path.matches(e.getKey().replaceAll("\\{[^}]+}", "[^/]+"))) h = e.getValue();
            }
            if (h == null) { System.err.println("backend stand-in: no route " + r.method + " " + r.path); reply = null; }
            else reply = h.handle(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, String.valueOf(e));
        }
        byte[] body; String type;
        if (reply instanceof Raw) { body = ((Raw) reply).body; type = ((Raw) reply).type; }
        else { body = reply == null ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8); type = "application/json; charset=utf-8"; }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        ex.close();
    }

    /** One request: method, path, query, JSON (or form/multipart) body fields, cookie account. */
    public static final class Req {
        public final String method, path, raw;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final JsonObject body;
        /** the account of valid SESS + user_id cookies, else null */
        public final String cookieAccount;

        Req(HttpExchange ex, Backend b) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) query.put(dec(p.substring(0, i)), dec(p.substring(i + 1)));
            }
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject o = new JsonObject();
            if (ct.startsWith("multipart/")) { raw = "(multipart)"; multipart(bytes, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), o); }
            else {
                raw = new String(bytes, StandardCharsets.UTF_8);
                if (ct.contains("x-www-form-urlencoded")) {
                    for (String p : raw.split("&")) { int i = p.indexOf('='); if (i > 0) o.addProperty(dec(p.substring(0, i)), dec(p.substring(i + 1))); }
                } else if (!raw.isBlank()) {
                    try { JsonElement e = JsonParser.parseString(raw); if (e.isJsonObject()) o = e.getAsJsonObject(); } catch (JsonParseException ignored) { }
                }
            }
            body = o;
            Map<String, String> cookies = new HashMap<>();
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : h.split(";")) { int i = c.indexOf('='); if (i > 0) cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim()); }
            String acct = cookies.get("user_id"), sess = cookies.get("SESS");
            cookieAccount = acct != null && sess != null && acct.equals(b.tokens.get(sess)) && b.accounts.containsKey(acct) ? acct : null;
        }

        private void multipart(byte[] bytes, String boundary, JsonObject o) {
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head), content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("\\bname=\"?([^\";\r\n]*)\"?").matcher(headers);
                if (!n.find()) continue;
                if (headers.contains("filename")) files.put(n.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                else o.addProperty(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** A field from the body, else the query, else the default. */
        public String str(String name, String def) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.getOrDefault(name, def);
        }
        public String str(String name) { return str(name, ""); }
        public int num(String name, int def) {
            String s = str(name, null);
            try { return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
        }
        public double dbl(String name) { String s = str(name, "0"); try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }
        public boolean bool(String name) { String s = str(name, "false"); return s.equals("true") || s.equals("1"); }
        public JsonArray array(String name) {
            JsonElement e = body.get(name);
            if (e != null && e.isJsonPrimitive()) try { e = JsonParser.parseString(e.getAsString()); } catch (JsonParseException ignored) { }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
        public JsonObject object(String name) {
            JsonElement e = body.get(name);
            if (e != null && e.isJsonPrimitive()) try { e = JsonParser.parseString(e.getAsString()); } catch (JsonParseException ignored) { }
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }
}
