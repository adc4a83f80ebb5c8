/*
 * Stands in for the three servers the GoodNews app talks to, none of which is reachable here:
 * - the GoodNews app server (GoodNewsService's paths; every reply a Result: code 200 = success, msg, result;
 *   calls carry the user's token in the "token" header, an unknown token answers code 500),
 * - WeChat's OAuth server (sns/oauth2/access_token, sns/userinfo; wx/code plays the WeChat app handing a code),
 * - AMap's place search (v3/place/around).
 * State lives in memory, seeded from seed.json beside this file. Listens on 127.0.0.1 only.
 * Run (from the project folder): java -cp ~/.m2/repository/com/google/code/gson/gson/2.13.1/gson-2.13.1.jar stubs/goodnews/server/GoodNewsServer.java 8080
 */
package goodnews.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class GoodNewsServer {
    static final String SEED = "stubs/goodnews/server/seed.json";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");

    static class Account { int id, sex, userType; String openid, token, nickname, headimgurl, userDes; }
    static class Post {
        int id, userId, view; String postStatus, content, address, location, lnglat, province, city, area, createTime, rejectReason, image = "seed.png";
        Set<Integer> likes = new LinkedHashSet<>();
    }
    static class Favorite { int id, userId, postId; String time; }
    static class Place { String name, address, location, pname, cityname, adname; }
    static class Extra { int userId, count; }
    static class Seed {
        Map<String, String> images = new HashMap<>(); List<Account> accounts = new ArrayList<>(); List<Post> posts = new ArrayList<>();
        Extra extra; List<Favorite> favorites = new ArrayList<>(); List<Place> places = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Seed db;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), wxTokens = new HashMap<>(); // code/access token -> openid
    private int nextId = 1000;

    private GoodNewsServer(int port) throws IOException {
        db = gson.fromJson(Files.readString(Paths.get(SEED)), Seed.class);
        db.images.forEach((name, data) -> images.put(name, Base64.getDecoder().decode(data)));
        if (db.extra != null) {
            for (int n = 1; n <= db.extra.count; n++) {
                Post p = new Post();
                p.id = nextId++; p.userId = db.extra.userId; p.postStatus = "0"; p.content = "好消息 " + n; p.location = "东长安街"; p.city = "北京市";
                p.createTime = LocalDateTime.of(2024, 4, 1, 0, 0).minusHours(n).format(TIME);
                db.posts.add(p);
            }
        }
        for (Favorite f : db.favorites) f.id = nextId++;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0: a free one). */
    public static GoodNewsServer start(int port) throws IOException { return new GoodNewsServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** As the WeChat app does when the user approves sign-in: a one-time code for that account, or null. */
    public synchronized String issueCode(String openid) {
        if (db.accounts.stream().noneMatch(a -> a.openid.equals(openid))) return null;
        String code = "code-" + UUID.randomUUID();
        codes.put(code, openid);
        return code;
    }

    public static void main(String[] args) throws IOException {
        GoodNewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("GoodNews stand-in servers on http://127.0.0.1:" + server.port() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("upload/images/")) {
                byte[] image = images.get(path.substring("upload/images/".length()));
                if (image == null) { send(ex, 404, "text/plain", new byte[0]); return; }
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) q.putAll(form(new String(body, StandardCharsets.UTF_8)));
            Object reply;
            switch (path) {
                case "wx/code": reply = map("code", issueCode(q.get("openid"))); break;
                case "sns/oauth2/access_token": reply = accessToken(q.get("code")); break;
                case "sns/userinfo": reply = userInfo(q.get("access_token"), q.get("openid"), ex); break;
                case "v3/place/around": reply = placeAround(q); break;
                default: reply = api(path, q, ex, type, body);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- WeChat OAuth ----
    private Object accessToken(String code) {
        // Unlike WeChat's sns/oauth2/access_token, which also checks the appid, secret and
        // grant_type parameters, this stub reads only the code, so any app credentials or none are
        // accepted.
        String openid = codes.remove(code);
        if (openid == null) return map("errcode", 40029, "errmsg", "invalid code");
        String token = "wx-" + UUID.randomUUID();
        wxTokens.put(token, openid);
        // expires_in goes out as the string "7200" in this stub, where WeChat sends it as a
        // number.
        return map("access_token", token, "expires_in", "7200", "refresh_token", "refresh-" + UUID.randomUUID(), "openid", openid, "scope", "snsapi_userinfo", "unionid", "union-" + openid);
    }

    private Object userInfo(String token, String openid, HttpExchange ex) {
        if (token == null || openid == null || !openid.equals(wxTokens.get(token))) return map("errcode", 40003, "errmsg", "invalid openid");
        Account a = find(db.accounts, x -> x.openid.equals(openid));
        // The reply holds only openid, nickname, sex, headimgurl and unionid, whereas WeChat's
        // sns/userinfo also returns province, city, country and privilege.
        return map("openid", openid, "nickname", a.nickname, "sex", a.sex, "headimgurl", avatar(a, ex), "unionid", "union-" + openid);
    }

    // ---- AMap place search ----
    private Object placeAround(Map<String, String> q) {
        // The key parameter that AMap's place search requires is never read here, and neither are
        // radius, keywords or types. Every seeded place is returned however far away it is, so
        // paging through count covers all of the seed.
        String[] at = String.valueOf(q.get("location")).split(",");
        if (at.length != 2) return map("status", "0", "info", "INVALID_PARAMS", "infocode", "20000", "count", "0", "pois", List.of());
        double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
        List<Map<String, Object>> pois = new ArrayList<>();
        for (Place p : db.places) {
            String[] pl = p.location.split(",");
            long metres = Math.round(distance(lat, lng, Double.parseDouble(pl[1]), Double.parseDouble(pl[0])));
            pois.add(map("name", p.name, "address", p.address, "distance", String.valueOf(metres), "location", p.location, "pname", p.pname, "cityname", p.cityname, "adname", p.adname));
        }
        pois.sort(Comparator.comparingLong(p -> Long.parseLong((String) p.get("distance"))));
        int page = num(q.get("page"), 1), size = num(q.get("offset"), 20);
        int from = Math.min(Math.max(page - 1, 0) * size, pois.size());
        return map("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(pois.size()), "pois", pois.subList(from, Math.min(from + size, pois.size())));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- the GoodNews app server ----
    private Object api(String path, Map<String, String> q, HttpExchange ex, String type, byte[] body) {
        if (path.equals("user/login")) {
            String openid = q.get("openid");
            Account a = find(db.accounts, x -> x.openid.equals(openid));
            if (a == null || !openid.equals(wxTokens.get(q.get("access_token")))) return result(400, "登录失败", null);
            if (a.token == null) a.token = "token-" + UUID.randomUUID();
            return result(200, "登录成功", map("userId", a.id, "token", a.token, "userType", a.userType, "userDes", a.userDes));
        }
        String token = ex.getRequestHeaders().getFirst("token");
        Account me = token == null || token.isEmpty() ? null : find(db.accounts, x -> token.equals(x.token));
        if (token != null && !token.isEmpty() && me == null) return result(500, "登录已失效，请重新登录", null);
        switch (path) {
            case "news/list": return result(200, "成功", page(posts(p -> p.postStatus.equals("0")), q, me, ex));
            case "news/user": return result(200, "成功", page(posts(p -> p.postStatus.equals("0") && String.valueOf(p.userId).equals(q.get("userId"))), q, me, ex));
        }
        Post post = find(db.posts, p -> String.valueOf(p.id).equals(q.get("newsId")));
        boolean reviewer = me != null && me.userType == 999;
        if (post != null && !post.postStatus.equals("0") && !reviewer && (me == null || me.id != post.userId)) post = null;
        if (path.equals("news/detail")) {
            if (post == null) return result(404, "好消息不存在", null);
            post.view++;
            return result(200, "成功", news(post, me, ex));
        }
        if (me == null) return result(500, "请先登录", null);
        final Account user = me;
        switch (path) {
            case "news/mine": return result(200, "成功", page(posts(p -> p.userId == user.id), q, me, ex));
            case "news/collects": {
                List<Object> list = new ArrayList<>();
                db.favorites.stream().filter(f -> f.userId == user.id).sorted(Comparator.comparing((Favorite f) -> f.time).reversed()).forEach(f -> {
                    Post p = find(db.posts, x -> x.id == f.postId);
                    list.add(map("favoriteId", String.valueOf(f.id), "favoriteTime", f.time, "imageUrl", p.image, "msgInfo", news(p, user, ex)));
                });
                return result(200, "成功", page(list, q, me, ex));
            }
            case "user/logout": me.token = null; return result(200, "退出成功", null);
            case "upload": return upload(type, body);
            case "news/submit": {
                Post p = new Post();
                p.id = nextId++; p.userId = me.id; p.postStatus = "-1"; p.image = q.get("path"); p.content = q.get("content");
                p.address = q.get("addressName"); p.location = q.get("address"); p.lnglat = q.get("location"); p.createTime = LocalDateTime.now().format(TIME);
                db.posts.add(p);
                return result(200, "发布成功，等待审核", map("userId", String.valueOf(me.id)));
            }
        }
        if (path.equals("news/management") || path.equals("news/pass") || path.equals("news/reject")) {
            if (!reviewer) return result(403, "没有权限", null);
            if (path.equals("news/management")) {
                String search = q.getOrDefault("search", "");
                return result(200, "成功", page(posts(p -> p.postStatus.equals(q.get("postStatus"))
                        && (p.content.contains(search) || find(db.accounts, a -> a.id == p.userId).nickname.contains(search))), q, me, ex));
            }
        }
        if (post == null) return result(404, "好消息不存在", null);
        Post target = post;
        switch (path) {
            case "news/like": post.likes.add(me.id); return result(200, "点赞成功", map("likes", post.likes.size()));
            case "news/unlike": post.likes.remove(me.id); return result(200, "已取消点赞", map("likes", post.likes.size()));
            case "news/collect":
                if (favorite(me, post) == null) {
                    Favorite f = new Favorite();
                    f.id = nextId++; f.userId = me.id; f.postId = post.id; f.time = LocalDateTime.now().format(TIME);
                    db.favorites.add(f);
                }
                return result(200, "收藏成功", map("favorites", favorites(post)));
            case "news/uncollect": db.favorites.remove(favorite(me, post)); return result(200, "已取消收藏", map("favorites", favorites(post)));
            case "news/pass": post.postStatus = "0"; post.rejectReason = ""; return result(200, "审核通过", null);
            case "news/reject":
                if (q.getOrDefault("rejectReason", "").isEmpty()) return result(400, "请输入拒绝理由", null);
                post.postStatus = "-2"; post.rejectReason = q.get("rejectReason"); return result(200, "已拒绝", null);
            case "news/delete":
                if (!reviewer && me.id != post.userId) return result(403, "没有权限", null);
                db.posts.remove(post);
                db.favorites.removeIf(f -> f.postId == target.id);
                return result(200, "删除成功", null);
        }
        return result(404, "没有这个接口", null);
    }

    private Object upload(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            Matcher m = Pattern.compile("filename=\"[^\"]*(\\.\\w+)\"").matcher(part.substring(0, head));
            String name = "upload_" + System.currentTimeMillis() + nextId++ + (m.find() ? m.group(1) : ".jpg");
            images.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return result(200, "上传成功", map("file_path", name));
        }
        return result(400, "没有文件", null);
    }

    private List<Object> posts(Predicate<Post> filter) {
        return db.posts.stream().filter(filter)
                .sorted(Comparator.comparing((Post p) -> p.createTime).thenComparingInt(p -> p.id).reversed()).collect(Collectors.toList());
    }

    /** One page of NewsInfo / CollectInfo; posts become News for the caller. */
    private Map<String, Object> page(List<Object> all, Map<String, String> q, Account me, HttpExchange ex) {
        int page = num(q.get("page"), 1), size = num(q.get("pageSize"), 20);
        int from = Math.min(Math.max(page - 1, 0) * size, all.size());
        List<Object> record = all.subList(from, Math.min(from + size, all.size())).stream()
                .map(x -> x instanceof Post ? news((Post) x, me, ex) : x).collect(Collectors.toList());
        return map("page", String.valueOf(page), "pageSize", String.valueOf(size), "totalRecords", String.valueOf(all.size()),
                "totalPages", (all.size() + size - 1) / size, "currentPageRecords", String.valueOf(record.size()), "record", record);
    }

    private Map<String, Object> news(Post p, Account me, HttpExchange ex) {
        Account a = find(db.accounts, x -> x.id == p.userId);
        return map("Id", String.valueOf(p.id), "userId", String.valueOf(p.userId), "imageUrl", p.image, "thumbnailUrl", "", "content", p.content,
                "location", p.location, "address", p.address, "province", p.province, "city", p.city, "area", p.area, "createTime", p.createTime,
                "nickname", a.nickname, "headimgurl", avatar(a, ex), "view", p.view, "postStatus", p.postStatus, "rejectReason", p.rejectReason,
                "likes", String.valueOf(p.likes.size()), "favorites", String.valueOf(favorites(p)),
                "isLike", me != null && p.likes.contains(me.id), "isFavorite", me != null && favorite(me, p) != null);
    }

    private Favorite favorite(Account me, Post p) { return find(db.favorites, f -> f.userId == me.id && f.postId == p.id); }

    private int favorites(Post p) { return (int) db.favorites.stream().filter(f -> f.postId == p.id).count(); }

    /** Seeded avatars are images of this server. */
    private static String avatar(Account a, HttpExchange ex) {
        return a.headimgurl.startsWith("http") ? a.headimgurl : "http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/images/" + a.headimgurl;
    }

    private static Map<String, Object> result(int code, String msg, Object result) { return map("code", code, "msg", msg, "result", result); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> T find(List<T> list, Predicate<T> p) { return list.stream().filter(p).findFirst().orElse(null); }

    private static int num(String s, int def) { return s == null || s.isEmpty() ? def : Integer.parseInt(s); }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
