package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import static shopserver.ShopServer.error;
import static shopserver.ShopServer.ok;

/**
 * Shop server stand-in, wallet area: balance and bill, pay password, recharge orders (paid
 * through a payment channel, whose notice is {@link Store#confirmRecharge}), quick pay at a
 * shop with its discount, and the member (VIP) page.
 */
class WalletHandlers {

    static void register(Map<String, ShopServer.Handler> h) {
        h.put("getYue", WalletHandlers::getYue);
        h.put("getWalletHis", WalletHandlers::getWalletHis);
        h.put("setPayPassword", WalletHandlers::setPayPassword);
        h.put("getRechargeText", WalletHandlers::getRechargeText);
        h.put("rechargeWallet", WalletHandlers::rechargeWallet);
        h.put("queryWalletRecharge", WalletHandlers::payState);
        h.put("getRechargePresent", WalletHandlers::getRechargePresent);
        h.put("createQuickOrder", WalletHandlers::createQuickOrder);
        h.put("purseQuickOrder", WalletHandlers::purseQuickOrder);
        h.put("checkQuickItemAlipay", WalletHandlers::checkQuickItemAlipay);
        h.put("getQuickOrderList", WalletHandlers::getQuickOrderList);
        h.put("getQuickOrderDetail", WalletHandlers::getQuickOrderDetail);
        h.put("getMemberInfo", WalletHandlers::getMemberInfo);
    }

    static JSONObject getYue(ShopServer.Call c) throws Exception {
        return ok().put("yue", c.me().optInt("balance"));
    }

