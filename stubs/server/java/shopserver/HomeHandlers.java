package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import static shopserver.ShopServer.ok;

/**
 * Shop server stand-in, home area: start adverts, banners, home modules, shop notices, page
 * views, the message notice, member level and the notice after paying.
 */
class HomeHandlers {

    static void register(Map<String, ShopServer.Handler> h) {
        h.put("getStartAdviceList", HomeHandlers::getStartAdviceList);
        h.put("getBannerList", HomeHandlers::getBannerList);
        h.put("firstPageModel", HomeHandlers::firstPageModel);
        h.put("getAdviceList", HomeHandlers::getAdviceList);
        h.put("getCateAdviceList", HomeHandlers::getCateAdviceList);
        h.put("advicePv", HomeHandlers::advicePv);
        h.put("getNewMsgNotice", HomeHandlers::getNewMsgNotice);
        h.put("getUserExpInfo", HomeHandlers::getUserExpInfo);
        h.put("getTodoTrumpet", HomeHandlers::getTodoTrumpet);
    }

    static JSONObject getStartAdviceList(ShopServer.Call c) throws JSONException {
        return ok().put("startAdviceItems", c.store.all("startAdvices", "code", c.body.optString("code", "5")));
    }

    /** Banners for every school (schoolId 0) and for the school asked about. */
    static JSONObject getBannerList(ShopServer.Call c) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray all = c.store.list("banners");
        int school = c.num("schoolId", -1);
        for (int i = 0; i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (b.optInt("schoolId") == 0 || b.optInt("schoolId") == school) {
                items.put(b);
            }
        }
        return ok().put("schoolItems", items);
    }

    static JSONObject firstPageModel(ShopServer.Call c) throws JSONException {
        return ok().put("models", c.store.list("models"));
    }

    static JSONObject getAdviceList(ShopServer.Call c) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray notices = c.store.all("shopNotices", "shopId", c.num("cooperative_id", 0));
        for (int i = 0; i < notices.length(); i++) {
            JSONObject n = notices.getJSONObject(i);
            if (n.optString("code").equals(c.body.optString("code", n.optString("code")))) {
                items.put(n);
            }
        }
        return ok().put("items", items);
    }

    static JSONObject getCateAdviceList(ShopServer.Call c) throws JSONException {
        return ok().put("cateAdviceItems", c.store.list("cateAdvices"));
    }

    /** Counts a view of the banner whose id ends the location ("rollPg_advicePv$value$ID"). */
    static JSONObject advicePv(ShopServer.Call c) throws JSONException {
        String loc = c.str("location");
        JSONObject b = c.store.find("banners", "id", loc.substring(loc.lastIndexOf('$') + 1));
        if (b != null) {
            b.put("pv", b.optInt("pv") + 1);
        }
        return ok();
    }

    /** The "Mine" page notice: how many usable coupons the user has. */
    static JSONObject getNewMsgNotice(ShopServer.Call c) throws Exception {
        int n = PointsHandlers.usableCoupons(c.store, c.me(), -1).length();
        return ok().put("myTicketMsg", n > 0 ? n + "张可用" : "");
    }

    /** Index in the seed's levels of the highest level the user's experience reaches. */
    static int levelIndex(Store store, JSONObject u) {
        JSONArray levels = store.list("levels");
        int idx = 0;
        for (int i = 0; i < levels.length(); i++) {
            if (u.optInt("exp") >= levels.optJSONObject(i).optInt("exp")) {
                idx = i;
            }
        }
        return idx;
    }

    /** The user's level and the next one (null at the top). */
    static JSONObject[] levels(Store store, JSONObject u) {
        JSONArray levels = store.list("levels");
        int idx = levelIndex(store, u);
        return new JSONObject[]{levels.optJSONObject(idx), levels.optJSONObject(idx + 1)};
    }

    static String levelMsg(JSONObject u, JSONObject next) {
        return next == null ? "已是最高等级"
                : "再获得" + (next.optInt("exp") - u.optInt("exp")) + "经验升级为" + next.optString("name");
    }

    /** member_level, the experience the next level needs (level_exp) and the user's (experience_num). */
    static JSONObject getUserExpInfo(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject[] l = levels(c.store, u);
        return ok().put("member_level", l[0].getString("name")).put("level_url", l[0].optString("level_url"))
                .put("level_exp", (l[1] == null ? l[0] : l[1]).optInt("exp")).put("experience_num", u.optInt("exp"))
                .put("msg", levelMsg(u, l[1]));
    }

    static JSONObject getTodoTrumpet(ShopServer.Call c) throws JSONException {
        return ok().put("todoTrumpet", c.store.settings().optString("todoTrumpet"));
    }
}
