/*
 * Shop API, catalogue: start-up (guide, launch advert, version, popups, H5 pages), the home and study
 * tabs, goods lists / search / detail, categories, the mall and school stores, the market activities,
 * resources, areas, schools with their grades and classes, subscription activities and packages, and the
 * payment methods.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.m;
import static stubserver.Db.s;
import static stubserver.Db.with;
import static stubserver.Shop.fail;

class Catalogue {
    @SuppressWarnings("unchecked")
    static Map<String, Object> seed(Shop sh, String k) {
        return (Map<String, Object>) sh.db.seed.get(k);
    }

    static void register(Shop sh) {
        Db db = sh.db;
        for (String pg : new String[]{"protocol", "document", "privacy", "sgroup_know"})
            sh.open("index/" + pg, r -> {
                String[] p = sh.files.pages.get(pg);
                return new String(StubFiles.html(p[0], p[1]).bytes, java.nio.charset.StandardCharsets.UTF_8);
            });
        sh.open("index/first_launchpage", r -> db.t("guide"));
        sh.open("index/launchpage", r -> seed(sh, "launch"));
        sh.open("index/interdict", r -> seed(sh, "interdict"));
        sh.open("index/about", r -> seed(sh, "about"));
        sh.open("index/check_version", r -> version(sh, r.p("version_code")));
        sh.open("index/hot_fix", r -> with(version(sh, ""), "is_update", "0", "update_url", ""));
        sh.open("index/get_popup", r -> {
            Map<String, Object> st = r.user == null ? null : sh.defaultStudent(r);
            if (st == null || !"2".equals(s(st.get("audit_type")))) return m("zm_id", "", "pup_title", "", "pup_content", "", "pup_button", new ArrayList<>());
            return m("zm_id", st.get("zm_id"), "pup_title", "学籍信息待完善", "pup_content", st.get("member_truename") + "的学籍信息未通过审核，请修改。",
                    "pup_button", java.util.Arrays.asList("edit_extend"));
        });
        sh.open("index/", r -> {
            Map<String, Object> home = seed(sh, "home");
            Map<String, Object> st = r.user == null ? null : sh.defaultStudent(r);
            List<Object> fenlei = new ArrayList<>();
            for (Object o : list(home.get("fenlei"))) {
                Map<String, Object> f = with((Map<String, Object>) o);
                if ("sgroup".equals(f.get("module_code"))) {
                    Map<String, Object> p = db.find("packages", "zsp_id", f.get("value_id"));
                    if (p != null) f.put("package_info", with(Shop.pick(p, "zsp_id", "zsp_name", "package_image"), "zsp_goods_num", String.valueOf(list(p.get("goods")).size())));
                    if (st != null) f.put("student", Shop.pick(st, "zm_id", "member_truename"));
                } else if (f.get("goods_id") != null) f.put("goods_info", sh.goods(s(f.get("goods_id"))));
                fenlei.add(f);
            }
            return m("lunbo", home.get("lunbo"), "navigation", home.get("navigation"), "fenlei", fenlei,
                    "is_haveStu", st == null ? "0" : "1", "isShowYdtk", !db.t("lessons").isEmpty());
        });
        // The lessons host (IOConstant.YDTK) has its own envelope: resultCode "200", the lessons in data.
        sh.open("lessons/lessonIcon/selectMainKnowledgeByRecommendationNew", r -> new Shop.Raw(m("resultCode", "200", "resultMsg", "",
                "successful", true, "pageNo", 1, "pageTotal", 1, "total", db.t("lessons").size(), "data", db.t("lessons"))));
        sh.open("collect/", r -> seed(sh, "studies"));
        sh.open("index/new_study_index", r -> m("list", db.t("study")));
        sh.open("index/search_key_list", r -> m("list", seed(sh, "hot_words").get("goods"), "his_list", history(sh, r, "goods")));
        sh.open("index/search_key_resources_list", r -> m("list", seed(sh, "hot_words").get("resources"), "his_list", history(sh, r, "resources")));
        sh.open("goods/goods_list", r -> {
            String kw = r.p("keyword");
            if (!kw.isEmpty() && r.user != null) {
                db.t("search_history").removeIf(h -> kw.equals(h.get("word")) && r.uid().equals(h.get("member_id")));
                db.t("search_history").add(m("member_id", r.uid(), "kind", "goods", "word", kw));
            }
            List<Map<String, Object>> l = sh.goodsWhere(g -> ("1".equals(r.p("is_recommend")) ? "1".equals(s(g.get("is_recommend"))) : true)
                    && (r.p("gc_id").isEmpty() || r.p("gc_id").equals(s(g.get("gc_id"))) || r.p("gc_id").equals(s(g.get("gc_id_1"))))
                    && (r.p("gc_id_1").isEmpty() || r.p("gc_id_1").equals(s(g.get("gc_id_1"))))
                    && (r.p("store_id").isEmpty() || r.p("store_id").equals(s(g.get("store_id"))))
                    && (kw.isEmpty() || s(g.get("goods_name")).contains(kw) || s(g.get("isbn")).equals(kw) || s(g.get("goods_jingle")).contains(kw)));
            Comparator<Map<String, Object>> c = "2".equals(r.p("key")) || "3".equals(r.p("key"))
                    ? Comparator.comparingDouble(g -> Db.num(g.get("goods_price"))) : Comparator.comparingDouble(g -> Db.num(g.get("goods_salenum")));
            if (!r.p("key").isEmpty()) l.sort("1".equals(r.p("order")) ? c : c.reversed());
            return m("goods_list", r.page(l), "title", r.p("keyword").isEmpty() ? "推荐" : r.p("keyword"));
        });
        sh.open("goods/goods_detail", r -> {
            Map<String, Object> g = r.p("goods_id").isEmpty() ? db.find("goods", "isbn", r.p("isbn")) : db.find("goods", "goods_id", r.p("goods_id"));
            if (g == null) throw fail("商品不存在");
            boolean fav = r.user != null && !db.where("favorites", f -> r.uid().equals(f.get("member_id")) && s(g.get("goods_id")).equals(f.get("goods_id"))).isEmpty();
            return with(g, "goods_info", g, "is_favorate", fav, "qiyu_staffId", "", "qiyu_groupId", "",
                    "detail_url", s(g.get("detail_url")) + "?goods_id=" + s(g.get("goods_id"))); // the app appends "&..."
        });
        sh.open("goods_class/", r -> m("class_list", tree(sh, "0")));
        sh.open("goods_class/get_class", r -> m("class_list", tree(sh, "0")));
        sh.open("shopping/index", r -> {
            Map<String, Object> mall = seed(sh, "mall");
            Map<String, Object> store = db.t("stores").get(0);
            List<Map<String, Object>> special = sh.goodsWhere(g -> Db.num(g.get("goods_price")) < Db.num(g.get("goods_marketprice")));
            return m("store", Shop.pick(store, "store_id", "store_name", "store_image"), "store_id", store.get("store_id"),
                    "special_offer_title", mall.get("special_offer_title"), "lunbo", mall.get("lunbo"), "fenlei", mall.get("fenlei"), "special_offer_list", special);
        });
        sh.open("shopping/store", r -> {
            Map<String, Object> st = db.find("stores", "store_id", r.p("store_id"));
            if (st == null) throw fail("店铺不存在");
            List<Object> goods = new ArrayList<>();
            List<Map<String, Object>> classes = db.where("store_class", "store_id", st.get("store_id"));
            for (Map<String, Object> c : classes)
                goods.add(with(c, "goods_list", sh.goodsWhere(g -> s(c.get("stc_id")).equals(s(g.get("stc_id"))))));
            return with(st, "class_list", classes, "goods", goods, "mb_sliders", st.get("mb_sliders"));
        });
        sh.open("shopping/store_goods_class", r -> {
            Map<String, Object> c = db.find("store_class", "stc_id", r.p("stc_id"));
            return m("stc_id", r.p("stc_id"), "stc_name", c == null ? "全部" : c.get("stc_name"), "class_list", db.where("store_class", x -> r.p("store_id").equals(s(x.get("store_id"))) && r.p("stc_id").equals(s(x.get("stc_parent_id")))));
        });
        sh.open("shopping/store_goods_list", r -> m("goods_list", r.page(sh.goodsWhere(g -> s(g.get("store_id")).equals(r.p("store_id"))
                && (r.p("stc_id").isEmpty() || "0".equals(r.p("stc_id")) || s(g.get("stc_id")).equals(r.p("stc_id")))))));
        sh.open("sgroup_market_activity/activity_list", r -> {
            // The market of the default student's school store; a user with no student is told to register one.
            Map<String, Object> st = r.user == null ? null : sh.defaultStudent(r);
            Map<String, Object> a = st == null ? null : db.find("markets", "store_id", st.get("store_id"));
            if (st == null) throw fail("暂未注册学籍");
            if (a == null) return m("goods_list", new ArrayList<>(), "has_goods", 0, "member_student", st, "title", "", "qiyu_groupId", "", "qiyu_staffId", "");
            return market(sh, r, a, 0);
        });
        sh.open("sgroup_market_activity/activity_goods_list", r -> {
            Map<String, Object> a = studentsMarket(sh, r);
            List<Map<String, Object>> l = marketGoods(sh, a);
            if (!r.p("grade_id").isEmpty()) l.removeIf(g -> !r.p("grade_id").equals(s(g.get("grade_id"))));
            l = r.page(l);
            return m("goods_list", l, "title", a.get("activity_name"), "has_goods", l.isEmpty() ? 0 : 1);
        });
        sh.open("sgroup_market_activity/activity_package_list", r -> {
            Map<String, Object> a = studentsMarket(sh, r);
            return m("title", a.get("activity_name"), "goods_list", r.page(marketGoods(sh, a)));
        });
        sh.open("sgroup_market_activity/get_package_activity", r -> market(sh, r, db.t("markets").get(0), 0));
        sh.open("sgroup_market_activity/goods_info", r -> {
            Map<String, Object> g = sh.goods(r.p("goods_id"));
            if (Db.toInt(s(g.get("goods_storage")), 0) <= 0) throw fail("商品已售罄");
            return m("msg", g.get("goods_name"));
        });
        sh.open("resources/", r -> db.where("resources", x -> r.p("gc_id").isEmpty() || r.p("gc_id").equals(s(x.get("gc_id")))));
        sh.open("index/resources_recommend", r -> {
            String kw = r.p("keyword");
            if (!kw.isEmpty() && r.user != null) db.t("search_history").add(m("member_id", r.uid(), "kind", "resources", "word", kw));
            List<Map<String, Object>> l = db.where("resources", x -> ("1".equals(r.p("is_recommend")) ? "1".equals(s(x.get("is_recommend"))) : true)
                    && (r.p("res_type_id").isEmpty() || r.p("res_type_id").equals(s(x.get("res_type_id"))))
                    && (r.p("grade_id").isEmpty() || "0".equals(r.p("grade_id")) || r.p("grade_id").equals(s(x.get("grade_id"))))
                    && (r.p("edition_id").isEmpty() || "0".equals(r.p("edition_id")) || r.p("edition_id").equals(s(x.get("edition_id"))))
                    && (kw.isEmpty() || s(x.get("res_name")).contains(kw)));
            // type is the order: 0 as listed, 1 most played first, 2 newest first.
            if ("1".equals(r.p("type"))) l.sort(Comparator.comparingInt((Map<String, Object> x) -> Db.toInt(s(x.get("number")), 0)).reversed());
            if ("2".equals(r.p("type"))) l.sort(Comparator.comparingInt((Map<String, Object> x) -> Db.toInt(s(x.get("res_id")), 0)).reversed());
            return m("title", kw.isEmpty() ? "推荐" : kw, "sounds_list", r.page(l));
        });
        sh.open("index/get_grade_edition", r -> m("edition_list", db.t("editions"), "grade_list", db.t("grades")));
        sh.open("index/sound_index", r -> with(seed(sh, "sound_index"), "sound_daohang", seed(sh, "sound_index").get("daohang")));
        sh.open("index/study_index", r -> with(seed(sh, "sound_index"), "study_daohang", seed(sh, "sound_index").get("daohang")));
        sh.open("area/area_list", r -> m("area_list", db.where("areas", "area_parent_id", r.p("area_id").isEmpty() ? "0" : r.p("area_id"))));
        // The school-roll and address pickers show the province as a fixed label: this list starts at the cities.
        sh.open("index/area_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : db.where("areas", "area_deep", "2")) l.add(with(a, "isChecked", false, "area_child", areaTree(sh, s(a.get("area_id")))));
            return m("area_list", l);
        });
        sh.open("school/school_list", r -> m("school_list", db.where("schools", x -> r.p("area_id").isEmpty() || r.p("area_id").equals(s(x.get("area_id")))
                || r.p("area_id").equals(s(x.get("city_id"))))));
        sh.open("school/get_grade_class", r -> {
            if (db.find("schools", "school_id", r.p("school_id")) == null) throw fail("学校不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : db.t("grades"))
                l.add(with(g, "class_data", db.where("classes", c -> s(c.get("grade_id")).equals(s(g.get("grade_id"))) && r.p("school_id").equals(s(c.get("school_id"))))));
            return m("grade_list", l);
        });
        sh.open("setting/getPaymentList", r -> new Shop.Raw(m("code", 200, "data", db.t("payments"))));
        Packages.register(sh);
    }

    static List<Object> history(Shop sh, Shop.Req r, String kind) {
        List<Object> l = new ArrayList<>();
        if (r.user != null) for (Map<String, Object> h : sh.db.t("search_history"))
            if (kind.equals(h.get("kind")) && r.uid().equals(h.get("member_id")) && !l.contains(h.get("word"))) l.add(0, h.get("word"));
        return l;
    }

    static Map<String, Object> version(Shop sh, String code) {
        Map<String, Object> v = seed(sh, "version");
        boolean newer = !code.isEmpty() && Db.toInt(s(v.get("version_code")), 0) > Db.toInt(code, 0);
        return m("version_name", v.get("version_name"), "is_update", newer ? "1" : "0", "update_url", v.get("update_url"), "version_info", v, "open_zdyd_popup", "0");
    }

    static List<Object> tree(Shop sh, String parent) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : sh.db.where("goods_class", "gc_parent_id", parent))
            l.add(with(c, "isSelect", false, "fenlei", tree(sh, s(c.get("gc_id")))));
        return l;
    }

    static List<Object> areaTree(Shop sh, String parent) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : sh.db.where("areas", "area_parent_id", parent))
            l.add(with(a, "isChecked", false, "area_child", areaTree(sh, s(a.get("area_id")))));
        return l;
    }

    /** The market of the default student's school store, as activity_list shows it; none (no goods) without one. */
    static Map<String, Object> studentsMarket(Shop sh, Shop.Req r) {
        Map<String, Object> st = r.user == null ? null : sh.defaultStudent(r);
        Map<String, Object> a = st == null ? null : sh.db.find("markets", "store_id", st.get("store_id"));
        return a == null ? m("activity_name", "", "goods", new ArrayList<>()) : a;
    }

    static List<Map<String, Object>> marketGoods(Shop sh, Map<String, Object> a) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object id : list(a.get("goods"))) {
            Map<String, Object> g = sh.goods(s(id));
            l.add(with(g, "package_goods_price", g.get("goods_price"), "package_goods_market_price", g.get("goods_marketprice"),
                    "store_goods_name", g.get("goods_name"), "usable_repertory", g.get("goods_storage"), "status", "1"));
        }
        return l;
    }

    static Map<String, Object> market(Shop sh, Shop.Req r, Map<String, Object> a, int max) {
        List<Map<String, Object>> goods = marketGoods(sh, a);
        if (max > 0 && goods.size() > max) goods = goods.subList(0, max);
        Map<String, Object> st = r.user == null ? null : sh.defaultStudent(r);
        return m("activity_info", a, "goods_list", goods, "has_goods", goods.isEmpty() ? 0 : 1, "is_more", goods.size() >= 3 ? "1" : "0",
                "member_student", st, "title", a.get("activity_name"), "qiyu_groupId", s(sh.db.find("stores", "store_id", a.get("store_id")).get("qiyu_groupId")), "qiyu_staffId", "");
    }
}