    /** Bill lines of type 2 (money in) or 3 (money out), newest first. */
    static JSONObject getWalletHis(ShopServer.Call c) throws Exception {
        JSONArray mine = PointsHandlers.reversed(c.store.all("walletHis", "pin", c.me().getString("pin")));
        JSONArray all = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            if (c.num("type", 0) <= 0 || mine.getJSONObject(i).optInt("type") == c.num("type", 0)) {
                all.put(mine.getJSONObject(i));
            }
        }
        return ok().put("orderHisItems", ShopServer.page(all, c.body));
    }

    /** The first pay password; changing it goes through updatePayPassword. */
    static JSONObject setPayPassword(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        if (!u.optString("payPasswd").isEmpty() || c.str("payPassword").isEmpty()) {
            return OrderHandlers.refuse("支付密码设置失败");
        }
        u.put("payPasswd", c.str("payPassword"));
        return ok();
    }

    /** Paying from the wallet needs the pay password and enough balance: null when both hold. */
    static JSONObject purseCheck(ShopServer.Call c, JSONObject u, int amount) throws JSONException {
        if (u.optString("payPasswd").isEmpty()) {
            return error("104", "请先设置支付密码");
        }
        if (!u.optString("payPasswd").equalsIgnoreCase(c.str("payPassword"))) {
            return error("101", "支付密码错误");
        }
        if (u.optInt("balance") < amount) {
            return error("102", "钱包余额不足");
        }
        return null;
    }

    static JSONObject getRechargeText(ShopServer.Call c) throws JSONException {
        return ok().put("rechargeText", c.store.settings().optString("rechargeText"));
    }

    /** A recharge order of money (cents), to be paid through the payment channel. */
    static JSONObject rechargeWallet(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject school = c.store.find("schools", "id", u.optInt("schoolId"));
        if (school == null || school.optInt("rechargeFlag") != 1) {
            return ok().put("errorMsg", "您所在的学校暂不支持充值");
        }
        if (c.num("money", 0) <= 0) {
            return ok().put("errorMsg", "请选择充值金额");
        }
        String orderId = "R" + System.currentTimeMillis() + c.store.list("recharges").length();
        c.store.list("recharges").put(new JSONObject().put("orderId", orderId).put("pin", u.getString("pin"))
                .put("money", c.num("money", 0)).put("payType", c.str("payType")).put("status", "0")
                .put("tn", "TN" + orderId).put("time", Store.now()));
        return ok().put("tn", "TN" + orderId).put("orderId", orderId).put("money", c.num("money", 0));
    }

    /** The channel's notice that a recharge is paid: the money reaches the wallet (and a coupon from the set sum). */
    static boolean confirmRecharge(Store store, String orderId) throws JSONException {
        JSONObject r = store.find("recharges", "orderId", orderId);
        if (r == null || !"0".equals(r.optString("status"))) {
            return false;
        }
        JSONObject u = store.user(r.getString("pin"));
        r.put("status", "1");
        store.walletMove(u, r.getInt("money"), "钱包充值", orderId);
        JSONObject s = store.settings();
        if (r.getInt("money") >= s.optInt("rechargeCouponMin")) {
            int money = s.optInt("rechargeCouponMoney");
            store.giveCoupon(u, money, 0, money / 100 + "元充值礼券", 30, orderId);
        }
        return true;
    }

    /** After a channel payment: errorMsg stays empty only when the order or recharge is paid. */
    static JSONObject payState(ShopServer.Call c) throws Exception {
        String pin = c.me().getString("pin");
        String id = c.str("orderId");
        JSONObject r = c.store.find("recharges", "orderId", id);
        JSONObject o = c.store.find("orders", "orderId", id);
        JSONObject q = c.store.find("quickOrders", "orderId", id);
        boolean paid = r != null && pin.equals(r.optString("pin")) && "1".equals(r.optString("status"))
                || o != null && pin.equals(o.optString("pin")) && o.getInt("statusId") != 1 && o.getInt("statusId") != 5
                || q != null && pin.equals(q.optString("pin")) && "1".equals(q.optString("status"));
        return paid ? ok() : error("1", "订单尚未支付成功");
    }

    /** The coupons and points an order or recharge brought. */
    static JSONObject getRechargePresent(ShopServer.Call c) throws Exception {
        JSONArray tickets = new JSONArray();
        JSONArray mine = c.store.all("coupons", "pin", c.me().getString("pin"));
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).optString("orderId").equals(c.str("orderId")) && !c.str("orderId").isEmpty()) {
                tickets.put(PointsHandlers.couponJson(mine.getJSONObject(i)));
            }
        }
        JSONArray points = new JSONArray();
        JSONArray records = c.store.all("pointRecords", "orderId", c.str("orderId"));
        for (int i = 0; i < records.length() && !c.str("orderId").isEmpty(); i++) {
            points.put(new JSONObject().put("quantity", records.getJSONObject(i).optInt("num")));
        }
        return ok().put("ticketItems", tickets).put("integralItems", points);
    }

    /** A quick-pay order at a shop for amount (cents), less the shop's discount. */
    static JSONObject createQuickOrder(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject shop = c.store.find("shops", "id", c.num("cooperative_id", 0));
        int amount = c.num("amount", 0);
        if (shop == null || amount <= 0) {
            return error("1", shop == null ? "店铺不存在" : "请输入金额");
        }
        // Fractions of a cent are dropped, as the app's quick-pay screen shows it.
        int pay = new java.math.BigDecimal(amount).multiply(new java.math.BigDecimal(shop.optString("discount", "1"))).intValue();
        String orderId = "Q" + System.currentTimeMillis() + c.store.list("quickOrders").length();
        c.store.list("quickOrders").put(new JSONObject().put("orderId", orderId).put("pin", u.getString("pin"))
                .put("shopId", shop.getInt("id")).put("primary_amount", amount).put("amount", pay).put("status", "0")
                .put("pay_type", "").put("payTypeName", "").put("create_time", Store.now()).put("pay_time", "")
                .put("tn", "TN" + orderId));
        return ok().put("tn", "TN" + orderId).put("orderId", orderId)
                .put("password_status", u.optString("payPasswd").isEmpty() ? 0 : 1).put("purse_remaining", u.optInt("balance"))
                .put("reality_money", pay).put("order_money", amount).put("coupon_money", 0).put("integral_money", 0)
                .put("shopName", shop.optString("cooperative_name")).put("logoUrl", shop.optString("cooperative_logo_url"))
                .put("discount_name", shop.optString("discount_name"));
    }

    static JSONObject myQuickOrder(ShopServer.Call c) throws Exception {
        JSONObject q = c.store.find("quickOrders", "orderId", c.str("orderId"));
        return q != null && q.getString("pin").equals(c.me().getString("pin")) ? q : null;
    }

    static JSONObject purseQuickOrder(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject q = myQuickOrder(c);
        if (q == null || !"0".equals(q.optString("status"))) {
            return error("103", "订单状态不可支付");
        }
        JSONObject refused = purseCheck(c, u, q.getInt("amount"));
        if (refused != null) {
            return refused;
        }
        c.store.walletMove(u, -q.getInt("amount"), "买单支付", q.getString("orderId"));
        q.put("status", "1").put("pay_type", "1").put("payTypeName", "钱包支付").put("pay_time", Store.now());
        OrderHandlers.earn(c.store, u, q.getInt("amount"), q.getString("orderId"));
        return ok();
    }

    static JSONObject checkQuickItemAlipay(ShopServer.Call c) throws Exception {
        JSONObject q = myQuickOrder(c);
        if (q == null || !"0".equals(q.optString("status"))) {
            return error("1", "订单状态不可支付");
        }
        return ok().put("shop_name", c.store.find("shops", "id", q.getInt("shopId")).optString("cooperative_name"));
    }

    /** A quick-pay order as the app's OrderRecord and PaymentRecord read it. */
    static JSONObject quickJson(Store store, JSONObject q) throws JSONException {
        JSONObject shop = store.find("shops", "id", q.getInt("shopId"));
        return new JSONObject(q.toString()).put("shopName", shop.optString("cooperative_name"))
                .put("logoUrl", shop.optString("cooperative_logo_url")).put("discount", shop.optString("discount"))
                .put("discount_name", shop.optString("discount_name"));
    }

    /** The user's quick-pay orders (pay_type "1" wallet, "2" Alipay; none for all), newest first, status as the row shows it. */
    static JSONObject getQuickOrderList(ShopServer.Call c) throws Exception {
        JSONArray mine = PointsHandlers.reversed(c.store.all("quickOrders", "pin", c.me().getString("pin")));
        JSONArray all = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject q = mine.getJSONObject(i);
            if (c.str("payType").isEmpty() || c.str("payType").equals(q.optString("pay_type"))) {
                all.put(quickJson(c.store, q).put("status", "1".equals(q.optString("status")) ? "支付成功" : "未支付"));
            }
        }
        return ok().put("quickPayOrderList", ShopServer.page(all, c.body));
    }

    static JSONObject getQuickOrderDetail(ShopServer.Call c) throws Exception {
        JSONObject q = myQuickOrder(c);
        // The detail screen reads status "1" as unpaid.
        return q == null ? error("1", "订单不存在")
                : quickJson(c.store, q).put("code", "0").put("status", "1".equals(q.optString("status")) ? "2" : "1");
    }

    /** The user's level and the next one, with their privileges. */
    static JSONObject getMemberInfo(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject[] l = HomeHandlers.levels(c.store, u);
        return ok().put("level_name_now", l[0].getString("name")).put("privilegeNow", l[0].optJSONArray("privileges"))
                .put("level_name", l[1] == null ? "" : l[1].getString("name"))
                .put("privilegeNext", l[1] == null ? new JSONArray() : l[1].optJSONArray("privileges"))
                .put("msg", HomeHandlers.levelMsg(u, l[1]));
    }
}
