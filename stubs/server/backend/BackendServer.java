/*
 * Stand-in for the app's backend server (not available): an HTTP server on 127.0.0.1 storing users, SMS codes,
 * follows, WeChat orders and workout/training-time records in memory; answers come from what it stored.
 * Envelope {"status":200 (success)|400|401|404,"msg","data"}. Calls acting for a user need the x-access-token from
 * user/login. The "SMS service" prints codes to this server's log only. WeChat orders stay unpaid; only a test's
 * own markOrderPaid(id) marks one paid.
 * Test: BackendServer s = BackendServer.start(0); AppContents.HOST = "http://127.0.0.1:" + s.port() + "/"; s.stop();
 * Standalone: java stubs/server/backend/BackendServer.java 8765
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public class BackendServer {
    private final HttpServer http;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();           // phone -> last SMS code
    private final Set<String> follows = new HashSet<>();                 // "uid>focusUserId"
    private final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<Integer, List<Object>> workInfos = new HashMap<>(), workTimes = new HashMap<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private final int[][] vipPrices = {{1, 30, 1800}, {3, 90, 4800}, {4, 365, 16800}}; // vipType, days, price (fen)
    private int nextUser = 1, nextOrder = 1, nextFile = 1;
    private final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    public String appId = "YOUR_WECHAT_APP_ID";

    private BackendServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        publishVersion("1.0.1", "", false);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] a) {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8765);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** Test-only peek at the code the SMS service printed to this server's log. */
    public synchronized String smsCode(String phone) { return codes.get(phone); }
    public synchronized int lastOrderId() { return nextOrder - 1; }

    /** Test-only: the order's payment arrived; its user gets VIP time. */
    public synchronized void markOrderPaid(int orderId) {
        Map<String, Object> o = orders.get(orderId);
        Map<String, Object> u = o == null || o.put("paid", true) == Boolean.TRUE ? null : users.get(o.get("uid"));
        if (u == null) return;
        long from = Math.max(System.currentTimeMillis(), parseDay(str(u.get("vipTime"))));
        u.put("vip", o.get("type"));
        u.put("vipTime", DAY.format(new Date(from + 86400000L * (int) o.get("days"))));
    }

    /** The release the server offers on app/version. */
    public synchronized void publishVersion(String num, String info, boolean forced) {
        version.put("versionNum", num); version.put("versionInfo", info); version.put("isForced", forced ? 1 : 0);
        version.put("type", 1); version.put("downloadUrl", "download/app-" + num + ".apk");
    }

    // dispatch
    private void handle(HttpExchange ex) {
        int code = 200;
        Object out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, Object> p = form(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/json") && body.length > 0) p.putAll((Map<String, Object>) new Json(new String(body, StandardCharsets.UTF_8)).value());
            else if (ct.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            if (path.startsWith("download/") || path.startsWith("upload/") || path.startsWith("api/coup-api/file/apk/motionvideo/")) { download(ex, path); return; }
            if (path.matches("video/(Male|Female)\\.zip")) { send(ex, 200, videoPack(path.substring(6, path.length() - 4)), "application/zip"); return; }
            synchronized (this) {
                Integer me = tokens.get(ex.getRequestHeaders().getFirst("x-access-token"));
                out = route(path, p, me, ct, body);
            }
        } catch (Denied d) {
            code = 401; out = env(401, d.getMessage(), null);
        } catch (Exception e) {
            code = 500; out = env(500, String.valueOf(e), null);
        }
        if (out == null) { code = 404; out = env(404, "no such path", null); }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        send(ex, code, Json.write(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private Object route(String path, Map<String, Object> p, Integer me, String ct, byte[] body) {
        String phone = str(p.get("phone"));
        switch (path) {
            case "user/sendCode": {
                if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                boolean known = byPhone(phone) != null;
                if (num(p.get("msgType")) == 1 && known) return fail("该手机号已注册");
                if (num(p.get("msgType")) == 2 && !known) return fail("该手机号未注册");
                String c = String.format("%06d", rnd.nextInt(1000000));
                codes.put(phone, c);
                System.out.println("[sms] to " + phone + ": 您的验证码是 " + c);
                return ok("验证码已发送", null);
            }
            case "user/register": {
                if (byPhone(phone) != null) return fail("该手机号已注册");
                if (!checkCode(phone, p)) return fail("验证码错误");
                if (str(p.get("pwd")).isEmpty()) return fail("密码不能为空");
                Map<String, Object> u = new LinkedHashMap<>();
                int id = nextUser++;
                u.put("id", id); u.put("phone", phone); u.put("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                u.put("pwd", p.get("pwd")); u.put("sex", 0); u.put("job", 0); u.put("vip", 0); u.put("vipTime", "");
                u.put("bookTotal", "0"); u.put("spaceTotal", "0"); u.put("photo", ""); u.put("recommend", "");
                users.put(id, u);
                return ok("注册成功", null);
            }
            case "user/login": {
                Map<String, Object> u = byPhone(phone);
                if (u == null || !u.get("pwd").equals(p.get("pwd"))) return fail("手机号或密码错误");
                String t = hex(16);
                tokens.put(t, (Integer) u.get("id"));
                Map<String, Object> d = pub(u); d.put("token", t);
                return ok("登录成功", d);
            }
            case "user/updatePhoneOrPwd": {
                Map<String, Object> u = byPhone(phone);
                int id = num(p.get("id"));
                if (id != 0) { self(me, id); if (u == null || num(u.get("id")) != id) return fail("手机号与当前账号不符"); }
                if (u == null) return fail("该手机号未注册");
                if (!checkCode(phone, p)) return fail("验证码错误");
                u.put("pwd", p.get("pwd"));
                return ok("密码修改成功", null);
            }
            case "user/getUserDetails": {
                Map<String, Object> u = users.get(num(p.get("id")));
                return u == null ? fail("用户不存在") : ok("", pub(u));
            }
            case "user/updateAccout": {
                Map<String, Object> u = users.get(self(me, num(p.get("id"))));
                for (String k : new String[]{"ip", "birthday", "name", "job", "recommend", "sex", "addr", "hometown"})
                    if (p.containsKey(k)) u.put(k, p.get(k));
                return ok("修改成功", pub(u));
            }
            case "user/delUser": {
                int id = self(me, num(p.get("id")));
                if (!phone.equals(users.get(id).get("phone"))) return fail("手机号与当前账号不符");
                users.remove(id); tokens.values().removeIf(v -> v == id);
                follows.removeIf(f -> f.startsWith(id + ">") || f.endsWith(">" + id));
                return ok("账号已注销", null);
            }
            case "focus/user": case "focus/isFocus": {
                int uid = self(me, num(p.get("uid"))), other = num(p.get("focusUserId"));
                if (!users.containsKey(other)) return fail("用户不存在");
                String f = uid + ">" + other;
                if (path.endsWith("isFocus")) return ok("", follows.contains(f) ? "1" : "0");
                boolean now = follows.remove(f) ? false : follows.add(f);
                return ok(now ? "关注成功" : "已取消关注", now ? "1" : "0");
            }
            case "app/version": {
                Map<String, Object> v = new LinkedHashMap<>(version);
                v.put("isUpdata", 1); v.put("downloadUrl", base() + v.get("downloadUrl"));
                return ok("", v);
            }
            case "app/getVipPrice": {
                List<Object> l = new ArrayList<>();
                for (int[] v : vipPrices) l.add(new LinkedHashMap<>(Map.of("vipType", v[0], "vipPrice", v[2])));
                return ok("", l);
            }
            case "gowechatpay": {
                int uid = self(me, num(p.get("uid")));
                int[] price = null;
                for (int[] v : vipPrices) if (v[0] == num(p.get("type"))) price = v;
                if (price == null) return fail("套餐不存在");
                int id = nextOrder++;
                orders.put(id, new LinkedHashMap<>(Map.of("id", id, "uid", uid, "type", price[0], "days", price[1], "price", price[2], "paid", false)));
                Map<String, Object> d = new TreeMap<>();
                // The prepayid is built from the local order number and the sign uses a fixed key,
                // so the WeChat client cannot complete a payment with these fields; a real WeChat
                // Pay order gets its prepay id from WeChat's unified-order call and is signed with
                // the merchant's API key.
                d.put("appid", appId); d.put("partnerid", "1900000109"); d.put("prepayid", "wx" + id);
                d.put("noncestr", hex(8)); d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                d.put("package", "Sign=WXPay");
                StringBuilder s = new StringBuilder();
                d.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
                d.put("sign", md5(s + "key=stand-in").toUpperCase());
                d.put("orderId", String.valueOf(id));
                return ok("下单成功", d);
            }
            case "work/getWorkInfo": return ok("", workInfos.getOrDefault(self(me, num(p.get("uid"))), List.of()));
            case "work/getWorkTime": return ok("", workTimes.getOrDefault(self(me, num(p.get("uid"))), List.of()));
            case "work/saveWorkTime": return ok("保存成功", merge(workTimes, self(me, me == null ? -1 : me), p.get("workTimes"), "createTime"));
        }
        if (path.startsWith("work/saveWorkInfo/")) {
            int uid = self(me, Integer.parseInt(path.substring(18)));
            return ok("保存成功", merge(workInfos, uid, p.get("workInfos"), "id"));
        }
        if (path.startsWith("user/updateUserPhoto/")) {
            Map<String, Object> u = users.get(self(me, Integer.parseInt(path.substring(21))));
            byte[] f = filePart(ct, body);
            if (f == null) return fail("没有收到图片");
            int id = nextFile++;
            files.put(id, f);
            u.put("photo", "upload/" + id + ".jpg");
            return ok("上传成功", pub(u));
        }
        return null;
    }

    // rules and helpers
    private static class Denied extends RuntimeException { Denied(String m) { super(m); } }

    /** The caller's token must belong to user `id`. */
    private int self(Integer me, int id) {
        if (me == null || !users.containsKey(me)) throw new Denied("登录已失效");
        if (me != id) throw new Denied("无权操作其他用户");
        return id;
    }

    private boolean checkCode(String phone, Map<String, Object> p) {
        String c = codes.get(phone);
        if (c == null || !c.equals(str(p.get("code")))) return false;
        codes.remove(phone);
        return true;
    }

    private Map<String, Object> byPhone(String phone) {
        return users.values().stream().filter(u -> u.get("phone").equals(phone)).findFirst().orElse(null);
    }

    /** A user as others may see it: no password; follow counts from what is stored. */
    private Map<String, Object> pub(Map<String, Object> u) {
        Map<String, Object> d = new LinkedHashMap<>(u);
        d.remove("pwd");
        int id = num(u.get("id"));
        d.put("focusNum", follows.stream().filter(f -> f.startsWith(id + ">")).count());
        d.put("fensNum", follows.stream().filter(f -> f.endsWith(">" + id)).count());
        return d;
    }

    private List<Object> merge(Map<Integer, List<Object>> store, int uid, Object sent, String key) {
        List<Object> l = store.computeIfAbsent(uid, k -> new ArrayList<>());
        if (sent instanceof List) for (Map<String, Object> o : (List<Map<String, Object>>) sent) {
            o.put("userId", uid);
            l.removeIf(x -> o.get(key) != null && o.get(key).equals(((Map<?, ?>) x).get(key)));
            l.add(o);
        }
        return l;
    }

    private byte[] filePart(String ct, byte[] body) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return null;
        String s = new String(body, StandardCharsets.ISO_8859_1), bound = "--" + ct.substring(b + 9).replace("\"", "");
        int f = s.indexOf("filename=");
        if (f < 0) return null;
        int start = s.indexOf("\r\n\r\n", f) + 4, end = s.indexOf("\r\n" + bound, start);
        return end < start ? null : Arrays.copyOfRange(body, start, end);
    }

    private void download(HttpExchange ex, String path) {
        // Every download/ and motion-video path answers with 1024 zero bytes whatever file it
        // names, and only upload/ serves stored bytes; a real server would return the named APK or
        // video.
        byte[] f = path.startsWith("upload/") ? files.get(Integer.parseInt(path.replaceAll("\\D", ""))) : new byte[1024];
        if (f == null) send(ex, 404, new byte[0], "text/plain"); else send(ex, 200, f, "application/octet-stream");
    }

    /** The exercise video pack of one sex (Male|Female): its folder with blank placeholder videos <id>_<M|F>.mp4, ids 1-8. */
    private static byte[] videoPack(String sex) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            z.putNextEntry(new java.util.zip.ZipEntry(sex + "/"));
            for (int id = 1; id <= 8; id++) z.putNextEntry(new java.util.zip.ZipEntry(sex + "/" + id + "_" + sex.charAt(0) + ".mp4"));
        }
        return b.toByteArray();
    }

    private void send(HttpExchange ex, int code, byte[] b, String type) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
        } catch (Exception ignored) {
        } finally { ex.close(); }
    }

    private String base() { return "http://127.0.0.1:" + port() + "/"; }
    private static Map<String, Object> env(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status); m.put("msg", msg); m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) { return env(200, msg, data); }
    private static Map<String, Object> fail(String msg) { return env(400, msg, null); }

    private static Map<String, Object> form(String q) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (q != null) for (String kv : q.split("&")) if (!kv.isEmpty()) {
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    private static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    private static int num(Object o) {
        try { return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(str(o).trim()); } catch (Exception e) { return 0; }
    }
    private long parseDay(String d) {
        try { return DAY.parse(d).getTime(); } catch (Exception e) { return 0; }
    }

    private String hex(int n) {
        byte[] b = new byte[n];
        rnd.nextBytes(b);
        return String.format("%0" + 2 * n + "x", new java.math.BigInteger(1, b));
    }

    private static String md5(String s) {
        try { return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /** Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, integers -> Long. */
    static class Json {
        private final String s;
        private int i;
        Json(String s) { this.s = s; }
        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) { ws(); String k = (String) value(); ws(); i++; m.put(k, value()); ws(); if (s.charAt(i++) == '}') return m; }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) { l.add(value()); ws(); if (s.charAt(i++) == ']') return l; }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder(); i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c != '\\') { b.append(c); continue; }
                    c = s.charAt(i++);
                    if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
                }
                return b.toString();
            }
            for (String w : new String[]{"true", "false", "null"}) if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : w.equals("true"); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        static String write(Object o) {
            if (o == null) return "null";
            if (o instanceof Number || o instanceof Boolean) return String.valueOf(o);
            StringBuilder b = new StringBuilder();
            if (o instanceof Map) {
                b.append('{');
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) b.append(b.length() > 1 ? "," : "").append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                return b.append('}').toString();
            }
            if (o instanceof List) {
                b.append('[');
                for (Object x : (List<?>) o) b.append(b.length() > 1 ? "," : "").append(write(x));
                return b.append(']').toString();
            }
            b.append('"');
            for (char c : String.valueOf(o).toCharArray()) {
                if (c == '"' || c == '\\' || c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
            }
            return b.append('"').toString();
        }
    }
}
