// Stands in for the app's backend (the api., capi. and servlet. hosts of ApiConstants): runs on 127.0.0.1 only.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The app's backend on this machine: answers /api/*, /capi/*, /servlet/upload and /servlet/prepay/* in the JSON
 * shapes of the app's beans, computed from the request, the seed content of backend/data.json and the state kept
 * here (users, tokens, balances, purchases, collections, comments, orders). Form posts carry the token as "token"
 * or "tokenKey" (the value the app stores as USER_ID); buildOrder and updateUserInfo post JSON. Recharge is billing:
 * orders stay unpaid until a test calls {@link #markOrderPaid}.
 */
public class BackendServer {

    private static final long DAY = 86400000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One account: profile, balance (斗点), membership due time and what it bought, collected and wrote. */
    private static final class User {
        String id, mobile, openId, nick = "", avatar = "", email = "", position = "", inviteCode, invitedBy;
        int logins, balance;
        long memberDue;
        final List<String> bought = new ArrayList<>();      // "Sample:pid", "WholeCase:pid", "Card:cid"
        final List<String> collected = new ArrayList<>();   // newest first
        final Set<String> tops = new HashSet<>();
        final List<JsonObject> spends = new ArrayList<>(), recharges = new ArrayList<>();
    }

    /** A recharge order; only {@link #markOrderPaid} makes it paid. */
    private static final class Order {
        final User user;
        final JsonObject spu;
        boolean paid;

        Order(User user, JsonObject spu) {
            this.user = user;
            this.spu = spu;
        }
    }

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final File uploads;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private String lastOrderId;
    private int seq = 1000;

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        base = "http://127.0.0.1:" + port();
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        int k = 0;
        for (String list : new String[]{"projects", "comments", "messages"}) {
            for (JsonObject o : list(list)) {
                long t = now - o.get("_days").getAsLong() * DAY - (k++) * 1000L;
                o.addProperty("CreateTime", t);
                if (list.equals("projects")) {
                    o.addProperty("ReleaseTime", t);
                }
            }
        }
        comments.addAll(list("comments"));
        for (JsonObject o : list("users")) {
            User u = new User();
            u.id = s(o, "id");
            u.nick = s(o, "NickName");
            u.avatar = s(o, "Avatar");
            u.mobile = s(o, "Mobile");
            u.logins = 2;
            u.inviteCode = "DD" + (++seq);
            users.put(u.id, u);
        }
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            final BackendServer server = new BackendServer(http);
            http.createContext("/", exchange -> server.handle(exchange));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend listening on " + server.base);
    }

    // ---- for tests: the SMS gateway's last code, recharge billing, the last order made ----

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The billing side confirms the payment: the order's user is credited once. */
    public synchronized void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (!o.paid) {
            o.paid = true;
            int coins = coins(o.spu);
            o.user.balance += coins;
            o.user.recharges.add(obj("BuyPrice", price(o.spu).toPlainString(), "BuyTime", System.currentTimeMillis(),
                    "ScoreNum", coins, "ItemTitle", "充值" + coins + "斗点"));
        }
    }

    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        String answer, type = "application/json; charset=utf-8";
        byte[] out = null;
        int status = 200;
        synchronized (this) {
            if (path.startsWith("/files/")) {
                File f = new File(uploads, path.substring(7));
                out = path.substring(7).matches("[\\w.]+") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
                type = "application/octet-stream";
            } else if (path.startsWith("/img/")) {
                out = picture();
                type = "image/png";
            } else {
                try {
                    answer = route(path, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), body);
                } catch (RuntimeException e) {
                    status = 400;
                    answer = GSON.toJson(obj("msg", "bad request: " + e));
                }
                out = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (out == null) {
            status = 404;
            type = "application/json; charset=utf-8";
            out = "{\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String route(String path, String contentType, byte[] body) throws IOException {
        if (path.equals("/servlet/upload")) {
            return upload(contentType, body);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject json = contentType.contains("json") ? JsonParser.parseString(text).getAsJsonObject() : null;
        Map<String, String> q = json != null ? new HashMap<String, String>() : form(text);
        if (path.startsWith("/servlet/prepay/")) {
            return prepay(path.substring(16), q);
        }
        String name = path.startsWith("/api/") ? path.substring(5) : path.startsWith("/capi/") ? path.substring(6) : "";
        String token = !p(q, "token").isEmpty() ? p(q, "token") : !p(q, "tokenKey").isEmpty() ? p(q, "tokenKey")
                : json != null && json.has("tokenKey") ? json.get("tokenKey").getAsString() : "";
        User u = tokens.get(token);
        long now = System.currentTimeMillis();
        switch (name) {
            // ---- users and sign-in ----
            case "sendSmsCodeOnly": {
                String mobile = p(q, "mobile");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                // The code is printed to standard output instead of being sent as a text message,
                // unlike an SMS gateway; tests read it back through smsCode.
                System.out.println("SMS code for " + mobile + ": " + code);
                return str("true", null);
            }
            case "smsLogin": {
                String mobile = p(q, "mobile");
                if (!checkCode(mobile, p(q, "smsCode"))) {
                    return str("", "验证码错误");
                }
                User x = null;
                for (User y : users.values()) {
                    x = mobile.equals(y.mobile) ? y : x;
                }
                if (x == null) {
                    x = newUser("斗店用户" + mobile.substring(7));
                    x.mobile = mobile;
                }
                return str(login(x), null);
            }
            case "oAuth":
                return p(q, "code").isEmpty() ? str("", "授权失败") : str(login(byOpenId("wx:" + p(q, "code"), "微信用户")), null);
            case "oAuthByAccess_Token":
                return p(q, "access_token").isEmpty() || p(q, "open_id").isEmpty() ? str("", "授权失败")
                        : str(login(byOpenId("qq:" + p(q, "open_id"), "QQ用户")), null);
            case "bindMobile": {
                String mobile = p(q, "mobile");
                if (u == null) {
                    return str("", "未登录");
                }
                if (!checkCode(mobile, p(q, "checkCode"))) {
                    return str("", "验证码错误");
                }
                for (User y : users.values()) {
                    if (y != u && mobile.equals(y.mobile)) {
                        return str("", "该手机号已绑定其他账号");
                    }
                }
                u.mobile = mobile;
                return str("true", null);
            }
            case "getUserInfo":
                return u == null ? GSON.toJson(obj("msg", "未登录")) : wrap(obj("id", u.id, "IsOldUser", u.logins > 1 ? "1" : "0",
                        "UserInviteCode", u.inviteCode, "PersonInfoCompleteStatus", obj("doudian", u.mobile == null ? 0 : 1),
                        "ExtendsPrototypes", obj("Position", u.position, "Email", u.email), "Mobile", u.mobile,
                        "Avatar", u.avatar, "NickName", u.nick));
            case "updateUserInfo": {
                if (u == null) {
                    return str("", "未登录");
                }
                JsonObject info = json.getAsJsonObject("userInfo");
                JsonObject ext = info.has("extendsPrototypes") ? info.getAsJsonObject("extendsPrototypes") : new JsonObject();
                u.nick = info.has("nickname") ? info.get("nickname").getAsString() : u.nick;
                u.email = ext.has("Email") ? ext.get("Email").getAsString() : u.email;
                u.position = ext.has("Position") ? ext.get("Position").getAsString() : u.position;
                return str("true", null);
            }
            case "logout":
                tokens.remove(token);
                return str("true", null);
            case "updateUserRegisterInfo": {
                if (u == null) {
                    return msg(false, "未登录");
                }
                for (JsonObject t : list("tags")) {
                    if (s(t, "TagClass").equals(p(q, "registerStep")) && split(p(q, "tagInfo")).contains(s(t, "id"))) {
                        return msg(true, "success");
                    }
                }
                return msg(false, "请至少选择一个标签");
            }
            case "updateUserInfoAvatar":
                if (u == null || p(q, "avatar").isEmpty()) {
                    return msg(false, u == null ? "未登录" : "头像地址为空");
                }
                u.avatar = p(q, "avatar");
                return msg(true, "success");
            case "getMessageUserInfo": {
                User x = users.get(p(q, "userId"));
                return wrap(x == null ? obj() : obj("data", obj("Avatar", x.avatar, "NickName", x.nick)));
            }

            // ---- content ----
            case "getAppInit":
                return ok(data.get("appInit"));
            case "getDouDianProjectList": {
                List<JsonObject> rec = new ArrayList<>(), rest = new ArrayList<>(), fresh = new ArrayList<>();
                for (JsonObject pr : projects(p(q, "projectType"))) {
                    (recommended(pr) ? rec : rest).add(pr);
                }
                for (JsonObject pr : rec) {
                    if (!split(p(q, "recommendStr")).contains(s(pr, "id"))) {
                        fresh.add(pr);
                    }
                }
                return wrap(obj("result", true, "data", views(page(rest, q), u),
                        "recommendList", views(fresh.isEmpty() && num(p(q, "pageIndex"), 0) == 0 ? rec : fresh, u)));
            }
            case "getDouDianTopMsg": {
                List<JsonObject> all = projects(p(q, "projectType"));
                int today = 0;
                for (JsonObject pr : all) {
                    today += day(pr.get("ReleaseTime").getAsLong()).equals(day(now)) ? 1 : 0;
                }
                JsonObject newest = all.isEmpty() ? null : all.get(0);
                JsonObject card = newest == null ? null : card(s(newest, "NameCardUserId"));
                return ok(obj("ProjectSumCount", all.size(), "NameCardCount", today, "NewProject", newest == null ? null
                        : obj("Name", s(newest, "ProjectName"), "Logo", card != null ? s(card, "LogoUrl") : s(newest, "PreviewImageUrl"))));
            }
            case "getDouDianProjectInfo": {
                JsonObject pr = project(p(q, "projectId"));
                return pr == null ? fail("项目不存在") : ok(view(pr, u));
            }
            case "getDouDianPictureList": {
                JsonObject pr = project(p(q, "projectId"));
                String type = p(q, "pictureType");
                if (pr == null) {
                    return fail("项目不存在");
                }
                // "Sample" (the detail screens): the sample pictures, shown to all; "SamplePicture" (the case
                // viewer): the sample pictures if open to the user, then the whole case if bought.
                List<String> urls = new ArrayList<>();
                if (type.equals("Sample") || type.equals("SamplePicture") && sampleAccess(u, pr)) {
                    urls.addAll(pics(pr, "Sample"));
                }
                if (!type.equals("Sample") && wholeAccess(u, pr)) {
                    urls.addAll(pics(pr, "WholeCase"));
                }
                if (urls.isEmpty()) {
                    return fail("请先获取图鉴");
                }
                JsonArray a = new JsonArray();
                for (String url : urls) {
                    a.add(obj("OssUrl", url));
                }
                return ok(a);
            }
            case "getCategoryList":
                return ok(pubs(page(list("categories"), q)));
            case "getProjectForCategoryIdList": {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject pr : projects("")) {
                    if (pr.getAsJsonArray("_cats").contains(GSON.toJsonTree(p(q, "categoryId")))) {
                        hits.add(pr);
                    }
                }
                return ok(views(page(hits, q), u));
            }
            case "getDouDianSearchList":
                return search(q, u);
            case "getDouDianSearchWhere":
                return ok(data.get("places"));
            case "getDouDianTagList": {
                JsonArray a = new JsonArray();
                for (JsonObject t : list("tags")) {
                    if (s(t, "TagClass").equals(p(q, "tagClass")) && s(t, "TagType").equals(p(q, "tagType"))) {
                        a.add(t);
                    }
                }
                return ok(a);
            }
            case "getDouDianNameCardInfo": {
                JsonObject c = card(p(q, "cardId"));
                return c == null ? fail("名片不存在") : ok(cardView(c, u, true));
            }
            case "getWebSiteInMessages":
                return ok(pubs(page(newestFirst(list("messages")), q)));

            // ---- what a user does ----
            case "createUserBehaviorData": {
                JsonObject pr = project(p(q, "projectId"));
                String id = p(q, "projectId"), type = p(q, "behaviorType");
                if (u == null || pr == null) {
                    return msg(false, u == null ? "请先登录" : "项目不存在");
                }
                if (type.equals("Top")) {
                    u.tops.add(id);
                } else {
                    u.collected.remove(id);
                    if (type.equals("Collection")) {
                        u.collected.add(0, id);
                    }
                }
                return msg(true, "success");
            }
            case "getUserBehaviorStatus":
                return u == null ? msg(false, "请先登录") : msg(true, String.valueOf(
                        (p(q, "behaviorType").equals("Top") ? u.tops : u.collected).contains(p(q, "projectId"))));
            case "getUserBehaviorList":
                return u == null ? fail("请先登录") : ok(wrappers(u.collected, p(q, "moduleType"), u, q));
            case "getPurchasedList": {
                if (u == null) {
                    return fail("请先登录");
                }
                Set<String> ids = new LinkedHashSet<>();
                for (int i = u.bought.size() - 1; i >= 0; i--) {
                    String key = u.bought.get(i);
                    if (!key.startsWith("Card:")) {
                        ids.add(key.substring(key.indexOf(':') + 1));
                    }
                }
                return ok(wrappers(new ArrayList<>(ids), p(q, "projectType"), u, q));
            }
            case "createDouDianUserComment": {
                JsonObject pr = project(p(q, "projectId"));
                if (u == null || pr == null || p(q, "leaveWordContent").trim().isEmpty()) {
                    return msg(false, u == null ? "请先登录" : pr == null ? "项目不存在" : "评论内容不能为空");
                }
                comments.add(obj("ProjectId", s(pr, "id"), "LeaveWordUserId", u.id, "Content", p(q, "leaveWordContent").trim(),
                        "CreateTime", now));
                return msg(true, "success");
            }
            case "getDouDianCommentList": {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : newestFirst(comments)) {
                    if (s(c, "ProjectId").equals(p(q, "projectId"))) {
                        User w = users.get(s(c, "LeaveWordUserId"));
                        JsonObject v = pub(c);
                        v.add("ExtendsPrototypes", obj("NickName", w == null ? "" : w.nick, "Avatar", w == null ? "" : w.avatar));
                        hits.add(v);
                    }
                }
                return ok(pubs(page(hits, q)));
            }
            case "createOrUpdateDouDianNameCard": {
                if (u == null) {
                    return msg(false, "请先登录");
                }
                JsonObject in = JsonParser.parseString(p(q, "nameCardJson")).getAsJsonObject();
                if (s(in, "ContactsTrueName").isEmpty() || s(in, "NameCardTitle").isEmpty()) {
                    return msg(false, "姓名和公司名称不能为空");
                }
                JsonObject c = card(u.id);
                if (c == null) {
                    c = obj("id", "c" + (++seq), "UserId", u.id, "LogoUrl", u.avatar, "ContactsPosition", u.position);
                    data.getAsJsonArray("cards").add(c);
                }
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    c.add(e.getKey(), e.getValue());
                }
                return msg(true, "success");
            }
            case "updateNameCardInfo": {
                JsonObject c = card(p(q, "id"));
                if (c == null) {
                    return msg(false, "名片不存在");
                }
                for (String key : new String[]{"ContactsMobile", "ContactsTrueName", "ContactsEmail"}) {
                    String v = p(q, Character.toLowerCase(key.charAt(0)) + key.substring(1));
                    if (!v.isEmpty()) {
                        c.addProperty(key, v);
                    }
                }
                return msg(true, "success");
            }
            case "getActivityScore": {
                if (u == null) {
                    return msg(false, "请先登录");
                }
                User inviter = null;
                for (User y : users.values()) {
                    inviter = y.inviteCode.equalsIgnoreCase(p(q, "inviteCode")) ? y : inviter;
                }
                if (u.invitedBy != null || inviter == null || inviter == u) {
                    return msg(true, u.invitedBy != null ? "您已绑定过邀请码" : inviter == null ? "邀请码不存在" : "不能绑定自己的邀请码");
                }
                u.invitedBy = inviter.id;
                u.balance += num(s(data.getAsJsonObject("appInit").getAsJsonObject("InviterPersonSore"), "ObjName"), 0);
                return msg(true, "success");
            }
            case "getMyInfo": {
                if (u == null) {
                    return fail("请先登录");
                }
                Set<String> yan = new HashSet<>(), tan = new HashSet<>(), cards = new HashSet<>();
                for (String key : u.bought) {
                    String id = key.substring(key.indexOf(':') + 1);
                    JsonObject pr = project(id);
                    (key.startsWith("Card:") ? cards : pr != null && s(pr, "ProjectType").equals("YanXuan") ? yan : tan).add(id);
                }
                return ok(obj("YanXuanCount", yan.size(), "XingTanCount", tan.size(), "LianXiRenCount", cards.size()));
            }
            case "getUserConsumeList":
                return u == null ? fail("请先登录")
                        : ok(page(newestFirst(p(q, "spendType").equals("chongzhi") ? u.recharges : u.spends), q));

            // ---- balance, membership and purchases ----
            case "getDouDianUserMemberInfo":
                return u == null ? fail("请先登录") : ok(obj("Score", u.balance, "UseStatus", u.memberDue > 0,
                        "UseDay", u.memberDue > now ? (int) ((u.memberDue - now + DAY - 1) / DAY) : 0,
                        "DueDate", u.memberDue > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.memberDue)) : ""));
            case "getDouDianPayPackageList":
                return ok(pubs(list("packages")));
            case "payPackageService": {
                JsonObject pk = find("packages", p(q, "payPackageId"));
                if (u == null || pk == null) {
                    return msg(false, u == null ? "请先登录" : "套餐不存在");
                }
                if (!charge(u, pk.get("PayPackagePrice").getAsInt(), s(pk, "PayPackageName"))) {
                    return msg(false, "斗点不足");
                }
                u.memberDue = Math.max(now, u.memberDue) + pk.get("_days").getAsLong() * DAY;
                return msg(true, "success");
            }
            case "payProjectSampleAndWholeCase": {
                JsonObject pr = project(p(q, "projectId"));
                String kind = p(q, "projectType");
                boolean whole = kind.equals("WholeCase");
                if (u == null || pr == null) {
                    return msg(false, u == null ? "请先登录" : "项目不存在");
                }
                if (whole ? wholeAccess(u, pr) : sampleAccess(u, pr)) {
                    return msg(true, "success");
                }
                int price = !whole ? i(pr, "SampleBuyPrice") : b(pr, "OnlyBuy") ? i(pr, "WholeCaseBuyPrice")
                        : free(pr) || member(u) ? 0 : -1;
                if (price < 0) {
                    return msg(false, "请先开通会员");
                }
                if (!charge(u, price, s(pr, "ProjectName") + (whole ? " 全案" : " 小样"))) {
                    return msg(false, "斗点不足");
                }
                u.bought.add(kind + ":" + s(pr, "id"));
                return msg(true, "success");
            }
            case "payContacts": {
                JsonObject c = card(p(q, "cardId"));
                if (u == null || c == null) {
                    return fail(u == null ? "请先登录" : "名片不存在");
                }
                String key = "Card:" + s(c, "id");
                if (!u.id.equals(s(c, "UserId")) && !u.bought.contains(key)) {
                    if (!charge(u, num(s(c.getAsJsonObject("ExtendsPrototypes"), "SincerityGold"), 0), "诚意金 " + s(c, "ContactsTrueName"))) {
                        return fail("斗点不足");
                    }
                    u.bought.add(key);
                }
                return ok("success");
            }
            case "getSPUList":
                return wrap(data.get("spus"));
            case "buildOrder": {
                JsonObject spu = json == null ? null : find("spus", json.has("itemId") ? json.get("itemId").getAsString() : "");
                if (u == null || spu == null) {
                    return GSON.toJson(obj("msg", u == null ? "未登录" : "商品不存在"));
                }
                lastOrderId = "ORD" + now + (++seq);
                orders.put(lastOrderId, new Order(u, spu));
                System.out.println("order " + lastOrderId + " created, unpaid: " + price(spu) + " yuan for " + coins(spu) + " 斗点");
                return wrap(obj("id", lastOrderId));
            }
            default:
                return null;
        }
    }

    // ---- endpoint helpers: search, prepay, upload ----

    private String search(Map<String, String> q, User u) {
        String text = p(q, "searchText").trim().toLowerCase(), pay = p(q, "payType"), city = p(q, "position");
        for (JsonObject pl : list("places")) {
            city = s(pl, "id").equals(city) ? s(pl, "Name") : city;
        }
        List<JsonObject> hits = new ArrayList<>(), rec = new ArrayList<>();
        for (JsonObject pr : projects(p(q, "projectType"))) {
            JsonObject ext = pr.getAsJsonObject("ExtendsPrototypes"), card = card(s(pr, "NameCardUserId"));
            StringBuilder hay = new StringBuilder(s(pr, "ProjectName") + s(pr, "ProjectDescription") + s(ext, "City")
                    + s(ext, "State") + s(ext, "Address") + s(ext, "StoresName"));
            hay.append(pr.has("Company_Info") ? s(pr.getAsJsonObject("Company_Info"), "CompanyName") : "");
            hay.append(card == null ? "" : s(card, "ContactsTrueName") + s(card, "NameCardTitle"));
            boolean tagHit = split(p(q, "hotTag")).isEmpty();
            for (JsonElement t : pr.getAsJsonArray("Tags")) {
                JsonObject tag = find("tags", t.getAsString());
                hay.append(tag == null ? "" : s(tag, "TagName"));
                tagHit |= split(p(q, "hotTag")).contains(t.getAsString());
            }
            boolean payHit = pay.isEmpty() || pay.equals("mian_fei") && i(pr, "SampleBuyPrice") == 0
                    || pay.equals("dian_fu") && b(pr, "OnlyBuy")
                    || pay.equals("hui_yuan") && !b(pr, "OnlyBuy") && i(pr, "SampleBuyPrice") > 0 && i(pr, "WholeCaseBuyPrice") > 0;
            if (hay.toString().toLowerCase().contains(text) && tagHit && payHit && (city.isEmpty() || city.equals(s(ext, "City")))) {
                hits.add(pr);
            }
            if (recommended(pr)) {
                rec.add(pr);
            }
        }
        boolean none = hits.isEmpty();
        return ok(obj("result", views(page(none ? rec : hits, q), u), "recommendStatus", none));
    }

    private String prepay(String channel, Map<String, String> q) {
        if (!channel.matches("doudian_(alipay|wxpay)_app")) {
            return null;
        }
        Order o = orders.get(p(q, "outTradeNo"));
        if (o == null || o.paid) {
            return GSON.toJson(obj("result", "", "msg", o == null ? "订单不存在" : "订单已支付"));
        }
        String id = p(q, "outTradeNo"), nonce = UUID.randomUUID().toString().replace("-", ""),
                time = String.valueOf(System.currentTimeMillis() / 1000);
        if (channel.contains("alipay")) {
            String info = "app_id=doudian&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + time + "&out_trade_no=" + id
                    + "&total_amount=" + price(o.spu).setScale(2) + "&subject=" + coins(o.spu) + "斗点";
            return GSON.toJson(obj("result", info + "&sign_type=RSA2&sign=" + sign(info)));
        }
        // The prepay id is made here from the order id, whereas WeChat Pay issues prepay ids from
        // its own order service.
        String prepayId = "wx" + id;
        return GSON.toJson(obj("appid", "wx_doudian_app", "partnerid", "1900000001", "prepayid", prepayId,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign(prepayId + nonce + time)));
    }

    private String upload(String contentType, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int b = contentType.indexOf("boundary="), f = text.indexOf("filename=\"");
        String boundary = contentType.substring(b + 9).replace("\"", ""), name = text.substring(f + 10, text.indexOf('"', f + 10));
        int start = text.indexOf("\r\n\r\n", f) + 4, end = text.indexOf("\r\n--" + boundary, start);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^\\w.]", "") : "";
        File file = new File(uploads, "f" + (++seq) + ext);
        Files.write(file.toPath(), Arrays.copyOfRange(body, start, end));
        JsonArray a = new JsonArray();
        a.add(obj("url", base + "/files/" + file.getName()));
        return GSON.toJson(obj("result", true, "data", a));
    }

    // ---- users ----

    private boolean checkCode(String mobile, String code) {
        if (!code.isEmpty() && code.equals(smsCodes.get(mobile))) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    private User newUser(String nick) {
        User u = new User();
        u.id = "u" + (++seq);
        u.inviteCode = "DD" + seq;
        u.nick = nick;
        users.put(u.id, u);
        return u;
    }

    private User byOpenId(String openId, String nick) {
        for (User y : users.values()) {
            if (openId.equals(y.openId)) {
                return y;
            }
        }
        User u = newUser(nick);
        u.nick += u.id.substring(1);
        u.openId = openId;
        return u;
    }

    /** Issues a token naming the user; from the second sign-in on the account is old (IsOldUser "1"). */
    private String login(User u) {
        u.logins++;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    // ---- balance and access ----

    private boolean charge(User u, int price, String title) {
        if (u.balance < price) {
            return false;
        }
        u.balance -= price;
        if (price > 0) {
            u.spends.add(obj("ItemTitle", title, "ScoreNum", price, "SpendTime", System.currentTimeMillis()));
        }
        return true;
    }

    private static boolean member(User u) {
        return u != null && u.memberDue > System.currentTimeMillis();
    }

    private static boolean has(User u, String key) {
        return u != null && u.bought.contains(key);
    }

    private static boolean own(User u, JsonObject pr) {
        return u != null && u.id.equals(s(pr, "NameCardUserId"));
    }

    /** Not sold alone and one of its prices is 0: the sample is open to all and the whole case free to claim. */
    private static boolean free(JsonObject pr) {
        return !b(pr, "OnlyBuy") && (i(pr, "SampleBuyPrice") == 0 || i(pr, "WholeCaseBuyPrice") == 0);
    }

    private static boolean sampleAccess(User u, JsonObject pr) {
        return own(u, pr) || has(u, "Sample:" + s(pr, "id")) || wholeAccess(u, pr) || free(pr) || !b(pr, "OnlyBuy") && member(u);
    }

    private static boolean wholeAccess(User u, JsonObject pr) {
        return own(u, pr) || has(u, "WholeCase:" + s(pr, "id"));
    }

    // ---- projects and name cards as a user sees them ----

    private boolean recommended(JsonObject pr) {
        boolean top = pr.has("_rec");
        for (User y : users.values()) {
            top |= y.tops.contains(s(pr, "id"));
        }
        return top;
    }

    private List<String> pics(JsonObject pr, String kind) {
        List<String> urls = new ArrayList<>();
        for (int k = 1; k <= pr.getAsJsonObject("_pics").get(kind).getAsInt(); k++) {
            urls.add(base + "/img/" + s(pr, "id") + "/" + kind.toLowerCase() + k + ".jpg");
        }
        return urls;
    }

    /** Projects of a type ("" = all), newest first. */
    private List<JsonObject> projects(String type) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject pr : newestFirst(list("projects"))) {
            if (type.isEmpty() || type.equals(s(pr, "ProjectType"))) {
                all.add(pr);
            }
        }
        return all;
    }

    private JsonObject project(String id) {
        return find("projects", id);
    }

    /** A name card by its id or by its owner's user id (the app sends either). */
    private JsonObject card(String id) {
        for (JsonObject c : list("cards")) {
            if (!id.isEmpty() && (id.equals(s(c, "id")) || id.equals(s(c, "UserId")))) {
                return c;
            }
        }
        return null;
    }

    /** A project as this user sees it, its tags by name. */
    private JsonObject view(JsonObject pr, User u) {
        JsonObject v = pub(pr);
        String id = s(pr, "id");
        JsonObject card = card(s(pr, "NameCardUserId"));
        if (card != null) {
            v.add("NameCardInfo", cardView(card, u, false));
        }
        int count = 0;
        for (JsonObject c : comments) {
            count += s(c, "ProjectId").equals(id) ? 1 : 0;
        }
        JsonArray tags = new JsonArray();
        for (JsonElement t : pr.getAsJsonArray("Tags")) {
            JsonObject tag = find("tags", t.getAsString());
            tags.add(tag == null ? t.getAsString() : s(tag, "TagName"));
        }
        v.add("Tags", tags);
        v.addProperty("IsMyProject", own(u, pr));
        v.addProperty("UserPayPackageUseStatus", member(u));
        v.addProperty("HasSampleBuy", has(u, "Sample:" + id) || has(u, "WholeCase:" + id));
        v.addProperty("HasWholeCaseBuy", has(u, "WholeCase:" + id));
        v.addProperty("CommentCount", count);
        v.addProperty("XiaoYangCount", String.valueOf(pics(pr, "Sample").size()));
        v.getAsJsonObject("ExtendsPrototypes").addProperty("ImagesNumber", pics(pr, "WholeCase").size());
        return v;
    }

    private JsonArray views(List<JsonObject> list, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject pr : list) {
            a.add(view(pr, u));
        }
        return a;
    }

    /** A name card as this user sees it: contact details only for its owner and those who paid the sincerity money. */
    private JsonObject cardView(JsonObject c, User u, boolean full) {
        JsonObject v = pub(c);
        boolean mine = u != null && u.id.equals(s(c, "UserId")), bought = mine || has(u, "Card:" + s(c, "id"));
        v.addProperty("IsMyProject", mine);
        v.addProperty("HasContactsBuy", bought);
        for (String key : bought ? new String[0] : new String[]{"ContactsMobile", "ContactsPhone", "ContactsEmail"}) {
            v.remove(key);
        }
        if (full) {
            JsonArray works = new JsonArray();
            Map<String, JsonObject> customers = new LinkedHashMap<>();
            for (JsonObject pr : projects("")) {
                if (s(pr, "NameCardUserId").equals(s(c, "UserId"))) {
                    works.add(view(pr, u));
                    JsonObject co = pr.has("Company_Info") ? pr.getAsJsonObject("Company_Info") : null;
                    if (co != null && !customers.containsKey(s(co, "CompanyName"))) {
                        customers.put(s(co, "CompanyName"), obj("CompanyName", s(co, "CompanyName"),
                                "CompanyLogoUrl", s(co, "CompanyLogoUrl"), "ProjectArr", new JsonArray()));
                    }
                    if (co != null) {
                        customers.get(s(co, "CompanyName")).getAsJsonArray("ProjectArr").add(obj("id", s(pr, "id"), "ProjectName", s(pr, "ProjectName")));
                    }
                }
            }
            v.add("ProjectInfoArr", works);
            v.add("CustomerArr", GSON.toJsonTree(new ArrayList<>(customers.values())));
        }
        return v;
    }

    /** Collected or purchased projects of a type, as the list rows of getUserBehaviorList / getPurchasedList. */
    private JsonArray wrappers(List<String> ids, String type, User u, Map<String, String> q) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject pr = project(id), card = pr == null ? null : card(s(pr, "NameCardUserId"));
            if (pr != null && (type.isEmpty() || type.equals(s(pr, "ProjectType")))) {
                rows.add(obj("Project_Info", view(pr, u), "ExtendsPrototypes", obj(
                        "QuanAnBuy", has(u, "WholeCase:" + id), "XiaoYangBuy", has(u, "Sample:" + id) || has(u, "WholeCase:" + id),
                        "LianXiRenBuy", card != null && has(u, "Card:" + s(card, "id")), "Top", u.tops.contains(id))));
            }
        }
        return GSON.toJsonTree(page(rows, q)).getAsJsonArray();
    }

    // ---- JSON and request helpers ----

    private static String ok(Object data) {
        return wrap(obj("result", true, "data", data));
    }

    private static String fail(String msg) {
        return wrap(obj("result", false, "msg", msg));
    }

    /** The UserCommentBean / ActivityScoreBean shape: a flag plus data.msg. */
    private static String msg(boolean ok, String msg) {
        return wrap(obj("result", ok, "data", obj("msg", msg)));
    }

    /** The ResultData shape: a string result (a token, "true", or "" when refused) and a message. */
    private static String str(String result, String msg) {
        return GSON.toJson(obj("result", result, "msg", msg));
    }

    private static String wrap(Object result) {
        return GSON.toJson(obj("result", result));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    /** A copy without the internal "_" keys. */
    private static JsonObject pub(JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String key : o.keySet()) {
            if (key.startsWith("_")) {
                v.remove(key);
            }
        }
        return v;
    }

    private static JsonArray pubs(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(pub(o));
        }
        return a;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonObject find(String list, String id) {
        for (JsonObject o : list(list)) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> l = new ArrayList<>(list);
        Collections.reverse(l);
        l.sort((x, y) -> Long.compare(time(y), time(x)));
        return l;
    }

    private static long time(JsonObject o) {
        for (String key : new String[]{"ReleaseTime", "CreateTime", "SpendTime", "BuyTime"}) {
            if (o.has(key)) {
                return o.get(key).getAsLong();
            }
        }
        return 0;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int size = Math.max(1, num(p(q, "pageSize"), 10)), from = num(p(q, "pageIndex"), 0) * size;
        return from < 0 || from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int i(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static boolean b(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String p(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    private static int num(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Set<String> split(String csv) {
        Set<String> set = new HashSet<>();
        for (String x : csv.split(",")) {
            if (!x.trim().isEmpty()) {
                set.add(x.trim());
            }
        }
        return set;
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(t));
    }

    private static BigDecimal price(JsonObject spu) {
        return spu.getAsJsonObject("GoodsPrototypes").get("Price").getAsBigDecimal().stripTrailingZeros();
    }

    private static int coins(JsonObject spu) {
        JsonObject ext = spu.getAsJsonObject("ExtendsPrototypes");
        return i(ext, "ExchangeVirtualCurrency") + (i(ext, "RechargeType") == 1 ? i(ext, "ReturnVirtualCurrency") : 0);
    }

    /** A stand-in signature: what the payment app gets is well-formed but signs nothing real. */
    private static String sign(String text) {
        return String.format("%08X%08X", text.hashCode(), new StringBuilder(text).reverse().toString().hashCode());
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The seed's pictures (/img/...): one small PNG stands for each of them. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
