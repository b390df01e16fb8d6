/*
 * Shop API, subscription (征订): the packages offered to the default student's school and grade, a
 * package's goods, the check that a student may still buy it, the recommend strip, and placing the
 * package order (order/add_order), which then shows in the subscription order lists.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.m;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.s;
import static stubserver.Db.with;
import static stubserver.Shop.fail;

class Packages {
    static void register(Shop sh) {
        Db db = sh.db;
        sh.on("sgroup_activity/package_lists", r -> {
            Map<String, Object> st = sh.defaultStudent(r);
            if (st == null) return m("member_student", null, "msg", "请先添加学籍信息", "package_type", 0, "isUpgrade", 0, "doc_tip", "",
                    "package_data", new ArrayList<>(), "qiyu_staffId", "", "qiyu_groupId", "");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : forStudent(sh, st)) l.add(pack(sh, p));
            return m("member_student", st, "msg", l.isEmpty() ? "暂无可征订的套餐" : "", "package_type", l.isEmpty() ? 0 : 1, "isUpgrade", 0, "doc_tip", "",
                    "package_data", l, "qiyu_staffId", "", "qiyu_groupId", "");
        });
        sh.on("sgroup_activity/package_list", r -> {
            Map<String, Object> a = db.find("activities", "zsa_id", r.p("zsa_id"));
            if (a == null) throw fail("活动不存在");
            Map<String, Object> st = sh.defaultStudent(r);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : db.where("packages", "zsa_id", r.p("zsa_id")))
                if (st == null || forStudent(sh, st).contains(p)) l.add(pack(sh, p));
            return m("activity", a, "package_data", l);
        });
        sh.on("sgroup_activity/package_goods_list", r -> {
            Map<String, Object> p = packageOf(sh, r.p("zsp_id"));
            Map<String, Object> st = sh.defaultStudent(r);
            List<Object> mand = new ArrayList<>(), opt = new ArrayList<>();
            for (Object id : list(p.get("goods"))) mand.add(with(sh.goods(s(id)), "is_mandatory", "1", "goods_number", "1", "mandatory_and_is_default", "1"));
            for (Object id : list(p.get("optional"))) opt.add(with(sh.goods(s(id)), "is_mandatory", "0", "goods_number", "1", "isChecked", false, "isSelect", false));
            List<Object> buy = new ArrayList<>(mand);
            Map<String, Object> addr = Orders.defaultAddress(sh, r);
            return with(pack(sh, p), "goods_data", m("package_payway", p.get("package_payway"), "buy_goods", buy, "mandatory", mand, "optional", opt),
                    "member_student", st == null ? null : with(st, "contacts_name", st.get("member_truename"), "contacts_phone", r.user.get("mobile")),
                    "member_id", r.uid(), "freight", "0.00", "ship_fee", "0.00", "send_type", "1", "tishi_text", "", "qiyu_staffId", "", "qiyu_groupId", "",
                    "sgroup_deliver", addr != null && "1".equals(s(p.get("deliver"))), "deliver_address", addr, "zsp_is_selected", "0",
                    "zsp_is_show_title", "1", "isGone", "0");
        });
        sh.on("sgroup_activity/goods_info", r -> {
            Map<String, Object> g = sh.goods(r.p("goods_id"));
            return with(g, "zsp_id", r.p("packageid"));
        });
        sh.on("sgroup_activity/getpackage", r -> {
            Map<String, Object> p = packageOf(sh, r.p("zsp_id"));
            String zm = r.p("zm_id").isEmpty() && sh.defaultStudent(r) != null ? s(sh.defaultStudent(r).get("zm_id")) : r.p("zm_id");
            Map<String, Object> st = sh.db.find("students", "zm_id", zm);
            if (st == null || !r.uid().equals(st.get("member_id"))) throw fail("请先添加学籍信息");
            for (Map<String, Object> o : db.where("orders", "zsp_id", p.get("zsp_id")))
                if (zm.equals(s(o.get("zm_id"))) && !"0".equals(o.get("order_state")) && !"1".equals(o.get("delete_state")))
                    throw fail(st.get("member_truename") + "已征订过该套餐，请勿重复购买");
            return "1";
        });
        sh.on("sgroup_activity/agent_student_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> st : db.where("students", "member_id", r.uid())) l.add(Shop.pick(st, "zm_id", "member_truename"));
            return l;
        });
        sh.open("sgroup_activity/get_recommend", r -> {
            Map<String, Object> st = r.user == null ? null : sh.defaultStudent(r);
            List<Object> sg = new ArrayList<>();
            if (st != null) for (Map<String, Object> p : forStudent(sh, st)) sg.add(pack(sh, p));
            Map<String, Object> a = db.t("markets").get(0);
            return m("zm_id", st == null ? "" : st.get("zm_id"), "sgroup_recommend", sg, "rowNumber", sg.size(), "active_recommend", a,
                    "retail_recommend", "1", "listen_recommend", "2", "goods_list", sh.goodsWhere(g -> "1".equals(s(g.get("is_recommend")))));
        });
        sh.on("order/add_order", r -> {
            Map<String, Object> p = packageOf(sh, r.p("zsp_id"));
            List<Map<String, Object>> want = Orders.parseList(r.p("goods_info"));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> w : want) {
                String id = s(w.get("goods_id"));
                if (!list(p.get("goods")).contains(id) && !list(p.get("optional")).contains(id)) throw fail("商品不在套餐内");
                lines.add(with(sh.goods(id), "goods_num", String.valueOf(Math.max(1, Db.toInt(s(w.get("num")), 1)))));
            }
            for (Object id : list(p.get("goods")))
                if (lines.stream().noneMatch(l -> s(id).equals(s(l.get("goods_id"))))) lines.add(with(sh.goods(s(id)), "goods_num", "1"));
            List<Object> students = new ArrayList<>();
            for (Object x : list(StubServers.GSON.fromJson(r.p("agent_student").isEmpty() ? "[]" : r.p("agent_student"), Object.class))) students.add(x);
            Map<String, Object> st = sh.defaultStudent(r);
            if (st == null) throw fail("请先添加学籍信息");
            r.p.put("zm_id", s(st.get("zm_id")));
            r.p.put("token", r.p("token"));
            sh.handleCheck(r, "sgroup_activity/getpackage");
            Map<String, Object> o = Orders.newOrder(sh, r, 3, lines, 0);
            Map<String, Object> a = db.find("activities", "zsa_id", p.get("zsa_id"));
            o.putAll(m("zsp_id", p.get("zsp_id"), "zsa_id", p.get("zsa_id"), "package_name", p.get("zsp_name"), "zsa_name", a == null ? "" : a.get("zsa_name"),
                    "zsa_banner", a == null ? "" : a.get("zsa_banner"), "zsa_content", a == null ? "" : a.get("zsa_content"), "zm_id", st.get("zm_id"),
                    "member_truename", st.get("member_truename"), "member_mobile", r.user.get("mobile"), "contacts_name", r.p("contacts_name"),
                    "contacts_phone", r.p("contacts_phone"), "address", r.p("complete_address"), "agent_student", StubServers.GSON.toJson(students),
                    "agent", students.isEmpty() ? "0" : "1", "agent_buy", "0", "agent_student_num", String.valueOf(students.size()),
                    "order_pay_type", r.p("order_type"), "order_start_type", "1"));
            boolean online = r.p("order_type").isEmpty() || "1".equals(r.p("order_type"));
            if (num(o.get("order_amount")) == 0) o.put("order_state", "20");
            if (online && "10".equals(o.get("order_state"))) return with(Orders.payParams(o, r.p("pay_type")), "msg", "下单成功", "order_list_type", "3");
            return m("order_pay", "", "pay_sn", o.get("pay_sn"), "order_price", o.get("order_amount"), "order_sn", o.get("order_sn"), "order_id", o.get("order_id"),
                    "create_time", o.get("create_time"), "order_type", "3", "order_list_type", "3", "msg", online ? "下单成功" : "下单成功，请按学校通知缴费");
        });
    }

    static Map<String, Object> packageOf(Shop sh, String id) {
        Map<String, Object> p = sh.db.find("packages", "zsp_id", id);
        if (p == null) throw fail("套餐不存在");
        return p;
    }

    static List<Map<String, Object>> forStudent(Shop sh, Map<String, Object> st) {
        return sh.db.where("packages", p -> (s(p.get("school_id")).isEmpty() || s(p.get("school_id")).equals(s(st.get("member_school_id"))))
                && (s(p.get("grade_id")).isEmpty() || s(p.get("grade_id")).equals(s(st.get("member_grade")))));
    }

    static Map<String, Object> pack(Shop sh, Map<String, Object> p) {
        double price = 0, market = 0;
        for (Object id : list(p.get("goods"))) {
            price += num(sh.goods(s(id)).get("goods_price"));
            market += num(sh.goods(s(id)).get("goods_marketprice"));
        }
        Map<String, Object> a = sh.db.find("activities", "zsa_id", p.get("zsa_id"));
        return with(p, "zsp_price", money(price), "zsp_marketprice", money(market), "zsp_goods_num", String.valueOf(list(p.get("goods")).size()),
                "goods_mandatory_num", String.valueOf(list(p.get("goods")).size()), "currency", "¥", "pay_price", money(price), "zsp_status", "1",
                "zsa_banner", a == null ? "" : a.get("zsa_banner"), "zsp_banner", p.get("package_image"), "store_id", a == null ? "" : a.get("store_id"),
                "start_time", a == null ? "" : a.get("start_time"), "stop_time", a == null ? "" : a.get("stop_time"),
                "endTimeStamp", a == null ? "" : a.get("stop_time"), "share_qrcode", sh.files.img("qrcode_zsp" + s(p.get("zsp_id"))));
    }
}
