/*
 * Shop API, buying: the cart, checkout of retail and market (campus) orders, the order lists and
 * details with their cancel / delete / receive, payment (WeChat and Alipay parameters; confirming answers
 * unpaid until a test sets the order paid), after-sales (refunds and returns) and goods reviews.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.m;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.s;
import static stubserver.Db.with;
import static stubserver.Shop.fail;

class Orders {
    static final String[] KINDS = {"", "retail", "market", "package"};
    static final Map<String, Object> STATE = m("0", "已取消", "10", "待付款", "20", "待发货", "30", "待收货", "40", "已完成");

    static void register(Shop sh) {
        Db db = sh.db;
        // ---- cart ----
        Shop.H add = r -> {
            Map<String, Object> g = sh.goods(r.p("goods_id"));
            int q = Math.max(1, Db.toInt(r.p("quantity"), 1));
            Map<String, Object> c = null;
            for (Map<String, Object> x : db.where("carts", "member_id", r.uid())) if (s(x.get("goods_id")).equals(s(g.get("goods_id")))) c = x;
            if (c == null) db.t("carts").add(m("cart_id", s(db.nextId()), "member_id", r.uid(), "goods_id", g.get("goods_id"), "goods_num", String.valueOf(q)));
            else c.put("goods_num", String.valueOf(Db.toInt(s(c.get("goods_num")), 0) + q));
            return "1";
        };
        sh.on("member_cart/cart_add", add);
        sh.on("sgroup_market_activity/add_cart", add);
        sh.on("member_cart/cart_list", r -> {
            Map<String, List<Map<String, Object>>> byStore = new java.util.LinkedHashMap<>();
            List<Map<String, Object>> all = new ArrayList<>();
            double sum = 0;
            int count = 0;
            for (Map<String, Object> c : db.where("carts", "member_id", r.uid())) {
                Map<String, Object> line = cartLine(sh, c);
                byStore.computeIfAbsent(s(line.get("store_id")), k -> new ArrayList<>()).add(line);
                all.add(line);
                sum += num(line.get("total_price"));
                count += Db.toInt(s(line.get("goods_num")), 0);
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byStore.entrySet())
                data.add(m("store_id", e.getKey(), "store_name", e.getValue().get(0).get("store_name"), "is_all", "0", "goods_list", e.getValue(),
                        "goods", e.getValue(), "Overdue_shopList", new ArrayList<>()));
            return new Shop.Raw(m("code", 200, "msg", "", "data", data, "cart_count", count, "sum", money(sum)));
        });
        sh.on("member_cart/cart_edit_quantity", r -> {
            Map<String, Object> c = cart(sh, r, r.p("cart_id"));
            int q = Db.toInt(r.p("quantity"), 1);
            if (q < 1) throw fail("数量不能小于1");
            c.put("goods_num", String.valueOf(q));
            Map<String, Object> line = cartLine(sh, c);
            return m("quantity", q, "goods_price", line.get("goods_price"), "total_price", line.get("total_price"));
        });
        sh.on("member_cart/cart_del", r -> {
            List<Object> ids = Shop.ids(r.p("cart_id"));
            db.t("carts").removeIf(c -> r.uid().equals(c.get("member_id")) && ids.contains(s(c.get("cart_id"))));
            return "1";
        });
        // ---- checkout ----
        sh.on("sgroup_market_order/confirm_order", r -> {
            List<Map<String, Object>> lines = lines(sh, r, "1".equals(r.p("if_cart")), r.p("cart_id"), r.p("goods_id"));
            Map<String, Object> addr = defaultAddress(sh, r);
            Map<String, Object> st = sh.defaultStudent(r);
            double goods = num(Shop.sumMoney(lines)), freight = goods >= 99 ? 0 : 6;
            return m("goods_list", lines, "addressInfo", addr, "contacts_name", st != null ? st.get("member_truename") : r.user.get("username"),
                    "contacts_phone", r.user.get("mobile"), "address", addr == null ? "" : addr.get("complete_address"), "goods_amount", money(goods),
                    "order_amount", money(goods + freight), "member_truename", st == null ? "" : st.get("member_truename"), "is_delivery", "1",
                    "pay_type", 1, "type", Db.toInt(r.p("type"), 1), "freight", freight, "goods_id", r.p("goods_id"), "store_id", lines.get(0).get("store_id"),
                    "zm_id", st == null ? "" : st.get("zm_id"), "num", lines.size());
        });
        sh.on("sgroup_market_order/add_order2", r -> {
            boolean ifCart = "1".equals(r.p("if_cart"));
            List<Map<String, Object>> lines = lines(sh, r, ifCart, r.p("cart_id"), r.p("goods_id"));
            double goods = num(Shop.sumMoney(lines)), freight = goods >= 99 ? 0 : 6;
            if (r.p("contacts_name").isEmpty() || r.p("contacts_phone").isEmpty()) throw fail("请填写联系人信息");
            Map<String, Object> o = newOrder(sh, r, 2, lines, freight);
            o.putAll(m("contacts_name", r.p("contacts_name"), "contacts_phone", r.p("contacts_phone"), "zm_id", r.p("zm_id"),
                    "address", r.p("receive_address"), "address_type", r.p("type"), "payment_code", r.p("pay_type")));
            if (ifCart) removeCart(sh, r, r.p("cart_id"));
            return payParams(o, r.p("pay_type"));
        });
        sh.on("sgroup_market_order/address_list2", r -> {
            List<Object> arr = new ArrayList<>();
            for (Map<String, Object> a : db.where("addresses", "member_id", r.uid())) arr.add(m("addressInfo", a, "type", 3)); // 3: to a person (1 is to the school)
            int newAdd = arr.isEmpty() ? 1 : 0; // a member with no address of their own may add one
            Map<String, Object> st = db.find("stores", "store_id", r.p("store_id").isEmpty() ? "1" : r.p("store_id"));
            if (st != null) arr.add(m("addressInfo", storeAddress(st), "type", 2));
            return m("is_newadd_people_address", newAdd, "addressArr", arr);
        });
        sh.on("member_buy/buy_step1", r -> {
            List<Map<String, Object>> lines = pipeLines(sh, r);
            Map<String, Object> addr = "2".equals(r.p("type")) ? pickupAddress(sh, r) : defaultAddress(sh, r); // 2: store pickup
            if (addr == null) addr = m(); // the screen reads an object: empty when there is none
            double goods = num(Shop.sumMoney(lines)), freight = goods >= 99 ? 0 : 6;
            Map<String, Object> store = m("store_id", lines.get(0).get("store_id"), "store_name", lines.get(0).get("store_name"),
                    "store_goods_total", money(goods), "store_goods_freight", money(freight), "goods_list", lines);
            return m("vat_hash", "vat", "freight_hash", "freight", "store_cart_list", Collections.singletonList(store), "address_info", addr,
                    "order_amount", money(goods + freight), "address_api", m("offpay_hash", "offpay", "offpay_hash_batch", "offpay_batch", "state", "success"));
        });
        sh.on("member_buy/change_address", r -> {
            if (db.where("areas", "area_id", r.p("area_id")).isEmpty() && db.where("areas", "area_id", r.p("city_id")).isEmpty()) throw fail("地址不在配送范围");
            return m("offpay_hash", "offpay", "offpay_hash_batch", "offpay_batch", "state", "success");
        });
        sh.on("member_buy/buy_step2", r -> {
            List<Map<String, Object>> lines = pipeLines(sh, r);
            boolean pickup = "2".equals(r.p("type")); // 2: picked up at the store by the contact sent
            Map<String, Object> addr = pickup ? pickupAddress(sh, r) : db.find("addresses", "address_id", r.p("address_id"));
            if (addr == null && !pickup) addr = defaultAddress(sh, r);
            double goods = num(Shop.sumMoney(lines));
            Map<String, Object> o = newOrder(sh, r, 1, lines, goods >= 99 ? 0 : 6);
            if (addr != null) o.putAll(m("contacts_name", pickup ? r.p("contacts_name") : addr.get("true_name"), "contacts_phone", pickup ? r.p("contacts_phone") : addr.get("mob_phone"),
                    "address", addr.get("complete_address")));
            if ("1".equals(r.p("ifcart"))) removeCart(sh, r, r.p("cart_id"));
            return payParams(o, r.p("pay_name"));
        });
        // ---- payment ----
        sh.on("sgroup_market_order/pay", r -> payParams(order(sh, r), r.p("pay_type")));
        sh.on("order/pay_postorder", r -> payParams(order(sh, r), r.p("pay_type")));
        sh.on("order/i_pay_postorder", r -> payParams(order(sh, r), r.p("pay_type")));
        sh.on("sgroup_market_order/pay_confirm", r -> {
            Map<String, Object> o = order(sh, r);
            Map<String, Object> d = m("order_list_type", s(o.get("order_list_type")), "order_id", o.get("order_id"), "order_sn", o.get("order_sn"));
            if ("10".equals(o.get("order_state"))) throw new Shop.Fail(601, "订单未支付", with(d, "msg", "订单未支付"));
            if ("0".equals(o.get("order_state"))) throw new Shop.Fail(601, "订单已取消", with(d, "msg", "订单已取消"));
            return with(d, "msg", "支付成功");
        });
        // ---- order lists and details ----
        sh.on("member_retail_order/new_order_list", r -> {
            List<Map<String, Object>> l = db.where("orders", o -> r.uid().equals(o.get("member_id")) && !"1".equals(o.get("delete_state"))
                    && (r.p("state_type").isEmpty() || r.p("state_type").equals(o.get("order_state")))
                    && (r.p("order_key").isEmpty() || s(o.get("order_sn")).contains(r.p("order_key")) || s(o.get("goods_name")).contains(r.p("order_key"))));
            Collections.reverse(l);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> o : r.page(l)) page.add(shown(view(sh, o)));
            int size = Math.max(1, Db.toInt(r.p("page"), 10));
            return new Shop.Raw(m("code", 200, "msg", "", "hasmore", r.hasmore, "page_total", (l.size() + size - 1) / size, "data", page));
        });
        sh.on("member_order/new_order_list", r -> {
            String t = r.p("order_type");
            List<Map<String, Object>> l = db.where("orders", o -> r.uid().equals(o.get("member_id")) && !"1".equals(o.get("delete_state"))
                    && "3".equals(s(o.get("order_list_type"))) && (t.isEmpty() || "50".equals(t) || t.equals(o.get("order_state"))));
            Collections.reverse(l);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : r.page(l)) out.add(shown(view(sh, o)));
            return out;
        });
        Shop.H info = r -> view(sh, order(sh, r));
        sh.on("member_retail_order/new_order_info", r -> shown(view(sh, order(sh, r))));
        sh.on("member_retail_order/order_info", info);
        sh.on("member_order/new_order_info", r -> shown(view(sh, order(sh, r))));
        Shop.H cancel = r -> {
            Map<String, Object> o = order(sh, r);
            if (!"10".equals(o.get("order_state"))) throw fail("该订单不能取消");
            o.put("order_state", "0");
            Map<String, Object> reason = db.find("reasons", "reason_id", r.p("reason_id"));
            o.put("cancel_reason", reason == null ? "" : reason.get("reason_info"));
            return m("msg", "订单已取消");
        };
        sh.on("member_retail_order/order_cancel", cancel);
        sh.on("member_order/order_cancel", cancel);
        Shop.H del = r -> {
            Map<String, Object> o = order(sh, r);
            if (!Arrays.asList("0", "40").contains(s(o.get("order_state")))) throw fail("该订单不能删除");
            o.put("delete_state", "1");
            return m("msg", "删除成功");
        };
        sh.on("member_retail_order/order_del", del);
        sh.on("member_order/order_del", del);
        sh.on("member_retail_order/order_receive", r -> {
            Map<String, Object> o = order(sh, r);
            if (!"30".equals(o.get("order_state"))) throw fail("订单发货后才能确认收货");
            o.put("order_state", "40");
            o.put("finnshed_time", Db.now());
            return m("msg", "确认收货成功");
        });
        // ---- after-sales ----
        Shop.H refundAll = r -> {
            Map<String, Object> o = order(sh, r);
            if (!"20".equals(o.get("order_state"))) throw fail("该订单不能退款");
            if (!db.where("refunds", "order_id", o.get("order_id")).isEmpty()) throw fail("已申请过退款");
            newRefund(sh, r, o, list(o.get("goods_list")), 1, num(o.get("order_amount")), r.p("sale_text"));
            return m("msg", "退款申请已提交");
        };
        sh.on("member_order/order_refund", refundAll);
        sh.on("member_refund/refund_all_post", refundAll);
        sh.on("member_order/order_sale", r -> {
            Map<String, Object> o = order(sh, r);
            if (!Arrays.asList("20", "30", "40").contains(s(o.get("order_state")))) throw fail("该订单不能申请售后");
            List<Object> picked = new ArrayList<>();
            List<Object> want = new ArrayList<>();
            for (Map<String, Object> g : parseList(r.p("goods_info"))) want.add(s(g.get("goods_id")));
            for (Object g : list(o.get("goods_list")))
                if ((want.isEmpty() || want.contains(s(((Map<?, ?>) g).get("goods_id")))) && refundOf(sh, o, ((Map<?, ?>) g).get("goods_id")) == null) picked.add(g);
            if (picked.isEmpty()) throw fail("没有可申请售后的商品");
            double amt = 0;
            for (Object g : picked) amt += num(((Map<?, ?>) g).get("goods_price")) * num(((Map<?, ?>) g).get("goods_num"));
            newRefund(sh, r, o, picked, 1, amt, r.p("sale_text"));
            return m("msg", "售后申请已提交");
        });
        sh.on("member_order/get_order_goods_list", r -> {
            Map<String, Object> o = order(sh, r);
            return m("order_sn", o.get("order_sn"), "zsp_id", o.get("zsp_id"), "goods_info", afterGoods(sh, o), "reason", db.t("reasons"));
        });
        sh.on("member_refund/goods_refund_list", r -> {
            Map<String, Object> o = order(sh, r);
            List<Object> l = new ArrayList<>();
            for (Object x : list(o.get("goods_list"))) {
                Map<String, Object> g = (Map<String, Object>) x;
                boolean done = refundOf(sh, o, g.get("goods_id")) != null;
                l.add(with(g, "order_sn", o.get("order_sn"), "order_id", o.get("order_id"), "goods_pay_price", g.get("goods_price"), "is_refund", done ? "0" : "1",
                        "goods_after_type", done ? "售后中" : ""));
            }
            return l;
        });
        sh.on("member_refund/refund_form", r -> {
            Map<String, Object> o = order(sh, r);
            Map<String, Object> g = line(o, r.p("rec_id"));
            return m("reason", db.t("reasons"), "order", o, "goods", g, "refund_amount", g == null ? o.get("order_amount") : g.get("goods_price"));
        });
        sh.on("member_refund/refund_post", r -> {
            Map<String, Object> o = order(sh, r);
            Map<String, Object> g = line(o, r.p("rec_id").isEmpty() ? r.p("goods_id") : r.p("rec_id"));
            if (g == null) throw fail("商品不存在");
            if (!Arrays.asList("20", "30", "40").contains(s(o.get("order_state"))) || ("2".equals(r.p("refund_type")) && "20".equals(o.get("order_state"))))
                throw fail("该订单不能申请" + ("2".equals(r.p("refund_type")) ? "退货" : "退款"));
            if (refundOf(sh, o, g.get("goods_id")) != null) throw fail("该商品已申请售后");
            double max = num(g.get("goods_price")) * num(g.get("goods_num")), amt = r.p("refund_amount").isEmpty() ? max : num(r.p("refund_amount"));
            if (amt <= 0 || amt > max + 0.001) throw fail("退款金额不正确");
            Map<String, Object> f = newRefund(sh, r, o, Collections.singletonList(with(g, "goods_num", r.p("goods_num").isEmpty() ? g.get("goods_num") : r.p("goods_num"))),
                    "2".equals(r.p("refund_type")) ? 2 : 1, amt, r.p("buyer_message"));
            f.put("goods_id", g.get("goods_id"));
            return m("msg", "申请已提交");
        });
        sh.on("member_order/new_refund_list", r -> m("refund_return_list", r.page(refunds(sh, r, 1))));
        sh.on("member_return/get_return_list", r -> m("refund_return_list", r.page(refunds(sh, r, 2))));
        sh.on("member_order/cancel_refund", r -> {
            Map<String, Object> f = refund(sh, r);
            db.t("refunds").remove(f);
            return m("msg", "已取消申请");
        });
        sh.on("member_order/refund_info", r -> {
            Map<String, Object> f = refund(sh, r);
            Map<String, Object> o = db.find("orders", "order_id", f.get("order_id"));
            return with(f, "goods_service_phone", sh.db.seed.get("service_phone"), "qiyu_staffId", "", "qiyu_groupId", "", "order_pay_type", o.get("payment_code"),
                    "package_name", o.get("package_name"), "zsp_id", o.get("zsp_id"), "refund_text", f.get("buyer_message"), "timeout", "");
        });
        Shop.H saleDetail = r -> {
            Map<String, Object> f = refund(sh, r);
            Map<String, Object> o = view(sh, db.find("orders", "order_id", f.get("order_id")));
            return m("goods_service_phone", sh.db.seed.get("service_phone"), "qiyu_staffId", "", "qiyu_groupId", "", "order_info", o, "refund_info", f,
                    "detail_array", m("pay_amount", f.get("refund_amount"), "pd_amount", "0.00", "rcb_amount", "0.00", "refund_code", o.get("payment_code")),
                    "return_info", f);
        };
        sh.on("member_refund/get_new_refund_info", saleDetail);
        sh.on("member_return/get_new_return_info", saleDetail);
        sh.on("member_refund/get_refund_info", saleDetail);
        sh.on("member_retail_order/get_refund_info", r -> {
            Map<String, Object> o = order(sh, r);
            List<Object> l = new ArrayList<>();
            Map<String, Object> f = refundOf(sh, o, r.p("goods_id"));
            for (Map<String, Object> x : db.where("refunds", "order_id", o.get("order_id")))
                if (r.p("goods_id").isEmpty() || x == f) l.add(with(x, "should_refund_amount", x.get("refund_amount")));
            return m("refund_count", l.size(), "order_list_type", o.get("order_list_type"), "refund_list", l);
        });
        sh.on("member_return/ship_form", r -> {
            Map<String, Object> f = refund(sh, r);
            return m("return_id", Db.toInt(s(f.get("refund_id")), 0), "return_confirm", 1, "return_delay", 7, "express_list", db.t("express"));
        });
        sh.on("member_return/ship_post", r -> {
            Map<String, Object> f = db.find("refunds", "refund_id", r.p("return_id"));
            if (f == null || !r.uid().equals(f.get("member_id"))) throw fail("退货记录不存在");
            Map<String, Object> e = db.find("express", "express_id", r.p("express_id"));
            if (!"同意".equals(f.get("seller_state"))) throw fail("商家同意退货后才能发货");
            if (!"1".equals(f.get("ship_state"))) throw fail("退货已发出");
            if ("2".equals(r.p("refund_type"))) e = m("express_name", "到店退货");
            else if (e == null || r.p("invoice_no").isEmpty()) throw fail("请填写物流信息");
            f.putAll(m("express_id", r.p("express_id"), "express_name", e.get("express_name"), "invoice_no", r.p("invoice_no"), "ship_state", "2",
                    "logistics", e.get("express_name") + " " + r.p("invoice_no")));
            return m("msg", "提交成功");
        });
        // ---- reviews ----
        sh.on("member_retail_order/evaluate_goods_list", r -> {
            Map<String, Object> o = order(sh, r);
            List<Object> l = new ArrayList<>();
            for (Object x : list(o.get("goods_list"))) {
                Map<String, Object> g = (Map<String, Object>) x;
                boolean done = !db.where("evaluations", e -> s(e.get("order_id")).equals(s(o.get("order_id"))) && s(e.get("goods_id")).equals(s(g.get("goods_id")))).isEmpty();
                l.add(with(g, "order_id", o.get("order_id"), "evaliate_status", done ? "0" : "1")); // 1: still to review (the list shows 评价)
            }
            return l;
        });
        sh.on("member_retail_order/evaluate_goods_save", r -> {
            Map<String, Object> o = order(sh, r);
            if (!"40".equals(o.get("order_state"))) throw fail("订单完成后才能评价");
            if (line(o, r.p("goods_id")) == null) throw fail("商品不存在");
            if (!db.where("evaluations", e -> s(e.get("order_id")).equals(s(o.get("order_id"))) && r.p("goods_id").equals(s(e.get("goods_id")))).isEmpty())
                throw fail("已评价");
            db.t("evaluations").add(m("order_id", o.get("order_id"), "goods_id", r.p("goods_id"), "member_id", r.uid(), "score", r.p("score"),
                    "comment", r.p("comment"), "isanonymous", r.p("isanonymous"), "add_time", Db.now()));
            return m("msg", "评价成功");
        });
    }

    // ---- helpers ----

    static Map<String, Object> cart(Shop sh, Shop.Req r, String id) {
        Map<String, Object> c = sh.db.find("carts", "cart_id", id);
        if (c == null || !r.uid().equals(c.get("member_id"))) throw fail("购物车商品不存在");
        return c;
    }

    static Map<String, Object> cartLine(Shop sh, Map<String, Object> c) {
        Map<String, Object> g = sh.goods(s(c.get("goods_id")));
        return with(g, "cart_id", c.get("cart_id"), "goods_num", c.get("goods_num"), "total_price", money(num(g.get("goods_price")) * num(c.get("goods_num"))),
                "usable_repertory", g.get("goods_storage"), "buy_limit", 99, "status", "1", "goods_spec", "", "ischecked", true, "isSelect", true);
    }

    /** Checkout lines: the cart rows named ("cart_id|quantity,..." or plain cart ids), or one piece of goods_id. */
    static List<Map<String, Object>> lines(Shop sh, Shop.Req r, boolean ifCart, String cartIds, String goodsId) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (ifCart) for (String item : cartIds.split(",")) {
            if (item.trim().isEmpty()) continue;
            String[] p = item.trim().split("\\|");
            Map<String, Object> line = cartLine(sh, cart(sh, r, p[0]));
            if (p.length > 1) line.put("goods_num", p[1]);
            l.add(line);
        }
        else l.add(with(sh.goods(goodsId), "goods_num", "1", "total_price", sh.goods(goodsId).get("goods_price")));
        if (l.isEmpty()) throw fail("请选择商品");
        for (Map<String, Object> x : l) x.put("goods_num", Db.toInt(s(x.get("goods_num")), 1));
        return l;
    }

    /** Checkout lines in the "id|quantity,id|quantity" form (cart ids when ifcart=1, else goods ids). */
    static List<Map<String, Object>> pipeLines(Shop sh, Shop.Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String item : r.p("cart_id").split(",")) {
            if (item.trim().isEmpty()) continue;
            String[] p = item.split("\\|");
            Map<String, Object> line = "1".equals(r.p("ifcart")) ? cartLine(sh, cart(sh, r, p[0])) : with(sh.goods(p[0]), "goods_num", p.length > 1 ? p[1] : "1");
            if ("1".equals(r.p("ifcart")) && p.length > 1) line.put("goods_num", p[1]);
            l.add(line);
        }
        if (l.isEmpty()) throw fail("请选择商品");
        return l;
    }

    static void removeCart(Shop sh, Shop.Req r, String csv) {
        List<Object> ids = new ArrayList<>();
        for (String s : csv.split(",")) ids.add(s.split("\\|")[0].trim());
        sh.db.t("carts").removeIf(c -> r.uid().equals(c.get("member_id")) && ids.contains(s(c.get("cart_id"))));
    }

    static Map<String, Object> defaultAddress(Shop sh, Shop.Req r) {
        List<Map<String, Object>> l = sh.db.where("addresses", "member_id", r.uid());
        for (Map<String, Object> a : l) if ("1".equals(a.get("is_default"))) return a;
        return l.isEmpty() ? null : l.get(0);
    }

    /** A store's pickup address, as the address list and the order confirmation give it. */
    static Map<String, Object> storeAddress(Map<String, Object> st) {
        return m("address_id", "s" + st.get("store_id"), "store_id", st.get("store_id"), "store_name", st.get("store_name"),
                "seller_name", st.get("store_name"), "store_address", st.get("store_address"), "complete_address", st.get("store_address"),
                "telphone", st.get("store_phone"), "is_default", "0");
    }

    /** The pickup address of the store named by store_id, or null. */
    static Map<String, Object> pickupAddress(Shop sh, Shop.Req r) {
        Map<String, Object> st = sh.db.find("stores", "store_id", r.p("store_id"));
        return st == null ? null : storeAddress(st);
    }

    static Map<String, Object> newOrder(Shop sh, Shop.Req r, int listType, List<Map<String, Object>> lines, double freight) {
        long id = sh.db.nextId();
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> l : lines)
            goods.add(m("rec_id", s(sh.db.nextId()), "goods_id", l.get("goods_id"), "goods_name", l.get("goods_name"), "goods_image", l.get("goods_image"),
                    "goods_image_url", l.get("goods_image"), "image_url", l.get("goods_image"), "goods_price", l.get("goods_price"), "goods_num", s(l.get("goods_num")),
                    "goods_marketprice", l.get("goods_marketprice"), "isbn", l.get("isbn"), "brief", l.get("brief"), "goods_after_type", "0", "is_pack", "0"));
        double amount = num(Shop.sumMoney(lines));
        Map<String, Object> store = sh.db.find("stores", "store_id", lines.get(0).get("store_id"));
        Map<String, Object> o = m("order_id", s(id), "order_sn", "8" + id + (System.currentTimeMillis() % 100000), "pay_sn", "P" + id + (System.nanoTime() % 100000),
                "member_id", r.uid(), "order_list_type", listType, "order_type", KINDS[listType], "order_state", "10", "add_time", Db.now(), "create_time", Db.now(),
                "goods_list", goods, "goods_amount", money(amount), "shipping_fee", money(freight), "order_amount", money(amount + freight),
                "goods_name", lines.get(0).get("goods_name"), "store_id", lines.get(0).get("store_id"), "store_name", store == null ? "" : store.get("store_name"),
                "delete_state", "0", "payment_code", "", "payment_time", "", "finnshed_time", "");
        sh.db.t("orders").add(o);
        return o;
    }

    static Map<String, Object> payParams(Map<String, Object> o, String payType) {
        if ("0".equals(o.get("order_state"))) throw fail("订单已取消");
        if (!"10".equals(o.get("order_state"))) throw fail("订单已支付");
        if (!payType.isEmpty()) o.put("payment_code", payType);
        // The WeChat parameters here carry a fixed appid, partnerid and sign, and the Alipay
        // string carries no signature at all. The WeChat and Alipay app SDKs check a merchant
        // signature on these parameters, so a client handed them cannot complete a real payment.
        // Orders reach the paid states only through the test setting them.
        String pay = "wxpay".equals(payType) || "weixin".equals(payType)
                ? StubServers.GSON.toJson(m("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + o.get("pay_sn"), "package", "Sign=WXPay",
                "noncestr", o.get("pay_sn"), "timestamp", Db.now(), "sign", "unsigned"))
                : "app_id=stand-in&out_trade_no=" + o.get("pay_sn") + "&total_amount=" + o.get("order_amount") + "&subject=" + o.get("order_sn");
        return m("order_pay", pay, "pay_sn", o.get("pay_sn"), "order_price", o.get("order_amount"), "order_sn", o.get("order_sn"),
                "create_time", o.get("create_time"), "order_type", s(o.get("order_list_type")), "order_id", o.get("order_id"));
    }

    /** The member's order named by order_id, order_sn or pay_sn. */
    static Map<String, Object> order(Shop sh, Shop.Req r) {
        for (Map<String, Object> o : sh.db.where("orders", "member_id", r.uid()))
            if ((!r.p("order_id").isEmpty() && r.p("order_id").equals(s(o.get("order_id")))) || (!r.p("order_sn").isEmpty() && r.p("order_sn").equals(s(o.get("order_sn"))))
                    || (!r.p("pay_sn").isEmpty() && r.p("order_id").isEmpty() && r.p("order_sn").isEmpty() && r.p("pay_sn").equals(s(o.get("pay_sn")))))
                return o;
        throw fail("订单不存在");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> line(Map<String, Object> o, String recOrGoods) {
        for (Object x : list(o.get("goods_list"))) {
            Map<String, Object> g = (Map<String, Object>) x;
            if (recOrGoods.equals(s(g.get("rec_id"))) || recOrGoods.equals(s(g.get("goods_id")))) return g;
        }
        return null;
    }

    /** An order as every order list and detail reads it (a superset of their fields). */
    static Map<String, Object> view(Shop sh, Map<String, Object> o) {
        String st = s(o.get("order_state"));
        boolean refunding = !sh.db.where("refunds", "order_id", o.get("order_id")).isEmpty();
        List<String> ops = new ArrayList<>();
        if (st.equals("10")) ops.addAll(Arrays.asList("pay", "cancel"));
        if (st.equals("20") && !refunding) ops.add("refund");
        if (st.equals("30")) ops.addAll(Arrays.asList("receive", "reciver"));
        if (st.equals("40")) ops.addAll(Arrays.asList("evaluate", "return", "delete"));
        if (st.equals("0")) ops.add("delete");
        int n = 0;
        for (Object g : list(o.get("goods_list"))) n += Db.toInt(s(((Map<?, ?>) g).get("goods_num")), 1);
        String y = st.equals("10") ? "1" : "0";
        return with(o, "order_state_txt", STATE.get(st), "state_desc", STATE.get(st), "operation", ops, "allowed_operation", ops, "goods_num", n,
                "extend_order_goods", o.get("goods_list"), "goods_info", afterGoods(sh, o), "reason", sh.db.t("reasons"), "pay_amount", num(o.get("order_amount")),
                "if_pay", y, "if_cancel", y, "if_cnacel", y, "if_delete", st.equals("0") || st.equals("40") ? "1" : "0",
                "if_receive", st.equals("30") ? "1" : "0", "if_refund", st.equals("20") && !refunding ? "1" : "0",
                "if_return", st.equals("40") ? "1" : "0", "if_deliver", "0", "if_evaluation", st.equals("40") ? "1" : "0", "if_lock", "0",
                "ship_fee", o.get("shipping_fee"), "order_p_amount", o.get("order_amount"), "package_amount", o.get("order_amount"),
                "pay_state", st.equals("10") || st.equals("0") ? "0" : "1", "pay_online", "1", "order_pay_type", o.get("payment_code"),
                "refund_state", refunding ? "1" : "0", "order_sale_status", refunding ? "1" : "0", "activity_name", o.get("zsa_name"),
                "goods_service_phone", sh.db.seed.get("service_phone"), "qiyu_staffId", "", "qiyu_groupId", "", "deliver_type", "1", "deliver_text", "",
                "logistics", "", "u_address_name", o.get("contacts_name"), "u_address_phone", o.get("contacts_phone"), "u_address_info", o.get("address"),
                "reciver_name", o.get("contacts_name"), "reciver_phone", o.get("contacts_phone"), "reciver_addr", o.get("address"));
    }

    /** The new lists and details show one button per operation and hide the row for a name they don't know: only those names. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> shown(Map<String, Object> v) {
        List<String> ops = new ArrayList<>((List<String>) v.get("operation"));
        ops.retainAll(Arrays.asList("pay", "cancel", "refund", "return", "reciver", "delete"));
        v.put("operation", ops);
        return v;
    }

    static Map<String, Object> newRefund(Shop sh, Shop.Req r, Map<String, Object> o, List<Object> goods, int type, double amount, String msg) {
        long id = sh.db.nextId();
        Map<String, Object> reason = sh.db.find("reasons", "reason_id", r.p("reason_id"));
        Map<String, Object> g0 = goods.isEmpty() ? m() : (Map<String, Object>) goods.get(0);
        int n = 0;
        for (Object g : goods) n += Db.toInt(s(((Map<?, ?>) g).get("goods_num")), 1);
        Map<String, Object> f = m("refund_id", s(id), "refund_sn", "R" + id, "order_id", o.get("order_id"), "order_sn", o.get("order_sn"), "member_id", r.uid(),
                "refund_type", String.valueOf(type), "return_type", String.valueOf(type), "refund_sale_type", String.valueOf(type), "goods_list", goods,
                "goods_id", g0.get("goods_id"), "goods_name", g0.get("goods_name"), "goods_image", g0.get("goods_image"), "goods_img_360", g0.get("goods_image"),
                "goods_num", String.valueOf(n), "refund_amount", money(amount), "reason_id", r.p("reason_id"), "reason_info", reason == null ? "" : reason.get("reason_info"),
                "buyer_message", msg, "add_time", Db.now(), "seller_state", "待审核", "seller_state_v", "待审核", "admin_state", "待处理", "admin_state_v", "待处理",
                "refund_state", "1", "ship_state", "1", "if_cancel", "1", "seller_message", "", "admin_message", "", "store_id", o.get("store_id"),
                "store_name", o.get("store_name"), "order_list_type", o.get("order_list_type"), "order_state", o.get("order_state"),
                "package_name", o.get("package_name"), "zsa_name", o.get("zsa_name"), "zsa_banner", o.get("zsa_banner"), "returns_address", "", "delay_state", "0");
        sh.db.t("refunds").add(f);
        return f;
    }

    /** The after-sales application covering this goods of the order, or null. */
    static Map<String, Object> refundOf(Shop sh, Map<String, Object> o, Object goodsId) {
        for (Map<String, Object> f : sh.db.where("refunds", "order_id", o.get("order_id")))
            for (Object g : list(f.get("goods_list"))) if (s(((Map<?, ?>) g).get("goods_id")).equals(s(goodsId))) return f;
        return null;
    }

    /** The order's goods with their after-sales state (refund_state 0: may apply; 1: applied). */
    @SuppressWarnings("unchecked")
    static List<Object> afterGoods(Shop sh, Map<String, Object> o) {
        List<Object> l = new ArrayList<>();
        for (Object x : list(o.get("goods_list"))) {
            Map<String, Object> g = (Map<String, Object>) x, f = refundOf(sh, o, g.get("goods_id"));
            l.add(with(g, "num", g.get("goods_num"), "refund_state", f == null ? "0" : "1", "if_after_type", f == null ? 0 : 1, "goods_after_type", f == null ? "" : "售后中"));
        }
        return l;
    }

    static List<Map<String, Object>> refunds(Shop sh, Shop.Req r, int type) {
        List<Map<String, Object>> l = sh.db.where("refunds", f -> r.uid().equals(f.get("member_id")) && String.valueOf(type).equals(f.get("refund_type")));
        Collections.reverse(l);
        return l;
    }

    static Map<String, Object> refund(Shop sh, Shop.Req r) {
        for (Map<String, Object> f : sh.db.where("refunds", "member_id", r.uid()))
            if (r.p("refund_id").equals(s(f.get("refund_id"))) || r.p("refund_sn").equals(s(f.get("refund_sn"))) || r.p("return_id").equals(s(f.get("refund_id"))))
                return f;
        throw fail("售后记录不存在");
    }

    static List<Map<String, Object>> parseList(String json) {
        try {
            List<Map<String, Object>> l = StubServers.GSON.fromJson(json, Db.LIST.getType());
            return l == null ? new ArrayList<>() : l;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
