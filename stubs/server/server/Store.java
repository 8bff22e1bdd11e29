package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server replacement (stubs/server): what the stand-in server keeps in memory. Users with their
 * passwords, phone codes and WeChat ids; per user the rows of each kind (project, tag, task,
 * record) keyed by their id, each stamped with a sync version (sv) from one increasing clock;
 * the running timer of each user. Every method runs under the store's lock.
 */
class Store {
    /** A refusal that reaches the app as a non-zero envelope code. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int BAD_PARAM = 1000, BAD_PASSWORD = 1001, NO_ACCOUNT = 1002, BAD_CAPTCHA = 1003,
            ACCOUNT_REMOVED = 1004, BAD_PHONE = 1005, LOGGED_OUT = 1006;

    static class User {
        final JsonObject info = new JsonObject();
        String password;
        String thirdId;
        boolean removed;
        boolean loggedIn = true;

        String uid() {
            return info.get("uid").getAsString();
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** uid -> kind -> id -> row */
    private final Map<String, Map<String, Map<String, JsonObject>>> rows = new HashMap<>();
    private final Map<String, JsonObject> running = new HashMap<>();
    private long sv;

    /** Versions are times in ms (as the app stamps new rows), kept strictly increasing. */
    long nextSv() {
        sv = Math.max(sv + 1, System.currentTimeMillis());
        return sv;
    }

    // ---- users ----

    synchronized User newUser(boolean trial) {
        User u = new User();
        String uid;
        do {
            uid = String.format("%016x", random.nextLong());
        } while (users.containsKey(uid));
        for (String k : new String[]{"nickname", "phone", "email", "headimg", "age", "sex", "country",
                "province", "city", "state", "t"}) {
            u.info.add(k, null);
        }
        u.info.addProperty("uid", uid);
        u.info.addProperty("is_trial", trial ? 1 : 0);
        u.info.addProperty("is_first", 0);
        users.put(uid, u);
        return u;
    }

    /** The user a call names; unknown, removed and logged-out users are refused. */
    synchronized User user(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new ApiError(NO_ACCOUNT, "账号不存在");
        if (u.removed) throw new ApiError(ACCOUNT_REMOVED, "账号已注销");
        if (!u.loggedIn) throw new ApiError(LOGGED_OUT, "请先登录");
        return u;
    }

    private User find(String field, String value) {
        for (User u : users.values()) {
            JsonElement e = field.equals("third") ? null : u.info.get(field);
            String v = field.equals("third") ? u.thirdId : (e == null || e.isJsonNull() ? null : e.getAsString());
            if (value.equals(v)) return u;
        }
        return null;
    }

    private JsonObject loggedIn(User u, boolean first) {
        if (u.removed) throw new ApiError(ACCOUNT_REMOVED, "账号已注销");
        u.loggedIn = true;
        u.info.addProperty("is_first", first ? 1 : 0);
        return u.info;
    }

    synchronized JsonObject loginPassword(String account, String password) {
        User u = find("phone", account);
        if (u == null) u = find("email", account);
        if (u == null) u = users.get(account);
        if (u == null) throw new ApiError(NO_ACCOUNT, "账号不存在");
        if (!u.removed && (u.password == null || !u.password.equals(password))) {
            throw new ApiError(BAD_PASSWORD, "账号或密码错误");
        }
        return loggedIn(u, false);
    }

    /** Makes a six-digit code for the phone and keeps it until it is used. */
    synchronized String sendCaptcha(String phone) {
        if (phone == null || !phone.matches("\\d{5,15}")) throw new ApiError(BAD_PHONE, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, code);
        return code;
    }

    synchronized JsonObject loginCaptcha(String phone, String captcha) {
        if (phone == null || captcha == null || !captcha.equals(captchas.get(phone))) {
            throw new ApiError(BAD_CAPTCHA, "验证码错误");
        }
        captchas.remove(phone);
        User u = find("phone", phone);
        if (u != null) return loggedIn(u, false);
        u = newUser(false);
        u.info.addProperty("phone", phone);
        return loggedIn(u, true);
    }

    synchronized JsonObject loginThird(String thirdId, String nickname, String headimg) {
        User u = find("third", thirdId);
        if (u == null) {
            u = newUser(false);
            u.thirdId = thirdId;
            u.info.addProperty("nickname", nickname);
            JsonObject wx = new JsonObject();
            wx.addProperty("nickname", nickname);
            wx.addProperty("headimgurl", headimg);
            u.info.add("wx_profile", wx);
        }
        return loggedIn(u, false);
    }

