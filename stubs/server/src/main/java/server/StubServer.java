package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend: one HTTP + websocket server on 127.0.0.1 that keeps what it is
 * sent and answers from that store, seeded from seed.json. Paths are those of gaode.Sapi and
 * com.obvarix.fourping.ApiService, plus the photo upload, the file download, the patrol and
 * transport websockets and the Rong token service.
 */
public final class StubServer {

    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String AES_IV = "361DB34E68A4A9B3";
    private static final Gson GSON = new Gson();

    private final MockWebServer web = new MockWebServer();
    private final AtomicLong ids = new AtomicLong(5000);
    private final Map<String, JsonObject> users = new HashMap<>();          // by account
    private final Map<String, JsonObject> cameras = new HashMap<>();        // by indexCode
    private final Map<String, JsonObject> tasks = new HashMap<>();          // by id
    private final JsonObject dictionaries;
    private final Map<String, String> tokens = new HashMap<>();             // token -> account
    private final Map<String, String> rongTokens = new HashMap<>();         // token -> userId
    private final Map<String, JsonObject> patrolCache = new HashMap<>();    // "user/type" -> patrol
    private final Map<String, JsonObject> transportCache = new HashMap<>(); // createUser -> track
    private final Map<String, String> projectStates = new HashMap<>();
    private final Map<String, JsonObject> ptz = new HashMap<>();            // indexCode -> command
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final List<JsonObject> patrols = new ArrayList<>();
    private final List<JsonObject> problems = new ArrayList<>();

