package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.ShopServer.error;
import static shopserver.ShopServer.ok;

/**
 * Shop server stand-in, shopping area: categories, goods with specs and stock, search words,
 * shops and the cart (lines per user, grouped by shop).
 */
class ShoppingHandlers {

    static void register(Map<String, ShopServer.Handler> h) {
        h.put("getGoodsTypeList_dd", ShoppingHandlers::getGoodsTypeList);
        h.put("getCooperativeGoodsTypeList", ShoppingHandlers::getCooperativeGoodsTypeList);
        h.put("getItems_dd", c -> goodsItems(c, 1));
        h.put("getCooperativeGoodsItems_dd", c -> goodsItems(c, 0));
        h.put("getSaleDetail", ShoppingHandlers::getSaleDetail);
        h.put("getPeopleSearchList", ShoppingHandlers::getPeopleSearchList);
        h.put("getCooperativeList", ShoppingHandlers::getCooperativeList);
        h.put("getShopDetail", ShoppingHandlers::getShopDetail);
        h.put("getCooperativeDiscount", ShoppingHandlers::getCooperativeDiscount);
        h.put("getShoppingCartListNew_dd", ShoppingHandlers::getShoppingCartList);
        h.put("itemToUpdateShoppingCart", ShoppingHandlers::itemToUpdateShoppingCart);
        h.put("updateShoppingCart", ShoppingHandlers::updateShoppingCart);
        h.put("deleteShoppingCart", ShoppingHandlers::deleteShoppingCart);
    }

    /**
     * What a spec costs the user: the member price for members and for everyone on a rush sale
     * (lm_sale), else its own price.
     */
    static int price(Store store, JSONObject user, JSONObject goods, JSONObject spec) {
        boolean member = user != null && HomeHandlers.levelIndex(store, user) > 0;
        return member || "lm_sale".equals(goods.optString("activityType")) ? spec.optInt("memberPrice") : spec.optInt("origPrice");
    }

    static JSONObject spec(JSONObject goods, int specId) {
        JSONArray specs = goods.optJSONArray("specs");
        for (int i = 0; specs != null && i < specs.length(); i++) {
            if (specs.optJSONObject(i).optInt("id") == specId) {
                return specs.optJSONObject(i);
            }
        }
        return null;
    }

    static int stock(JSONObject goods) {
        int n = 0;
        JSONArray specs = goods.optJSONArray("specs");
        for (int i = 0; specs != null && i < specs.length(); i++) {
            n += specs.optJSONObject(i).optInt("storeNum");
        }
        return n;
    }

    /** A closed shop's answer for its goods and categories, or null when it is open. */
    private static JSONObject closed(JSONObject shop) throws JSONException {
        if (shop == null) {
            return error("1", "店铺不存在");
        }
        return "1".equals(shop.optString("operating_status")) ? null
                : error("301", shop.optString("operating_status_msg", "店铺休息中"));
    }

