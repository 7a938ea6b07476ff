// Stands in for the app's backend: a replacement server written from shared/API.md for local runs and tests (in-memory, 127.0.0.1 only).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory backend for the app. Envelope {code,msg,data}: code 0 success, 1 business error (HTTP 200);
 * HTTP 401 for a missing/unknown/expired token, 403 when {uid} is not the token's user; oauth/token answers a
 * bare token or HTTP 400 {error,error_description} (the password grant only by POST, its form in the body).
 * <p>Status values this server uses (the app's enums are missing, so they are chosen here):
 * warehouse item 1 in stock, 2 picked up (shipping order made), 3 exchanged; warehouse query status 0 = what is
 * still in the warehouse (items in stock, owned boxes), other values = items of that status (enums.DepotCommodityEnum).
 * Order 0 unpaid, 1 paid/to ship, 2 shipped (never reached here), 4 completed; order query status 5 = all.
 * Exchange record 1 in progress, 2 shipped, 3 completed; query 4 = all. Coupon 1 usable, 2 expired.
 * <p>Payments: every pay info string starts with {@code out_trade_no=T...}; POST /v1/pay/notify?payInfo=&lt;it&gt;
 * (or ?out_trade_no=T...) marks it paid: boxes are credited, or the order goes from 0 to 1.
 */
public final class BackendServer {
    private static final String SECURITY_KEY = "YOUR_SECURITY_KEY"; // same key as ApiToken.getTokenPassword
    private static final int DEFAULT_PORT = 18765;
    private static final long ACCESS_TTL_S = 30L * 24 * 3600;
    private static final long REFRESH_TTL_S = 90L * 24 * 3600;
    private static final long SMS_TTL_MS = 5 * 60 * 1000L;
    private static final long PAY_WINDOW_MS = 30 * 60 * 1000L;
    private static final int PAGE_SIZE = 10;
    private static final String[] LEVELS = {"普通款", "稀有款", "史诗款", "传说款", "隐藏款"};
    private static final int[] BOX_COUNTS = {1, 3, 5, 10};
    private static final double[] BOX_DISCOUNTS = {1.0, 0.95, 0.9, 0.8};
    private static final String[] BOX_TEXTS = {"单抽", "3连抽 9.5折", "5连抽 9折", "10连抽 8折"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create(); // nulls left out (default)
    private final Random random = new Random();
    private final SecureRandom secure = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final Map<String, byte[]> pngCache = new HashMap<>();

    // ---- seed (catalogue) ----
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<Integer, BoxDef> boxes = new LinkedHashMap<>();
    private final List<Object[]> mainCategories = new ArrayList<>();   // {id, name}
    private final List<Object[]> secondCategories = new ArrayList<>(); // {id, mainId, name}
    private final List<Object[]> tags = new ArrayList<>();             // {id, gender, name}
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Object[]> couponSeed = new ArrayList<>();       // {name, threshold, amount, desc, status}
    private Map<String, Object> appVersion;

    // ---- state ----
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> userByPhone = new HashMap<>();
    private final Map<String, Sms> smsByReqid = new HashMap<>();
    private final Map<String, String> lastSmsCode = new HashMap<>();
    private final Map<String, Tok> accessTokens = new HashMap<>();
    private final Map<String, Tok> refreshTokens = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> boxCounts = new HashMap<>();
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final Map<Integer, LinkedHashSet<Integer>> favourites = new HashMap<>();
    private int userSeq = 10000, itemSeq = 1, orderSeq = 100001, paySeq = 1, addressSeq = 1, recordSeq = 1, couponSeq = 1;

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String smsCode(String phone) {
        return lastSmsCode.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer s = start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        seed();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- model

    private static final class Goods {
        int id, second, sales;
        String name;
        double price, logistics;
        long created;
        List<String> colors, sizes;
    }

    private static final class BoxDef {
        int id;
        String name;
        double price;
        List<double[]> prizes = new ArrayList<>(); // {goodsId, level, rate%}
    }

    private static final class User {
        int id, coin, guidance;
        String phone, nickname, inviteCode, boundInvite;
        double balance;
        List<Integer> tags = new ArrayList<>();
    }

    private static final class Sms {
        String phone, code;
        long expires;
        int attempts;
        boolean used;
    }

    private static final class Tok {
        final int uid;
        final long expires;

        Tok(int uid, long expires) {
            this.uid = uid;
            this.expires = expires;
        }
    }

    private static final class Item {
        int id, uid, goodsId, boxId, status;
        long created;
    }

    private static final class Order {
        String id, spec = "", name = "", phone = "", address = "", area = "", payInfo = "", thirdOrder = "";
        int uid, buyType, goodsId, num, status;
        double price, postage, due;
        long created, updated, paid;
        boolean deleted;
        List<Integer> itemIds = new ArrayList<>();
    }

    private static final class Payment {
        String tradeNo, info, orderId;
        int uid, boxId, count;
        double amount;
        boolean paid;
    }

    private static final class Address {
        int id, uid, isDefault;
        String area, address, name, phone;
        long created;
    }

    private static final class Record {
        int id, uid, goodsId;
        String orderId;
        List<Integer> itemIds;
        long created;
    }

    private static final class Coupon {
        int id, uid, status;
        String name, threshold, desc;
        double amount;
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        mainCategories.addAll(List.of(new Object[]{1, "潮玩手办"}, new Object[]{2, "数码电子"}, new Object[]{3, "美妆个护"}));
        secondCategories.addAll(List.of(new Object[]{11, 1, "手办"}, new Object[]{12, 1, "潮流周边"},
                new Object[]{21, 2, "耳机音箱"}, new Object[]{22, 2, "手机配件"},
                new Object[]{31, 3, "彩妆"}, new Object[]{32, 3, "护肤"}));
        addGoods(1, "星空宇航员手办", 69, 11, 320, 8, List.of(), List.of());
        addGoods(2, "复古机甲模型", 129, 11, 150, 10, List.of(), List.of());
        addGoods(3, "萌宠钥匙扣", 19.9, 12, 980, 6, List.of("粉色", "蓝色"), List.of());
        addGoods(4, "潮流帆布包", 49, 12, 410, 6, List.of("黑色", "白色"), List.of());
        addGoods(5, "无线蓝牙耳机", 199, 21, 760, 0, List.of("白色", "黑色"), List.of());
        addGoods(6, "便携蓝牙音箱", 159, 21, 230, 0, List.of(), List.of());
        addGoods(7, "磁吸充电宝", 129, 22, 540, 8, List.of("白色", "灰色"), List.of());
        addGoods(8, "快充数据线", 29.9, 22, 1200, 6, List.of(), List.of());
        addGoods(9, "丝绒哑光口红", 89, 31, 880, 0, List.of("正红", "豆沙"), List.of());
        addGoods(10, "四色眼影盘", 119, 31, 300, 0, List.of(), List.of());
        addGoods(11, "补水保湿面膜", 59, 32, 1500, 6, List.of(), List.of());
        addGoods(12, "氨基酸洁面乳", 45, 32, 620, 6, List.of(), List.of());
        addGoods(13, "潮牌卫衣", 159, 12, 270, 10, List.of("黑色", "白色"), List.of("S", "M", "L", "XL"));
        addBox(1, "潮玩盲盒", 29.9, new double[][]{{3, 0, 45}, {4, 1, 30}, {1, 2, 15}, {13, 3, 8}, {2, 4, 2}});
        addBox(2, "数码盲盒", 59, new double[][]{{8, 0, 50}, {7, 1, 28}, {6, 2, 15}, {5, 3, 7}});
        addBox(3, "美妆盲盒", 39, new double[][]{{12, 0, 40}, {11, 1, 30}, {10, 2, 18}, {9, 3, 12}});
        tags.addAll(List.of(new Object[]{1, 1, "数码"}, new Object[]{2, 1, "游戏"}, new Object[]{3, 1, "运动"},
                new Object[]{4, 1, "模型"}, new Object[]{5, 2, "美妆"}, new Object[]{6, 2, "穿搭"},
                new Object[]{7, 2, "萌宠"}, new Object[]{8, 2, "手账"}));
        banners.add(obj("imgUrl", img("banner1"), "actionType", "0", "clickUrl", "1"));
        banners.add(obj("imgUrl", img("banner2"), "actionType", "1", "clickUrl", "5"));
        banners.add(obj("imgUrl", img("banner3"), "actionType", "2", "clickUrl", base + "/page/activity"));
        couponSeed.addAll(List.of(new Object[]{"新人专享券", "30", 5.0, "新人注册赠送", 1},
                new Object[]{"全场通用券", "100", 10.0, "全场商品可用", 1}, new Object[]{"限时券", "20", 3.0, "限时活动赠送", 2}));
        appVersion = obj("id", 1, "msg", "当前已是最新版本", "ver", "1.0.0", "verCode", 25,
                "download_url", base + "/download/app.apk");
    }

    private void addGoods(int id, String name, double price, int second, int sales, double logistics,
                          List<String> colors, List<String> sizes) {
        Goods g = new Goods();
        g.id = id;
        g.name = name;
        g.price = price;
        g.second = second;
        g.sales = sales;
        g.logistics = logistics;
        g.colors = colors;
        g.sizes = sizes;
        g.created = System.currentTimeMillis() - (100L - id) * 86_400_000L; // higher id = newer
        goods.put(id, g);
    }

    private void addBox(int id, String name, double price, double[][] prizes) {
        BoxDef b = new BoxDef();
        b.id = id;
        b.name = name;
        b.price = price;
        b.prizes.addAll(Arrays.asList(prizes));
        boxes.put(id, b);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Resp resp;

        Halt(Resp resp) {
            super(null, null, false, false);
            this.resp = resp;
        }
    }

    private final class Req {
        final String method;
        final String[] seg;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String auth;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).map(BackendServer::decode).toArray(String[]::new);
            parse(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) {
                byte[] body = in.readAllBytes();
                if (body.length > 0 && (ct == null || ct.contains("x-www-form-urlencoded"))) {
                    parse(new String(body, StandardCharsets.UTF_8));
                }
            }
            auth = ex.getRequestHeaders().getFirst("Authorization");
        }

        private void parse(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = decode(i < 0 ? kv : kv.substring(0, i));
                String v = i < 0 ? "" : decode(kv.substring(i + 1));
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String str(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String strOr(String k, String def) {
            String v = str(k);
            return v == null ? def : v;
        }

        boolean has(String k) {
            return str(k) != null;
        }

        int intOr(String k, int def) {
            String v = str(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Halt(fail("参数错误: " + k));
            }
        }

        int reqInt(String k) {
            if (!has(k) || str(k).isEmpty()) throw new Halt(fail("缺少参数: " + k));
            return intOr(k, 0);
        }

        /** Repeated values (cid=a&cid=b), each also split at commas. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(k, List.of())) {
                for (String p : v.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
            }
            return out;
        }

        void need(String m) {
            if (!method.equals(m)) throw new Halt(status(405, "method not allowed"));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                resp = route(r);
            }
        } catch (Halt h) {
            resp = h.resp;
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = json(500, obj("code", 500, "msg", "server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp json(int status, Object o) {
        return new Resp(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Resp ok(Object data, String msg) {
        return json(200, obj("code", 0, "msg", msg, "data", data));
    }

    private Resp fail(String msg) {
        return json(200, obj("code", 1, "msg", msg));
    }

    private Halt failH(String msg) {
        return new Halt(fail(msg));
    }

    private Resp status(int status, String msg) {
        return json(status, obj("code", status, "msg", msg));
    }

    private Resp oauthError(String error, String desc) {
        return json(400, obj("error", error, "error_description", desc));
    }

    /** Builds a JSON object; null values are left out. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- routing

    private Resp route(Req r) {
        String[] s = r.seg;
        int n = s.length;
        if (n == 2 && s[0].equals("img")) return png(s[1]);
        if (n == 2 && s[0].equals("page")) return page(s[1]);
        if (n == 2 && s[0].equals("oauth") && s[1].equals("token")) return token(r);
        if (n >= 2 && s[0].equals("v1")) {
            switch (s[1]) {
                case "verificationCode":
                    if (n == 2) {
                        r.need("POST");
                        return sendSms(r);
                    }
                    break;
                case "user":
                    if (n == 2) {
                        r.need("POST");
                        return register(r);
                    }
                    if (n >= 4) return userApi(r, s);
                    break;
                case "home":
                    if (n >= 3) return homeApi(r, s);
                    break;
                case "pay":
                    if (n == 3 && s[2].equals("notify")) {
                        r.need("POST");
                        return notifyPaid(r);
                    }
                    break;
                default:
                    break;
            }
        }
        return status(404, "not found: " + String.join("/", s));
    }

    private Resp userApi(Req r, String[] s) {
        User u = authUid(r, s[2]);
        int n = s.length;
        String what = s[3];
        if (n == 4) {
            switch (what) {
                case "logout":
                    r.need("DELETE");
                    return deleteAccount(u);
                case "interest":
                    if (r.method.equals("POST")) return chooseTags(r, u);
                    r.need("GET");
                    return listTags(r);
                case "invite-code":
                    r.need("PATCH");
                    return bindInvite(r, u);
                case "item-info":
                    r.need("GET");
                    return itemInfo(u);
                case "address":
                    switch (r.method) {
                        case "GET": return listAddresses(r, u);
                        case "POST": return saveAddress(r, u, null);
                        case "PATCH": return saveAddress(r, u, r.reqInt("id"));
                        case "DELETE": return deleteAddress(r, u);
                        default: throw new Halt(status(405, "method not allowed"));
                    }
                case "order":
                    r.need("GET");
                    return listOrders(r, u);
                case "exchange":
                    r.need("GET");
                    return listRecords(r, u);
                case "favorite":
                    r.need("GET");
                    return listFavourites(r, u);
                case "coupon":
                    r.need("GET");
                    return listCoupons(r, u);
                default:
                    break;
            }
        } else if (what.equals("order") && n == 5) {
            r.need("GET");
            return ok(orderJson(ownOrder(u, s[4]), true), "success");
        } else if (what.equals("order") && n == 6 && s[5].equals("confirm")) {
            r.need("PATCH");
            return confirmOrder(u, s[4]);
        } else if (what.equals("order") && n == 6 && s[5].equals("del")) {
            r.need("DELETE");
            return deleteOrder(u, s[4]);
        }
        return status(404, "not found");
    }

    private Resp homeApi(Req r, String[] s) {
        int n = s.length;
        String a = s[2];
        if (n == 3) {
            switch (a) {
                case "box": r.need("GET"); return listBoxes(r);
                case "warehouse": r.need("GET"); return warehouse(r);
                case "app-version": r.need("GET"); return ok(appVersion, "success");
                case "top-banner": r.need("GET"); optionalAuth(r); return ok(banners, "success");
                case "commodity": r.need("GET"); optionalAuth(r); return ok(goodsJsonList(searchGoods(r), null), "success");
                case "shop-category": r.need("GET"); optionalAuth(r); return ok(mainCategoryJson(), "success");
                default: break;
            }
        } else if (n == 4 && a.equals("shop-category")) {
            r.need("GET");
            optionalAuth(r);
            return ok(secondCategoryJson(parseId(s[3])), "success");
        } else if (n == 4 && a.equals("commodity") && s[3].equals("exchange")) {
            r.need("GET");
            return exchangeGoods(r);
        } else if (n == 5 && a.equals("box")) {
            BoxDef b = boxes.get(parseId(s[3]));
            switch (s[4]) {
                case "details": r.need("GET"); optionalAuth(r); return boxDetails(b);
                case "count": {
                    r.need("GET");
                    User u = auth(r);
                    if (b == null) return fail("盲盒不存在");
                    return ok(obj("box_id", b.id, "box_num", boxCount(u.id, b.id)), "success");
                }
                case "order": r.need("POST"); return boxOrder(r, b);
                default: break;
            }
        } else if (n == 5 && a.equals("commodity")) {
            switch (s[4]) {
                case "details": r.need("GET"); return goodsDetail(r, parseId(s[3]));
                case "order": r.need("POST"); return shopOrder(r, parseId(s[3]));
                case "pick-up": r.need("POST"); return pickUp(r, parseId(s[3]));
                case "favorite": r.need("POST"); return toggleFavourite(r, parseId(s[3]));
                default: break;
            }
        } else if (n == 6 && a.equals("commodity") && s[3].equals("exchange") && s[5].equals("order")) {
            r.need("GET");
            return exchangeOrder(r, parseId(s[4]));
        }
        return status(404, "not found");
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- auth

    private User auth(Req r) {
        String h = r.auth;
        if (h == null || !h.startsWith("Bearer ")) throw new Halt(status(401, "未登录"));
        String t = h.substring("Bearer ".length()).trim();
        Tok tok = accessTokens.get(t);
        if (tok == null || tok.expires < System.currentTimeMillis()) {
            accessTokens.remove(t);
            throw new Halt(status(401, "登录已过期，请重新登录"));
        }
        User u = users.get(tok.uid);
        if (u == null) throw new Halt(status(401, "账号不存在"));
        return u;
    }

    /** Catalogue endpoints: no token is fine, a bad one is still a 401. */
    private User optionalAuth(Req r) {
        return r.auth == null ? null : auth(r);
    }

    private User authUid(Req r, String uid) {
        User u = auth(r);
        if (parseId(uid) != u.id) throw new Halt(status(403, "无权访问该用户的数据"));
        return u;
    }

    private Resp token(Req r) {
        String grant = r.strOr("grant_type", "");
        User u;
        if (grant.equals("password")) {
            r.need("POST"); // the password comes in the form body, never in the URL
            String phone = r.strOr("username", "");
            String pw = r.strOr("password", "");
            Integer uid = userByPhone.get(phone);
            if (uid == null) return oauthError("invalid_grant", "unknown user");
            if (!md5Hex(phone + SECURITY_KEY).equalsIgnoreCase(pw)) return oauthError("invalid_grant", "bad credentials");
            u = users.get(uid);
        } else if (grant.equals("refresh_token")) {
            Tok old = refreshTokens.remove(r.strOr("refresh_token", ""));
            if (old == null || old.expires < System.currentTimeMillis() || !users.containsKey(old.uid)) {
                return oauthError("invalid_grant", "invalid refresh token");
            }
            u = users.get(old.uid);
        } else {
            return oauthError("unsupported_grant_type", "grant_type must be password or refresh_token");
        }
        String access = randomHex(16), refresh = randomHex(16);
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Tok(u.id, now + ACCESS_TTL_S * 1000));
        refreshTokens.put(refresh, new Tok(u.id, now + REFRESH_TTL_S * 1000));
        return json(200, obj("access_token", access, "token_type", "bearer", "refresh_token", refresh,
                "expires_in", ACCESS_TTL_S, "scope", "all"));
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        secure.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------------------------------------------------------------- users

    private static boolean validPhone(String p) {
        return p != null && p.matches("1\\d{10}");
    }

    private Resp sendSms(Req r) {
        String phone = r.strOr("phone", "").trim();
        if (!validPhone(phone)) return fail("手机号格式错误");
        Sms sms = new Sms();
        sms.phone = phone;
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.expires = System.currentTimeMillis() + SMS_TTL_MS;
        String reqid = randomHex(8);
        smsByReqid.put(reqid, sms);
        lastSmsCode.put(phone, sms.code);
        System.out.println("[backend] SMS code for " + phone + ": " + sms.code);
        return ok(obj("reqid", reqid), "发送成功");
    }

    private Resp register(Req r) {
        String phone = r.strOr("account", "").trim();
        String code = r.strOr("code", "").trim();
        Sms sms = smsByReqid.get(r.strOr("reqid", ""));
        if (!validPhone(phone)) return fail("手机号格式错误");
        if (sms == null || !sms.phone.equals(phone) || sms.used || sms.expires < System.currentTimeMillis()) {
            return fail("验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code)) {
            if (++sms.attempts >= 5) sms.used = true;
            return fail("验证码错误");
        }
        sms.used = true;
        Integer uid = userByPhone.get(phone);
        boolean created = uid == null;
        User u = created ? createUser(phone) : users.get(uid);
        return ok(userJson(u), created ? "注册成功" : "登录成功");
    }

    private User createUser(String phone) {
        User u = new User();
        u.id = ++userSeq;
        u.phone = phone;
        u.nickname = "盲盒用户" + phone.substring(phone.length() - 4);
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            u.inviteCode = sb.toString();
        } while (findByInvite(u.inviteCode) != null);
        users.put(u.id, u);
        userByPhone.put(phone, u.id);
        for (Object[] c : couponSeed) {
            Coupon cp = new Coupon();
            cp.id = couponSeq++;
            cp.uid = u.id;
            cp.name = (String) c[0];
            cp.threshold = (String) c[1];
            cp.amount = (Double) c[2];
            cp.desc = (String) c[3];
            cp.status = (Integer) c[4];
            coupons.add(cp);
        }
        return u;
    }

    private User findByInvite(String code) {
        return users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private Map<String, Object> userJson(User u) {
        return obj("avatar", img("avatar" + u.id), "balance", money(u.balance), "coin", u.coin, "guidance", u.guidance,
                "guidanceReward", 0.0, "id", u.id, "inviteCode", u.inviteCode, "nickname", u.nickname, "phone", u.phone);
    }

    private Resp deleteAccount(User u) {
        int uid = u.id;
        users.remove(uid);
        userByPhone.remove(u.phone);
        accessTokens.values().removeIf(t -> t.uid == uid);
        refreshTokens.values().removeIf(t -> t.uid == uid);
        boxCounts.remove(uid);
        favourites.remove(uid);
        items.values().removeIf(i -> i.uid == uid);
        orders.values().removeIf(o -> o.uid == uid);
        payments.values().removeIf(p -> p.uid == uid);
        addresses.values().removeIf(a -> a.uid == uid);
        records.removeIf(x -> x.uid == uid);
        coupons.removeIf(c -> c.uid == uid);
        return ok(null, "注销成功");
    }

    private Resp listTags(Req r) {
        int gender = r.intOr("gender", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] t : tags) {
            if (gender != 1 && gender != 2 || (Integer) t[1] == gender) {
                out.add(obj("gender", t[1], "id", t[0], "name", t[2], "image", img("tag" + t[0])));
            }
        }
        return ok(out, "success");
    }

    private Resp chooseTags(Req r, User u) {
        List<Integer> ids = new ArrayList<>();
        for (String p : r.list("label_id")) {
            int id = parseId(p);
            if (tags.stream().noneMatch(t -> (Integer) t[0] == id)) return fail("标签不存在: " + p);
            if (!ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) return fail("请至少选择一个标签");
        u.tags = ids;
        u.guidance = 1;
        return ok(null, "success");
    }

    private Resp bindInvite(Req r, User u) {
        String code = r.strOr("code", "").trim();
        if (code.isEmpty()) return fail("请输入邀请码");
        if (u.boundInvite != null) return fail("您已绑定过邀请码");
        if (code.equalsIgnoreCase(u.inviteCode)) return fail("不能绑定自己的邀请码");
        User inviter = findByInvite(code);
        if (inviter == null) return fail("邀请码不存在");
        u.boundInvite = inviter.inviteCode;
        return ok(null, "绑定成功");
    }

    private Resp itemInfo(User u) {
        int boxesLeft = boxCounts.getOrDefault(u.id, Map.of()).values().stream().mapToInt(Integer::intValue).sum();
        long stock = items.values().stream().filter(i -> i.uid == u.id && i.status == 1).count();
        List<Order> mine = userOrders(u.id);
        long toShip = mine.stream().filter(o -> o.status == 1).count();
        long open = mine.stream().filter(o -> o.status < 4).count();
        return ok(obj("badge_num", toShip, "box_num", boxesLeft, "commodity_num", stock, "order_num", open), "success");
    }

    // ---------------------------------------------------------------- boxes

    private int boxCount(int uid, int boxId) {
        return boxCounts.getOrDefault(uid, Map.of()).getOrDefault(boxId, 0);
    }

    private void addBoxes(int uid, int boxId, int delta) {
        boxCounts.computeIfAbsent(uid, x -> new LinkedHashMap<>()).merge(boxId, delta, Integer::sum);
    }

    private Map<String, Object> boxJson(BoxDef b, int count) {
        List<Map<String, Object>> prices = new ArrayList<>();
        for (int i = 0; i < BOX_COUNTS.length; i++) {
            prices.add(obj("count", BOX_COUNTS[i], "discountPrice", boxPrice(b, i), "text", BOX_TEXTS[i],
                    "totalPrice", money(b.price * BOX_COUNTS[i])));
        }
        return obj("box_id", b.id, "img", img("box" + b.id), "name", b.name, "price", b.price, "prices", prices,
                "box_num", count);
    }

    private double boxPrice(BoxDef b, int i) {
        return BigDecimal.valueOf(b.price).multiply(BigDecimal.valueOf(BOX_COUNTS[i]))
                .multiply(BigDecimal.valueOf(BOX_DISCOUNTS[i])).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private Resp listBoxes(Req r) {
        User u = optionalAuth(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (BoxDef b : boxes.values()) out.add(boxJson(b, u == null ? 0 : boxCount(u.id, b.id)));
        return ok(out, "success");
    }

    private Map<String, Object> boxGoodsJson(double[] prize) {
        Goods g = goods.get((int) prize[0]);
        return obj("id", g.id, "icon", img("goods" + g.id), "name", g.name, "price", g.price, "type", (int) prize[1],
                "rate", plain(prize[2]));
    }

    private Resp boxDetails(BoxDef b) {
        if (b == null) return fail("盲盒不存在");
        List<double[]> prizes = new ArrayList<>(b.prizes);
        prizes.sort(Comparator.comparingDouble((double[] p) -> -p[1]));
        List<Map<String, Object>> commodity = prizes.stream().map(this::boxGoodsJson).collect(Collectors.toList());
        Map<Integer, Double> perLevel = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (double[] p : prizes) perLevel.merge((int) p[1], p[2], Double::sum);
        List<Map<String, Object>> rates = new ArrayList<>();
        perLevel.forEach((lvl, rate) -> rates.add(obj("name", LEVELS[lvl], "rate", plain(rate), "type", lvl)));
        return ok(obj("commodity", commodity, "rates", rates), "success");
    }

    private double[] draw(BoxDef b) {
        double total = b.prizes.stream().mapToDouble(p -> p[2]).sum();
        double x = random.nextDouble() * total;
        for (double[] p : b.prizes) {
            x -= p[2];
            if (x < 0) return p;
        }
        return b.prizes.get(b.prizes.size() - 1);
    }

    /** Owns one: opens it. Owns none: a pending purchase of count boxes, answered with its pay info. */
    private Resp boxOrder(Req r, BoxDef b) {
        User u = auth(r);
        if (b == null) return fail("盲盒不存在");
        int count = r.reqInt("count");
        int owned = boxCount(u.id, b.id);
        if (owned > 0) {
            double[] prize = draw(b);
            addBoxes(u.id, b.id, -1);
            Item it = new Item();
            it.id = itemSeq++;
            it.uid = u.id;
            it.goodsId = (int) prize[0];
            it.boxId = b.id;
            it.status = 1;
            it.created = System.currentTimeMillis();
            items.put(it.id, it);
            return ok(obj("box", obj("box_id", b.id, "box_num", owned - 1), "alipayOrder", "",
                    "commodity", boxGoodsJson(prize)), "开盒成功");
        }
        int idx = Arrays.stream(BOX_COUNTS).boxed().collect(Collectors.toList()).indexOf(count);
        if (idx < 0) return fail("购买数量错误");
        Payment p = newPayment(u.id, boxPrice(b, idx), "box" + b.id + "x" + count);
        p.boxId = b.id;
        p.count = count;
        return ok(obj("box", obj("box_id", b.id, "box_num", 0), "alipayOrder", p.info), "待支付");
    }

    private Payment newPayment(int uid, double amount, String subject) {
        Payment p = new Payment();
        p.tradeNo = "T" + System.currentTimeMillis() + "-" + (paySeq++);
        p.uid = uid;
        p.amount = money(amount);
        p.info = "out_trade_no=" + p.tradeNo + "&total_amount=" + String.format("%.2f", p.amount)
                + "&subject=" + subject + "&notify_url=" + base + "/v1/pay/notify";
        payments.put(p.tradeNo, p);
        return p;
    }

    private Resp notifyPaid(Req r) {
        String tradeNo = r.str("out_trade_no");
        String info = r.str("payInfo");
        if (info != null) {
            for (String kv : info.split("&")) if (kv.startsWith("out_trade_no=")) tradeNo = kv.substring(13);
        }
        Payment p = tradeNo == null ? null : payments.get(tradeNo);
        if (p == null) return fail("未知的支付单");
        if (p.paid) return ok(p.orderId, "already paid");
        if (p.orderId != null) {
            Order o = orders.get(p.orderId);
            if (o == null || o.deleted || o.status != 0) return fail("订单不存在或不是待支付状态");
            o.status = 1;
            o.paid = o.updated = System.currentTimeMillis();
        } else {
            if (!users.containsKey(p.uid)) return fail("用户不存在");
            addBoxes(p.uid, p.boxId, p.count);
        }
        p.paid = true;
        return ok(p.orderId, "success");
    }

    private Resp warehouse(Req r) {
        User u = auth(r);
        int page = r.intOr("page", 1), status = r.intOr("status", 0);
        List<Item> mine = items.values().stream()
                .filter(i -> i.uid == u.id && i.status == (status <= 0 ? 1 : status))
                .sorted(Comparator.comparingInt((Item i) -> -i.id)).collect(Collectors.toList());
        List<Map<String, Object>> commodity = page(mine, page).stream().map(this::itemJson).collect(Collectors.toList());
        List<Map<String, Object>> owned = new ArrayList<>();
        if (status <= 0) {
            for (BoxDef b : boxes.values()) {
                int c = boxCount(u.id, b.id);
                if (c > 0) owned.add(boxJson(b, c));
            }
        }
        return ok(obj("commodity", commodity, "box", page(owned, page)), "success");
    }

    private Map<String, Object> itemJson(Item i) {
        Goods g = goods.get(i.goodsId);
        return obj("icon", img("goods" + g.id), "id", String.valueOf(i.id), "name", g.name, "price", g.price, "num", 1,
                "status", i.status, "colors", g.colors, "sizes", g.sizes, "category", g.second,
                "logisticsPrice", g.logistics);
    }

    // ---------------------------------------------------------------- store

    private List<Map<String, Object>> mainCategoryJson() {
        return mainCategories.stream().map(c -> obj("id", c[0], "type_name", c[1])).collect(Collectors.toList());
    }

    private List<Map<String, Object>> secondCategoryJson(int mainId) {
        return secondCategories.stream().filter(c -> (Integer) c[1] == mainId)
                .map(c -> obj("id", c[0], "name", c[2], "img", img("category" + c[0]))).collect(Collectors.toList());
    }

    private int mainOf(Goods g) {
        return secondCategories.stream().filter(c -> (Integer) c[0] == g.second).map(c -> (Integer) c[1]).findFirst().orElse(0);
    }

    /** Filters by name / category (second) / type (main) as present, sorts by priceSort, saleSort, timeSort, pages. */
    private List<Goods> searchGoods(Req r) {
        String name = r.strOr("name", "").trim().toLowerCase();
        int category = r.intOr("category", -1), type = r.intOr("type", -1);
        Predicate<Goods> f = g -> (name.isEmpty() || g.name.toLowerCase().contains(name))
                && (category < 0 || g.second == category) && (type < 0 || mainOf(g) == type);
        Comparator<Goods> c = null;
        c = thenSort(c, r.intOr("priceSort", -1), Comparator.comparingDouble(g -> g.price));
        c = thenSort(c, r.intOr("saleSort", -1), Comparator.comparingInt(g -> g.sales));
        c = thenSort(c, r.intOr("timeSort", -1), Comparator.comparingLong(g -> g.created));
        Comparator<Goods> byId = Comparator.comparingInt(g -> g.id);
        List<Goods> all = goods.values().stream().filter(f).sorted(c == null ? byId : c.thenComparing(byId))
                .collect(Collectors.toList());
        return page(all, r.intOr("page", 1));
    }

    private static Comparator<Goods> thenSort(Comparator<Goods> c, int sort, Comparator<Goods> key) {
        if (sort != 0 && sort != 1) return c;
        Comparator<Goods> k = sort == 1 ? key.reversed() : key;
        return c == null ? k : c.thenComparing(k);
    }

    private List<Map<String, Object>> goodsJsonList(List<Goods> list, Double offset) {
        return list.stream().map(g -> obj("id", g.id, "icon", img("goods" + g.id), "name", g.name, "price", g.price,
                "diffPrice", offset == null ? null : money(Math.max(0, g.price - offset)))).collect(Collectors.toList());
    }

    private Goods goodsOr(int id) {
        Goods g = goods.get(id);
        if (g == null) throw failH("商品不存在");
        return g;
    }

    private Resp goodsDetail(Req r, int id) {
        User u = optionalAuth(r);
        Goods g = goodsOr(id);
        boolean fav = u != null && favourites.getOrDefault(u.id, new LinkedHashSet<>()).contains(g.id);
        List<String> pics = List.of(img("goods" + g.id), img("goods" + g.id + "b"), img("goods" + g.id + "c"));
        return ok(obj("banner", pics, "colors", g.colors, "sizes", g.sizes, "name", g.name,
                "price", String.format("%.2f", g.price), "category", g.second, "id", g.id, "logisticsPrice", g.logistics,
                "isPickGoods", false, "pickGoodsId", "", "goodsCount", 1, "images", pics, "favorite", fav ? 1 : 0,
                "sales", g.sales), "success");
    }

    private Resp toggleFavourite(Req r, int id) {
        User u = auth(r);
        Goods g = goodsOr(id);
        LinkedHashSet<Integer> set = favourites.computeIfAbsent(u.id, x -> new LinkedHashSet<>());
        boolean now = !set.remove(g.id);
        if (now) set.add(g.id);
        return ok(obj("id", g.id, "favorite", now ? 1 : 0), now ? "收藏成功" : "已取消收藏");
    }

    private Resp listFavourites(Req r, User u) {
        List<Integer> ids = new ArrayList<>(favourites.getOrDefault(u.id, new LinkedHashSet<>()));
        Collections.reverse(ids);
        List<Goods> list = ids.stream().map(goods::get).collect(Collectors.toList());
        return ok(goodsJsonList(page(list, r.intOr("page", 1)), null), "success");
    }

    private static boolean validSpec(Goods g, String spec) {
        if (spec == null || spec.isEmpty()) return true;
        if (!g.colors.isEmpty() && !g.sizes.isEmpty()) {
            for (String c : g.colors) for (String s : g.sizes) if (spec.equals(c + "," + s)) return true;
            return false;
        }
        return g.colors.contains(spec) || g.sizes.contains(spec);
    }

    private Address ownAddress(User u, int aid) {
        Address a = addresses.get(aid);
        if (a == null || a.uid != u.id) throw failH("收货地址不存在");
        return a;
    }

    private Order newOrder(User u, int buyType, Goods g, int num, String spec, Address a) {
        Order o = new Order();
        o.id = String.valueOf(orderSeq++);
        o.uid = u.id;
        o.buyType = buyType;
        o.goodsId = g.id;
        o.num = num;
        o.spec = spec == null ? "" : spec;
        o.created = o.updated = System.currentTimeMillis();
        o.name = a.name;
        o.phone = a.phone;
        o.address = a.address;
        o.area = a.area;
        orders.put(o.id, o);
        return o;
    }

    /** Sets the order unpaid with pay info when something is due, else paid (to ship). */
    private void settle(Order o, String subject) {
        if (o.due > 0) {
            Payment p = newPayment(o.uid, o.due, subject);
            p.orderId = o.id;
            o.payInfo = p.info;
            o.status = 0;
        } else {
            o.status = 1;
            o.paid = o.created;
        }
    }

    private Resp shopOrder(Req r, int id) {
        User u = auth(r);
        Goods g = goodsOr(id);
        Address a = ownAddress(u, r.reqInt("aid"));
        int num = r.reqInt("num");
        String spec = r.strOr("specification", "");
        if (num < 1) return fail("购买数量不能小于1");
        if (!validSpec(g, spec)) return fail("商品规格不存在");
        Order o = newOrder(u, 2, g, num, spec, a);
        o.price = money(g.price * num);
        o.due = o.price;
        settle(o, "goods" + g.id + "x" + num);
        return ok(obj("alipayOrder", o.payInfo, "orderId", o.id), "下单成功");
    }

    private Resp pickUp(Req r, int itemId) {
        User u = auth(r);
        Item it = items.get(itemId);
        if (it == null || it.uid != u.id) return fail("仓库中没有该物品");
        if (it.status != 1) return fail("该物品已提货或已置换");
        Address a = ownAddress(u, r.reqInt("aid"));
        int num = r.intOr("num", 1);
        String spec = r.strOr("specification", "");
        Goods g = goods.get(it.goodsId);
        if (num != 1) return fail("提货数量超出库存");
        if (!validSpec(g, spec)) return fail("商品规格不存在");
        Order o = newOrder(u, 1, g, 1, spec, a);
        o.price = g.price;
        o.postage = g.logistics;
        o.due = g.logistics;
        o.itemIds.add(it.id);
        it.status = 2;
        settle(o, "pickup" + it.id);
        return ok(obj("alipayOrder", o.payInfo, "orderId", o.id), o.due > 0 ? "请支付运费" : "提货成功");
    }

    /** The caller's in-stock prizes named by cid; their value is the sum of their goods prices. */
    private List<Item> chosenItems(Req r, User u) {
        List<String> cid = r.list("cid");
        if (cid.isEmpty()) throw failH("请选择要置换的物品");
        List<Item> out = new ArrayList<>();
        for (String c : cid) {
            Item it = items.get(parseId(c));
            if (it == null || it.uid != u.id || it.status != 1) throw failH("置换物品不可用: " + c);
            if (!out.contains(it)) out.add(it);
        }
        return out;
    }

    private double valueOf(List<Item> list) {
        return list.stream().mapToDouble(i -> goods.get(i.goodsId).price).sum();
    }

    private Resp exchangeGoods(Req r) {
        User u = auth(r);
        double value = valueOf(chosenItems(r, u));
        return ok(goodsJsonList(searchGoods(r), value), "success");
    }

    private Resp exchangeOrder(Req r, int goodsId) {
        User u = auth(r);
        Goods g = goodsOr(goodsId);
        Address a = ownAddress(u, r.reqInt("aid"));
        List<Item> chosen = chosenItems(r, u);
        Order o = newOrder(u, 3, g, 1, "", a);
        o.price = money(Math.max(0, g.price - valueOf(chosen)));
        o.due = o.price;
        for (Item it : chosen) {
            it.status = 3;
            o.itemIds.add(it.id);
        }
        settle(o, "exchange" + g.id);
        Record rec = new Record();
        rec.id = recordSeq++;
        rec.uid = u.id;
        rec.goodsId = g.id;
        rec.orderId = o.id;
        rec.itemIds = new ArrayList<>(o.itemIds);
        rec.created = o.created;
        records.add(rec);
        return ok(o.id, o.due > 0 ? "置换成功，请在订单中支付补差价" : "置换成功");
    }

    // ---------------------------------------------------------------- orders, records, coupons

    private List<Order> userOrders(int uid) {
        return orders.values().stream().filter(o -> o.uid == uid && !o.deleted)
                .sorted(Comparator.comparingLong((Order o) -> -o.created).thenComparing(o -> o.id, Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }

    private Order ownOrder(User u, String id) {
        Order o = orders.get(id);
        if (o == null || o.uid != u.id || o.deleted) throw failH("订单不存在");
        return o;
    }

    private Map<String, Object> orderJson(Order o, boolean detail) {
        Goods g = goods.get(o.goodsId);
        Map<String, Object> m = obj("id", o.id, "chapterName", g.name, "desc", buyTypeText(o.buyType),
                "thirdOrder", o.thirdOrder.isEmpty() ? null : o.thirdOrder, "status", o.status, "buyType", o.buyType,
                "payTime", o.paid > 0 ? time(o.paid) : null, "name", detail ? o.name : g.name, "phone", o.phone,
                "cid", g.id, "transactionOrder", o.status == 0 ? o.payInfo : null, "createTime", time(o.created),
                "uid", o.uid, "img", img("goods" + g.id), "num", o.num, "price", o.price, "postage", o.postage,
                "specification", detail && o.spec.isEmpty() ? g.name : o.spec);
        if (detail) {
            m.put("address", o.address);
            m.put("area", o.area);
            m.put("endTime", time(o.created + PAY_WINDOW_MS));
            m.put("updateTime", time(o.updated));
        }
        return m;
    }

    private static String buyTypeText(int t) {
        switch (t) {
            case 1: return "开箱获得";
            case 2: return "商城购买";
            case 3: return "商品置换";
            default: return "好友赠送";
        }
    }

    private Resp listOrders(Req r, User u) {
        int status = r.intOr("status", 5);
        List<Order> list = userOrders(u.id).stream().filter(o -> status == 5 || o.status == status)
                .collect(Collectors.toList());
        return ok(page(list, r.intOr("page", 1)).stream().map(o -> orderJson(o, false)).collect(Collectors.toList()), "success");
    }

    private Resp confirmOrder(User u, String id) {
        Order o = ownOrder(u, id);
        if (o.status != 1 && o.status != 2) return fail("当前订单状态不能确认收货");
        o.status = 4;
        o.updated = System.currentTimeMillis();
        return ok(null, "确认收货成功");
    }

    /** Unpaid orders are cancelled (their prizes go back to the warehouse); completed ones are hidden. */
    private Resp deleteOrder(User u, String id) {
        Order o = ownOrder(u, id);
        if (o.status != 0 && o.status != 4) return fail("当前订单状态不能删除");
        if (o.status == 0) {
            for (int iid : o.itemIds) {
                Item it = items.get(iid);
                if (it != null) it.status = 1;
            }
            payments.values().removeIf(p -> id.equals(p.orderId));
            records.removeIf(x -> id.equals(x.orderId));
        }
        o.deleted = true;
        o.updated = System.currentTimeMillis();
        return ok(null, "删除成功");
    }

    private int recordStatus(Record rec) {
        Order o = orders.get(rec.orderId);
        if (o == null) return 3;
        return o.status == 2 ? 2 : o.status == 4 ? 3 : 1;
    }

    private Resp listRecords(Req r, User u) {
        int status = r.intOr("status", 4);
        List<Record> list = records.stream().filter(x -> x.uid == u.id && (status == 4 || recordStatus(x) == status))
                .sorted(Comparator.comparingInt((Record x) -> -x.id)).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Record rec : page(list, r.intOr("page", 1))) {
            Goods g = goods.get(rec.goodsId);
            Order o = orders.get(rec.orderId);
            List<Map<String, Object>> parts = new ArrayList<>();
            for (int iid : rec.itemIds) {
                Item it = items.get(iid);
                if (it == null) continue;
                Goods pg = goods.get(it.goodsId);
                parts.add(obj("id", pg.second, "name", pg.name, "img", img("goods" + pg.id)));
            }
            out.add(obj("chapterName", g.name, "desc", "置换于 " + time(rec.created), "thirdOrder", rec.orderId,
                    "status", recordStatus(rec), "name", g.name, "phone", o == null ? null : o.phone,
                    "cid", String.valueOf(g.id), "uid", rec.uid, "img", img("goods" + g.id), "num", 1, "price", g.price,
                    "commodity", parts, "specification", ""));
        }
        return ok(out, "success");
    }

    private Resp listCoupons(Req r, User u) {
        int status = r.intOr("status", 1);
        List<Coupon> list = coupons.stream().filter(c -> c.uid == u.id && c.status == status).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Coupon c : page(list, r.intOr("page", 1))) {
            out.add(obj("desc", c.desc, "status", c.status, "name", c.name, "phone", u.phone, "cid", String.valueOf(c.id),
                    "uid", u.id, "icon", img("coupon"), "num", 1, "price", c.amount, "specification", c.threshold));
        }
        return ok(out, "success");
    }

    // ---------------------------------------------------------------- addresses

    private List<Address> userAddresses(int uid) {
        return addresses.values().stream().filter(a -> a.uid == uid)
                .sorted(Comparator.comparingInt((Address a) -> -a.isDefault).thenComparingInt(a -> -a.id))
                .collect(Collectors.toList());
    }

    private Resp listAddresses(Req r, User u) {
        return ok(page(userAddresses(u.id), r.intOr("page", 1)).stream()
                .map(a -> obj("area", a.area, "address", a.address, "name", a.name, "phone", a.phone, "id", a.id,
                        "is_default", a.isDefault)).collect(Collectors.toList()), "success");
    }

    private Resp saveAddress(Req r, User u, Integer id) {
        String area = r.strOr("area", "").trim(), address = r.strOr("address", "").trim();
        String name = r.strOr("name", "").trim(), phone = r.strOr("phone", "").trim();
        int def = r.intOr("is_default", 0);
        if (address.isEmpty()) return fail("请填写地址");
        if (name.isEmpty()) return fail("请填写姓名");
        if (phone.isEmpty()) return fail("请填写手机号");
        Address a;
        if (id == null) {
            a = new Address();
            a.id = addressSeq++;
            a.uid = u.id;
            a.created = System.currentTimeMillis();
            addresses.put(a.id, a);
        } else {
            a = ownAddress(u, id);
        }
        a.area = area;
        a.address = address;
        a.name = name;
        a.phone = phone;
        if (def == 1) {
            for (Address x : userAddresses(u.id)) x.isDefault = 0;
            a.isDefault = 1;
        } else {
            a.isDefault = 0;
        }
        ensureOneDefault(u.id, a.id);
        return ok(String.valueOf(a.id), id == null ? "保存成功" : "修改成功");
    }

    /** Exactly one default per user: if none is left, the newest other address (or keep) becomes it. */
    private void ensureOneDefault(int uid, int preferNot) {
        List<Address> list = userAddresses(uid);
        if (list.isEmpty() || list.stream().anyMatch(a -> a.isDefault == 1)) return;
        Address pick = list.stream().filter(a -> a.id != preferNot).max(Comparator.comparingInt(a -> a.id)).orElse(list.get(0));
        pick.isDefault = 1;
    }

    private Resp deleteAddress(Req r, User u) {
        Address a = ownAddress(u, r.reqInt("id"));
        addresses.remove(a.id);
        ensureOneDefault(u.id, -1);
        return ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- helpers, images

    private static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(1, page) - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    /** A 64x64 PNG in one colour derived from the name. */
    private Resp png(String file) {
        if (!file.endsWith(".png")) return status(404, "not found");
        byte[] bytes = pngCache.computeIfAbsent(file, f -> {
            int rgb = Color.HSBtoRGB((f.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[64 * 64];
            Arrays.fill(px, rgb);
            im.setRGB(0, 0, 64, 64, px, 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(im, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return new Resp(200, "image/png", bytes);
    }

    private Resp page(String name) {
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h1>" + name.replaceAll("[<>&]", "") + "</h1></body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
