package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Server replacement (stubs/server): a small working stand-in for the app's server, which can't be
 * had. It answers every call app.api.TimeListApi declares, at the paths declared there, in the
 * envelope {"code":0,"msg":"ok","data":...} (a non-zero code is a business error). Parameters come
 * from the query, a form body or a JSON body; sign, st and tms are not checked. State lives in
 * {@link Store}. The SMS code of a phone login is printed on System.out, the stand-in for the SMS.
 *
 * Run as a process: java server.TimeListServer [port] (default 8765).
 */
public class TimeListServer {
    /** The system property that app.api.ApiClient reads the port from. */
    public static final String PORT_PROPERTY = "timelist.server.port";
    private static final int PAGE = 50;

    private interface Call {
        Object answer(Map<String, String> p);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store = new Store();
    private final Map<String, Call> calls = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "timelist-server");
        t.setDaemon(true);
        return t;
    });

    public TimeListServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(threads);
        http.createContext("/", this::handle);
        routes();
    }

    public void start() {
        http.start();
        log("listening on http://127.0.0.1:" + getPort() + "/");
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * Starts one server for this JVM on a free port and sets {@link #PORT_PROPERTY}, unless the
     * property is already set (a server started earlier, or one the start command runs). Returns
     * the port.
     */
    public static synchronized int startShared() throws IOException {
        String port = System.getProperty(PORT_PROPERTY);
        if (port != null) return Integer.parseInt(port);
        TimeListServer server = new TimeListServer(0);
        server.start();
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getPort()));
        return server.getPort();
    }

    public static void main(String[] args) throws IOException {
        new TimeListServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
    }

    private void routes() {
        // account
        calls.put("user/guest", p -> store.newUser(true).info);
        calls.put("user/login_password", p -> store.loginPassword(need(p, "account"), need(p, "password")));
        calls.put("user/send_captcha", p -> {
            String phone = need(p, "phone");
            log("SMS to " + phone + ": 验证码 " + store.sendCaptcha(phone));
            return null;
        });
        calls.put("user/login_captcha", p -> store.loginCaptcha(need(p, "phone"), need(p, "captcha")));
        calls.put("user/login_third", p -> {
            String id = p.getOrDefault("unionid", p.getOrDefault("openid", p.get("uid")));
            if (id == null || id.isEmpty()) throw new Store.ApiError(Store.BAD_PARAM, "缺少 openid");
            return store.loginThird(id, p.getOrDefault("name", p.get("nickname")),
                    p.getOrDefault("iconurl", p.get("headimgurl")));
        });
        calls.put("user/set_password", p -> {
            store.setPassword(need(p, "uid"), need(p, "password"));
            return "success";
        });
        calls.put("user/nickname", p -> profile(p, "nickname"));
        calls.put("user/sex", p -> profile(p, "sex"));
        calls.put("user/age", p -> profile(p, "age"));
        calls.put("user/area", p -> store.updateArea(need(p, "uid"), need(p, "area")));
        calls.put("user/logout", p -> {
            store.logout(need(p, "uid"));
            return null;
        });
        calls.put("user/remove", p -> {
            store.removeAccount(need(p, "uid"));
            return null;
        });
        // projects, tags, tasks: one record, lists, deletions, pull and push
        rowCalls("project", "pid", PAGE);
        rowCalls("tag", "id", 0);
        rowCalls("task", "tid", PAGE);
        // time records and the running timer
        calls.put("record/get", p -> store.runningRecord(need(p, "uid")));
        calls.put("record/save", this::saveRecord);
        calls.put("record/upload", this::saveRecord);
        calls.put("record/update_timer", this::saveRecord);
        calls.put("record/assign", this::saveRecord);
        calls.put("record/delete", p -> store.delete(need(p, "uid"), "record", need(p, "track_id")) ? p.get("track_id") : null);
        calls.put("record/pull", p -> pull(p, "record", PAGE));
    }

    private Object profile(Map<String, String> p, String field) {
        store.updateProfile(need(p, "uid"), field, need(p, field));
        return null;
    }

    /** create/update (a "record"), upload/sync/update_list (a "list"), delete, pull and push. */
    private void rowCalls(String kind, String idKey, int pageSize) {
        Call one = p -> {
            JsonObject row = normal(kind, record(p));
            if (store.put(uid(p, row), kind, idKey, row) == null) throw new Store.ApiError(Store.BAD_PARAM, "记录无效");
            return null;
        };
        Call many = p -> {
            putAll(p, kind, idKey);
            return null;
        };
        calls.put(kind + "/create", one);
        calls.put(kind + "/update", one);
        calls.put(kind + "/upload_list", many);
        calls.put(kind + "/sync", many);
        calls.put(kind + "/update_list", many);
        calls.put(kind + "/delete", p -> {
            store.delete(need(p, "uid"), kind, need(p, idKey));
            return null;
        });
        calls.put(kind + "/pull", p -> pull(p, kind, pageSize));
        calls.put(kind + "/push", p -> {
            JsonObject answer = new JsonObject();
            answer.add("list", putAll(p, kind, idKey));
            answer.addProperty("offset", p.containsKey("offset") ? Integer.parseInt(p.get("offset")) : 0);
            return answer;
        });
    }

    private JsonArray putAll(Map<String, String> p, String kind, String idKey) {
        if (p.containsKey("uid")) store.user(p.get("uid"));
        JsonArray taken = new JsonArray();
        for (JsonElement e : JsonParser.parseString(need(p, "list")).getAsJsonArray()) {
            JsonObject row = normal(kind, e.getAsJsonObject());
            try {
                String id = store.put(uid(p, row), kind, idKey, row);
                if (id != null) taken.add(id);
            } catch (Store.ApiError refused) {
                // a row of another or unknown user is not taken
            }
        }
        return taken;
    }

    private Object pull(Map<String, String> p, String kind, int pageSize) {
        long lastSv = p.containsKey("last_sv") ? Long.parseLong(p.get("last_sv")) : 0;
        // Without an offset the caller takes everything in one answer.
        int offset = p.containsKey("offset") ? Integer.parseInt(p.get("offset")) : 0;
        return store.pull(need(p, "uid"), kind, lastSv, offset, p.containsKey("offset") ? pageSize : 0);
    }

    /** save/upload/assign/update_timer: stores the record and follows the running timer; answers its track_id. */
    private Object saveRecord(Map<String, String> p) {
        JsonObject row = record(p);
        if (p.containsKey("track_id")) row.addProperty("track_id", p.get("track_id"));
        String uid = uid(p, row);
        String id = store.put(uid, "record", "track_id", row);
        if (id == null) throw new Store.ApiError(Store.BAD_PARAM, "记录无效");
        store.trackTimer(uid, row);
        return id;
    }

    private static JsonObject record(Map<String, String> p) {
        return JsonParser.parseString(need(p, "record")).getAsJsonObject();
    }

    /** The request's uid, else the row's own. */
    private static String uid(Map<String, String> p, JsonObject row) {
        JsonElement uid = row.get("uid");
        return p.containsKey("uid") || uid == null || uid.isJsonNull() ? need(p, "uid") : uid.getAsString();
    }

    /**
     * Rows are kept in the form the app reads back: a task's sub_task/task_tag become
     * sub_task_list/task_tag_list; a tag's snake_case keys become the entity's field names. The
     * server's copy is synced (data flag 0).
     */
    private static JsonObject normal(String kind, JsonObject row) {
        Map<String, String> rename = new HashMap<>();
        if (kind.equals("task")) {
            rename.put("sub_task", "sub_task_list");
            rename.put("task_tag", "task_tag_list");
        } else if (kind.equals("tag")) {
            rename.put("update_time", "updateTime");
            rename.put("create_time", "createTime");
            rename.put("is_del", "isDel");
            rename.put("data_flag", "dataFlag");
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            out.add(rename.getOrDefault(e.getKey(), e.getKey()), e.getValue());
        }
        if (!kind.equals("record")) out.addProperty(kind.equals("tag") ? "dataFlag" : "data_flag", 0);
        return out;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Store.ApiError(Store.BAD_PARAM, "缺少参数 " + key);
        return v;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Map<String, String> params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            body(ex, params);
            Call call = calls.get(path);
            if (call == null) {
                status = 404;
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "no such call: " + path);
                envelope.add("data", null);
            } else {
                Object data = call.answer(params);
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "ok");
                envelope.add("data", gson.toJsonTree(data));
            }
        } catch (Store.ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            envelope.addProperty("code", Store.BAD_PARAM);
            envelope.addProperty("msg", "bad request: " + e);
            envelope.add("data", null);
        }
        log(ex.getRequestMethod() + " /" + path + " -> " + envelope.get("code"));
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A form body, or a JSON object body (nested values kept as JSON text). */
    private static void body(HttpExchange ex, Map<String, String> params) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text, params);
        }
    }

    /** Fills params from a urlencoded string; the first value of a repeated name is kept. */
    private static void form(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
        }
    }

    private static void log(String line) {
        System.out.println("[timelist-server] " + line);
    }
}