    /** A goods entry as the lists show it (model Goods), with its stock and the user's cart count. */
    static JSONObject goodsJson(Store store, JSONObject user, JSONObject g) throws JSONException {
        JSONObject out = new JSONObject();
        for (Iterator<String> it = g.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("specs")) {
                out.put(k, g.get(k));
            }
        }
        int inCart = 0;
        if (user != null) {
            JSONArray lines = store.all("cart", "pin", user.getString("pin"));
            for (int i = 0; i < lines.length(); i++) {
                if (lines.getJSONObject(i).optInt("sale_id") == g.getInt("id")) {
                    inCart += lines.getJSONObject(i).optInt("select_num");
                }
            }
        }
        return out.put("stockNum", stock(g)).put("isStockout", stock(g) > 0 ? 1 : 0).put("selectNum", inCart)
                .put("sumSalesQuantity", g.optInt("salesNum"));
    }

    /** The specs as the app's Brand reads them. */
    private static JSONArray brandItems(JSONObject g) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray specs = g.getJSONArray("specs");
        for (int i = 0; i < specs.length(); i++) {
            JSONObject s = specs.getJSONObject(i);
            out.put(new JSONObject().put("id", s.getInt("id")).put("brandName", s.optString("brandName"))
                    .put("origPrice", s.optInt("origPrice")).put("memberPrice", s.optInt("memberPrice"))
                    .put("brandImgUrl", s.optString("brandImgUrl")).put("storeNum", s.optInt("storeNum")));
        }
        return out;
    }

    /** The spec chosen first: the first one in stock (else the first). */
    private static int defaultSpec(JSONObject g) {
        JSONArray specs = g.optJSONArray("specs");
        for (int i = 0; i < specs.length(); i++) {
            if (specs.optJSONObject(i).optInt("storeNum") > 0) {
                return specs.optJSONObject(i).optInt("id");
            }
        }
        return specs.length() > 0 ? specs.optJSONObject(0).optInt("id") : 0;
    }

    static JSONObject getGoodsTypeList(ShopServer.Call c) throws JSONException {
        JSONObject shop = c.store.find("shops", "id", c.body.optInt("cooperative_id", 1));
        JSONObject closed = closed(shop);
        return closed != null ? closed : ok().put("goodsTypeItems", c.store.all("goodsTypes", "shopId", shop.getInt("id")));
    }

    static JSONObject getCooperativeGoodsTypeList(ShopServer.Call c) throws JSONException {
        JSONObject shop = c.store.find("shops", "id", c.num("cooperative_id", 0));
        JSONObject closed = closed(shop);
        if (closed != null) {
            return closed;
        }
        JSONArray types = c.store.all("goodsTypes", "shopId", shop.getInt("id"));
        JSONArray items = new JSONArray();
        for (int i = 0; i < types.length(); i++) {
            items.put(new JSONObject().put("id", types.getJSONObject(i).optString("id"))
                    .put("name", types.getJSONObject(i).optString("name")));
        }
        return ok().put("goodsTypeItems", items);
    }

    /**
     * Goods on sale in a shop (cooperative_id, else defaultShop): by goodsName when searching,
     * else by goodsType/goodsSecondType; sorted by orderByFlag (sort|price) and orderByDesc, paged.
     */
    static JSONObject goodsItems(ShopServer.Call c, int defaultShop) throws JSONException {
        JSONObject shop = c.store.find("shops", "id", c.body.optInt("cooperative_id", defaultShop));
        JSONObject closed = closed(shop);
        if (closed != null) {
            return closed;
        }
        String name = c.str("goodsName");
        int type = c.num("goodsType", 0);
        int second = c.num("goodsSecondType", 0);
        List<JSONObject> found = new ArrayList<>();
        JSONArray goods = c.store.all("goods", "shopId", shop.getInt("id"));
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            boolean match = !name.isEmpty() ? g.optString("name").contains(name)
                    : (type <= 0 || g.optInt("goodsType") == type) && (second <= 0 || g.optInt("goodsSecondType") == second);
            if (match && g.optInt("status") == 1) {
                found.add(g);
            }
        }
        String key = "price".equals(c.str("orderByFlag")) ? "schprice" : "sort";
        Comparator<JSONObject> order = Comparator.comparingInt(g -> g.optInt(key));
        found.sort("asc".equals(c.str("orderByDesc")) ? order : order.reversed());
        JSONArray all = new JSONArray();
        for (JSONObject g : found) {
            all.put(goodsJson(c.store, c.user(), g));
        }
        return ok().put("goodsItems", ShopServer.page(all, c.body)).put("currentTime", Store.now());
    }

    static JSONObject getSaleDetail(ShopServer.Call c) throws JSONException {
        JSONObject g = c.store.find("goods", "id", c.body.optInt("eid", c.num("id", 0)));
        if (g == null) {
            return error("1", "商品不存在");
        }
        return goodsJson(c.store, c.user(), g).put("code", "0").put("currentTime", Store.now())
                .put("brandItems", brandItems(g)).put("brandIdIsSelected", defaultSpec(g));
    }

    static JSONObject getPeopleSearchList(ShopServer.Call c) throws JSONException {
        return ok().put("peopleSearchList", c.store.list("searchWords"));
    }

    /** A shop as the app's Cooperative reads it, with its total sales. */
    static JSONObject shopJson(Store store, JSONObject s) throws JSONException {
        int sales = 0;
        JSONArray goods = store.all("goods", "shopId", s.getInt("id"));
        for (int i = 0; i < goods.length(); i++) {
            sales += goods.getJSONObject(i).optInt("salesNum");
        }
        JSONObject out = new JSONObject();
        for (Iterator<String> it = s.keys(); it.hasNext(); ) {
            String k = it.next();
            out.put(k, s.get(k));
        }
        return out.put("sale_num", sales);
    }

    static JSONObject getCooperativeList(ShopServer.Call c) throws JSONException {
        JSONArray all = new JSONArray();
        JSONArray shops = c.store.list("shops");
        String type = c.str("type");
        for (int i = 0; i < shops.length(); i++) {
            JSONObject s = shops.getJSONObject(i);
            if (s.optString("cooperative_name").contains(c.str("shop_name"))
                    && (type.isEmpty() || type.equals(s.optString("type")))) {
                all.put(shopJson(c.store, s));
            }
        }
        JSONObject names = c.store.settings().optJSONObject("shopTypeNames");
        return ok().put("cooperativeItems", ShopServer.page(all, c.body))
                .put("cooperativeTitle", names == null ? "" : names.optString(type, "全部商家"));
    }

    static JSONObject getShopDetail(ShopServer.Call c) throws JSONException {
        JSONObject s = c.store.find("shops", "id", c.num("cooperative_id", 0));
        return s == null ? error("1", "店铺不存在") : shopJson(c.store, s).put("code", "0");
    }

    static JSONObject getCooperativeDiscount(ShopServer.Call c) throws JSONException {
        JSONObject s = c.store.find("shops", "id", c.num("cooperative_id", 0));
        if (s == null || s.optString("discount_name").isEmpty()) {
            return error("1", "该店铺暂无买单优惠");
        }
        return ok().put("discount", s.optString("discount")).put("discount_name", s.optString("discount_name"))
                .put("shopName", s.optString("cooperative_name"));
    }

    /** all_money and all_select_num of the user's whole cart. */
    static JSONObject cartTotals(Store store, JSONObject u, JSONObject answer) throws JSONException {
        int money = 0;
        int num = 0;
        JSONArray lines = store.all("cart", "pin", u.getString("pin"));
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject g = store.find("goods", "id", l.getInt("sale_id"));
            JSONObject s = spec(g, l.getInt("sale_standard_id"));
            money += price(store, u, g, s) * l.getInt("select_num");
            num += l.getInt("select_num");
        }
        return answer.put("all_money", money).put("all_select_num", num);
    }

    /** The cart grouped by shop (CartStore with its CartSaleItem lines). */
    static JSONObject getShoppingCartList(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONArray groups = new JSONArray();
        JSONArray lines = c.store.all("cart", "pin", u.getString("pin"));
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject g = c.store.find("goods", "id", l.getInt("sale_id"));
            JSONObject s = spec(g, l.getInt("sale_standard_id"));
            JSONObject group = null;
            for (int j = 0; j < groups.length(); j++) {
                if (groups.getJSONObject(j).getInt("id") == g.getInt("shopId")) {
                    group = groups.getJSONObject(j);
                }
            }
            if (group == null) {
                JSONObject shop = c.store.find("shops", "id", g.getInt("shopId"));
                group = new JSONObject().put("id", shop.getInt("id")).put("cooperative_name", shop.optString("cooperative_name"))
                        .put("cooperative_logo_url", shop.optString("cooperative_logo_url"))
                        .put("type_img_url", shop.optString("type_img_url")).put("sendteam_mark_url", shop.optString("sendteam_mark_url"))
                        .put("showType", shop.optString("showType")).put("all_money", 0).put("all_select_num", 0)
                        .put("shoppingCartGoodsItems", new JSONArray());
                groups.put(group);
            }
            int price = price(c.store, u, g, s);
            group.getJSONArray("shoppingCartGoodsItems").put(new JSONObject().put("id", l.getInt("id"))
                    .put("sale_id", g.getInt("id")).put("sale_standard_id", s.getInt("id")).put("sale_name", g.optString("name"))
                    .put("sale_standard_name", s.optString("brandName")).put("sale_standard_img", s.optString("brandImgUrl"))
                    .put("select_num", l.getInt("select_num")).put("money", price).put("activity_type", g.optString("activityType"))
                    .put("status", s.optInt("storeNum") >= l.getInt("select_num") ? "1" : "0"));
            group.put("all_money", group.getInt("all_money") + price * l.getInt("select_num"))
                    .put("all_select_num", group.getInt("all_select_num") + l.getInt("select_num"));
        }
        return cartTotals(c.store, u, ok().put("shoppingCartCooperativeItems", groups));
    }

    /**
     * Adds delta pieces of a goods spec to the cart (a negative delta takes them out; a line at
     * zero goes). Refused beyond the stock or the per-person limit, or when the shop is closed.
     */
    static JSONObject addToCart(Store store, JSONObject u, int saleId, int specId, int delta) throws JSONException {
        JSONObject g = store.find("goods", "id", saleId);
        JSONObject s = g == null ? null : spec(g, specId);
        if (s == null || g.optInt("status") != 1) {
            return error("1", "商品已下架");
        }
        JSONObject closed = closed(store.find("shops", "id", g.getInt("shopId")));
        if (closed != null) {
            return closed;
        }
        JSONArray cart = store.list("cart");
        JSONObject line = null;
        for (int i = 0; i < cart.length(); i++) {
            JSONObject l = cart.getJSONObject(i);
            if (l.getString("pin").equals(u.getString("pin")) && l.getInt("sale_id") == saleId
                    && l.getInt("sale_standard_id") == specId) {
                line = l;
            }
        }
        int now = (line == null ? 0 : line.getInt("select_num")) + delta;
        if (delta > 0 && now > s.optInt("storeNum")) {
            return error("2", "库存不足");
        }
        if (delta > 0 && g.optInt("personGoodsNum") > 0 && now > g.optInt("personGoodsNum")) {
            return error("3", "每人限购" + g.optInt("personGoodsNum") + g.optString("unit"));
        }
        if (line == null && now > 0) {
            cart.put(new JSONObject().put("id", store.nextId("cart", "id")).put("pin", u.getString("pin"))
                    .put("sale_id", saleId).put("sale_standard_id", specId).put("select_num", now));
        } else if (line != null && now > 0) {
            line.put("select_num", now);
        } else if (line != null) {
            removeLines(store, u, java.util.Collections.singletonList(line.getInt("id")));
        }
        return cartTotals(store, u, ok());
    }

    static void removeLines(Store store, JSONObject u, List<Integer> ids) throws JSONException {
        JSONArray cart = store.list("cart");
        for (int i = cart.length() - 1; i >= 0; i--) {
            JSONObject l = cart.getJSONObject(i);
            if (l.getString("pin").equals(u.getString("pin")) && ids.contains(l.getInt("id"))) {
                cart.remove(i);
            }
        }
    }

    /** One spec: puts one piece in the cart (flag "0"); several: answers them to choose from (flag "1"). */
    static JSONObject itemToUpdateShoppingCart(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        JSONObject g = c.store.find("goods", "id", c.num("sale_id", 0));
        if (g == null || g.optInt("status") != 1) {
            return error("1", "商品已下架");
        }
        JSONArray specs = g.getJSONArray("specs");
        if (specs.length() == 1) {
            JSONObject r = addToCart(c.store, u, g.getInt("id"), specs.getJSONObject(0).getInt("id"), 1);
            return r.has("errorCode") ? r : r.put("flag", "0");
        }
        return cartTotals(c.store, u, ok().put("flag", "1").put("brandItems", brandItems(g))
                .put("brandIdIsSelected", defaultSpec(g)));
    }

    static JSONObject updateShoppingCart(ShopServer.Call c) throws Exception {
        return addToCart(c.store, c.me(), c.num("sale_id", 0), c.num("sale_standard_id", 0), c.num("select_num", 0));
    }

    /** cart_ids comes as a JSON array or as its text (a List the app put in a JSONObject). */
    static JSONObject deleteShoppingCart(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        List<Integer> ids = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(String.valueOf(c.body.opt("cart_ids")));
        while (m.find()) {
            ids.add(Integer.parseInt(m.group()));
        }
        if (ids.isEmpty()) {
            return error("1", "请选择要删除的商品");
        }
        removeLines(c.store, u, ids);
        return cartTotals(c.store, u, ok());
    }
}
