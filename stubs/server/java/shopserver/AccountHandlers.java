package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import static shopserver.ShopServer.error;
import static shopserver.ShopServer.ok;

/**
 * Shop server stand-in, account area: login, logout, register with an SMS code, passwords,
 * profile and head image, schools, feedback and the version check.
 */
class AccountHandlers {

    static void register(Map<String, ShopServer.Handler> h) {
        h.put("login", AccountHandlers::login);
        h.put("logout", AccountHandlers::logout);
        h.put("getRandomCode", AccountHandlers::getRandomCode);
        h.put("register", AccountHandlers::registerUser);
        h.put("findPasswd", AccountHandlers::findPasswd);
        h.put("resetPayPasswd", AccountHandlers::resetPayPasswd);
        h.put("updatePayPassword", AccountHandlers::updatePayPassword);
        h.put("updateUserInfo", AccountHandlers::updateUserInfo);
        h.put("getSchoolList", AccountHandlers::getSchoolList);
        h.put("getSchoolInfo", AccountHandlers::getSchoolInfo);
        h.put("selectSchool", AccountHandlers::selectSchool);
        h.put("feedbackSubmit", AccountHandlers::feedbackSubmit);
        h.put("checkVersion", AccountHandlers::checkVersion);
        h.put("uploadHeadImg", AccountHandlers::uploadHeadImg);
    }

    /** Profile keys the app sends (OrderRequest) and the user fields they change. */
    private static final String[][] PROFILE = {{"nickname", "nickname"}, {"stuNum", "studentId"},
            {"name", "realname"}, {"dormRoom", "roomAddr"}, {"dormNum", "roomAddrNo"}, {"dormNo", "roomAddrNo"},
            {"webchat", "weixin"}, {"qq", "qq"}, {"phone", "phone"}};

    static boolean validPhone(String phone) {
        return phone.matches("^1[3-8]\\d{9}$");
    }

