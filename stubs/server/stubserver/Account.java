/*
 * Shop API, account: SMS captcha, register, login (gives the token), re-activation, password reset,
 * logout, account cancel, the "my" profile and its edits, and the messages, feedback and FAQ of a member.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Db.m;
import static stubserver.Db.s;
import static stubserver.Db.with;
import static stubserver.Shop.fail;

class Account {
    static Map<String, Object> findUser(Shop sh, String name) {
        for (Map<String, Object> u : sh.db.t("users"))
            if (name.equals(s(u.get("username"))) || name.equals(s(u.get("mobile")))) return u;
        return null;
    }

    static String newToken(Shop sh, Map<String, Object> u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sh.tokens.put(t, s(u.get("member_id")));
        return t;
    }

    static Map<String, Object> loginInfo(Shop sh, Map<String, Object> u, String token) {
        boolean haveStu = !sh.db.where("students", "member_id", u.get("member_id")).isEmpty();
        return with(Shop.pick(u, "username", "user_avatar", "store_id", "member_user_bind", "mobile", "member_id"),
                "user_id", u.get("member_id"), "token", token, "expiraction_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400),
                "strength", s(u.get("password")).length() >= 8 ? "1" : "0", "is_haveStu", haveStu ? "1" : "0");
    }

    static void checkCaptcha(Shop sh, Shop.Req r) {
        Map<String, Object> c = sh.db.find("captchas", "mobile", r.p("mobile"));
        if (c == null || !s(c.get("captcha")).equals(r.p("captcha"))) throw fail("验证码错误");
    }

    static void register(Shop sh) {
        Db db = sh.db;
        sh.open("login/mobile", r -> {
            if (!r.p("mobile").matches("1\\d{10}")) throw fail("手机号码格式不正确");
            Map<String, Object> u = findUser(sh, r.p("mobile"));
            if ("1".equals(r.p("log_type")) && u != null && !"1".equals(s(u.get("cancelled")))) throw fail("该手机号已注册");
            if ("3".equals(r.p("log_type")) && u == null) throw fail("该手机号不存在");
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            db.t("captchas").removeIf(c -> r.p("mobile").equals(c.get("mobile")));
            db.t("captchas").add(m("mobile", r.p("mobile"), "captcha", code));
            return m("captcha", Integer.parseInt(code), "msg", "验证码已发送");
        });
        sh.open("login/register", r -> {
            checkCaptcha(sh, r);
            Map<String, Object> u = findUser(sh, r.p("mobile"));
            if (u != null && "1".equals(s(u.get("cancelled"))))
                throw new Shop.Fail(201, "该账号已注销", m("isPass", db.where("students", "member_id", u.get("member_id")).isEmpty() ? "1" : "0",
                        "msg", "该账号已注销，是否重新激活？"));
            if (u != null) throw fail("该手机号已注册");
            if (r.p("password").length() < 6) throw fail("密码至少6位");
            u = m("member_id", s(db.nextId()), "username", r.p("mobile"), "mobile", r.p("mobile"), "password", r.p("password"),
                    "user_avatar", sh.files.img("avatar"), "member_user_bind", "0", "member_truename", "", "store_id", "1", "ison", "1");
            db.t("users").add(u);
            String token = newToken(sh, u);
            return m("isPass", "1", "msg", "注册成功", "user_id", u.get("member_id"), "member_id", Long.parseLong(s(u.get("member_id"))),
                    "member_user_bind", "0", "token", token);
        });
        sh.open("login/index", r -> {
            Map<String, Object> u = findUser(sh, r.p("username"));
            if (u == null) throw fail("账号不存在");
            if ("1".equals(s(u.get("cancelled")))) throw fail("该账号已注销");
            if (!s(u.get("password")).equals(r.p("password"))) throw fail("密码错误");
            return loginInfo(sh, u, newToken(sh, u));
        });
        sh.open("login/check_restart", r -> {
            Map<String, Object> u = findUser(sh, r.p("mobile"));
            if (u == null || !s(u.get("password")).equals(r.p("password"))) throw fail("身份验证失败");
            for (String id : r.p("zm_id").split(","))
                if (!id.isEmpty() && db.where("students", "member_id", u.get("member_id")).stream().noneMatch(x -> id.equals(s(x.get("zm_id")))))
                    throw fail("身份验证失败");
            u.put("cancelled", "0");
            return m("msg", "验证通过", "member_id", u.get("member_id"), "token", newToken(sh, u));
        });
        sh.open("login/restart", r -> {
            Map<String, Object> u = findUser(sh, r.p("mobile"));
            if (u == null || !s(u.get("password")).equals(r.p("password"))) throw fail("账号或密码错误");
            if ("0".equals(r.p("is_not"))) db.t("students").removeIf(x -> s(x.get("member_id")).equals(s(u.get("member_id"))));
            List<Object> st = new ArrayList<>();
            for (Map<String, Object> x : db.where("students", "member_id", u.get("member_id")))
                st.add(m("member_truename", x.get("member_truename"), "zm_id", x.get("zm_id")));
            // Kept students are asked for first (check_restart re-activates); without any, re-activated at once.
            if (!st.isEmpty()) return m("member_id", u.get("member_id"), "question", "请勾选您账号下的学生", "studentList", st);
            u.put("cancelled", "0");
            return m("member_id", u.get("member_id"), "question", "", "token", newToken(sh, u), "studentList", st);
        });
        sh.open("login/forget_password", r -> {
            Map<String, Object> u = findUser(sh, r.p("mobile"));
            if (u == null) throw fail("该手机号不存在");
            return m("mobile", u.get("mobile"), "username", u.get("username"));
        });
        sh.open("login/save_password", r -> {
            checkCaptcha(sh, r);
            Map<String, Object> u = findUser(sh, r.p("mobile"));
            if (u == null) throw fail("该手机号不存在");
            if (r.p("password").length() < 6) throw fail("密码至少6位");
            u.put("password", r.p("password"));
            sh.tokens.values().removeIf(id -> id.equals(s(u.get("member_id"))));
            return m("msg", "密码修改成功");
        });
        sh.on("logout/index", r -> {
            sh.tokens.remove(r.p("token"));
            return m("msg", "退出成功");
        });
        sh.open("logout/index_logout", r -> {
            Map<String, Object> u = r.user != null ? r.user : db.find("users", "member_id", r.p("member_id"));
            if (u == null) throw fail("账号不存在");
            u.put("cancelled", "1");
            sh.tokens.values().removeIf(id -> id.equals(s(u.get("member_id"))));
            return m("msg", "账号已注销", "member_id", u.get("member_id"));
        });
        sh.on("member_index/index", r -> {
            Map<String, Object> u = r.user;
            int pay = 0, send = 0, fin = 0;
            for (Map<String, Object> o : db.where("orders", "member_id", r.uid())) {
                String st = s(o.get("order_state"));
                if (st.equals("10")) pay++;
                else if (st.equals("20") || st.equals("30")) send++;
                else if (st.equals("40")) fin++;
            }
            int news = 0;
            for (Map<String, Object> n : db.t("news"))
                if (s(n.get("member_id")).isEmpty() || s(n.get("member_id")).equals(r.uid())) news++;
            return with(Shop.pick(u, "member_id", "username", "user_avatar", "mobile", "member_truename"), "message_num", String.valueOf(news),
                    "zorder_NewsNum", m("news", String.valueOf(news), "pay", String.valueOf(pay), "send", String.valueOf(send), "finish", String.valueOf(fin)),
                    "qiyu_staffId", "", "qiyu_groupId", "", "service_phone", sh.db.seed.get("service_phone"));
        });
        sh.on("member_index/cavatar", r -> {
            if (r.p("file").isEmpty()) throw fail("请选择图片");
            r.user.put("user_avatar", sh.files.upload(r.p("file")));
            return m("avatarurl", r.user.get("user_avatar"));
        });
        sh.on("member_index/member_edit", r -> {
            if (r.p("username").isEmpty()) throw fail("用户名不能为空");
            Map<String, Object> o = findUser(sh, r.p("username"));
            if (o != null && o != r.user) throw fail("用户名已存在");
            r.user.put("username", r.p("username"));
            return m("msg", "修改成功");
        });
        sh.on("member_index/member_bind_edit", r -> {
            r.user.put("member_user_bind", r.p("member_user_bind"));
            return m("msg", "修改成功", "member_user_bind", r.p("member_user_bind"));
        });
        sh.on("setting/news_switch", r -> {
            r.user.put("ison", r.p("ison"));
            return m("msg", "设置成功");
        });
        sh.on("member_index/news_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> n : db.t("news"))
                if (s(n.get("member_id")).isEmpty() || s(n.get("member_id")).equals(r.uid())) l.add(with(n, "member_id", Integer.parseInt(r.uid())));
            return r.page(l);
        });
        sh.on("member_feedback/feedback_add", r -> {
            if (r.p("feedback").isEmpty()) throw fail("请输入反馈内容");
            List<Object> imgs = new ArrayList<>();
            for (int i = 0; r.p.containsKey("picArr" + i); i++) imgs.add(sh.files.upload(r.p("picArr" + i)));
            if (!r.p("picArr").isEmpty()) imgs.add(sh.files.upload(r.p("picArr")));
            db.t("feedback").add(m("feedback_id", s(db.nextId()), "member_id", r.uid(), "member_name", r.user.get("username"),
                    "content", r.p("feedback"), "feedback_img", imgs, "ftime", Db.now(), "type", r.p("client")));
            return m("msg", "反馈成功");
        });
        sh.on("member_feedback/my_feedback", r -> {
            List<Map<String, Object>> l = db.where("feedback", "member_id", r.uid());
            java.util.Collections.reverse(l);
            return r.page(l);
        });
        sh.open("member_feedback/usual_feedback", r -> r.page(new ArrayList<>(db.t("faq"))));
        sh.open("member_feedback/usual_feedback_info", r -> faq(sh, r, null));
        sh.open("member_feedback/feedback_useful", r -> faq(sh, r, "useful_num"));
        sh.open("member_feedback/feedback_useless", r -> faq(sh, r, "useless_num"));
    }

    /** A FAQ entry, counted as viewed, or voted useful / useless once by this member. */
    static Map<String, Object> faq(Shop sh, Shop.Req r, String vote) {
        String id = r.p("feedback_id").isEmpty() ? r.p("id") : r.p("feedback_id");
        Map<String, Object> f = sh.db.find("faq", "feedback_id", id);
        if (f == null) throw fail("问题不存在");
        String who = r.user == null ? "" : r.uid();
        Map<String, Object> click = null;
        for (Map<String, Object> c : sh.db.where("faq_clicks", "feedback_id", id)) if (who.equals(c.get("zm_id"))) click = c;
        if (vote == null) f.put("check_num", String.valueOf(Db.toInt(s(f.get("check_num")), 0) + 1));
        else if (click == null) {
            f.put(vote, String.valueOf(Db.toInt(s(f.get(vote)), 0) + 1));
            click = m("click_id", s(sh.db.nextId()), "zm_id", who, "feedback_id", id, "state", vote.equals("useful_num") ? "1" : "2");
            sh.db.t("faq_clicks").add(click);
        }
        return with(f, "click_state", click == null ? m("state", "0") : click);
    }
}
