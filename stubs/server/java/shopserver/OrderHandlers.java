package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static shopserver.ShopServer.error;
import static shopserver.ShopServer.ok;

/**
 * Shop server stand-in, orders area: delivery options, benefits, checkout (cart lines into an
 * order, with a coupon or points), the order list and detail, payment (wallet with the pay
 * password, or the Alipay pre-check), cancel, receipt, refund and tracking.
 * Order states, by the app's ids: 1 unpaid, 2 paid, 3 shipped, 4 refund asked, 5 cancelled, 6 refunded,
 * 7 received (trade complete).
 */
class OrderHandlers {

    static void register(Map<String, ShopServer.Handler> h) {
        h.put("sendType", OrderHandlers::sendType);
        h.put("sendPlace", OrderHandlers::sendPlace);
        h.put("getFavorableFlag", OrderHandlers::getFavorableFlag);
        h.put("getOrderBenefitInfo", OrderHandlers::getOrderBenefitInfo);
        h.put("checkItemOrderNew", OrderHandlers::checkItemOrderNew);
        h.put("getOrderStatusTypeList", OrderHandlers::getOrderStatusTypeList);
        h.put("getOrderFormList", OrderHandlers::getOrderFormList);
        h.put("getOrderDetailInfo", OrderHandlers::getOrderDetailInfo);
        h.put("payGoodsOrder", OrderHandlers::payGoodsOrder);
        h.put("purseGoodsOrder", OrderHandlers::purseGoodsOrder);
        h.put("checkItemPreAlipay", OrderHandlers::checkItemPreAlipay);
        h.put("rechargeQuery", OrderHandlers::rechargeQuery);
        h.put("cancelGoodsOrder", OrderHandlers::cancelGoodsOrder);
        h.put("completeGoodsOrder", OrderHandlers::completeGoodsOrder);
        h.put("notifySendGoods", OrderHandlers::notifySendGoods);
        h.put("judgeRefundGoodsOrder", OrderHandlers::judgeRefundGoodsOrder);
        h.put("refundGoodsOrder", OrderHandlers::refundGoodsOrder);
        h.put("getOrderTrack", OrderHandlers::getOrderTrack);
    }

    /** A refusal for the calls whose callbacks only look at code. */
    static JSONObject refuse(String msg) throws JSONException {
        return new JSONObject().put("code", "1").put("errorCode", "1").put("errorMsg", msg);
    }

