/*
 * Runs under Robolectric at API level 35 without the portal server. It checks the Base64 envelope
 * that CommonUtils wraps around requests and unwraps from replies, how login data is saved to and
 * read back from shared preferences, and DesUtils against a fixed vector. serverEncode plays the
 * server's side by Base64-encoding UTF-8 text on a single line.
 */
package com.ln.lnzw.utils;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommonUtilsTest {

    private static String serverEncode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void envelopeRequestAndReplyBothWays() throws Exception {
        JSONObject root = new JSONObject().put("service", "user").put("method", "loginnp").put("username", "张三");
        String body = CommonUtils.addBase64(root);
        // addBase64 must produce a single line. The MIME decoder below skips characters outside
        // the Base64 alphabet, so the check does not depend on line breaks.
        assertFalse(body.contains("\n"));
        String decoded = new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
        assertEquals("张三", new JSONObject(decoded).getString("username"));
        // addRealBase64 must decode with the strict decoder to exactly root.toString().
        assertEquals(root.toString(), new String(Base64.getDecoder().decode(CommonUtils.addRealBase64(root)), StandardCharsets.UTF_8));

        String result = new JSONObject().put("a", "值").toString();
        // getBase64 unwraps the reply and splits out code, msg and result. The result stays as the
        // nested JSON string, unparsed.
        BaseTokenBean bean = CommonUtils.getBase64(serverEncode(
                new JSONObject().put("code", "9999").put("msg", "用户名或密码错误").put("result", result).toString()));
        assertEquals("9999", bean.getCode());
        assertEquals("用户名或密码错误", bean.getMsg());
        assertEquals(result, bean.getResult());
    }

    @Test
    public void loginIsSavedReadBackAndClearedByLogout() throws Exception {
        String profile = new JSONObject().put("USERID", "17").put("UUID", "u17").put("USERNAME", "13800000000")
                .put("SCORE", "1").put("TRUENAME", "张三").put("CREDITID", "11010519491231002X")
                .put("MOBILE", "13800000000").put("EMAIL", "z@example.cn").put("token", "tok17").toString();
        String reply = serverEncode(new JSONObject().put("code", "0000").put("msg", "ok").put("result", profile).toString());
        // Shared preferences start empty in each Robolectric test, so nothing counts as logged in
        // yet.
        assertFalse(CommonUtils.getIsLogin());
        assertNull(CommonUtils.getLoginUserInfo(RuntimeEnvironment.getApplication()));

        // As the login screens do: reply -> bean -> saveLoginUserInfo.
        LoginBaseBean bean = CommonUtils.getObjectFromJson(CommonUtils.getBase64(reply).getResult(), LoginBaseBean.class);
        CommonUtils.saveLoginUserInfo(RuntimeEnvironment.getApplication(), bean);

        // After saving, getIsLogin and getLoginUserInfo both see the stored profile. The keys
        // below show where each field is stored.
        assertTrue(CommonUtils.getIsLogin());
        LoginBaseBean saved = CommonUtils.getLoginUserInfo(RuntimeEnvironment.getApplication());
        assertEquals("1", saved.getSCORE());
        assertEquals("tok17", saved.getToken());
        SPUtils sp = SPUtils.getInstance();
        assertEquals("17", sp.getString("user_uid"));
        assertEquals("tok17", sp.getString("token"));
        assertEquals("11010519491231002X", sp.getString("user_credit_id"));
        assertEquals("张三", sp.getString("trueName"));
        assertEquals("13800000000", sp.getString("mobile"));
        assertEquals("z@example.cn", sp.getString("email"));

        // The keys SettingsActivity's logout removes.
        for (String key : new String[]{"user_uid", "user_credit_id", "trueName", "mobile", "email"}) {
            sp.remove(key);
        }
        assertFalse(CommonUtils.getIsLogin());
        assertNull(CommonUtils.getLoginUserInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void desOfKnownInput() throws Exception {
        // Reference: openssl enc -des-ecb -K 3132333435363738 (PKCS padding) of "hello world".
        assertEquals("KNugLrX23UddguNoHIO7dw==", DesUtils.encrypt("hello world", "12345678"));
    }
}