    private StubServer() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u, "account"), u.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("cameras")) cameras.put(str(c, "indexCode"), c.getAsJsonObject());
        for (JsonElement t : seed.getAsJsonArray("transportTasks")) tasks.put(str(t, "id"), t.getAsJsonObject());
        dictionaries = seed.getAsJsonObject("dictionaries");
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.web.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- read-back for tests ----

    public synchronized List<JsonObject> savedPatrols() {
        return copy(patrols);
    }

    public synchronized List<JsonObject> savedProblems() {
        return copy(problems);
    }

    /** The cached patrol points [{p, o}] of a user and patrol type; empty when none. */
    public synchronized JsonArray cachedPoints(String userName, String patrolType) {
        JsonObject c = patrolCache.get(userName + "/" + patrolType);
        return c == null ? new JsonArray() : c.getAsJsonArray("point").deepCopy();
    }

    public synchronized JsonObject transportTrack(String createUser) {
        JsonObject t = transportCache.get(createUser);
        return t == null ? null : t.deepCopy();
    }

    public synchronized JsonObject lastPtz(String cameraCode) {
        JsonObject c = ptz.get(cameraCode);
        return c == null ? null : c.deepCopy();
    }

    public synchronized String projectState(String projectId) {
        return projectStates.get(projectId);
    }

    public synchronized int transportStatus(String taskId) {
        return tasks.get(taskId).get("status").getAsInt();
    }

    // ---- dispatch ----

    private synchronized MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        List<String> seg = new ArrayList<>(url.pathSegments());
        seg.removeIf(String::isEmpty);
        String path = "/" + String.join("/", seg);
        byte[] bytes = r.getBody().readByteArray();
        if (path.startsWith("/websocket/siping-river/pridezo/") && seg.size() == 5) {
            String key = seg.get(3) + "/" + seg.get(4);
            return socket(text -> patrolMessage(key, parseQuoted(text)));
        }
        if (path.startsWith("/websocket/siping-floodprevention/materialdispatch/") && seg.size() == 4) {
            String user = seg.get(3);
            return socket(text -> transportMessage(user, parseQuoted(text)));
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        switch (path) {
            case "/api/login/getloginfo":
                return getloginfo(JsonParser.parseString(text).getAsJsonObject());
            case "/api/blade-auth/oauth/token":
                return loginLocal(HttpUrl.parse("http://form/?" + text));
            case "/api/rong/token": {
                String userId = HttpUrl.parse("http://form/?" + text).queryParameter("userId");
                if (userId == null || userId.isEmpty()) return json(400, obj("code", 400, "msg", "userId missing"));
                return json(200, obj("code", 200, "userId", userId, "token", rongToken(userId)));
            }
            case "/api/rong/check": {
                String userId = rongTokens.get(url.queryParameter("token"));
                return json(200, userId == null ? obj("code", 404, "msg", "token invalid") : obj("code", 200, "userId", userId));
            }
            case "/api/blade-resource/file/download":
                return download(url.queryParameter("id"));
            default:
                if (path.startsWith("/api/blade-resource/file/") && seg.size() == 5) return download(seg.get(3));
        }
        String account = account(r.getHeader("Blade-Auth"));
        if (account == null) return json(401, obj("code", 401, "success", false, "msg", "token invalid"));
        JsonObject me = users.get(account);
        switch (path) {
            case "/api/blade-user/info": {
                JsonObject u = userById(url.queryParameter("userId"));
                return u == null ? fail(404, "user not found") : ok(userInfo(u));
            }
            case "/api/blade-user/rong-token": {
                JsonObject b = body(text);
                String userNo = str(b, "userNo");
                return ok(obj("id", me.get("id"), "userNo", userNo, "userName", str(b, "userName"),
                        "phone", str(b, "phone"), "token", rongToken(userNo), "userStatus", 1));
            }
            case "/api/patrol/cache/exists":
                return ok(patrolCache.containsKey(patrolKey(body(text))));
            case "/api/patrol/cache/points":
            case "/api/patrol/cache/summary": {
                JsonObject c = patrolCache.get(patrolKey(body(text)));
                return ok(c != null ? c : newPatrol(body(text)));
            }
            case "/api/patrol/cache/delete": {
                JsonObject c = patrolCache.remove(patrolKey(body(text)));
                return ok(c == null ? 0 : c.getAsJsonArray("point").size());
            }
            case "/api/patrol/project/state": {
                JsonObject b = body(text);
                projectStates.put(str(b, "id"), str(b, "state"));
                return ok(b);
            }
            case "/api/patrol/record/save": {
                JsonObject b = store(body(text), patrols);
                patrolCache.remove(str(b, "createUserNo") + "/" + str(b, "patrolType"));
                return ok(str(b, "id"));
            }
            case "/api/patrol/problem/save":
                return ok(str(store(body(text), problems), "id"));
            case "/api/blade-system/dict/dictionary":
                return ok(dictionary(url.queryParameter("code")));
            case "/api/transport/operation":
                return operation(HttpUrl.parse("http://form/?" + text), str(me, "id"));
            case "/api/transport/detail": {
                JsonObject t = tasks.get(url.queryParameter("id"));
                return t == null ? fail(404, "task not found") : ok(taskDetail(t));
            }
            case "/api/transport/cache/exists":
                return ok(transportCache.containsKey(url.queryParameter("userId")));
            case "/api/video/rtsp": {
                JsonObject c = cameras.get(url.queryParameter("cameraIndexCode"));
                if (c == null) return json(200, obj("code", 404, "msg", "camera not found"));
                if (c.get("status").getAsInt() == 0) return json(200, obj("code", 500, "msg", "camera offline"));
                return json(200, obj("code", 200, "msg", "success",
                        "data", obj("url", "rtsp://127.0.0.1:" + web.getPort() + "/openUrl/" + str(c, "indexCode"))));
            }
            case "/api/video/ptz":
                return moveCamera(HttpUrl.parse("http://form/?" + text));
            case "/api/video/cameras": {
                JsonArray list = new JsonArray();
                cameras.values().forEach(list::add);
                return ok(list);
            }
            case "/api/siping-resource/oss/endpoint/put-file-attach":
                return upload(r.getHeader("Content-Type"), bytes);
            default:
                return json(404, obj("code", 404, "success", false, "msg", "no such path " + path));
        }
    }

    // ---- sign-in ----

    private MockResponse getloginfo(JsonObject b) {
        JsonObject u = users.get(str(b, "userNo"));
        if (u == null || !str(u, "password").equals(aesDecrypt(str(b, "password")))) {
            return json(200, obj("code", 400, "message", "wrong account or password"));
        }
        return json(200, obj("code", 200, "message", "success", "data", obj("userNo", str(u, "account"),
                "userName", str(u, "name"), "token", issueToken(u), "isLead", 0, "roleType", 1,
                "roleList", new JsonArray())));
    }

    private MockResponse loginLocal(HttpUrl form) {
        JsonObject u = users.get(form.queryParameter("username"));
        if (u == null || !md5(str(u, "password")).equalsIgnoreCase(String.valueOf(form.queryParameter("password")))) {
            return json(400, obj("error", "invalid_grant", "error_description", "wrong account or password"));
        }
        String token = issueToken(u);
        return json(200, obj("access_token", token, "token_type", "bearer", "refresh_token", UUID.randomUUID().toString(),
                "expires_in", 3600, "scope", form.queryParameter("scope"), "tenant_id", form.queryParameter("tenantId"),
                "user_id", str(u, "id"), "user_name", str(u, "account"), "account", str(u, "account"),
                "real_name", str(u, "realName"), "nick_name", str(u, "name"), "dept_id", str(u, "deptId"),
                "avatar", "", "client_id", "app", "jti", token, "license", "", "oauth_id", "", "post_id", "",
                "role_id", "", "role_name", "", "detail", obj("type", form.queryParameter("type")),
                "error", "", "error_description", ""));
    }

    private String issueToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "account"));
        return token;
    }

    private String account(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "bearer ", 0, 7)) t = t.substring(7).trim();
        return tokens.get(t);
    }

    private String rongToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        rongTokens.put(token, userId);
        return token;
    }

    /** SecretUtil.encrypt's scheme: AES/CBC/NoPadding, zero padding, Base64. */
    static String aesDecrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(base64));
            int n = plain.length;
            while (n > 0 && plain[n - 1] == 0) n--;
            return new String(plain, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** LoginActivity's encode: MD5 of the UTF-8 password as 32 lower-case hex digits. */
    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- patrol and transport ----

    private interface Receiver {
        JsonObject receive(String text);
    }

    private MockResponse socket(Receiver receiver) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket ws, String text) {
                JsonObject stored;
                synchronized (StubServer.this) {
                    stored = receiver.receive(text).deepCopy();
                }
                ws.send(stored.toString());
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
            }
        });
    }

    private static JsonObject parseQuoted(String text) {
        String t = text.trim();
        if (t.length() >= 2 && t.startsWith("'") && t.endsWith("'")) t = t.substring(1, t.length() - 1);
        return JsonParser.parseString(t).getAsJsonObject();
    }

    private static String patrolKey(JsonObject b) {
        return str(b, "userNo") + "/" + str(b, "patrolType");
    }

    private static JsonObject newPatrol(JsonObject b) {
        return obj("userName", str(b, "userNo"), "patrolType", str(b, "patrolType"), "distance", 0,
                "problemNos", new JsonArray(), "point", new JsonArray());
    }

    private JsonObject patrolMessage(String key, JsonObject m) {
        String[] k = key.split("/");
        JsonObject c = patrolCache.computeIfAbsent(key, x -> newPatrol(obj("userNo", k[0], "patrolType", k[1])));
        for (String f : new String[]{"createUser", "startTime", "startPosition", "projectName"}) {
            if (!c.has(f) && m.has(f) && !m.get(f).isJsonNull()) c.add(f, m.get(f));
        }
        if (!c.has("bindNo") && m.has("projectNo") && !m.get("projectNo").isJsonNull()) c.add("bindNo", m.get("projectNo"));
        if (m.has("problemNos") && m.get("problemNos").isJsonArray()) c.add("problemNos", m.get("problemNos"));
        addPoints(c, m);
        return c;
    }

    private JsonObject transportMessage(String createUser, JsonObject m) {
        JsonObject c = transportCache.computeIfAbsent(createUser, x -> obj("createUser", createUser,
                "startTime", m.get("startTime"), "startPosition", m.get("startPosition"), "distance", 0, "point", new JsonArray()));
        addPoints(c, m);
        return c;
    }

    /** Appends the message's points [{p: longitude, o: latitude}] and the metres they add. */
    private static void addPoints(JsonObject c, JsonObject m) {
        if (!m.has("point") || !m.get("point").isJsonArray()) return;
        JsonArray points = c.getAsJsonArray("point");
        double distance = c.get("distance").getAsDouble();
        for (JsonElement e : m.getAsJsonArray("point")) {
            double p = e.getAsJsonObject().get("p").getAsDouble();
            double o = e.getAsJsonObject().get("o").getAsDouble();
            if (points.size() > 0) {
                JsonObject last = points.get(points.size() - 1).getAsJsonObject();
                distance += metres(last.get("o").getAsDouble(), last.get("p").getAsDouble(), o, p);
            }
            points.add(obj("p", p, "o", o));
        }
        c.addProperty("distance", Math.round(distance * 100) / 100.0);
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private MockResponse operation(HttpUrl form, String userId) {
        JsonObject t = tasks.get(form.queryParameter("id"));
        if (t == null) return fail(404, "task not found");
        int status = t.get("status").getAsInt();
        if (status >= 3) return fail(400, "transport already finished");
        t.addProperty("status", status + 1);
        for (String f : new String[]{"description", "recordPics"}) {
            if (form.queryParameter(f) != null) t.addProperty(f, form.queryParameter(f));
        }
        if (status + 1 == 3) transportCache.remove(userId);
        return ok(String.valueOf(status + 1));
    }

    private static JsonObject taskDetail(JsonObject t) {
        JsonObject d = t.deepCopy();
        int status = t.get("status").getAsInt();
        String[] describe = {"", "dispatched", "in transport", "finished"};
        d.add("flowStatusControVO", obj("status", status, "operation", status < 3 ? 1 : 0, "describe", describe[status]));
        return d;
    }

    // ---- records, dictionaries, cameras, files ----

    private JsonObject store(JsonObject record, List<JsonObject> into) {
        record.addProperty("id", String.valueOf(ids.incrementAndGet()));
        into.add(record);
        return record;
    }

    private JsonArray dictionary(String code) {
        JsonArray out = new JsonArray();
        JsonArray entries = code == null ? null : dictionaries.getAsJsonArray(code);
        if (entries == null) return out;
        for (int i = 0; i < entries.size(); i++) {
            JsonObject e = entries.get(i).getAsJsonObject().deepCopy();
            e.addProperty("code", code);
            e.addProperty("sort", i + 1);
            out.add(e);
        }
        return out;
    }

    private MockResponse moveCamera(HttpUrl form) {
        String code = form.queryParameter("cameraIndexCode");
        if (!cameras.containsKey(code)) return json(404, obj("code", 404, "msg", "camera not found"));
        JsonObject cmd = obj("cameraIndexCode", code, "action", form.queryParameter("action"),
                "command", form.queryParameter("command"), "speed", Integer.parseInt(form.queryParameter("speed")),
                "presetIndex", 0);
        ptz.put(code, cmd);
        return json(200, cmd);
    }

    private MockResponse upload(String contentType, byte[] bytes) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return fail(400, "multipart expected");
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int fn = headers.indexOf("filename=\"");
            String name = fn < 0 ? "file" : headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            String content = part.substring(head + 4, part.length() - 2);
            String id = String.valueOf(ids.incrementAndGet());
            files.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
            fileNames.put(id, name);
            return ok(obj("attachId", id, "name", name, "originalName", name,
                    "link", HttpUrl.get(baseUrl()).newBuilder().addPathSegments("api/blade-resource/file")
                            .addPathSegment(id).addPathSegment(name).toString()));
        }
        return fail(400, "no file part");
    }

    private MockResponse download(String id) {
        byte[] data = files.get(id);
        if (data == null) return json(404, obj("code", 404, "success", false, "msg", "file not found"));
        String name = fileNames.get(id);
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                .setHeader("Content-Disposition", "attachment; filename*=UTF-8''"
                        + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"))
                .setBody(new Buffer().write(data));
    }

    private JsonObject userById(String id) {
        for (JsonObject u : users.values()) if (str(u, "id").equals(id)) return u;
        return null;
    }

    private static JsonObject userInfo(JsonObject u) {
        return obj("id", str(u, "id"), "account", str(u, "account"), "name", str(u, "name"),
                "realName", str(u, "realName"), "phone", str(u, "phone"), "createDept", str(u, "deptId"),
                "createTime", str(u, "createTime"), "createUser", str(u, "id"),
                "createUserName", str(u, "realName"), "createPhone", str(u, "phone"));
    }

    // ---- JSON helpers ----

    private static JsonObject body(String text) {
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static MockResponse ok(Object data) {
        return json(200, obj("code", 200, "success", true, "msg", "success", "data", data));
    }

    private static MockResponse fail(int code, String msg) {
        return json(200, obj("code", code, "success", false, "msg", msg));
    }

    private static MockResponse json(int http, JsonObject body) {
        return new MockResponse().setResponseCode(http)
                .setHeader("Content-Type", "application/json;charset=utf-8").setBody(body.toString());
    }
}
