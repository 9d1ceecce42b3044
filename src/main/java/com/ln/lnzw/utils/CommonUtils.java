package com.ln.lnzw.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.PortalRedirect;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Shared helpers: the gateway envelope (Base64 of UTF-8 JSON, both ways), Gson parsing, the
 * stored login state and a few lookups.
 */
public class CommonUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /** SP key of the whole login bean; the single keys below are the ones the screens read. */
    private static final String KEY_LOGIN_USER = "login_user_info";
    private static final Gson GSON = new Gson();

    /** Request body of the gateway: Base64 (no line breaks) of the JSON text. */
    public static String addBase64(JSONObject root) {
        return Base64.encodeToString(root.toString().getBytes(UTF_8), Base64.NO_WRAP);
    }

    /** The same encoding, for a JSON object sent as the String value of "data". */
    public static String addRealBase64(JSONObject data) {
        return addBase64(data);
    }

    /** Decodes a gateway reply: Base64 of {"code","msg","result"}. */
    public static BaseTokenBean getBase64(String reply) {
        String json = new String(Base64.decode(reply.trim(), Base64.DEFAULT), UTF_8);
        return GSON.fromJson(json, BaseTokenBean.class);
    }

    public static <T> T getObjectFromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /** Stores the logged-in user and the single keys other screens read; logout removes them. */
    public static void saveLoginUserInfo(Context context, LoginBaseBean bean) {
        SPUtils sp = SPUtils.getInstance();
        sp.put(KEY_LOGIN_USER, GSON.toJson(bean));
        sp.put("token", nz(bean.getToken()));
        sp.put("token_zw", nz(bean.getToken()));
        sp.put("user_uid", nz(bean.getUSERID()));
        sp.put("username", nz(bean.getUSERNAME()));
        sp.put("user_credit_id", first(bean.getCREDITID(), bean.getIDSFLD_IDSEXT_CREDITID()));
        sp.put("trueName", first(bean.getTRUENAME(), bean.getCORPNAME()));
        sp.put("mobile", first(bean.getMOBILE(), bean.getIDSFLD_IDSEXT_MOBILE()));
        sp.put("email", nz(bean.getEMAIL()));
        sp.put("headUrl", nz(bean.getHead()));
    }

    /** True while a user is stored (logout removes "user_uid"). */
    public static boolean getIsLogin() {
        return SPUtils.getInstance().contains("user_uid");
    }

    /** The stored user, or null when nobody is logged in. */
    public static LoginBaseBean getLoginUserInfo(Context context) {
        String json = SPUtils.getInstance().getString(KEY_LOGIN_USER);
        if (!getIsLogin() || TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, LoginBaseBean.class);
    }

    /** A device id kept for this installation, sent as "uuid" at login. */
    public static String getMyUUID(Context context) {
        SPUtils sp = SPUtils.getInstance();
        String uuid = sp.getString("my_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.put("my_uuid", uuid);
        }
        return uuid;
    }

    /** Makes sure an area code (and its city name) is stored where the tabs read it; returns it. */
    public static String getAreaCode(Context context) {
        SPUtils sp = SPUtils.getInstance();
        if (TextUtils.isEmpty(sp.getString("cityAreaCode"))) {
            sp.put("cityAreaCode", "210000");
        }
        if (TextUtils.isEmpty(sp.getString("cityName"))) {
            sp.put("cityName", getCityName(sp.getString("cityAreaCode")));
        }
        return sp.getString("cityAreaCode");
    }

    private static final String[][] CITIES = {
            {"沈阳", "210100"}, {"大连", "210200"}, {"鞍山", "210300"}, {"抚顺", "210400"}, {"本溪", "210500"},
            {"丹东", "210600"}, {"锦州", "210700"}, {"营口", "210800"}, {"阜新", "210900"}, {"辽阳", "211000"},
            {"盘锦", "211100"}, {"铁岭", "211200"}, {"朝阳", "211300"}, {"葫芦岛", "211400"}};

    /** Area code of a Liaoning city name (e.g. "沈阳市" → "210100"); the province code otherwise. */
    public static String getCityCodeSava(String city) {
        if (city != null) {
            for (String[] c : CITIES) {
                if (city.contains(c[0])) {
                    return c[1];
                }
            }
        }
        return "210000";
    }

    private static String getCityName(String code) {
        for (String[] c : CITIES) {
            if (c[1].equals(code)) {
                return c[0] + "市";
            }
        }
        return "辽宁省";
    }

    private static final String[][] COURIERS = {
            {"顺丰", "shunfeng"}, {"EMS", "ems"}, {"邮政", "youzhengguonei"}, {"圆通", "yuantong"},
            {"中通", "zhongtong"}, {"申通", "shentong"}, {"韵达", "yunda"}, {"百世", "huitongkuaidi"},
            {"天天", "tiantian"}, {"京东", "jd"}, {"德邦", "debangwuliu"}, {"宅急送", "zhaijisong"}};

    /** Tracking-site code of a courier company name. */
    public static String getCourierCode(String name) {
        if (name != null) {
            for (String[] c : COURIERS) {
                if (name.contains(c[0])) {
                    return c[1];
                }
            }
        }
        return "";
    }

    /** A time in milliseconds (as text) formatted as a date; any other text is returned as it is. */
    public static String parseLongFromDate(String time) {
        if (time != null && time.matches("\\d{10,}")) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        return time;
    }

    public static String getPackageVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String first(String a, String b) {
        return TextUtils.isEmpty(a) ? nz(b) : a;
    }

    /**
     * Whether the page last started (startedUrl, or url before any page start) is on url's host,
     * or on the host that PortalRedirect sends url to.
     */
    public static boolean isOwnPage(String startedUrl, String url) {
        String page = startedUrl != null ? startedUrl : url;
        String host = page == null || url == null ? null : Uri.parse(page).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(url).getHost())
                || host.equalsIgnoreCase(Uri.parse(PortalRedirect.url(url)).getHost()));
    }

    /** The javascript call name(data); in a data quoted as 'text' the text is escaped. */
    public static String jsCall(String name, String data) {
        if (data != null && data.length() >= 2 && data.startsWith("'") && data.endsWith("'")) {
            data = "'" + data.substring(1, data.length() - 1).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\u0025") + "'";
        }
        return name + "(" + data + ")";
    }
}