    static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** What the order items ({id, sale_brand, select_num}) cost the user; -1 if one is unknown. */
    static int goodsMoney(Store store, JSONObject u, JSONArray items) throws JSONException {
        int money = 0;
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject g = store.find("goods", "id", it.optInt("id"));
            JSONObject s = g == null ? null : ShoppingHandlers.spec(g, it.optInt("sale_brand"));
            if (s == null) {
                return -1;
            }
            money += ShoppingHandlers.price(store, u, g, s) * it.optInt("select_num");
        }
        return money;
    }

    static JSONObject sendType(ShopServer.Call c) throws JSONException {
        return ok().put("sendTypeList", c.store.all("sendTypes", "showType", c.body.optString("showType", "1")));
    }

    static JSONObject sendPlace(ShopServer.Call c) throws JSONException {
        return ok().put("sendPlace", c.store.all("sendPlaces", "showType", c.body.optString("showType", "1")))
                .put("sendTime", c.store.list("sendTimes"));
    }

    /** "1" when the school lets an order use a coupon or points but not both. */
    static JSONObject getFavorableFlag(ShopServer.Call c) throws JSONException {
        JSONObject school = c.store.find("schools", "id", c.num("school_id", 0));
        return ok().put("favorable_flag", school == null ? "0" : school.optString("favorableFlag", "0"));
    }

    static int expressFee(Store store, int sendType, int goods) {
        JSONObject t = store.find("sendTypes", "id", sendType);
        int fee = t == null ? 0 : t.optInt("fee");
        return goods >= store.settings().optInt("freeExpressMin") ? 0 : fee;
    }

    /** Points the user may spend on an order of this money, and what they take off it. */
    static int[] pointsDeduction(Store store, JSONObject u, int orderMoney) {
        int per = store.settings().optInt("pointsPerYuan", 100);
        int points = u.optInt("points");
        if (points < store.settings().optInt("minIntegralNum")) {
            return new int[]{0, 0};
        }
        int yuanOff = Math.min(points / per, orderMoney / 100);
        return new int[]{yuanOff * per, yuanOff * 100};
    }

    static JSONObject getOrderBenefitInfo(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        int goods = goodsMoney(c.store, u, c.body.optJSONArray("items"));
        if (goods < 0) {
            return error("1", "商品已下架");
        }
        int fee = expressFee(c.store, c.num("sendType", 0), goods);
        int[] points = pointsDeduction(c.store, u, goods + fee);
        int coupons = PointsHandlers.usableCoupons(c.store, u, goods).length();
        JSONObject school = c.store.find("schools", "id", u.optInt("schoolId"));
        boolean exclusive = school != null && "1".equals(school.optString("favorableFlag"));
        int min = c.store.settings().optInt("minIntegralNum");
        return ok().put("num", coupons).put("orderMoney", goods + fee).put("expressFee", "￥" + yuan(fee))
                .put("expressFeeTips", c.store.settings().optString("expressFeeTips"))
                .put("personIntegralNum", u.optInt("points")).put("minIntegralNum", min).put("integralNumAmount", points[1])
                .put("integralMsg", points[0] > 0 ? "可用" + points[0] + "积分抵扣" + yuan(points[1]) + "元" : "满" + min + "积分可用")
                .put("favorableFlag", coupons > 0 || points[0] > 0 ? "1" : "0")
                .put("favorable_msg", exclusive ? "优惠券与积分不能同时使用" : "");
    }

    /** Turns the items into an unpaid order: stock taken, cart lines gone, coupon and points spent. */
    static JSONObject checkItemOrderNew(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONArray items = c.body.optJSONArray("items");
        if (items == null || items.length() == 0) {
            return error("1", "请选择商品");
        }
        int goods = goodsMoney(c.store, u, items);
        if (goods < 0) {
            return error("1", "商品已下架");
        }
        JSONArray lines = new JSONArray();
        int shopId = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject g = c.store.find("goods", "id", it.getInt("id"));
            JSONObject s = ShoppingHandlers.spec(g, it.getInt("sale_brand"));
            if (shopId != 0 && shopId != g.getInt("shopId")) {
                return error("1", "一个订单只能包含一家店铺的商品");
            }
            shopId = g.getInt("shopId");
            if (it.optInt("select_num") <= 0 || s.optInt("storeNum") < it.optInt("select_num")) {
                return error("2", g.optString("name") + "库存不足");
            }
            lines.put(new JSONObject().put("id", g.getInt("id")).put("standardId", s.getInt("id"))
                    .put("name", g.optString("name")).put("standardName", s.optString("brandName"))
                    .put("pic", g.optString("pic")).put("price", ShoppingHandlers.price(c.store, u, g, s))
                    .put("selectNum", it.getInt("select_num")));
        }
        boolean useTicket = "selected".equals(c.str("ticket_pay_flag"));
        boolean usePoints = "selected".equals(c.str("integral_pay_flag"));
        JSONObject school = c.store.find("schools", "id", u.optInt("schoolId"));
        if (useTicket && usePoints && school != null && "1".equals(school.optString("favorableFlag"))) {
            return error("4", "优惠券与积分不能同时使用");
        }
        int fee = expressFee(c.store, c.num("sendType", 0), goods);
        int orderMoney = goods + fee;
        JSONObject coupon = null;
        if (useTicket) {
            coupon = c.store.find("coupons", "id", c.str("ticket_id"));
            if (coupon == null || !coupon.optString("pin").equals(u.getString("pin"))
                    || !"0".equals(PointsHandlers.couponJson(coupon).optString("status")) || coupon.optInt("minMoney") > goods) {
                return error("3", "优惠券不可用");
            }
        }
        int couponMoney = coupon == null ? 0 : Math.min(coupon.optInt("money"), orderMoney);
        int[] points = usePoints ? pointsDeduction(c.store, u, orderMoney - couponMoney) : new int[]{0, 0};
        if (usePoints && points[0] == 0) {
            return error("5", "积分不足");
        }
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject g = c.store.find("goods", "id", l.getInt("id"));
            JSONObject s = ShoppingHandlers.spec(g, l.getInt("standardId"));
            s.put("storeNum", s.getInt("storeNum") - l.getInt("selectNum"));
            g.put("salesNum", g.optInt("salesNum") + l.getInt("selectNum"));
            JSONArray cart = c.store.all("cart", "pin", u.getString("pin"));
            for (int j = 0; j < cart.length(); j++) {
                JSONObject line = cart.getJSONObject(j);
                if (line.getInt("sale_id") == l.getInt("id") && line.getInt("sale_standard_id") == l.getInt("standardId")) {
                    ShoppingHandlers.removeLines(c.store, u, java.util.Collections.singletonList(line.getInt("id")));
                }
            }
        }
        JSONArray orders = c.store.list("orders");
        String orderId = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", orders.length() + 1);
        if (coupon != null) {
            coupon.put("status", "1");
        }
        if (points[0] > 0) {
            c.store.addPoints(u, -points[0], "order", "积分抵现", orderId);
        }
        JSONObject order = new JSONObject().put("orderId", orderId).put("pin", u.getString("pin")).put("typeId", 1)
                .put("shopId", shopId).put("statusId", 1).put("tn", "TN" + orderId).put("items", lines)
                .put("goodsMoney", goods).put("primary_amount", orderMoney).put("transport_costs", fee)
                .put("amount", orderMoney - couponMoney - points[1]).put("couponId", coupon == null ? 0 : coupon.getInt("id"))
                .put("couponMoney", couponMoney).put("integralMoney", points[1]).put("integralNum", points[0])
                .put("payType", "").put("payTypeName", "").put("orderTime", Store.now()).put("payTime", "")
                .put("name", c.str("name")).put("phone", c.str("phone")).put("school", c.str("schoolName"))
                .put("dormNo", c.str("dormNo")).put("dormRoom", c.str("dormRoom")).put("desc", c.str("desc"))
                .put("sendType", c.str("sendType")).put("receiveTime", c.str("receiveTime"))
                .put("tracks", new JSONArray().put(new JSONObject().put("statusMsg", "订单已提交").put("sort", 1)));
        orders.put(order);
        return payInfo(u, order);
    }

    /** What the pay screens are opened with. */
    static JSONObject payInfo(JSONObject u, JSONObject order) throws JSONException {
        return ok().put("tn", order.getString("tn")).put("orderId", order.getString("orderId"))
                .put("password_status", u.optString("payPasswd").isEmpty() ? 0 : 1)
                .put("purse_remaining", u.optInt("balance")).put("reality_money", order.getInt("amount"))
                .put("order_money", order.getInt("primary_amount")).put("coupon_money", order.optInt("couponMoney"))
                .put("integral_money", order.optInt("integralMoney"));
    }

    static JSONObject getOrderStatusTypeList(ShopServer.Call c) throws JSONException {
        return ok().put("statusTypeItems", c.store.list("orderStatusTypes"));
    }

    static String statusName(Store store, int statusId) {
        JSONObject t = store.find("orderStatusTypes", "id", statusId);
        return t == null ? "" : t.optString("name");
    }

    /** The user's order, or null. */
    static JSONObject myOrder(ShopServer.Call c) throws Exception {
        JSONObject o = c.store.find("orders", "orderId", c.str("orderId"));
        return o != null && o.getString("pin").equals(c.me().getString("pin")) ? o : null;
    }

    static void track(JSONObject order, int statusId, String msg) throws JSONException {
        JSONArray tracks = order.getJSONArray("tracks");
        order.put("statusId", statusId);
        tracks.put(new JSONObject().put("statusMsg", msg).put("sort", tracks.length() + 1));
    }

    /** How many pieces the order lines hold. */
    static int count(JSONArray items) {
        int n = 0;
        for (int j = 0; j < items.length(); j++) {
            n += items.optJSONObject(j).optInt("selectNum");
        }
        return n;
    }

    static JSONObject getOrderFormList(ShopServer.Call c) throws Exception {
        JSONArray mine = PointsHandlers.reversed(c.store.all("orders", "pin", c.me().getString("pin")));
        int typeId = c.num("typeId", 0);
        int statusId = c.num("statusId", 0);
        JSONArray all = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject o = mine.getJSONObject(i);
            if ((typeId <= 0 || o.optInt("typeId") == typeId) && (statusId <= 0 || o.getInt("statusId") == statusId)) {
                JSONObject shop = c.store.find("shops", "id", o.getInt("shopId"));
                JSONArray items = o.getJSONArray("items");
                all.put(new JSONObject().put("orderId", o.getString("orderId")).put("shopName", shop.optString("cooperative_name"))
                        .put("shopTypeUrl", shop.optString("type_img_url")).put("orderTime", o.optString("orderTime"))
                        .put("payment", o.getInt("amount")).put("statusId", o.getInt("statusId"))
                        .put("statusName", statusName(c.store, o.getInt("statusId")))
                        .put("imgUrl", items.length() > 0 ? items.getJSONObject(0).optString("pic") : "").put("salesAmount", count(items)));
            }
        }
        if (!c.body.has("pageSize")) {
            c.body.put("pageSize", 10);
        }
        return ok().put("orderItems", ShopServer.page(all, c.body));
    }

    /** The order as the app's Order reads it. */
    static JSONObject getOrderDetailInfo(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        if (o == null) {
            return error("1", "订单不存在");
        }
        JSONObject shop = c.store.find("shops", "id", o.getInt("shopId"));
        JSONArray items = new JSONArray();
        JSONArray lines = o.getJSONArray("items");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject g = c.store.find("goods", "id", l.getInt("id"));
            items.put(new JSONObject().put("id", l.getInt("id")).put("name", l.optString("name")).put("pic", l.optString("pic"))
                    .put("schprice", l.getInt("price")).put("origPrice", l.getInt("price"))
                    .put("selectNum", l.getInt("selectNum")).put("standardName", l.optString("standardName"))
                    .put("specification", l.optString("standardName")).put("salesNum", g == null ? 0 : g.optInt("salesNum"))
                    .put("insertTime", o.optString("orderTime")).put("status", 1).put("isStockout", 0));
        }
        JSONArray tickets = new JSONArray();
        JSONObject coupon = c.store.find("coupons", "id", o.optInt("couponId"));
        if (coupon != null) {
            tickets.put(PointsHandlers.couponJson(coupon));
        }
        JSONArray paidan = new JSONArray();
        if (o.getInt("statusId") >= 3 && o.getInt("statusId") != 5) {
            paidan.put(new JSONObject().put("paidanName", shop.optString("sendteamName"))
                    .put("paidanMobie", shop.optString("sendteamMobile")));
        }
        JSONObject sendType = c.store.find("sendTypes", "id", o.optString("sendType"));
        return ok().put("orderId", o.getString("orderId")).put("statusId", o.getInt("statusId"))
                .put("statusName", statusName(c.store, o.getInt("statusId"))).put("name", o.optString("name"))
                .put("phone", o.optString("phone")).put("school", o.optString("school")).put("dormNo", o.optString("dormNo"))
                .put("dormRoom", o.optString("dormRoom")).put("desc", o.optString("desc")).put("send_type", o.optString("sendType"))
                .put("type_img_url", shop.optString("type_img_url")).put("shopName", shop.optString("cooperative_name"))
                .put("sendteamName", sendType == null ? shop.optString("sendteamName") : sendType.optString("name"))
                .put("transport_costs", o.optInt("transport_costs")).put("transport_costs_new", o.optInt("transport_costs"))
                .put("amount", o.getInt("amount")).put("primary_amount", o.getInt("primary_amount"))
                .put("isUsedTicket", coupon == null ? "0" : "1").put("isUsedIntegral", o.optInt("integralNum") > 0 ? "1" : "0")
                .put("integralMoney", o.optInt("integralMoney")).put("payType", o.optString("payType"))
                .put("payTypeName", o.optString("payTypeName")).put("pay_time", o.optString("payTime"))
                .put("items", items).put("usedTicket", tickets).put("paidanList", paidan);
    }

    static JSONObject unpaid(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        return o != null && o.getInt("statusId") == 1 ? o : null;
    }

    static JSONObject payGoodsOrder(ShopServer.Call c) throws Exception {
        JSONObject o = unpaid(c);
        return o == null ? error("1", "订单状态不可支付") : payInfo(c.me(), o);
    }

    /** Points, experience and a draw chance for what the user paid. */
    static void earn(Store store, JSONObject u, int paid, String orderId) throws JSONException {
        int points = paid / 100 * store.settings().optInt("earnPointsPerYuan");
        if (points > 0) {
            store.addPoints(u, points, "order", "购物获得", orderId);
        }
        u.put("exp", u.optInt("exp") + paid / 100).put("gameTimes", u.optInt("gameTimes") + 1);
    }

    /** Pays an order from the wallet with the pay password. */
    static JSONObject purseGoodsOrder(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject o = unpaid(c);
        if (o == null) {
            return error("103", "订单状态不可支付");
        }
        JSONObject refused = WalletHandlers.purseCheck(c, u, o.getInt("amount"));
        if (refused != null) {
            return refused;
        }
        c.store.walletMove(u, -o.getInt("amount"), "订单支付", o.getString("orderId"));
        o.put("payType", "1").put("payTypeName", "钱包支付").put("payTime", Store.now());
        track(o, 2, "订单已支付");
        earn(c.store, u, o.getInt("amount"), o.getString("orderId"));
        return ok();
    }

    static JSONObject checkItemPreAlipay(ShopServer.Call c) throws Exception {
        JSONObject o = unpaid(c);
        if (o == null) {
            return error("1", "订单状态不可支付");
        }
        if (c.body.has("amount") && c.num("amount", 0) != o.getInt("amount")) {
            return error("2", "支付金额有误");
        }
        return ok().put("shop_name", c.store.find("shops", "id", o.getInt("shopId")).optString("cooperative_name"));
    }

    /** After a channel payment: errorMsg stays empty only when the order is paid. */
    static JSONObject rechargeQuery(ShopServer.Call c) throws Exception {
        return WalletHandlers.payState(c);
    }

    static JSONObject cancelGoodsOrder(ShopServer.Call c) throws Exception {
        JSONObject o = unpaid(c);
        if (o == null) {
            return refuse("订单不能取消");
        }
        JSONArray lines = o.getJSONArray("items");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject g = c.store.find("goods", "id", l.getInt("id"));
            JSONObject s = ShoppingHandlers.spec(g, l.getInt("standardId"));
            s.put("storeNum", s.getInt("storeNum") + l.getInt("selectNum"));
            g.put("salesNum", g.optInt("salesNum") - l.getInt("selectNum"));
        }
        giveBack(c.store, c.me(), o);
        track(o, 5, "订单已取消");
        return ok();
    }

    /** The order's coupon and points go back to the user. */
    static void giveBack(Store store, JSONObject u, JSONObject o) throws JSONException {
        JSONObject coupon = store.find("coupons", "id", o.optInt("couponId"));
        if (coupon != null) {
            coupon.put("status", "0");
        }
        if (o.optInt("integralNum") > 0) {
            store.addPoints(u, o.optInt("integralNum"), "refund", "积分退回", o.getString("orderId"));
        }
    }

    static JSONObject completeGoodsOrder(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        if (o == null || o.getInt("statusId") != 3) {
            return refuse("订单不能确认收货");
        }
        track(o, 7, "订单已完成");
        return ok();
    }

    /** Records a reminder to ship a paid order. */
    static JSONObject notifySendGoods(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        if (o != null && o.getInt("statusId") == 2) {
            o.put("reminders", o.optInt("reminders") + 1);
        }
        return ok();
    }

    static JSONObject judgeRefundGoodsOrder(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        return o != null && (o.getInt("statusId") == 2 || o.getInt("statusId") == 3) ? ok() : error("1", "该订单不能申请退款");
    }

    static JSONObject refundGoodsOrder(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        if (o == null || (o.getInt("statusId") != 2 && o.getInt("statusId") != 3)) {
            return refuse("该订单不能申请退款");
        }
        o.put("refundReason", c.str("content"));
        track(o, 4, "已申请退款");
        return ok();
    }

    static JSONObject getOrderTrack(ShopServer.Call c) throws Exception {
        JSONObject o = myOrder(c);
        if (o == null) {
            return error("1", "订单不存在");
        }
        JSONArray items = o.getJSONArray("items");
        return ok().put("orderId", o.getString("orderId")).put("time", o.optString("orderTime")).put("amount", o.getInt("amount"))
                .put("statusId", o.getInt("statusId")).put("statusName", statusName(c.store, o.getInt("statusId")))
                .put("imgUrl", items.length() > 0 ? items.getJSONObject(0).optString("pic") : "").put("salesAmount", count(items))
                .put("trackOrderInfo", PointsHandlers.reversed(o.getJSONArray("tracks")));
    }

    static boolean ship(Store store, String orderId) throws JSONException {
        JSONObject o = store.find("orders", "orderId", orderId);
        if (o == null || o.getInt("statusId") != 2) {
            return false;
        }
        track(o, 3, "商家已发货");
        return true;
    }

    static boolean approveRefund(Store store, String orderId) throws JSONException {
        JSONObject o = store.find("orders", "orderId", orderId);
        if (o == null || o.getInt("statusId") != 4) {
            return false;
        }
        JSONObject u = store.user(o.getString("pin"));
        store.walletMove(u, o.getInt("amount"), "订单退款", orderId);
        giveBack(store, u, o);
        track(o, 6, "退款已完成");
        return true;
    }
}
