// Stand-in for the app's server API (api.php), for tests and local runs; in-memory; not the real server.
// This file: the HTTP server, request parsing, routing, the Resp envelope, uploads, files and pages.
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

public final class ApiStandIn {
    interface Handler { Object handle(Req r) throws ApiError; }

    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code; final Integer retryAfter;
        ApiError(String code, Integer retryAfter) { super(code, null, false, false); this.code = code; this.retryAfter = retryAfter; }
    }

    static ApiError fail(String code) { return new ApiError(code, null); }

    static final class Part { String name, filename, contentType; byte[] data; }

    /** One request: query and form values in one map, multipart files, the signed-in user (or null). */
    static final class Req {
        final State st; final Map<String, String> p; final Map<String, Part> files; final State.User me; final String token;
        Req(State st, Map<String, String> p, Map<String, Part> files, State.User me, String token) {
            this.st = st; this.p = p; this.files = files; this.me = me; this.token = token;
        }
        State.User user() throws ApiError { if (me == null) throw fail("auth_required"); return me; }
        String str(String k) { String v = p.get(k); return v == null || v.isBlank() ? null : v.trim(); }
        String text(String k) { String v = p.get(k); return v == null ? "" : v; }
        Integer optInt(String k) throws ApiError {
            String v = str(k);
            if (v == null) return null;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw fail("bad_params"); }
        }
        int integer(String k) throws ApiError { Integer v = optInt(k); if (v == null) throw fail("bad_params"); return v; }
        int intOr(String k, int def) throws ApiError { Integer v = optInt(k); return v == null ? def : v; }
        int start() throws ApiError { return Math.max(0, intOr("start", 0)); }
        int limit(int def) throws ApiError { return Math.max(1, Math.min(200, intOr("limit", def))); }
    }

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    static final Set<String> PUBLIC = Set.of("auth_token_issue", "auth_signup", "auth_password_reset_request",
            "auth_password_reset_confirm", "user_get", "user_search", "search", "blog_list", "blog_cats", "post_get",
            "post_comments_list", "profile_comments_list", "like_check", "like_list", "group_list", "group_get",
            "group_topics_list", "group_post_get", "group_post_comments_list", "group_members", "gift_catalog",
            "gift_received", "profile_fields_get", "friend_list", "home_list");

    final State st = new State();
    final Map<String, Handler> acts = new HashMap<>();
    private HttpServer server;
    private int port;

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static ApiStandIn start(int port) {
        ApiStandIn a = new ApiStandIn();
        AccountApi.register(a);
        ContentApi.register(a);
        ChatApi.register(a);
        GroupApi.register(a);
        a.listen(port);
        a.st.baseUrl = "http://127.0.0.1:" + a.port + "/";
        return a;
    }

    private void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) { throw new IllegalStateException(e); }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; }));
        server.start();
        this.port = server.getAddress().getPort();
    }

    public String baseUrl() { return st.baseUrl; }

    public void stop() { server.stop(0); }

    /** Answers again after [stop], on the same port and with everything it held (a server back up). */
    public void resume() { listen(port); }

    public static void main(String[] args) {
        ApiStandIn a = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(a.baseUrl());
    }

    // ---- set-up for tests -----------------------------------------------------------------

    /** Creates an account (as auth_signup would) and returns its user id. */
    public int createUser(String username, String email, String password) {
        synchronized (st) { return st.createUser(username, email, password).id; }
    }

    /** Issues an API token for the user, as a sign-in would. */
    public String tokenFor(int userId) {
        synchronized (st) { return st.issueToken(st.users.get(userId)); }
    }

    /** The id of the account with this user name or email, or null when there is none. */
    public Integer userIdOf(String login) {
        synchronized (st) { State.User u = st.byLogin(login); return u == null ? null : u.id; }
    }

    /** Whether this API token still signs its user in (a revoked or unknown one does not). */
    public boolean isSignedIn(String token) {
        synchronized (st) { return st.userByToken(token) != null; }
    }

    /** One API call as this user, as the site or another device makes it (tests' data); the JSON answer. */
    public String callAs(int userId, String act, String... keysAndValues) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) p.put(keysAndValues[i], keysAndValues[i + 1]);
        return JSON.toJson(api(act, p, new HashMap<>(), tokenFor(userId)));
    }

    /** The feed type the user last chose (home_set_type). */
    public String homeTypeOf(int userId) {
        synchronized (st) { return st.users.get(userId).homeType; }
    }

    /** Sets the flags that make the server answer captcha_required / verification_required. */
    public void setUserChecks(int userId, boolean captcha, boolean needMobileVerify) {
        synchronized (st) { State.User u = st.users.get(userId); u.captcha = captcha; u.needVerify = needMobileVerify; u.mobileVerified = !needMobileVerify; }
    }

    /** The newest mail the server sent to this address (password reset, invites), or null. */
    public String lastMailTo(String email) {
        synchronized (st) {
            for (int i = st.outbox.size() - 1; i >= 0; i--) if (st.outbox.get(i)[0].equalsIgnoreCase(email)) return st.outbox.get(i)[1];
            return null;
        }
    }

    /** The newest report the server received (report_send) as stored, or null. */
    public Map<String, Object> lastReport() {
        synchronized (st) { return st.reports.isEmpty() ? null : new LinkedHashMap<>(st.reports.get(st.reports.size() - 1)); }
    }

    /** Whether [token] is registered for the user's pushes (device_register). */
    public boolean hasDevice(int userId, String token) {
        synchronized (st) { return st.user(userId).devices.contains(token); }
    }

    /** How many requests for [act] the server has had. */
    public int served(String act) {
        synchronized (st) { return served.getOrDefault(act, 0); }
    }

    private final Map<String, Integer> served = new HashMap<>();

    /** What android/version.json answers. */
    public void setVersion(int versionCode, String versionName, String download) {
        synchronized (st) { st.versionCode = versionCode; st.versionName = versionName; st.download = download; }
    }

    // ---- routing ---------------------------------------------------------------------------

    void on(String act, Handler h) { acts.put(act, h); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, Part> files = new HashMap<>();
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (ct.startsWith("application/x-www-form-urlencoded")) p.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            else if (ct.startsWith("multipart/form-data")) parseMultipart(body, ct, p, files);
            String token = token(ex);
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.endsWith("/api.php")) {
                sendJson(ex, 200, api(p.getOrDefault("act", ""), p, files, token));
            } else if (name.startsWith("upload_") && name.endsWith(".php")) {
                upload(ex, name, p, files, token);
            } else if (path.endsWith("/android/version.json")) {
                synchronized (st) { sendJson(ex, 200, m("versionCode", st.versionCode, "versionName", st.versionName, "download", st.download)); }
            } else if (path.startsWith("/files/") || path.startsWith("/gifts/")) {
                State.Media f;
                synchronized (st) { f = path.startsWith("/gifts/") ? st.giftImage(name) : st.files.get(name); }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.data);
            } else if (name.equals("signup_mobile_verify.php")) {
                page(ex, "Подтверждение телефона", "<p>Stand-in page for the phone verification service. No phone check is done here.</p>");
            } else if (name.contains("captcha")) {
                String t;
                // Each load of this page mints a new token and records it as accepted, and the
                // button hands that token to whichever app bridge object exists without posing any
                // challenge, whereas a real captcha service gives a token only after the user
                // passes its check.
                synchronized (st) { t = "standin-" + State.randomToken(); st.captchaTokens.add(t); }
                page(ex, "Проверка captcha", "<p>Stand-in page for the captcha service.</p>"
                        + "<button onclick=\"var b=window.CaptchaBridge||window.Android||window.captcha;if(b)b.onSuccess('" + t
                        + "');document.getElementById('t').textContent='" + t + "'\">Я не робот</button><p id=\"t\"></p>");
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            try { sendJson(ex, 500, m("ok", false, "error", "server_error")); } catch (IOException ignored) { }
        }
    }

    private Object api(String act, Map<String, String> p, Map<String, Part> files, String token) {
        Handler h = acts.get(act);
        synchronized (st) {
            served.merge(act, 1, Integer::sum);
            State.User me = token == null ? null : st.userByToken(token);
            try {
                if (h == null) throw fail("unknown_act");
                if (me == null && !PUBLIC.contains(act)) throw fail("auth_required");
                st.limit(act + ":" + (me == null ? "-" : me.id), 300, 60, true);
                Object result = h.handle(new Req(st, p, files, me, token));
                return m("ok", true, "result", result);
            } catch (ApiError e) {
                return m("ok", false, "error", e.code, "retry_after", e.retryAfter);
            }
        }
    }

    /** Upload endpoints answer bare JSON (no Resp envelope); errors are non-2xx with {"error":...}. */
    private void upload(HttpExchange ex, String name, Map<String, String> p, Map<String, Part> files, String token) throws IOException {
        Object out; int status = 200;
        synchronized (st) {
            State.User me = token == null ? null : st.userByToken(token);
            try {
                if (me == null) { status = 401; throw fail("auth_required"); }
                st.limit("upload:" + me.id, 60, 60, true);
                boolean image = name.equals("upload_image.php"), voice = name.contains("voice");
                String kind = image ? "image" : voice ? "voice" : name.contains("circle") ? "circle" : null;
                Part part = kind == null ? null : files.get(kind + "_file");
                if (kind == null) { status = 404; throw fail("not_found"); }
                if (part == null || part.data.length == 0) { status = 400; throw fail("bad_params"); }
                if (part.data.length > 25 << 20) { status = 413; throw fail("upload_error"); }
                State.Media md = st.store(me, kind + (name.contains("blog") ? "_blog" : ""), part);
                if (voice) md.duration = Math.max(0, Integer.parseInt(Optional.ofNullable(p.get("duration")).orElse("0").trim()));
                out = image ? m("ok", true, "url", md.url)
                        : voice ? m("voice_id", md.id, "url", md.url, "duration", md.duration) : m("circle_id", md.id, "url", md.url);
            } catch (ApiError e) {
                if (status == 200) status = e.code.equals("rate_limited") ? 429 : 400;
                if (e.retryAfter != null) ex.getResponseHeaders().set("Retry-After", String.valueOf(e.retryAfter));
                out = m("error", e.code);
            } catch (NumberFormatException e) {
                status = 400; out = m("error", "bad_params");
            }
        }
        sendJson(ex, status, out);
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** An ordered map of key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static <T> List<T> page(List<T> all, int start, int limit) {
        return start >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
    }

    private static String token(HttpExchange ex) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if (a != null && a.regionMatches(true, 0, "Bearer ", 0, 7)) return a.substring(7).trim();
        String x = ex.getRequestHeaders().getFirst("X-Auth-Token");
        if (x != null && !x.isBlank()) return x.trim();
        String c = ex.getRequestHeaders().getFirst("Cookie");
        if (c != null) for (String kv : c.split(";")) if (kv.trim().startsWith("se_auth_token=")) return kv.trim().substring(14);
        return null;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            map.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void parseMultipart(byte[] body, String ct, Map<String, String> p, Map<String, Part> files) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indices are byte offsets
        int pos = raw.indexOf(boundary);
        while (pos >= 0) {
            int hs = pos + boundary.length();
            if (raw.startsWith("--", hs)) break;
            int he = raw.indexOf("\r\n\r\n", hs);
            int next = raw.indexOf("\r\n" + boundary, he);
            if (he < 0 || next < 0) break;
            Part part = new Part();
            for (String line : raw.substring(hs, he).split("\r\n")) {
                String l = new String(line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (l.toLowerCase(Locale.ROOT).startsWith("content-type:")) part.contentType = l.substring(13).trim();
                else if (l.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    part.name = attr(l, "name");
                    part.filename = attr(l, "filename");
                }
            }
            part.data = Arrays.copyOfRange(body, he + 4, next);
            if (part.name != null) {
                if (part.filename != null) files.put(part.name, part);
                else p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String header, String key) {
        for (String s : header.split(";")) {
            s = s.trim();
            if (s.startsWith(key + "=")) return s.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static void page(HttpExchange ex, String title, String content) throws IOException {
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + content + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", JSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }
}
