/*
 * Stand-in for the app's backend (the server that NewApi.kt calls, which can't be had). Test source
 * root; tests and the start command run it in-process on loopback, at the setting family.api
 * (default http://127.0.0.1:18418/). It keeps users, SMS codes, tokens, family relations, notices,
 * rails, steps, uploads, stored objects and app versions in memory, answers in the envelope
 * {status, message, responseCode, entry}, and publishes the push commands through StubBroker.
 * The public methods under "hooks" are for tests and tries only; the app never calls them.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubBackend {

    static final String OK = "10000";
    static final long SMS_RESEND_MS = 60_000, SMS_TTL_MS = 5 * 60_000, TOKEN_TTL_MS = 7 * 24 * 3600_000L;
    static final long RESET_TTL_MS = 10 * 60_000, INVITE_TTL_MS = 10 * 60_000;
    static final int ALL_PERMISSIONS = 127, RENAMES_PER_MONTH = 5;
    static final int USER_TYPE_PARENT = 1, USER_TYPE_GUARDIAN = 2;
    /** RequestNotifyInfo.status and type values. */
    static final int PASS = 0, PENDING = 1, REFUSE = 2, TYPE_BIND = 1, TYPE_PERMISSION = 2;

    enum TokenState { LIVE, SUPERSEDED, REVOKED }

    static final class User {
        long uid;
        String phone, password, name, avatar, birthday, createdTime, updatedTime;
        int userType = USER_TYPE_PARENT, gender = 1;
        boolean finishGuide;
        Long nextUpdateNameTime;
        final Map<String, Integer> renames = new HashMap<>();
    }

    static final class Token {
        long uid, expiresAt;
        TokenState state = TokenState.LIVE;
    }

    static final class Code {
        String code;
        long sentAt, expiresAt;
        boolean used;
    }

    static final class Expiring {
        String phone;
        long uid, expiresAt;
        boolean used;
    }

    /** FamilyUserInfo fields; the child's name, avatar and phone are added from the guardian. */
    static final class Relation {
        long id, parentUid, childUid;
        int status = PASS, permission = ALL_PERMISSIONS;
        boolean del, read;
        String childRemarkName, agreeTime, createdTime, updatedTime;
    }

    /** RequestNotifyInfo fields. */
    static final class Notice {
        long id, uid, childUid;
        int type, associatedData, status = PENDING;
        boolean read;
        Long userRelationId;
        Integer childUserStatus;
        String content, displayName, avatar, phone, createdTime, updatedTime;
    }

    /** LocationRailInfo fields; bindList is added on the way out. */
    static final class Rail {
        Long id, uid, parentUid;
        Integer level, scope;
        Double longitude, latitude;
        String areaName, position, createdTime, updatedTime, updatedDateTime;
        Boolean open, out, receiveMsg, otherReceiveMsg;
    }

    static final class Fail extends RuntimeException {
        final int http;
        final String code;

        Fail(int http, String code) {
            super(code, null, false, false);
            this.http = http;
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final StubBroker broker;
    private final String base, basePath;
    private final byte[] key;
    private long seq = 1000;

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Expiring> resetTokens = new HashMap<>(), invites = new HashMap<>();
    private final Map<Long, String> inviteOfUser = new HashMap<>();
    private final Map<Long, Relation> relations = new LinkedHashMap<>();
    private final Map<Long, Notice> notices = new LinkedHashMap<>();
    private final Map<Long, Rail> rails = new LinkedHashMap<>();
    private final Map<Long, TreeMap<String, Integer>> steps = new HashMap<>();
    private final Map<Long, Map<String, List<JsonElement>>> records = new HashMap<>();
    private final Map<String, JsonElement> appLogos = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Map<String, Long> appIds = new HashMap<>();
    private final Map<Long, List<JsonObject>> versions = new HashMap<>();

    /** Listens at the setting family.api; publishes through the broker (null: publishes nothing). */
    public StubBackend(StubBroker broker) throws Exception {
        this.broker = broker;
        base = System.getProperty("family.api", "http://127.0.0.1:18418/");
        URI uri = URI.create(base);
        basePath = uri.getPath().isEmpty() ? "/" : uri.getPath();
        // The app's ParamsAESUtil key, read from the app's class so that both sides share it.
        java.lang.reflect.Field field = Class.forName("com.galderel.family.net.ParamsAESUtil").getDeclaredField("KEY");
        field.setAccessible(true);
        key = ((String) field.get(null)).getBytes(StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext(basePath, this::handle);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    // ------------------------------------------------------------------ http

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(basePath.length());
            if (path.startsWith("obs/")) {
                serveObject(ex, URLDecoder.decode(path.substring(4), StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("page/")) {
                servePage(ex, path.substring(5));
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonElement entry;
            synchronized (this) {
                entry = route(ex, ex.getRequestMethod() + " " + path, query, body);
            }
            JsonObject env = envelope(true, OK, "ok");
            if (entry != null) env.add("entry", entry);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            String json = gson.toJson(envelope(false, f.code, "error " + f.code));
            send(ex, f.http, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement route(HttpExchange ex, String route, Map<String, String> q, byte[] body) {
        switch (route) {
            case "POST family-guard/validateCode/sendLoginCode":
                sendCode("login", validPhone(dec(field(body, "phone"))));
                return null;
            case "POST family-guard/user/parent/oauth":
                return oneKeyLogin(field(body, "token"));
            case "POST family-guard/user/parent/quickLogin":
                return quickLogin(dec(field(body, "phone")), field(body, "validateCode"));
            case "POST family-guard/user/parent/login":
                return passLogin(dec(field(body, "phone")), dec(field(body, "password")));
            case "PUT family-guard/user/setPassword":
                setPassword(auth(ex), dec(field(body, "password")), dec(field(body, "oldPassword")));
                return null;
            case "PUT family-guard/user/updatePassword":
                updatePassword(dec(field(body, "phone")), dec(field(body, "password")), field(body, "token"));
                return null;
            case "POST family-guard/validateCode/changePassword/sendCodeByPhone": {
                String phone = validPhone(dec(field(body, "phone")));
                if (userByPhone(phone) == null) throw fail("114");
                sendCode("reset", phone);
                return null;
            }
            case "POST family-guard/validateCode/changePassword/verifyCodeByPhone": {
                String phone = dec(field(body, "phone"));
                checkCode("reset", phone, field(body, "validateCode"));
                return str(newExpiring(resetTokens, phone, 0, RESET_TTL_MS));
            }
            case "GET family-guard/obs/signedUrl": {
                auth(ex);
                // Returns a plain link to this server's obs/ path with no signature or expiry,
                // unlike a signed object-storage URL, which carries both.
                String k = q.get("key");
                return str(k != null && objects.containsKey(k)
                        ? base + "obs/" + URLEncoder.encode(k, StandardCharsets.UTF_8).replace("%2F", "/") : "");
            }
            case "GET family-guard/user/getUser":
                return userJson(auth(ex));
            case "POST family-guard/user/uploadHeadImage":
                return uploadHeadImage(auth(ex), ex.getRequestHeaders().getFirst("Content-Type"), body);
            case "PUT family-guard/user/update":
                return updateUser(auth(ex), json(body).getAsJsonObject());
            case "POST family-guard/appInfo/uploadAppInfo": {
                User u = auth(ex);
                for (JsonElement app : json(body).getAsJsonArray()) {
                    appLogos.put(app.getAsJsonObject().get("packageName").getAsString(), app);
                }
                record(u.uid, "appLogo", json(body));
                return null;
            }
            case "GET family-guard/stepRecord/list":
                return stepList(auth(ex).uid);
            case "GET family-guard/userRelation/bindList":
                return bindList(auth(ex).uid);
            case "POST family-guard/userRelation/remarkName": {
                Relation r = myRelation(auth(ex), json(body).getAsJsonObject().get("id").getAsLong());
                r.childRemarkName = field(body, "remarkName");
                r.updatedTime = time(now());
                return null;
            }
            case "GET family-guard/user/parent/getBindingQrCode":
                return str(qrImage(inviteCode(auth(ex).uid), "true".equals(q.get("doBinding")) ? 12 : 8));
            case "PUT family-guard/permission/switch":
                switchPermission(auth(ex), json(body).getAsJsonObject());
                return null;
            case "GET family-guard/user/logout":
                auth(ex);
                tokens.get(token(ex)).state = TokenState.REVOKED;
                return null;
            case "DELETE family-guard/user":
                revokeAccount(auth(ex));
                return null;
            case "GET family-guard/validateCode/sendChangePhoneCode":
                sendCode("oldphone", auth(ex).phone);
                return null;
            case "GET family-guard/validateCode/verifyUpdatePhone": {
                User u = auth(ex);
                checkCode("oldphone", u.phone, q.get("inputCode"));
                return str(randomKey());
            }
            case "POST family-guard/validateCode/sendCodeToNewPhone": {
                User u = auth(ex);
                String phone = validPhone(dec(field(body, "phone")));
                if (phone.equals(u.phone)) throw fail("603");
                if (userByPhone(phone) != null) throw fail("202");
                sendCode("newphone", phone);
                return null;
            }
            case "PUT family-guard/user/changePhone":
                return changePhone(auth(ex), dec(field(body, "phone")), field(body, "validateCode"));
            case "POST family-guard/deviceInfo":
                uploadDeviceInfo(auth(ex), json(body).getAsJsonObject());
                return null;
            case "POST family-guard/appInfo/excludeRepeatApp": {
                User u = auth(ex);
                JsonArray missing = new JsonArray();
                for (JsonElement app : json(body).getAsJsonArray()) {
                    if (!appLogos.containsKey(app.getAsJsonObject().get("packageName").getAsString())) missing.add(app);
                }
                record(u.uid, "userApp", json(body));
                return missing;
            }
            case "POST family-guard/userActive":
                record(auth(ex).uid, "userActive", str(time(now())));
                return null;
            case "PUT family-guard/electronicFence/comeInAndGoOutHint":
                return enterRail(auth(ex), json(body).getAsJsonArray());
            case "GET family-guard/electronicFence/list":
                return railList(auth(ex).uid);
            case "GET fgm-api/apk/info":
                return appUpdateInfo(q.get("packageName"));
            case "GET family-guard/applyNotice":
                return applyNotices(auth(ex).uid, intParam(q, "pageNum", 1), intParam(q, "pageSize", 15),
                        "true".equals(q.get("userClick")));
            case "PUT family-guard/applyNotice/handle": {
                JsonObject o = json(body).getAsJsonObject();
                handleNotice(auth(ex), o.get("id").getAsLong(), o.get("pass").getAsBoolean());
                return null;
            }
            case "GET family-guard/applyNotice/unreadCount": {
                long uid = auth(ex).uid;
                return gson.toJsonTree(notices.values().stream().filter(n -> n.uid == uid && !n.read).count());
            }
            case "PUT family-guard/user/parent/finishGuide": {
                User u = auth(ex);
                u.finishGuide = true;
                u.updatedTime = time(now());
                return userJson(u);
            }
            case "GET family-guard/user/parent/getInvitationMessage":
                return str("您的家人邀请您成为TA的守护人。安装家人守护应用后，在添加家人页面输入邀请码"
                        + inviteCode(auth(ex).uid) + "即可完成绑定，邀请码10分钟内有效。");
            case "GET family-guard/user/parent/refreshToken":
                return str(refreshToken(token(ex)));
            default:
                break;
        }
        if (route.startsWith("PUT family-guard/userRelation/unBind/")) {
            User u = auth(ex);
            Relation r = myRelation(u, lastLong(route));
            r.del = true;
            r.updatedTime = time(now());
            push(u.uid, "apply_notice", Map.of("type", 5));
            return null;
        }
        if (route.startsWith("DELETE family-guard/electronicFence/delete/")) {
            User u = auth(ex);
            Rail rail = rails.get(lastLong(route));
            if (rail == null || rail.parentUid != u.uid) throw fail("400");
            rails.remove(rail.id);
            push(u.uid, "sync_electronic_fence", null);
            return null;
        }
        if (route.startsWith("GET fgm-api/apk/version/list/")) {
            return versionList(lastLong(route), intParam(q, "pageNum", 1), intParam(q, "pageSize", 20));
        }
        throw new Fail(404, "404");
    }

    // ------------------------------------------------------------------ accounts

    private JsonElement oneKeyLogin(String token) {
        // Any token of the form onekey- followed by 11 digits logs that phone in, whereas a real
        // one-key login token is opaque and is exchanged with the carrier's service for the
        // number.
        if (token == null || !token.startsWith("onekey-")) throw fail("401");
        String phone = validPhone(token.substring("onekey-".length()));
        return loginResult(findOrCreateUser(phone));
    }

    private JsonElement quickLogin(String phone, String code) {
        checkCode("login", phone, code);
        return loginResult(findOrCreateUser(phone));
    }

    private JsonElement passLogin(String phone, String password) {
        User u = userByPhone(phone);
        if (u == null) throw fail("205");
        if (u.password == null) throw fail("208");
        if (!u.password.equals(password)) throw fail("206");
        return loginResult(u);
    }

    private void setPassword(User u, String password, String oldPassword) {
        if (oldPassword == null) {
            if (u.password != null) throw fail("207");
        } else if (!oldPassword.equals(u.password)) {
            throw fail("605");
        }
        u.password = checkPasswordRule(password);
    }

    private void updatePassword(String phone, String password, String token) {
        Expiring t = token == null ? null : resetTokens.get(token);
        if (t == null || t.used || t.expiresAt < now() || !t.phone.equals(phone)) throw fail("602");
        User u = userByPhone(phone);
        if (u == null) throw fail("114");
        u.password = checkPasswordRule(password);
        t.used = true;
    }

    /** 8 to 16 characters with at least two of letters, digits and other characters. */
    private static String checkPasswordRule(String p) {
        int kinds = (p != null && p.matches(".*[A-Za-z].*") ? 1 : 0) + (p != null && p.matches(".*\\d.*") ? 1 : 0)
                + (p != null && p.matches(".*[^A-Za-z\\d].*") ? 1 : 0);
        if (p == null || p.length() < 8 || p.length() > 16 || kinds < 2) throw fail("604");
        return p;
    }

    private JsonElement updateUser(User u, JsonObject req) {
        // The profile screen sends the name with every save: the same name alone is refused (301),
        // beside a gender or birthday change it is no rename.
        boolean others = req.has("gender") || req.has("birthday");
        if (req.has("name") && !req.get("name").isJsonNull() && !(others && req.get("name").getAsString().equals(u.name))) {
            String name = req.get("name").getAsString();
            if (name.equals(u.name)) throw fail("301");
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(now()));
            int done = u.renames.getOrDefault(month, 0);
            if (done >= RENAMES_PER_MONTH) throw fail("304");
            u.renames.put(month, done + 1);
            u.name = name;
            if (done + 1 >= RENAMES_PER_MONTH) {
                Calendar next = Calendar.getInstance();
                next.set(Calendar.DAY_OF_MONTH, 1);
                next.add(Calendar.MONTH, 1);
                u.nextUpdateNameTime = next.getTimeInMillis();
            }
        }
        if (req.has("gender") && !req.get("gender").isJsonNull()) u.gender = req.get("gender").getAsInt();
        if (req.has("birthday") && !req.get("birthday").isJsonNull()) u.birthday = req.get("birthday").getAsString();
        u.updatedTime = time(now());
        return userJson(u);
    }

    private JsonElement uploadHeadImage(User u, String contentType, byte[] body) {
        String boundary = contentType == null ? null : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] bytes = body;
        String type = "image/jpeg";
        if (boundary != null && !boundary.equals(contentType)) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            int start = raw.indexOf("--" + boundary);
            int headEnd = raw.indexOf("\r\n\r\n", start);
            int end = raw.indexOf("\r\n--" + boundary, headEnd);
            if (start < 0 || headEnd < 0 || end < 0) throw fail("400");
            String head = raw.substring(start, headEnd);
            int ct = head.toLowerCase().indexOf("content-type:");
            if (ct >= 0) type = head.substring(ct + 13).split("\r\n")[0].trim();
            bytes = raw.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        }
        String k = "avatar/" + u.uid + "/" + nextId() + ".jpg";
        putObject(k, bytes, type);
        u.avatar = k;
        u.updatedTime = time(now());
        return userJson(u);
    }

    private JsonElement changePhone(User u, String phone, String code) {
        checkCode("newphone", phone, code);
        if (userByPhone(phone) != null) throw fail("202");
        u.phone = phone;
        u.updatedTime = time(now());
        return userJson(u);
    }

    private void revokeAccount(User u) {
        if (relations.values().stream().anyMatch(r -> r.parentUid == u.uid && !r.del)) throw fail("706");
        if (notices.values().stream().anyMatch(n -> n.uid == u.uid && n.status == PENDING)) throw fail("707");
        users.remove(u.uid);
        tokens.values().stream().filter(t -> t.uid == u.uid).forEach(t -> t.state = TokenState.REVOKED);
    }

    private User findOrCreateUser(String phone) {
        User u = userByPhone(phone);
        if (u != null) return u;
        u = new User();
        u.uid = nextId();
        u.phone = phone;
        u.name = phone.substring(phone.length() - 4);
        u.createdTime = u.updatedTime = time(now());
        users.put(u.uid, u);
        return u;
    }

    private User userByPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("phone", enc(u.phone));
        o.addProperty("userType", u.userType);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("nextUpdateNameTime", u.nextUpdateNameTime);
        o.addProperty("createdTime", u.createdTime);
        o.addProperty("updatedTime", u.updatedTime);
        o.addProperty("finishGuide", u.finishGuide);
        return o;
    }

    // ------------------------------------------------------------------ tokens and codes

    /** A newer login supersedes the user's live tokens (HTTP 402 for them). */
    private JsonElement loginResult(User u) {
        tokens.values().stream().filter(t -> t.uid == u.uid && t.state == TokenState.LIVE)
                .forEach(t -> t.state = TokenState.SUPERSEDED);
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken(u.uid));
        o.addProperty("notSetPassword", u.password == null);
        o.add("user", userJson(u));
        return o;
    }

    private String newToken(long uid) {
        Token t = new Token();
        t.uid = uid;
        t.expiresAt = now() + TOKEN_TTL_MS;
        String value = randomKey();
        tokens.put(value, t);
        return value;
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        return t == null ? "" : t.trim();
    }

    /** Unknown, revoked or expired → 401; superseded by a newer login → 402. */
    private User auth(HttpExchange ex) {
        Token t = knownToken(token(ex));
        if (t.expiresAt < now()) throw new Fail(401, "401");
        return users.get(t.uid);
    }

    /** A known token, expired or not, is swapped for a new one. */
    private String refreshToken(String value) {
        Token t = knownToken(value);
        t.state = TokenState.REVOKED;
        return newToken(t.uid);
    }

    /** The token, expired or not; unknown, revoked or of no user → 401; superseded → 402. */
    private Token knownToken(String value) {
        Token t = tokens.get(value);
        if (t == null || t.state == TokenState.REVOKED || !users.containsKey(t.uid)) throw new Fail(401, "401");
        if (t.state == TokenState.SUPERSEDED) throw new Fail(402, "402");
        return t;
    }

    private static String randomKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Keeps one pending code per purpose and phone; a new one only after 60 s or once it is used. */
    private void sendCode(String purpose, String phone) {
        Code c = codes.get(purpose + ":" + phone);
        if (c != null && !c.used && now() - c.sentAt < SMS_RESEND_MS) throw fail("111");
        c = new Code();
        c.code = String.format("%04d", random.nextInt(10000));
        c.sentAt = now();
        c.expiresAt = c.sentAt + SMS_TTL_MS;
        codes.put(purpose + ":" + phone, c);
        lastCodes.put(phone, c.code);
        // No SMS is sent: the code goes only to standard output and to lastCodes for the
        // lastSmsCode hook, where a real backend texts it to the phone.
        System.out.println("[stub-backend] SMS " + purpose + " code for " + phone + ": " + c.code);
    }

    /** Wrong → 106; expired or already used → 113. */
    private void checkCode(String purpose, String phone, String input) {
        Code c = codes.get(purpose + ":" + phone);
        if (c == null || !c.code.equals(input)) throw fail("106");
        if (c.used || c.expiresAt < now()) throw fail("113");
        c.used = true;
    }

    private String newExpiring(Map<String, Expiring> store, String phone, long uid, long ttl) {
        Expiring e = new Expiring();
        e.phone = phone;
        e.uid = uid;
        e.expiresAt = now() + ttl;
        String value = randomKey();
        store.put(value, e);
        return value;
    }

    private static String validPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) throw fail("110");
        return phone;
    }

    // ------------------------------------------------------------------ family

    private JsonArray bindList(long uid) {
        JsonArray list = new JsonArray();
        for (Relation r : relations.values()) {
            if (r.parentUid != uid || r.del) continue;
            JsonObject o = gson.toJsonTree(r).getAsJsonObject();
            User child = users.get(r.childUid);
            if (child != null) {
                o.addProperty("childName", child.name);
                o.addProperty("childAvatar", child.avatar);
                o.addProperty("childPhone", enc(child.phone));
            }
            list.add(o);
        }
        return list;
    }

    private Relation myRelation(User u, long id) {
        Relation r = relations.get(id);
        if (r == null || r.parentUid != u.uid || r.del) throw fail("705");
        return r;
    }

    private Relation liveRelation(long parentUid, long childUid) {
        return relations.values().stream().filter(r -> r.parentUid == parentUid && r.childUid == childUid && !r.del)
                .findFirst().orElse(null);
    }

    private Relation createRelation(long parentUid, long childUid) {
        return createRelation(parentUid, childUid, nextId());
    }

    private Relation createRelation(long parentUid, long childUid, long id) {
        if (liveRelation(parentUid, childUid) != null) throw fail("701");
        Relation r = new Relation();
        r.id = id;
        r.parentUid = parentUid;
        r.childUid = childUid;
        r.agreeTime = r.createdTime = r.updatedTime = time(now());
        relations.put(r.id, r);
        push(parentUid, "apply_notice", Map.of("type", 3));
        return r;
    }

    /** Bit (type - 1) of the matching relations; type 0 switches all bits. */
    private void switchPermission(User u, JsonObject req) {
        int type = req.get("type").getAsInt();
        boolean on = req.get("permissionSwitch").getAsBoolean();
        Long child = req.has("uid") && !req.get("uid").isJsonNull() ? req.get("uid").getAsLong() : null;
        List<Relation> matching = relations.values().stream()
                .filter(r -> r.parentUid == u.uid && !r.del && (child == null || r.childUid == child))
                .collect(Collectors.toList());
        if (child != null && matching.isEmpty()) throw fail("705");
        for (Relation r : matching) {
            int bits = type == 0 ? ALL_PERMISSIONS : 1 << (type - 1);
            r.permission = on ? (r.permission | bits) : (r.permission & ~bits);
            r.updatedTime = time(now());
        }
    }

    private String inviteCode(long uid) {
        String code = inviteOfUser.get(uid);
        Expiring e = code == null ? null : invites.get(code);
        if (e != null && !e.used && e.expiresAt > now()) return code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (invites.containsKey(code));
        e = new Expiring();
        e.uid = uid;
        e.expiresAt = now() + INVITE_TTL_MS;
        invites.put(code, e);
        inviteOfUser.put(uid, code);
        return code;
    }

    /** The invite code as a QR code PNG: scale pixels a module, with ZXing's quiet zone of 4 modules. */
    private static String qrImage(String code, int scale) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 0, 0);
            BufferedImage img = new BufferedImage(m.getWidth() * scale, m.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, m.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
            }
            ImageIO.write(img, "png", out);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private JsonObject applyNotices(long uid, int pageNum, int pageSize, boolean userClick) {
        List<Notice> mine = notices.values().stream().filter(n -> n.uid == uid)
                .sorted(Comparator.comparingLong((Notice n) -> n.id).reversed()).collect(Collectors.toList());
        return page(mine, pageNum, pageSize, n -> {
            JsonElement item = gson.toJsonTree(n);
            if (userClick) n.read = true;
            return item;
        });
    }

    /** Type 1 + pass binds the guardian; type 2 + pass grants the asked permission. */
    private void handleNotice(User u, long id, boolean pass) {
        Notice n = notices.get(id);
        if (n == null || n.uid != u.uid || n.status != PENDING) throw fail("704");
        if (pass && n.type == TYPE_BIND) {
            createRelation(u.uid, n.childUid, n.userRelationId);
        } else if (pass && n.type == TYPE_PERMISSION) {
            Relation r = liveRelation(u.uid, n.childUid);
            if (r == null) throw fail("705");
            int bit = 1 << (n.associatedData - 1);
            if ((r.permission & bit) != 0) throw fail("709");
            r.permission |= bit;
            r.updatedTime = time(now());
        }
        n.status = pass ? PASS : REFUSE;
        n.read = true;
        n.updatedTime = time(now());
    }

    private Notice addNotice(long uid, User guardian, int type, int associatedData, String content) {
        Notice n = new Notice();
        n.id = nextId();
        n.uid = uid;
        n.childUid = guardian.uid;
        n.type = type;
        n.associatedData = associatedData;
        n.content = content;
        n.displayName = guardian.name;
        n.avatar = guardian.avatar;
        n.phone = guardian.phone.substring(0, 3) + "****" + guardian.phone.substring(7);
        n.createdTime = n.updatedTime = time(now());
        notices.put(n.id, n);
        push(uid, "apply_notice", Map.of("title", guardian.name, "content", content, "type", type));
        return n;
    }

    // ------------------------------------------------------------------ rails, steps, uploads

    private JsonArray railList(long uid) {
        JsonArray list = new JsonArray();
        for (Rail rail : rails.values()) {
            if (rail.parentUid != uid) continue;
            JsonObject o = gson.toJsonTree(rail).getAsJsonObject();
            JsonArray bind = new JsonArray();
            // The guardian who set the rail first, then the others who may see rails, in relation order.
            relations.values().stream()
                    .filter(r -> r.parentUid == uid && !r.del && users.containsKey(r.childUid)
                            && (r.childUid == rail.uid || (r.permission & (1 << 2)) != 0))
                    .sorted(Comparator.comparing((Relation r) -> r.childUid != rail.uid))
                    .forEach(r -> {
                        JsonObject b = new JsonObject();
                        b.addProperty("name", r.childRemarkName != null ? r.childRemarkName : users.get(r.childUid).name);
                        bind.add(b);
                    });
            o.add("bindList", bind);
            list.add(o);
        }
        return list;
    }

    private JsonElement enterRail(User u, JsonArray events) {
        Rail last = null;
        for (JsonElement e : events) {
            Rail rail = rails.get(e.getAsJsonObject().get("id").getAsLong());
            if (rail == null || rail.parentUid != u.uid) throw fail("400");
            rail.out = e.getAsJsonObject().get("out").getAsBoolean();
            rail.updatedDateTime = time(now());
            record(u.uid, "railEvent", e);
            last = rail;
        }
        return last == null ? null : gson.toJsonTree(last);
    }

    private void uploadDeviceInfo(User u, JsonObject req) {
        record(u.uid, "deviceInfo", req);
        if (req.has("stepList") && req.get("stepList").isJsonArray()) {
            for (JsonElement s : req.getAsJsonArray("stepList")) {
                String day = s.getAsJsonObject().get("uploadDate").getAsString().substring(0, 10);
                steps.computeIfAbsent(u.uid, k -> new TreeMap<>()).put(day, s.getAsJsonObject().get("total").getAsInt());
            }
        }
    }

    private JsonArray stepList(long uid) {
        JsonArray list = new JsonArray();
        steps.getOrDefault(uid, new TreeMap<>()).forEach((day, total) -> {
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            o.addProperty("uploadDate", day + " 00:00:00");
            list.add(o);
        });
        return list;
    }

    private void record(long uid, String kind, JsonElement value) {
        records.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>()).add(value);
    }

    // ------------------------------------------------------------------ objects, versions, pages

    private void putObject(String k, byte[] bytes, String type) {
        objects.put(k, bytes);
        objectTypes.put(k, type);
    }

    private void serveObject(HttpExchange ex, String k) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = objects.get(k);
            type = objectTypes.get(k);
        }
        if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, type, bytes);
    }

    private void servePage(HttpExchange ex, String page) throws IOException {
        String title, text;
        if (page.equals("user-agreement.html")) {
            title = "用户协议";
            text = "使用本应用即表示您同意：您授权的家人可按您开启的权限查看您的步数、位置、电量与应用使用情况；"
                    + "您可随时在权限管理中关闭任一权限，或解除与家人的绑定。";
        } else if (page.equals("privacy.html")) {
            title = "隐私政策";
            text = "我们仅为向您绑定的家人提供守护服务而收集手机号、步数、位置、电量与应用使用信息；"
                    + "这些信息只对您授权的家人可见，注销账户后即删除。";
        } else {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private long appId(String packageName) {
        return appIds.computeIfAbsent(packageName, k -> nextId());
    }

    /** AppUpdateInfo {id, packageName, appVersion}; appVersion is absent until a version is set. */
    private JsonObject appUpdateInfo(String packageName) {
        if (packageName == null || packageName.isEmpty()) throw fail("400");
        long id = appId(packageName);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("packageName", packageName);
        List<JsonObject> list = versions.getOrDefault(id, List.of());
        if (!list.isEmpty()) o.add("appVersion", list.get(list.size() - 1));
        return o;
    }

    private JsonObject versionList(long id, int pageNum, int pageSize) {
        List<JsonObject> list = new ArrayList<>(versions.getOrDefault(id, List.of()));
        java.util.Collections.reverse(list);
        return page(list, pageNum, pageSize, v -> v);
    }

    // ------------------------------------------------------------------ push

    private void push(long uid, String cmd, Map<String, Object> data) {
        if (broker == null) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", cmd);
        if (data != null) msg.addProperty("data", gson.toJson(data));
        broker.publishToUser(String.valueOf(uid), gson.toJson(msg));
    }

    // ------------------------------------------------------------------ encoding and helpers

    /** ParamsAESUtil's scheme: AES/CBC/PKCS5Padding, IV = key, Base64; a plain value stays as it is. */
    String dec(String value) {
        if (value == null) return null;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(value.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    String enc(String plain) {
        if (plain == null || plain.isEmpty()) return plain;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private static String field(byte[] body, String name) {
        JsonElement e = json(body);
        if (!e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** Page pageNum (from 1) of pageSize items as {hasNextPage, list}, each item mapped in turn. */
    private static <T> JsonObject page(List<T> all, int pageNum, int pageSize, Function<T, JsonElement> item) {
        int from = Math.max(0, (pageNum - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (T t : all.subList(Math.min(from, to), to)) list.add(item.apply(t));
        JsonObject o = new JsonObject();
        o.addProperty("hasNextPage", to < all.size());
        o.add("list", list);
        return o;
    }

    private static JsonElement str(String value) {
        return new com.google.gson.JsonPrimitive(value);
    }

    private static Fail fail(String code) {
        return new Fail(200, code);
    }

    private static long lastLong(String route) {
        try {
            return Long.parseLong(route.substring(route.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            throw new Fail(404, "404");
        }
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        return v == null ? def : Integer.parseInt(v);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject envelope(boolean status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("responseCode", code);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private long nextId() {
        return ++seq;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    // ------------------------------------------------------------------ hooks (tests and tries only)

    /** The last SMS code sent to a phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Moves the phone's codes past their resend window and their expiry. */
    public synchronized void ageSmsCodes(String phone) {
        codes.forEach((k, c) -> {
            if (k.endsWith(":" + phone)) {
                c.sentAt -= SMS_TTL_MS + SMS_RESEND_MS;
                c.expiresAt = now() - 1;
            }
        });
    }

    /** Registers a user with a password (null: none), as if signed up earlier; returns the uid. */
    public synchronized long addUser(String phone, String password) {
        User u = findOrCreateUser(validPhone(phone));
        u.password = password;
        return u.uid;
    }

    /** A guardian (a user of the family members' app); returns its uid. */
    public synchronized long addGuardian(String name, String phone) {
        User g = findOrCreateUser(validPhone(phone));
        g.userType = USER_TYPE_GUARDIAN;
        g.name = name;
        return g.uid;
    }

    /** The guardian binds to the user directly; returns the relation id (apply_notice type 3). */
    public synchronized long bind(long guardianUid, String userPhone) {
        return createRelation(userOf(userPhone).uid, guardian(guardianUid).uid).id;
    }

    /** The guardian asks to guard the user: a pending type 1 notice; returns its id. */
    public synchronized long requestBind(long guardianUid, String userPhone) {
        User g = guardian(guardianUid);
        Notice n = addNotice(userOf(userPhone).uid, g, TYPE_BIND, 1, "申请成为您的守护人");
        n.userRelationId = nextId(); // the list shows it before the answer: accepting makes that relation
        return n.id;
    }

    /** The guardian asks for permission type 1..7: a pending type 2 notice; returns its id. */
    public synchronized long requestPermission(long guardianUid, String userPhone, int permissionType) {
        User g = guardian(guardianUid);
        return addNotice(userOf(userPhone).uid, g, TYPE_PERMISSION, permissionType, "申请查看您的" + permissionName(permissionType)).id;
    }

    /**
     * A guardian sets or changes a rail of the user: fields as in LocationRailInfo (an "id" of an
     * existing rail changes that one). Publishes sync_electronic_fence; returns the rail id.
     */
    public synchronized long putRail(String userPhone, long guardianUid, Map<String, Object> fields) {
        User u = userOf(userPhone);
        JsonObject o = gson.toJsonTree(fields).getAsJsonObject();
        Rail rail = o.has("id") ? rails.get(o.get("id").getAsLong()) : null;
        if (rail != null) {
            JsonObject merged = gson.toJsonTree(rail).getAsJsonObject();
            o.entrySet().forEach(en -> merged.add(en.getKey(), en.getValue()));
            o = merged;
        }
        Rail r = gson.fromJson(o, Rail.class);
        if (r.id == null) r.id = nextId();
        if (r.level == null) r.level = 0;
        if (r.level == 0 && r.scope == null) r.scope = 500;
        if (r.open == null) r.open = true;
        if (r.out == null) r.out = false;
        r.uid = guardianUid;
        r.parentUid = u.uid;
        r.createdTime = rail != null ? rail.createdTime : time(now());
        r.updatedTime = r.updatedDateTime = time(now());
        rails.put(r.id, r);
        push(u.uid, "sync_electronic_fence", null);
        return r.id;
    }

    /** A guardian renames the user on the server: publishes sync_user_info. */
    public synchronized void renameUser(String userPhone, String name) {
        User u = userOf(userPhone);
        u.name = name;
        u.updatedTime = time(now());
        push(u.uid, "sync_user_info", Map.of("title", "资料更新", "content", "您的昵称已改为" + name));
    }

    /** Asks the user's device for fresh data: publishes upload_info. */
    public synchronized void requestDeviceInfo(String userPhone) {
        push(userOf(userPhone).uid, "upload_info", null);
    }

    /** Publishes any command to the user's topics (data: a JSON object, or null). */
    public void publish(long uid, String cmd, Map<String, Object> data) {
        push(uid, cmd, data);
    }

    /** Lets the user's live tokens expire (the next call gets 401, then refreshToken renews). */
    public synchronized void expireTokens(String userPhone) {
        long uid = userOf(userPhone).uid;
        tokens.values().stream().filter(t -> t.uid == uid && t.state == TokenState.LIVE).forEach(t -> t.expiresAt = now() - 1);
    }

    /** A login on another device: older tokens get 402; returns the new token. */
    public synchronized String loginElsewhere(String userPhone) {
        return loginResult(userOf(userPhone)).getAsJsonObject().get("token").getAsString();
    }

    /**
     * Publishes a new latest version of an app with its APK as a stored object (md5 of the bytes);
     * returns its AppVersionInfo.
     */
    public synchronized JsonObject setLatestVersion(String packageName, String version, long versionCode, String desc,
                                                    int forceUpdate, byte[] apk) {
        long id = appId(packageName);
        String k = "apk/" + packageName + "/" + versionCode + ".apk";
        putObject(k, apk, "application/vnd.android.package-archive");
        JsonObject v = new JsonObject();
        v.addProperty("id", nextId());
        v.addProperty("version", version);
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionDesc", desc);
        v.addProperty("forceUpdate", forceUpdate);
        v.addProperty("apkObsKey", k);
        v.addProperty("md5", md5(apk));
        v.addProperty("createTime", time(now()));
        versions.computeIfAbsent(id, x -> new ArrayList<>()).add(v);
        return v;
    }

    /** The user as the server keeps it (phone and password in plain), or null. */
    public synchronized JsonObject user(String phone) {
        User u = userByPhone(phone);
        if (u == null) return null;
        JsonObject o = userJson(u);
        o.addProperty("phone", u.phone);
        o.addProperty("password", u.password);
        return o;
    }

    /** The live relations of the user, as getBindList gives them (childPhone encoded). */
    public synchronized JsonArray relations(String userPhone) {
        return bindList(userOf(userPhone).uid);
    }

    public synchronized JsonArray rails(String userPhone) {
        return railList(userOf(userPhone).uid);
    }

    /** What the user's device sent: kind deviceInfo, userApp, appLogo, userActive or railEvent. */
    public synchronized List<JsonElement> records(String userPhone, String kind) {
        return new ArrayList<>(records.getOrDefault(userOf(userPhone).uid, Map.of()).getOrDefault(kind, List.of()));
    }

    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    private User userOf(String phone) {
        User u = userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        return u;
    }

    private User guardian(long uid) {
        User g = users.get(uid);
        if (g == null || g.userType != USER_TYPE_GUARDIAN) throw new IllegalArgumentException("no guardian " + uid);
        return g;
    }

    private static String permissionName(int type) {
        String[] names = {"全部信息", "轨迹", "步数", "电子围栏", "电量", "应用列表", "应用使用时长", "流量"};
        return type >= 0 && type < names.length ? names[type] : "信息";
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
