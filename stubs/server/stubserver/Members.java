/*
 * Shop API, a member's own records: delivery addresses (add, edit, default, delete), students / school rolls
 * (look-up in the school roster, add, edit, default, delete, ID card check), favourite goods and "my"
 * resources.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Db.m;
import static stubserver.Db.s;
import static stubserver.Db.with;
import static stubserver.Shop.fail;

class Members {
    static void register(Shop sh) {
        Db db = sh.db;
        // ---- addresses ----
        sh.on("member_address/index", r -> m("address_list", db.where("addresses", "member_id", r.uid())));
        sh.on("member_address/address_info", r -> {
            Map<String, Object> a = address(sh, r);
            return with(a, "address_info", a);
        });
        sh.on("member_address/address_add", r -> {
            Map<String, Object> a = m("address_id", s(db.nextId()), "member_id", r.uid(), "is_default", "0");
            fill(sh, r, a);
            if (db.where("addresses", "member_id", r.uid()).isEmpty() || "1".equals(r.p("is_default"))) setDefault(sh, r, a);
            db.t("addresses").add(a);
            return m("msg", "添加成功", "address_id", a.get("address_id"));
        });
        sh.on("member_address/address_edit", r -> {
            Map<String, Object> a = address(sh, r);
            fill(sh, r, a);
            return m("msg", "修改成功", "address_id", a.get("address_id"));
        });
        sh.on("member_address/address_default", r -> {
            setDefault(sh, r, address(sh, r));
            return m("msg", "设置成功");
        });
        sh.on("member_address/address_del", r -> {
            Map<String, Object> a = address(sh, r);
            db.t("addresses").remove(a);
            List<Map<String, Object>> rest = db.where("addresses", "member_id", r.uid());
            if ("1".equals(a.get("is_default")) && !rest.isEmpty()) rest.get(0).put("is_default", "1");
            return m("msg", "删除成功");
        });
        // ---- students ----
        sh.on("member_index/member_student_list", r -> {
            // The roll's screen caps adding at the shop's student_limit, read from each record.
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> st : db.where("students", "member_id", r.uid())) l.add(with(st, "student_limit", db.seed.get("student_limit")));
            return l;
        });
        sh.on("member_index/member_student_Info", r -> {
            Map<String, Object> st = student(sh, r, r.p("zm_id").isEmpty() ? r.p("m_id") : r.p("zm_id"));
            return m("edit_student_menu", Catalogue.seed(sh, "student_menu"), "member", with(st, "contacts_name", st.get("member_parent_name"),
                    "contacts_phone", st.get("member_parent_phone").toString().isEmpty() ? r.user.get("mobile") : st.get("member_parent_phone")));
        });
        sh.on("member_index/new_get_student_name", r -> {
            List<Map<String, Object>> found = db.where("roster", x -> s(x.get("member_school_id")).equals(r.p("member_school_id"))
                    && s(x.get("member_grade")).equals(r.p("member_grade")) && s(x.get("member_class")).equals(r.p("member_class"))
                    && s(x.get("member_truename")).equals(r.p("member_truename")));
            // Not on this school's roster: the same name on another school's roster is offered as the school the pupil came from
            // (add_switch 3) unless the member said none of them (no_member); a grade the roster holds nobody of yet takes new pupils (preset 1).
            String addSwitch = "1";
            if (found.isEmpty() && !"3".equals(r.p("no_member"))) {
                List<Map<String, Object>> before = db.where("roster", x -> !s(x.get("member_school_id")).equals(r.p("member_school_id"))
                        && s(x.get("member_truename")).equals(r.p("member_truename")));
                if (!before.isEmpty()) {
                    found = before;
                    addSwitch = "3";
                }
            }
            boolean preset = found.isEmpty() && db.where("roster", x -> s(x.get("member_school_id")).equals(r.p("member_school_id"))
                    && s(x.get("member_grade")).equals(r.p("member_grade"))).isEmpty();
            return new Shop.Raw(m("code", 200, "msg", "", "data", m("msg", found.isEmpty() ? "未找到该学生，请填写学籍信息" : "", "add_switch", addSwitch,
                    "start", false, "has_package", false, "preset", preset ? "1" : "0", "member", found)));
        });
        sh.on("member_index/member_student_save", r -> {
            if (r.p("member_truename").isEmpty() || r.p("member_school_id").isEmpty() || r.p("member_class").isEmpty())
                return new Shop.Raw(Shop.err(400, "请完善学籍信息", null));
            for (Map<String, Object> x : db.where("students", "member_id", r.uid()))
                if (s(x.get("member_truename")).equals(r.p("member_truename")) && s(x.get("member_school_id")).equals(r.p("member_school_id")))
                    return new Shop.Raw(Shop.err(400, "该学生已添加", null));
            Map<String, Object> st = m("zm_id", s(db.nextId()), "member_id", r.uid(), "is_default", "0", "audit_type", "1", "member_state", "1",
                    "member_sex", "1", "member_id_card", "", "member_parent_phone", "", "member_parent_name", "", "is_edit", "1", "preset", "0",
                    "member_idcard_state", "0", "check_type", "1");
            st.put("m_id", st.get("zm_id"));
            fillStudent(sh, r, st);
            if (db.where("students", "member_id", r.uid()).isEmpty()) st.put("is_default", "1");
            db.t("students").add(st);
            boolean has = !Packages.forStudent(sh, st).isEmpty();
            return new Shop.Raw(m("code", 200, "msg", "", "data", m("msg", "添加成功", "add_switch", "1", "start", false, "has_package", has,
                    "preset", "0", "member", java.util.Collections.singletonList(st))));
        });
        sh.on("member_index/member_student_edit", r -> {
            Map<String, Object> st = student(sh, r, r.p("zm_id").isEmpty() ? r.p("m_id") : r.p("zm_id"));
            // An ID number another student's roll holds is not taken: the roll is to be checked further (702, error_type 1).
            String card = r.p("member_id_card");
            if (!card.isEmpty() && !db.where("students", x -> x != st && card.equals(s(x.get("member_id_card")))).isEmpty())
                return new Shop.Raw(m("code", 702, "msg", "", "data", m("msg", "您的身份证需要更进一步验证", "member",
                        java.util.Collections.singletonList(with(st, "error_type", 1)))));
            fillStudent(sh, r, st);
            return new Shop.Raw(m("code", 200, "msg", "", "data", m("msg", "修改成功", "add_switch", "1", "start", false, "has_package",
                    !Packages.forStudent(sh, st).isEmpty(), "preset", "0", "member", java.util.Collections.singletonList(st))));
        });
        sh.on("member_index/member_student_default", r -> {
            Map<String, Object> st = student(sh, r, r.p("zm_id"));
            for (Map<String, Object> x : db.where("students", "member_id", r.uid())) x.put("is_default", x == st ? "1" : "0");
            return m("msg", "设置成功");
        });
        sh.on("member_index/member_student_del", r -> {
            Map<String, Object> st = student(sh, r, r.p("zm_id").isEmpty() ? r.p("m_id") : r.p("zm_id"));
            db.t("students").remove(st);
            List<Map<String, Object>> rest = db.where("students", "member_id", r.uid());
            if ("1".equals(st.get("is_default")) && !rest.isEmpty()) rest.get(0).put("is_default", "1");
            return m("msg", "删除成功", "package_data", new ArrayList<>(), "package_type", 0);
        });
        sh.on("member_index/check_member_idCard", r -> {
            String zm = r.p("zm_id").isEmpty() ? r.p("m_id") : r.p("zm_id");
            Map<String, Object> st = student(sh, r, zm);
            String card = r.p("member_id_card");
            if (!card.isEmpty() && !card.matches("\\d{17}[\\dXx]")) throw fail("身份证号码格式不正确");
            if (!card.isEmpty()) st.put("member_id_card", card);
            if (!r.p("id_card_front").isEmpty()) st.put("id_card_front", sh.files.upload(r.p("id_card_front")));
            if (!r.p("id_card_back").isEmpty()) st.put("id_card_back", sh.files.upload(r.p("id_card_back")));
            if (!r.p("class_id").isEmpty()) st.put("member_class", r.p("class_id"));
            // A manual check asked for through customer service (check_type 1) puts the roll under review.
            if ("1".equals(r.p("check_type"))) st.put("member_state", "0");
            // The two sides sent for the self-check (check_type 2) go to review; with no ID number on the roll they can't be matched.
            if ("2".equals(r.p("check_type")) && !r.p("id_card_front").isEmpty() && !r.p("id_card_back").isEmpty()) {
                boolean noNumber = s(st.get("member_id_card")).isEmpty();
                st.put("check_type", noNumber ? "2" : "0");
                if (noNumber) st.putAll(m("member_idcard_state", "2", "check_reason", "学籍中没有身份证号码，无法核对"));
            }
            String url = s(st.get("id_card_front"));
            return new Shop.Raw(m("code", 200, "msg", "", "avatarurl", url, "data", m("avatarurl", url)));
        });
        sh.on("member_index/update_member", r -> {
            Map<String, Object> st = student(sh, r, r.p("zm_id"));
            Map<String, Object> c = db.find("classes", "class_id", r.p("class_id"));
            if (c == null) throw fail("班级不存在");
            st.put("member_class", c.get("class_id"));
            st.put("member_class_name", c.get("class_name"));
            if (!r.p("member_id_card").isEmpty()) st.put("member_id_card", r.p("member_id_card"));
            return m("msg", "修改成功", "turn_type", "1");
        });
        // ---- favourites ----
        sh.on("member_favorites/favorites_add", r -> {
            Map<String, Object> g = sh.goods(r.p("goods_id"));
            if (!db.where("favorites", f -> r.uid().equals(f.get("member_id")) && s(g.get("goods_id")).equals(f.get("goods_id"))).isEmpty())
                throw fail("已收藏");
            db.t("favorites").add(m("member_id", r.uid(), "goods_id", s(g.get("goods_id")), "fav_time", Db.now()));
            return "1";
        });
        sh.on("member_favorites/favorites_del", r -> {
            boolean gone = db.t("favorites").removeIf(f -> r.uid().equals(f.get("member_id")) && r.p("fav_id").equals(f.get("goods_id")));
            if (!gone) throw fail("未收藏");
            return "1";
        });
        sh.on("member_favorites/favorites_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : db.where("favorites", "member_id", r.uid())) l.add(with(sh.goods(s(f.get("goods_id"))), "fav_id", f.get("goods_id")));
            return m("favorites_list", r.page(l));
        });
        // ---- my resources ----
        sh.on("member_resources/member_resources_add", r -> {
            Map<String, Object> x = db.find("resources", "res_id", r.p("res_id"));
            if (x == null) throw fail("资源不存在");
            x.put("number", String.valueOf(Db.toInt(s(x.get("number")), 0) + 1));
            db.t("my_resources").removeIf(y -> r.uid().equals(y.get("member_id")) && r.p("res_id").equals(y.get("res_id")));
            db.t("my_resources").add(m("member_id", r.uid(), "res_id", r.p("res_id"), "time", Db.now()));
            return m("msg", "添加成功");
        });
        sh.on("member_resources/member_resources_del", r -> {
            List<Object> ids = Shop.ids(r.p("res_id"));
            db.t("my_resources").removeIf(y -> r.uid().equals(y.get("member_id")) && ids.contains(s(y.get("res_id"))));
            return m("msg", "删除成功");
        });
        sh.on("member_resources/resources_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> y : db.where("my_resources", "member_id", r.uid()))
                l.add(0, with(db.find("resources", "res_id", y.get("res_id")), "time", y.get("time")));
            // My resources asks page by page and reads {resources_list}; the player's history asks for all as a list.
            return r.p("page").isEmpty() ? l : m("resources_list", r.page(l));
        });
    }

    static Map<String, Object> address(Shop sh, Shop.Req r) {
        Map<String, Object> a = sh.db.find("addresses", "address_id", r.p("address_id"));
        if (a == null || !r.uid().equals(a.get("member_id"))) throw fail("地址不存在");
        return a;
    }

    static void fill(Shop sh, Shop.Req r, Map<String, Object> a) {
        if (r.p("true_name").isEmpty() || r.p("mob_phone").isEmpty() || r.p("address").isEmpty()) throw fail("请填写完整的收货信息");
        for (String k : new String[]{"true_name", "city_id", "area_id", "area_info", "address", "tel_phone", "mob_phone"}) a.put(k, r.p(k));
        a.put("complete_address", r.p("area_info") + " " + r.p("address"));
        a.put("telphone", r.p("mob_phone"));
        a.put("contacts_name", r.p("true_name"));
        a.put("contacts_phone", r.p("mob_phone"));
    }

    static void setDefault(Shop sh, Shop.Req r, Map<String, Object> a) {
        for (Map<String, Object> x : sh.db.where("addresses", "member_id", r.uid())) x.put("is_default", "0");
        a.put("is_default", "1");
    }

    static Map<String, Object> student(Shop sh, Shop.Req r, String zm) {
        Map<String, Object> st = sh.db.find("students", "zm_id", zm);
        if (st == null || !r.uid().equals(st.get("member_id"))) throw fail("学籍不存在");
        return st;
    }

    static void fillStudent(Shop sh, Shop.Req r, Map<String, Object> st) {
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (e.getKey().startsWith("member_") && !e.getKey().equals("member_id") && !e.getKey().equals("member_user_bind")) st.put(e.getKey(), e.getValue());
        if (!r.p("student_avatar").isEmpty()) st.put("student_avatar", r.p("student_avatar").contains("://") ? r.p("student_avatar") : sh.files.upload(r.p("student_avatar")));
        Map<String, Object> school = sh.db.find("schools", "school_id", st.get("member_school_id"));
        Map<String, Object> grade = sh.db.find("grades", "grade_id", st.get("member_grade"));
        Map<String, Object> cls = sh.db.find("classes", "class_id", st.get("member_class"));
        if (school != null) {
            st.put("member_school_name", school.get("school_name"));
            st.put("store_id", school.get("store_id"));
            st.put("store_name", school.get("store_name"));
        }
        if (grade != null) st.put("member_grade_name", grade.get("grade_name"));
        if (cls != null) st.put("member_class_name", cls.get("class_name"));
        st.put("member_class_id", st.get("member_class"));
        st.put("member_start", s(st.get("member_start")).isEmpty() ? "2024" : st.get("member_start"));
    }
}
