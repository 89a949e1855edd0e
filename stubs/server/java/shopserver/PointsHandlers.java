package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import static shopserver.ShopServer.error;
import static shopserver.ShopServer.ok;

/**
 * Shop server stand-in, points area: points and their history, the lottery (a draw uses a
 * chance and picks a gift by weight) and coupons.
 */
class PointsHandlers {

    static void register(Map<String, ShopServer.Handler> h) {
        h.put("getIntegralAndList", PointsHandlers::getIntegralAndList);
        h.put("getGameInfo", PointsHandlers::getGameInfo);
        h.put("draw", PointsHandlers::draw);
        h.put("drawResult", PointsHandlers::drawResult);
        h.put("drawResultShow", PointsHandlers::drawResultShow);
        h.put("getValidTicketList", PointsHandlers::getValidTicketList);
        h.put("getTicketList", PointsHandlers::getTicketList);
    }

    /** Newest first. */
    static JSONArray reversed(JSONArray a) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = a.length() - 1; i >= 0; i--) {
            out.put(a.get(i));
        }
        return out;
    }

    static JSONObject getIntegralAndList(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject s = c.store.settings();
        return ok().put("integralNum", u.optInt("points")).put("pic_url", s.optString("pointsPicUrl"))
                .put("click_to_code", s.optString("pointsClickToCode")).put("click_to_param", s.optString("pointsClickToParam"))
                .put("click_to_req", "").put("integralItems", reversed(c.store.all("pointRecords", "pin", u.getString("pin"))));
    }

    static JSONObject getGameInfo(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        return ok().put("giftList", c.store.list("gifts")).put("game_times", String.valueOf(u.optInt("gameTimes")))
                .put("status", c.store.settings().optString("gameStatus"))
                .put("describe", c.store.settings().optString("gameDescribe"));
    }

    /** Uses a chance and picks a gift by the gifts' weights; drawResult then hands it over. */
    static JSONObject draw(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        if (u.optInt("gameTimes") <= 0) {
            return error("1", "抽奖次数已用完");
        }
        JSONArray gifts = c.store.list("gifts");
        int total = 0;
        for (int i = 0; i < gifts.length(); i++) {
            total += gifts.getJSONObject(i).optInt("weight");
        }
        int r = c.store.random.nextInt(total);
        JSONObject gift = null;
        for (int i = 0; gift == null; i++) {
            r -= gifts.getJSONObject(i).optInt("weight");
            gift = r < 0 ? gifts.getJSONObject(i) : null;
        }
        u.put("gameTimes", u.optInt("gameTimes") - 1).put("pendingGift", gift.getInt("gift_code"));
        return ok().put("gift_code", String.valueOf(gift.getInt("gift_code")));
    }

    /** Hands over the gift the last draw picked: points or a coupon. */
    static JSONObject drawResult(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        int code = c.num("gift_code", -1);
        JSONObject gift = c.store.find("gifts", "gift_code", code);
        if (gift == null || u.optInt("pendingGift", -1) != code) {
            return error("2", "抽奖结果无效").put("game_times", String.valueOf(u.optInt("gameTimes")));
        }
        u.remove("pendingGift");
        String msg = "很遗憾，没有中奖";
        if ("1".equals(gift.optString("gift_type"))) {
            c.store.addPoints(u, gift.optInt("points"), "draw", "抽奖获得", "");
        } else if ("2".equals(gift.optString("gift_type"))) {
            c.store.giveCoupon(u, gift.optInt("couponMoney"), gift.optInt("minMoney"), gift.optString("gift"), 30, "");
        }
        if (!"0".equals(gift.optString("gift_type"))) {
            msg = "恭喜您获得" + gift.optString("gift");
            String phone = u.optString("phone");
            c.store.list("winners").put(new JSONObject().put("id", c.store.nextId("winners", "id"))
                    .put("text", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) + " 抽中了" + gift.optString("gift"))
                    .put("click_to_code", "").put("click_to_param", "").put("flag", ""));
        }
        return ok().put("msg", msg).put("game_times", String.valueOf(u.optInt("gameTimes")));
    }

    static JSONObject drawResultShow(ShopServer.Call c) throws JSONException {
        return ok().put("msgList", reversed(c.store.list("winners")));
    }

    /** A coupon as the app's CouponItem reads it; status "0" usable, else status_msg says why not. */
    static JSONObject couponJson(JSONObject t) throws JSONException {
        JSONObject out = new JSONObject(t.toString());
        if ("0".equals(t.optString("status")) && t.optString("useEndTime").compareTo(Store.now()) < 0) {
            out.put("status", "2");
        }
        String s = out.optString("status");
        return out.put("status_msg", "0".equals(s) ? "" : "1".equals(s) ? "已使用" : "已过期");
    }

    /** The user's usable coupons; with goodsMoney >= 0 only those whose minimum it reaches. */
    static JSONArray usableCoupons(Store store, JSONObject u, int goodsMoney) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray mine = store.all("coupons", "pin", u.getString("pin"));
        for (int i = 0; i < mine.length(); i++) {
            JSONObject t = couponJson(mine.getJSONObject(i));
            if ("0".equals(t.optString("status")) && (goodsMoney < 0 || t.optInt("minMoney") <= goodsMoney)) {
                out.put(t);
            }
        }
        return out;
    }

    static JSONObject getValidTicketList(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        int money = OrderHandlers.goodsMoney(c.store, u, c.body.optJSONArray("items"));
        return ok().put("ticketItems", ShopServer.page(usableCoupons(c.store, u, money), c.body));
    }

    static JSONObject getTicketList(ShopServer.Call c) throws Exception {
        JSONArray mine = reversed(c.store.all("coupons", "pin", c.me().getString("pin")));
        JSONArray all = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            all.put(couponJson(mine.getJSONObject(i)));
        }
        return ok().put("ticketItems", ShopServer.page(all, c.body));
    }
}
