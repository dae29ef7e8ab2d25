/*
 * Part of the backend stand-in (see BackendServer): cart pricing, the user's addresses, coupons,
 * checkout, stock check, orders, payment (balance behind the pay password; the outside payment
 * providers answer unpaid) and invoices.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    /** Orders of at least this much are delivered free; below it delivery costs FEE. */
    private static final double FREE_DELIVERY = 200;
    private static final double FEE = 10;

    static void register(BackendServer s) {
        Store st = s.store;

        // the client keeps the cart; the server prices it: valid rows, and rows no longer sold
        s.api("Cart/GetCart", req -> {
            List<Object> valid = new ArrayList<>(), invalid = new ArrayList<>();
            boolean secKill = false, special = false;
            for (JsonElement e : JsonParser.parseString(req.get("CartItem")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = st.product(item.get("Id").getAsInt());
                if (p == null) {
                    continue;
                }
                int count = item.get("Count").getAsInt();
                boolean sold = "0".equals(Store.str(p, "Status")) && Store.num(p, "Price") > 0;
                Map<String, Object> row = ShopApi.productItem(p);
                row.put("Pro_Id", p.get("Id").getAsInt());
                row.put("Count", count);
                row.put("Is_Submit", item.get("Is_Submit").getAsBoolean());
                row.put("Sales_Type", p.get("Sales_Type").getAsInt());
                row.put("Free_Price", freePrice(p, count));
                row.put("Earn_Price", Store.round2(Store.num(p, "Earn") * count));
                JsonArray prices = new JsonArray();
                if (sold) {
                    JsonObject tier = new JsonObject();
                    tier.addProperty("Count", 1);
                    tier.addProperty("Price", Store.num(p, "Price"));
                    prices.add(tier);
                }
                row.put("PriceList", prices);
                (sold ? valid : invalid).add(row);
                if (sold && item.get("Is_Submit").getAsBoolean()) {
                    secKill |= p.get("Marketing_Type").getAsInt() == 5;
                    special |= p.get("Marketing_Type").getAsInt() == 6;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Product", valid);
            data.put("InvalidProduct", invalid);
            data.put("Special_offer", special ? "特价商品不参与代金券优惠，确定继续下单吗？" : "");
            Map<String, Object> answer = Store.ok(data);
            answer.put("IsSeckillPro", secKill ? "1" : "0");
            return answer;
        });

        // addresses
        s.userApi("Address/GetAddressList", (req, u) -> Store.ok(addresses(u)));
        s.userApi("Address/Save", (req, u) -> {
            if (req.get("Receive_Name").isEmpty() || !req.get("Receive_Phone").matches("1[3-9]\\d{9}")
                    || req.get("Receive_Address").isEmpty() || req.getInt("Province_Id", 0) == 0) {
                return Store.fail("收货地址信息不完整");
            }
            JsonObject a = find(addresses(u), req.getInt("Id", 0));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("Id", st.nextId++);
                a.addProperty("User_Id", u.get("Id").getAsLong());
                a.addProperty("Is_Default", addresses(u).size() == 0);
                a.addProperty("Add_Date", now());
                addresses(u).add(a);
            }
            for (String level : new String[]{"Province", "City", "County", "Town"}) {
                a.addProperty(level + "_Id", req.getInt(level + "_Id", 0));
                a.addProperty(level + "_Name", req.get(level + "_Name"));
            }
            a.addProperty("Vallage_Id", req.getInt("Village_Id", 0));
            a.addProperty("Vallage_Name", req.get("Village_Name"));
            for (String key : new String[]{"Receive_Address", "Receive_Name", "Receive_Phone"}) {
                a.addProperty(key, req.get(key));
            }
            a.addProperty("Post_Code", "");
            a.addProperty("State", req.getInt("Town_Id", 0) == 0 ? 2 : 1);
            return Store.answer(true, "保存成功", a.get("Id").getAsString());
        });
        s.api("Address/SetDefault", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null || find(addresses(u), req.getInt("receiveId", 0)) == null) {
                return Store.fail("地址不存在");
            }
            for (JsonElement e : addresses(u)) {
                e.getAsJsonObject().addProperty("Is_Default", e.getAsJsonObject().get("Id").getAsInt() == req.getInt("receiveId", 0));
            }
            return Store.okMsg("设置成功");
        });
        s.api("Address/Delete", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            JsonObject a = u == null ? null : find(addresses(u), req.getInt("addrId", 0));
            if (a == null) {
                return Store.fail("地址不存在");
            }
            addresses(u).remove(a);
            if (Store.flag(a, "Is_Default") && addresses(u).size() > 0) {
                addresses(u).get(0).getAsJsonObject().addProperty("Is_Default", true);
            }
            return Store.okMsg("删除成功");
        });

        // checkout
        s.api("Order/CheckOut", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            if (u == null) {
                Map<String, Object> answer = Store.fail("请先登录");
                answer.put("IsLogin", false);
                return answer;
            }
            JsonObject address = null;
            for (JsonElement e : addresses(u)) {
                if (Store.flag(e.getAsJsonObject(), "Is_Default")) {
                    address = e.getAsJsonObject();
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            // Purchasing_State 2: the user's purchase qualification is still being reviewed
            boolean applying = "2".equals(Store.str(u, "Purchasing_State"));
            data.put("IsApplying", applying);
            data.put("ApplyMessage", applying ? "您的采购资格申请正在审核中，审核通过后可享受会员价。" : "");
            data.put("InvoiceMessage", "订单完成后可在“我的发票”中申请");
            data.put("Address", address);
            Map<String, Object> answer = Store.ok(data);
            answer.put("IsLogin", true);
            return answer;
        });
        s.userApi("Order/GetPayCoupon", (req, u) -> {
            double total = goods(st, req.get("CartItem"));
            List<JsonElement> fit = new ArrayList<>();
            for (JsonElement c : u.getAsJsonArray("Coupons")) {
                if (Store.num(c.getAsJsonObject(), "Low_Money") <= total) {
                    fit.add(c);
                }
            }
            return Store.ok(fit);
        });
        s.api("Order/CheckCouponItem", req -> {
            JsonObject u = st.user(req.get("loginKey"));
            JsonObject coupon = u == null ? null : coupon(u, req.get("CouponId"));
            if (coupon == null || Store.num(coupon, "Low_Money") > goods(st, req.get("CartItem"))) {
                return Store.fail("该代金券不满足使用条件");
            }
            double[] sums = sums(st, req.get("CartItem"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("SumFree_Price", sums[0]);
            data.put("LSSumFree_Price", sums[1]);
            data.put("SumGenerEarn_Price", sums[2]);
            data.put("LsSumGenerEarn_Price", sums[3]);
            return Store.ok(data);
        });
        s.userApi("Order/CheckStock", (req, u) -> {
            List<Integer> out = new ArrayList<>();
            Map<String, String> stock = new LinkedHashMap<>();
            for (JsonElement e : JsonParser.parseString(req.get("CartItem")).getAsJsonArray()) {
                JsonObject p = st.product(e.getAsJsonObject().get("Id").getAsInt());
                stock.put(p.get("Id").getAsString(), p.get("Stock").getAsString());
                if (e.getAsJsonObject().get("Count").getAsInt() > p.get("Stock").getAsInt()) {
                    out.add(p.get("Id").getAsInt());
                }
            }
            Map<String, Object> logistics = new LinkedHashMap<>();
            logistics.put("Id", 1);
            logistics.put("Name", "送货上门");
            logistics.put("Logistics", goods(st, req.get("CartItem")) >= FREE_DELIVERY ? 0 : FEE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("HasStockOut", !out.isEmpty());
            data.put("StockOutPro", out);
            data.put("ListStock", stock);
            data.put("Logistics", List.of(logistics));
            // a user who came without an inviter is told about invite codes before ordering
            boolean inviteTip = !"1".equals(Store.str(u, "Is_InvitedInfo"));
            data.put("AlertInviteTip", inviteTip);
            return Store.answer(true, !out.isEmpty() ? "部分商品库存不足，请修改数量或返回购物车"
                    : inviteTip ? "您还没有邀请人，填写好友的邀请码下单可享受推广优惠。" : "", data);
        });
        s.userApi("Order/Submit", (req, u) -> {
            JsonObject address = find(addresses(u), req.getInt("receiveId", 0));
            if (address == null) {
                return Store.fail("请选择收货地址");
            }
            JsonArray items = JsonParser.parseString(req.get("CartItem")).getAsJsonArray();
            StringBuilder products = new StringBuilder();
            List<String> manufs = new ArrayList<>();
            boolean quote = false;
            for (JsonElement e : items) {
                JsonObject p = st.product(e.getAsJsonObject().get("Id").getAsInt());
                int count = e.getAsJsonObject().get("Count").getAsInt();
                if (p == null || !"0".equals(Store.str(p, "Status")) || count > p.get("Stock").getAsInt()) {
                    return Store.fail((p == null ? "商品" : Store.str(p, "Pro_Name")) + "库存不足或已下架");
                }
                quote |= "复合肥".equals(Store.str(p, "Cate"));
                if (!manufs.contains(Store.str(p, "Manuf_Name"))) {
                    manufs.add(Store.str(p, "Manuf_Name"));
                }
                products.append(products.length() == 0 ? "" : "；").append(Store.str(p, "Pro_Name")).append(' ')
                        .append(Store.str(p, "Spec")).append(" x").append(count);
            }
            double goods = goods(st, req.get("CartItem"));
            double[] sums = sums(st, req.get("CartItem"));
            JsonObject coupon = coupon(u, req.get("couponId"));
            if (!req.get("couponId").isEmpty() && (coupon == null || Store.num(coupon, "Low_Money") > goods)) {
                return Store.fail("代金券不可用");
            }
            for (JsonElement e : items) {
                JsonObject p = st.product(e.getAsJsonObject().get("Id").getAsInt());
                p.addProperty("Stock", p.get("Stock").getAsInt() - e.getAsJsonObject().get("Count").getAsInt());
            }
            if (coupon != null) {
                u.getAsJsonArray("Coupons").remove(coupon);
            }
            JsonObject o = new JsonObject();
            long id = st.nextId++;
            o.addProperty("Order_Id", id);
            o.addProperty("Order_No", "NY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
            o.addProperty("User", Store.str(u, "User_Name"));
            o.addProperty("State", 2);
            o.addProperty("Total_Price", Store.round2(goods));
            o.addProperty("Free_Price", Store.round2(sums[0] + sums[1]));
            o.addProperty("GenerEarn_Price", Store.round2(sums[2] + sums[3]));
            o.addProperty("Coupon_Price", coupon == null ? 0 : Store.num(coupon, "Coupon_Money"));
            o.addProperty("Freight", goods >= FREE_DELIVERY ? 0 : FEE);
            o.addProperty("ToPay_Price", Store.round2(Math.max(0, goods - o.get("Free_Price").getAsDouble()
                    - o.get("GenerEarn_Price").getAsDouble() - o.get("Coupon_Price").getAsDouble() + o.get("Freight").getAsDouble())));
            o.addProperty("Quote", quote);
            o.addProperty("Products", products.toString());
            o.addProperty("Manuf_Name", String.join("、", manufs));
            o.addProperty("Add_Date", now());
            o.addProperty("Remark", "");
            o.add("Address", address.deepCopy());
            st.orders.add(o);
            // freight of compound fertiliser is quoted by hand before the order can be paid
            return Store.answer(true, quote ? "复合肥" : "下单成功", String.valueOf(id));
        });
        s.api("Order/MyOrder", req -> {
            int state = req.getInt("state", 0);
            List<Object> list = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                if (req.get("loginKey").equals(Store.str(o, "User")) && (state == 0 || o.get("State").getAsInt() == state)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"Order_Id", "Order_No", "State", "Total_Price", "Freight", "Free_Price", "Add_Date", "Products"}) {
                        row.put(key, o.get(key));
                    }
                    row.put("StateName", new String[]{"", "", "待付款", "待发货", "待收货", "已完成"}[o.get("State").getAsInt()]);
                    list.add(row);
                }
            }
            return Store.ok(list);
        });

        // payment
        s.userApi("Pay/GetBalance", (req, u) -> Store.okMsg(Store.money(Store.num(u, "RemainMoney"))));
        s.api("Pay/Index", req -> {
            JsonObject o = order(st, req.getInt("orderId", 0));
            if (o == null) {
                return Store.fail("订单不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("Order_Id", o.get("Order_Id"));
            d.put("Order_No", o.get("Order_No"));
            d.put("Manuf_Name", Store.str(o, "Manuf_Name"));
            d.put("Reminder", Store.flag(o, "Quote") ? "该订单需单独核算运费，请联系客服" : null);
            d.put("PayInfo", "支付说明&收款方：" + Store.str(o, "Manuf_Name") + "&请于"
                    + LocalDateTime.parse(Store.str(o, "Add_Date")).plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                    + "前完成支付，超时未支付的订单将自动取消");
            d.put("Remark", Store.str(o, "Remark"));
            d.put("Total_price", o.get("Total_Price"));
            d.put("WorkStation_Freight", 0);
            d.put("Freight", o.get("Freight"));
            d.put("Free_Price", o.get("Free_Price"));
            d.put("GenerEarn_Price", o.get("GenerEarn_Price"));
            d.put("Coupon_Price", o.get("Coupon_Price"));
            d.put("ToPay_Price", o.get("ToPay_Price"));
            d.put("NextButton", o.get("State").getAsInt() == 2 && !Store.flag(o, "Quote"));
            return Store.ok(List.of(d));
        });
        s.userApi("Pay/CheckPayPwd", (req, u) -> {
            if (Store.str(u, "PayPwd").isEmpty()) {
                return Store.fail("请先设置支付密码");
            }
            // the next balance payment may take the balance only when this check passed
            u.addProperty("PayPwdPassed", Store.str(u, "PayPwd").equalsIgnoreCase(req.get("token")));
            return Store.flag(u, "PayPwdPassed") ? Store.okMsg("") : Store.fail("支付密码错误");
        });
        s.api("Pay/PayState", req -> {
            String loginKey = req.get("loginkey").isEmpty() ? req.get("loginKey") : req.get("loginkey");
            JsonObject u = st.user(loginKey);
            JsonObject o = order(st, req.getInt("orderId", 0));
            if (u == null || o == null || !loginKey.equals(Store.str(o, "User"))) {
                return Store.fail("订单不存在");
            }
            if (o.get("State").getAsInt() != 2) {
                return Store.fail("订单已支付");
            }
            boolean useBalance = "1".equals(req.get("UserMoneyFlag"));
            if (useBalance && !Store.flag(u, "PayPwdPassed")) {
                return Store.fail("请先验证支付密码");
            }
            o.addProperty("Remark", req.get("remark"));
            if (useBalance) {
                u.addProperty("PayPwdPassed", false);
                double pay = Math.min(Store.num(u, "RemainMoney"), Store.num(o, "ToPay_Price"));
                if (pay > 0) {
                    u.addProperty("RemainMoney", Store.round2(Store.num(u, "RemainMoney") - pay));
                    o.addProperty("ToPay_Price", Store.round2(Store.num(o, "ToPay_Price") - pay));
                    o.addProperty("Balance_Paid", Store.round2(Store.num(o, "Balance_Paid") + pay));
                    UserApi.addRow(u, "BalanceRows", "订单支付", "-" + Store.money(pay));
                }
            }
            if (Store.num(o, "ToPay_Price") <= 0) {
                o.addProperty("State", 3);
                return Store.okMsg("{base}/Pay/Result?orderId=" + o.get("Order_Id").getAsLong());
            }
            return Store.okMsg("{base}/Pay/Cashier?orderId=" + o.get("Order_Id").getAsLong());
        });
        s.api("Pay/PaySubmit", req -> {
            JsonObject o = order(st, req.getInt("OrderId", 0));
            return BackendServer.Raw.html(Pages.page("银行转账", o == null ? "<p>订单不存在</p>"
                    : "<p>请向示例商城对公账户转账 ¥" + Store.money(Store.num(o, "ToPay_Price")) + "，备注订单号 "
                    + Store.str(o, "Order_No") + "。到账后订单自动确认。</p>"));
        });
        s.page("/Pay/Cashier", req -> {
            JsonObject o = order(st, req.getInt("orderId", 0));
            return BackendServer.Raw.html(Pages.page("收银台", o == null ? "<p>订单不存在</p>"
                    : "<p>应付 ¥" + Store.money(Store.num(o, "ToPay_Price")) + "</p>"
                    + "<p><a href=\"nyapp://pay?paytype=1\">支付宝支付</a></p><p><a href=\"nyapp://pay?paytype=12\">微信支付</a></p>"
                    + "<p><a href=\"nyapp://pay?paytype=3\">银行转账</a></p>"));
        });
        // invoices: completed orders not yet invoiced, and applications for some of them
        s.api("Invoice/GetMyInvoiceList", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject o : st.orders) {
                if (req.get("loginKey").equals(Store.str(o, "User")) && o.get("State").getAsInt() == 5 && !Store.flag(o, "Invoiced")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("OrderId", o.get("Order_Id").getAsString());
                    row.put("Order_No", Store.str(o, "Order_No"));
                    row.put("OrderState", "已完成");
                    row.put("State", "5");
                    row.put("RealPayment", Store.num(o, "Total_Price"));
                    row.put("Invoice_Date", "下单时间：" + Store.str(o, "Add_Date").replace('T', ' '));
                    row.put("Tracking_No", "");
                    row.put("Receive_Date", "");
                    row.put("IosColour", "#009942");
                    row.put("ClickButton", true);
                    list.add(row);
                }
            }
            int size = 10;
            int from = (Math.max(req.getInt("PageIndex", 1), 1) - 1) * size;
            return Store.ok(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        });
        s.api("Invoice/AddInvoice", req -> {
            double total = 0;
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : req.get("orderIds").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                JsonObject o = order(st, Long.parseLong(id));
                if (o == null || !req.get("loginKey").equals(Store.str(o, "User")) || o.get("State").getAsInt() != 5 || Store.flag(o, "Invoiced")) {
                    return Store.fail("订单" + id + "不能开票");
                }
                chosen.add(o);
                total += Store.num(o, "Total_Price");
            }
            if (chosen.isEmpty() || Math.abs(total - req.getDouble("Total_Price")) > 0.005) {
                return Store.fail("开票金额与订单不符");
            }
            if (req.get("Invoice_Title").isEmpty() || req.get("Receive_Name").isEmpty() || req.get("Receive_Address").isEmpty()) {
                return Store.fail("开票信息不完整");
            }
            for (JsonObject o : chosen) {
                o.addProperty("Invoiced", true);
                o.addProperty("Invoice_Title", req.get("Invoice_Title"));
            }
            return Store.okMsg("发票申请已提交");
        });
        s.page("/Pay/Result", req -> BackendServer.Raw.html(Pages.page("支付成功", "<p>订单已支付，我们将尽快为您发货。</p>")));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    static JsonArray addresses(JsonObject u) {
        if (!u.has("Addresses")) {
            u.add("Addresses", new JsonArray());
        }
        return u.getAsJsonArray("Addresses");
    }

    private static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("Id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject order(Store st, long id) {
        for (JsonObject o : st.orders) {
            if (o.get("Order_Id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject coupon(JsonObject u, String id) {
        for (JsonElement c : u.getAsJsonArray("Coupons")) {
            if (Store.str(c.getAsJsonObject(), "Id").equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Gift: one unit free for every ten bought of a product that gives one. */
    private static double freePrice(JsonObject p, int count) {
        return Store.round2(Store.num(p, "Free") * (count / 10) * Store.num(p, "Price"));
    }

    /** The goods' price of a CartItem list. */
    private static double goods(Store st, String cartItem) {
        double total = 0;
        if (cartItem.isEmpty()) {
            return 0;
        }
        for (JsonElement e : JsonParser.parseString(cartItem).getAsJsonArray()) {
            JsonObject p = st.product(e.getAsJsonObject().get("Id").getAsInt());
            total += p == null ? 0 : Store.num(p, "Price") * e.getAsJsonObject().get("Count").getAsInt();
        }
        return Store.round2(total);
    }

    /** Gift and promotion amounts of a CartItem list: wholesale free, retail free, wholesale earn, retail earn. */
    private static double[] sums(Store st, String cartItem) {
        double[] sums = new double[4];
        for (JsonElement e : JsonParser.parseString(cartItem).getAsJsonArray()) {
            JsonObject p = st.product(e.getAsJsonObject().get("Id").getAsInt());
            int count = e.getAsJsonObject().get("Count").getAsInt();
            int retail = p.get("Sales_Type").getAsInt() == 1 ? 0 : 1;
            sums[retail] += freePrice(p, count);
            sums[2 + retail] += Store.num(p, "Earn") * count;
        }
        for (int i = 0; i < 4; i++) {
            sums[i] = Store.round2(sums[i]);
        }
        return sums;
    }
}