    synchronized void setPassword(String uid, String password) {
        User u = user(uid);
        u.password = password;
        u.info.addProperty("is_first", 0);
    }

    synchronized void updateProfile(String uid, String field, String value) {
        user(uid).info.addProperty(field, value);
    }

    /** The area as TLUserInfo.area() shows it: the province, a space, the city. */
    synchronized JsonObject updateArea(String uid, String area) {
        String[] parts = area.trim().split("\\s+", 2);
        JsonObject info = user(uid).info;
        info.addProperty("province", parts[0]);
        info.addProperty("city", parts.length > 1 ? parts[1] : null);
        return info;
    }

    synchronized void logout(String uid) {
        user(uid).loggedIn = false;
    }

    /** Drops the user's data; the account stays known so that its logins are refused. */
    synchronized void removeAccount(String uid) {
        User u = user(uid);
        u.removed = true;
        u.loggedIn = false;
        u.password = null;
        rows.remove(uid);
        running.remove(uid);
    }

    // ---- rows ----

    private Map<String, JsonObject> table(String uid, String kind) {
        return rows.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** Stores (or merges into) a row of the user, with a new sv; answers its id or null if refused. */
    synchronized String put(String uid, String kind, String idKey, JsonObject row) {
        user(uid);
        JsonElement owner = row.get("uid");
        if (owner != null && !owner.isJsonNull() && !owner.getAsString().equals(uid)) return null;
        JsonElement id = row.get(idKey);
        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) return null;
        Map<String, JsonObject> t = table(uid, kind);
        JsonObject stored = t.get(id.getAsString());
        if (stored == null) {
            stored = new JsonObject();
            t.put(id.getAsString(), stored);
        }
        for (Map.Entry<String, JsonElement> e : row.entrySet()) stored.add(e.getKey(), e.getValue());
        stored.addProperty("uid", uid);
        stamp(stored, nextSv());
        return id.getAsString();
    }

    /** Marks a row deleted (is_del=1) with a new sv, so that other devices pull the deletion. */
    synchronized boolean delete(String uid, String kind, String id) {
        user(uid);
        JsonObject stored = table(uid, kind).get(id);
        if (stored == null) return false;
        stored.addProperty(kind.equals("tag") ? "isDel" : "is_del", 1);
        stamp(stored, nextSv());
        return true;
    }

    private static void stamp(JsonObject row, long sv) {
        row.addProperty("sv", sv);
        for (String list : new String[]{"sub_task_list", "task_tag_list"}) {
            JsonElement items = row.get(list);
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) {
                    if (item.isJsonObject()) item.getAsJsonObject().addProperty("sv", sv);
                }
            }
        }
    }

    /**
     * Rows of the kind newer than lastSv, oldest first. With pageSize > 0 the answer holds one page
     * from offset and the offset of the next page (0 on the last one); last_sv is the newest sv.
     */
    synchronized JsonObject pull(String uid, String kind, long lastSv, int offset, int pageSize) {
        user(uid);
        List<JsonObject> newer = new ArrayList<>();
        long last = lastSv;
        for (JsonObject row : table(uid, kind).values()) {
            long rowSv = row.get("sv").getAsLong();
            if (rowSv > lastSv) newer.add(row);
            last = Math.max(last, rowSv);
        }
        newer.sort((a, b) -> Long.compare(a.get("sv").getAsLong(), b.get("sv").getAsLong()));
        int from = Math.min(Math.max(offset, 0), newer.size());
        int to = pageSize > 0 ? Math.min(from + pageSize, newer.size()) : newer.size();
        JsonArray list = new JsonArray();
        for (JsonObject row : newer.subList(from, to)) list.add(row.deepCopy());
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("offset", to < newer.size() ? to : 0);
        page.addProperty("last_sv", last);
        return page;
    }

    // ---- the running timer ----

    /** A record without a stop time is the user's running timer; one with a stop time ends it. */
    synchronized void trackTimer(String uid, JsonObject record) {
        JsonElement stop = record.get("stop_time");
        JsonObject current = running.get(uid);
        if (stop == null || stop.isJsonNull() || stop.getAsString().isEmpty()) {
            running.put(uid, table(uid, "record").get(record.get("track_id").getAsString()));
        } else if (current != null && current.get("track_id").equals(record.get("track_id"))) {
            running.remove(uid);
        }
    }

    synchronized JsonObject runningRecord(String uid) {
        user(uid);
        JsonObject r = running.get(uid);
        return r == null ? null : r.deepCopy();
    }
}
