/*
 * The stand-in shop API (mobileapi2/index.php?act=..&op=..): form fields in, replies {code, msg, error, data,
 * hasmore} out (200 = success, 400 with error "请登录" where a token is missing or unknown), except the few
 * replies with their own shape. Every reply is computed from the in-memory state (seeded from data/shop.json)
 * and the request: login gives a token, cart, orders, addresses, students, favourites, resources, feedback
 * and refunds live per member. Payment answers unpaid; only the tests may set an order paid (setPaid).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static stubserver.Db.m;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.s;
import static stubserver.Db.with;

public class Shop {
    static final String NEED_LOGIN = "请登录";

    /** One request: its fields, the member its token names (null without one) and the paging it asks for. */
    static class Req {
        final Map<String, String> p;
        Map<String, Object> user;
        Boolean hasmore;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String uid() {
            return s(user.get("member_id"));
        }

        <T> List<T> page(List<T> all) {
            int size = Db.toInt(p("page"), 0), cur = Db.toInt(p("curpage"), 1);
            if (size <= 0) {
                hasmore = false;
                return all;
            }
            hasmore = cur * size < all.size();
            return Db.page(all, cur, size);
        }
    }

    /** A handled failure: the reply's code and error text. */
    static class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String error, Object data) {
            super(error);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply that is sent as it stands (its own envelope). */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    interface H {
        Object run(Req r);
    }

    final StubFiles files;
    final Db db;
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, H> open = new HashMap<>(), member = new HashMap<>();

    Shop(StubFiles files, JsonObject data) {
        this.files = files;
        this.db = new Db(data);
        for (List<Map<String, Object>> t : db.tables.values()) for (Map<String, Object> r : t) images(r);
        images(db.seed);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) db.seed.get("pages")).entrySet()) {
            List<Object> pg = Db.list(e.getValue());
            files.pages.put(e.getKey(), new String[]{s(pg.get(0)), s(pg.get(1))});
        }
        for (Map<String, Object> g : db.t("goods")) {
            files.pages.put("goods_" + s(g.get("goods_id")), new String[]{s(g.get("goods_name")), "<p>" + StubFiles.esc(s(g.get("goods_jingle"))) + "</p>"});
            g.put("detail_url", files.page("goods_" + s(g.get("goods_id"))));
            g.put("goods_image_url", g.get("goods_image"));
        }
        Account.register(this);
        Catalogue.register(this);
        Orders.register(this);
        Members.register(this);
    }

    static final List<String> IMG = Arrays.asList("goods_image", "store_image", "pic_img", "zmn_img", "value_img", "res_img", "user_avatar",
            "launch_img", "adv_pic", "app_launchpage_img", "zsa_banner", "zsp_banner", "package_image", "activity_image", "stc_img", "img", "image",
            "student_avatar", "zra_img", "interdict_image", "update_image", "logo", "avatarurl");

    /** Data files name images by a short name; replies carry the URL this server serves them at. */
    @SuppressWarnings("unchecked")
    void images(Map<String, Object> r) {
        for (Map.Entry<String, Object> e : r.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) images((Map<String, Object>) v);
            else if (v instanceof List) {
                for (Object o : (List<Object>) v) if (o instanceof Map) images((Map<String, Object>) o);
            } else if (v instanceof String && ((String) v).startsWith("/files/")) e.setValue(files.base + v);
            else if (v instanceof String && IMG.contains(e.getKey()) && !((String) v).isEmpty() && !((String) v).contains("://"))
                e.setValue(files.img((String) v));
        }
    }

    void on(String actOp, H h) {
        member.put(actOp, h);
    }

    void open(String actOp, H h) {
        this.open.put(actOp, h);
    }

    Object handle(Map<String, String> params) {
        Req r = new Req(params);
        String key = r.p("act") + "/" + r.p("op");
        Map<String, Object> reply;
        try {
            H h = open.get(key);
            String token = r.p("token");
            if (!token.isEmpty() && tokens.containsKey(token)) r.user = db.find("users", "member_id", tokens.get(token));
            if (h == null) {
                h = member.get(key);
                if (h == null) return err(404, "接口不存在: " + key, null);
                if (r.user == null) return err(400, NEED_LOGIN, null);
            }
            Object out;
            synchronized (this) {
                out = h.run(r);
            }
            if (out instanceof Raw) return ((Raw) out).body;
            if (out instanceof String && ((String) out).startsWith("<")) return out;
            reply = m("code", 200, "msg", "", "data", out, "hasmore", r.hasmore != null && r.hasmore);
        } catch (Fail f) {
            return err(f.code, f.getMessage(), f.data);
        }
        return reply;
    }

    /** Runs another member endpoint's check inside this request. */
    Object handleCheck(Req r, String actOp) {
        return member.get(actOp).run(r);
    }

    static Map<String, Object> err(int code, String error, Object data) {
        return m("code", code, "msg", error, "error", error, "data", data, "hasmore", false);
    }

    static Fail fail(String error) {
        return new Fail(400, error, null);
    }

    /** Test-side: what login/index does, without HTTP. */
    synchronized String login(String username, String password) {
        Map<String, Object> u = Account.findUser(this, username);
        if (u == null || !s(u.get("password")).equals(password) || "1".equals(s(u.get("cancelled")))) return null;
        return Account.newToken(this, u);
    }

    /** Test-side: the last SMS code sent to this mobile (what its phone receives), or null. */
    synchronized String smsCode(String mobile) {
        Map<String, Object> c = db.find("captchas", "mobile", mobile);
        return c == null ? null : s(c.get("captcha"));
    }

    /** Test-side only: a new app version, its package served from the files. */
    @SuppressWarnings("unchecked")
    synchronized void publishVersion(String code, String updateType, String content) {
        Map<String, Object> v = (Map<String, Object>) db.seed.get("version");
        v.put("version_code", code);
        v.put("version_name", "1." + (Db.toInt(code, 1) - 1));
        v.put("update_type", updateType);
        v.put("update_content", content);
        v.put("update_url", Db.toInt(code, 1) > 1 ? files.apk(code) : "");
    }

    /** Test-side only: marks the order (by order_sn or pay_sn) paid. */
    synchronized boolean setPaid(String sn) {
        boolean any = false;
        for (Map<String, Object> o : db.t("orders"))
            if ((sn.equals(s(o.get("order_sn"))) || sn.equals(s(o.get("pay_sn")))) && "10".equals(s(o.get("order_state")))) {
                o.put("order_state", "20");
                o.put("payment_time", Db.now());
                any = true;
            }
        return any;
    }

    /** Test-side only: the paid order with this order_sn goes out to the buyer (待收货). */
    synchronized boolean setShipped(String sn) {
        for (Map<String, Object> o : db.t("orders"))
            if (sn.equals(s(o.get("order_sn"))) && "20".equals(s(o.get("order_state")))) {
                o.put("order_state", "30");
                return true;
            }
        return false;
    }

    /** Test-side only: the seller agrees to the returns (refund_type 2) on this order_sn. */
    synchronized boolean agreeReturn(String sn) {
        boolean any = false;
        for (Map<String, Object> f : db.where("refunds", "order_sn", sn))
            if ("2".equals(s(f.get("refund_type")))) {
                f.putAll(Db.m("seller_state", "同意", "seller_state_v", "同意", "seller_message", "同意退货"));
                any = true;
            }
        return any;
    }

    // ---- shared views ----

    Map<String, Object> goods(String id) {
        Map<String, Object> g = db.find("goods", "goods_id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    List<Map<String, Object>> goodsWhere(Predicate<Map<String, Object>> p) {
        return db.where("goods", p);
    }

    Map<String, Object> defaultStudent(Req r) {
        List<Map<String, Object>> st = db.where("students", "member_id", r.uid());
        for (Map<String, Object> s : st) if ("1".equals(s(s.get("is_default")))) return s;
        return st.isEmpty() ? null : st.get(0);
    }

    Map<String, Object> area(String id) {
        return db.find("areas", "area_id", id);
    }

    static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.get(k));
        return m;
    }

    static List<Object> ids(String csv) {
        List<Object> l = new ArrayList<>();
        for (String s : csv.split("[,|]")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    static String sumMoney(List<Map<String, Object>> lines) {
        double t = 0;
        for (Map<String, Object> l : lines) t += num(l.get("goods_price")) * num(l.get("goods_num"));
        return money(t);
    }
}