    /** The user as the app keeps it after login: everything but the passwords, plus the school. */
    static JSONObject userInfo(Store store, JSONObject u) throws JSONException {
        JSONObject out = ShopServer.ok();
        for (Iterator<String> it = u.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("passwd") && !k.equals("payPasswd")) {
                out.put(k, u.get(k));
            }
        }
        JSONObject school = store.find("schools", "id", u.optInt("schoolId"));
        out.put("schoolName", school == null ? "" : school.optString("name"));
        out.put("memberFlag", HomeHandlers.levelIndex(store, u) > 0 ? 1 : 0);
        return out;
    }

    static JSONObject login(ShopServer.Call c) throws JSONException {
        JSONObject u = c.store.user(c.str("pin"));
        if (u == null || !u.optString("passwd").equalsIgnoreCase(c.str("passwd"))) {
            return error("1", "账号或密码错误");
        }
        c.login(u);
        return userInfo(c.store, u).put("cat", c.sid);
    }

    static JSONObject logout(ShopServer.Call c) throws JSONException {
        c.logout();
        return ok();
    }

    /** type 1 register, 2 reset a password, 3 change the bound phone. */
    static JSONObject getRandomCode(ShopServer.Call c) throws JSONException {
        String phone = c.str("phone");
        if (!validPhone(phone)) {
            return error("101", "手机号格式不正确");
        }
        int type = c.num("type", 1);
        if (type == 1 && c.store.user(phone) != null) {
            return error("102", "该手机号已注册");
        }
        if (type != 1 && c.store.user(phone) == null) {
            return error("103", "用户不存在");
        }
        c.store.issueSmsCode(phone);
        return ok();
    }

    static JSONObject registerUser(ShopServer.Call c) throws JSONException {
        String phone = c.str("phone");
        if (!validPhone(phone)) {
            return error("101", "手机号格式不正确");
        }
        if (c.store.user(phone) != null || c.store.user(c.str("pin")) != null) {
            return error("102", "该手机号已注册");
        }
        if (!c.store.useSmsCode(phone, c.str("randomCode"))) {
            return error("100", "验证码不正确");
        }
        String pin = c.str("pin").isEmpty() ? phone : c.str("pin");
        c.store.list("users").put(new JSONObject().put("pin", pin).put("phone", phone).put("passwd", c.str("passwd"))
                .put("payPasswd", "").put("nickname", "用户" + phone.substring(7)).put("avatarUrl", "")
                .put("schoolId", c.num("schoolId", 0)).put("realname", "").put("studentId", "").put("roomAddr", "")
                .put("roomAddrNo", "").put("weixin", "").put("qq", "").put("gender", 0).put("points", 0).put("exp", 0)
                .put("balance", 0).put("gameTimes", c.store.settings().optInt("gameTimesOnRegister")));
        return ok();
    }

    static JSONObject findPasswd(ShopServer.Call c) throws JSONException {
        JSONObject u = c.store.user(c.str("pin"));
        if (u == null) {
            return error("103", "用户不存在");
        }
        if (!c.store.useSmsCode(u.optString("phone"), c.str("randomCode"))) {
            return error("100", "验证码错误");
        }
        u.put("passwd", c.str("passwd"));
        return ok();
    }

    static JSONObject resetPayPasswd(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        if (!c.store.useSmsCode(u.optString("phone"), c.str("randomCode"))) {
            return error("100", "验证码错误");
        }
        u.put("payPasswd", c.str("passwd"));
        return ok();
    }

    static JSONObject updatePayPassword(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        if (!u.optString("payPasswd").equalsIgnoreCase(c.str("oldPassword"))) {
            return error("101", "旧密码输入错误");
        }
        if (c.str("newPassword1").isEmpty() || !c.str("newPassword1").equals(c.str("newPassword2"))) {
            return error("102", "两次密码不一致");
        }
        u.put("payPasswd", c.str("newPassword1"));
        return ok();
    }

    /** The login password (passwordTag), the bound phone (phoneTag) or the profile fields. */
    static JSONObject updateUserInfo(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        if ("1".equals(c.str("passwordTag"))) {
            if (!u.optString("passwd").equalsIgnoreCase(c.str("oldPassword"))) {
                return error("104", "旧密码输入错误");
            }
            String repeat = c.body.optString("newPassword2", c.str("newPassword"));
            if (c.str("newPassword").isEmpty() || !c.str("newPassword").equals(repeat)) {
                return error("105", "两次密码不一致");
            }
            u.put("passwd", c.str("newPassword"));
            return ok();
        }
        if ("1".equals(c.str("phoneTag"))) {
            String phone = c.str("phone");
            if (!validPhone(phone)) {
                return error("101", "手机号格式不正确");
            }
            JSONObject other = c.store.user(phone);
            if (other != null && other != u) {
                return error("102", "该手机号已被使用");
            }
            if (!c.store.useSmsCode(u.optString("phone"), c.str("randomCode"))
                    && !c.store.useSmsCode(u.optString("pin"), c.str("randomCode"))) {
                return error("100", "验证码错误");
            }
            u.put("phone", phone);
            return ok();
        }
        String stuNum = c.str("stuNum");
        if (changes(c.body, "stuNum") && !stuNum.isEmpty()) {
            JSONObject other = c.store.find("users", "studentId", stuNum);
            if (other != null && other != u) {
                return error("202", "该学号已被绑定");
            }
        }
        for (String[] f : PROFILE) {
            if (changes(c.body, f[0])) {
                u.put(f[1], c.str(f[0]));
            }
        }
        if (c.body.has("gender")) {
            u.put("gender", c.num("gender", 0));
        }
        return ok();
    }

    /** A field changes when its flag (KEYFlag or KEY_flag) is "1", or it is sent without a flag. */
    private static boolean changes(JSONObject body, String key) {
        String flag = body.optString(key + "Flag", body.optString(key + "_flag", null));
        return flag == null ? body.has(key) && !body.optString(key).isEmpty() : "1".equals(flag);
    }

    static JSONObject getSchoolList(ShopServer.Call c) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray schools = c.store.list("schools");
        for (int i = 0; i < schools.length(); i++) {
            JSONObject s = schools.getJSONObject(i);
            items.put(new JSONObject().put("id", s.getInt("id")).put("name", s.getString("name"))
                    .put("rechargeFlag", s.optInt("rechargeFlag")));
        }
        return ok().put("schoolItems", items);
    }

    static JSONObject getSchoolInfo(ShopServer.Call c) throws JSONException {
        JSONObject s = c.store.find("schools", "id", c.num("id", 0));
        if (s == null) {
            return error("1", "学校不存在");
        }
        return ok().put("id", s.getInt("id")).put("name", s.getString("name")).put("rechargeFlag", s.optInt("rechargeFlag"))
                .put("dormitoryItems", s.optJSONArray("dormitoryItems")).put("teachItems", s.optJSONArray("teachItems"));
    }

    static JSONObject selectSchool(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        if (c.store.find("schools", "id", c.num("school_id", 0)) == null) {
            return error("1", "学校不存在");
        }
        u.put("schoolId", c.num("school_id", 0));
        return ok();
    }

    static JSONObject feedbackSubmit(ShopServer.Call c) throws JSONException {
        if (c.str("content").trim().isEmpty()) {
            return new JSONObject().put("code", "1").put("errorMsg", "反馈内容不能为空");
        }
        JSONObject u = c.user();
        c.store.list("feedbacks").put(new JSONObject().put("pin", u == null ? "" : u.optString("pin"))
                .put("content", c.str("content")).put("time", Store.now()));
        return ok();
    }

    /** The latest version and where its update file is (app_url), for the version check. */
    static JSONObject checkVersion(ShopServer.Call c) throws JSONException {
        JSONObject v = c.store.data.getJSONObject("version");
        String mine = c.body.optString("versionName", c.str("version"));
        return ok().put("versionNum", v.getString("versionNum")).put("description", v.optString("description"))
                .put("app_version", v.getString("versionNum")).put("app_upgrade", v.optString("upgrade"))
                .put("app_apksize", v.optInt("size")).put("app_url", c.baseUrl + "/download/" + v.getString("file"))
                .put("updateFlag", mine.equals(v.getString("versionNum")) ? "0" : "1");
    }

    /** Keeps the head image (headImg, Base64 of the picture) and points avatarUrl at it. */
    static JSONObject uploadHeadImg(ShopServer.Call c) throws Exception {
        JSONObject u = c.me();
        byte[] img;
        try {
            img = java.util.Base64.getMimeDecoder().decode(c.str("headImg"));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        if (img.length == 0) {
            return error("1", "图片上传失败");
        }
        String name = "head-" + u.getString("pin") + "-" + c.store.files.size() + ".jpg";
        c.store.files.put(name, img);
        u.put("avatarUrl", c.baseUrl + "/download/" + name);
        return ok().put("avatarUrl", u.getString("avatarUrl"));
    }
}
