/*
 * Drives the settings screen, the profile screen, logout and the business guide through the app's
 * own activities against the test server. Each test starts the main activity and reaches a screen
 * through a row of the 我的 tab with fromMine. It then either takes the next started activity with
 * next or checks the latest toast and the stored preferences. Logged-out and logged-in behaviour
 * are compared in one test by logging in midway and building a second settings screen after the
 * login. Every settings-row tap goes through the static row helper, so several rows can be tapped
 * in a row within one test.
 */
package com.ln.lnzw.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AboutUsActivity;
import com.ln.lnzw.activity.AgentMainActivity;
import com.ln.lnzw.activity.FeedbackActivity;
import com.ln.lnzw.activity.GuideToActivity;
import com.ln.lnzw.activity.HandleaffairsServiceActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.LookWelcomeGuideActivity;
import com.ln.lnzw.activity.PersonalInformationSettingsActivity;
import com.ln.lnzw.activity.SettingsActivity;
import com.ln.lnzw.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, profile and logout, and the business guide. */
public class SettingsTest extends AccountTestBase {

    /** A row of the settings screen, past its guard against quick second taps. */
    static void row(Activity settings, int id) {
        // later() runs before the click because without it a second row tapped in the same test
        // could land inside the guard window and open nothing, and the following next(...) would
        // then fail.
        later();
        click(settings, id);
    }

    @Test
    public void settingsRowsDoTheirWork() throws Exception {
        // While logged out, the logout row rl_tuichudenglu is GONE, and the feedback row only
        // toasts "请登录" instead of starting FeedbackActivity.
        MainActivity main = start();
        SettingsActivity settings = fromMine(main, R.id.tv_mine_settings, SettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.rl_tuichudenglu).getVisibility());
        row(settings, R.id.rl_my_set_fankui);
        assertEquals("请登录", lastToast());

        login(openLogin(main), USER, PASSWORD);
        settings = fromMine(main, R.id.tv_mine_settings, SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_tuichudenglu).getVisibility());
        // A 4096-byte file written into the cache directory gives the clear-cache row something to
        // delete; afterwards the file must be gone and the size label must read 0.0MB.
        File cached = new File(settings.getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[4096]);
        row(settings, R.id.rl_my_set_huancun);
        assertEquals("清除成功", lastToast());
        assertFalse(cached.exists());
        assertEquals("0.0MB", text(settings, R.id.tv_huancun));

        row(settings, R.id.rl_my_set_guanyuwomen);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The expected version text is built from the package version name read at run time, so
        // this assertion holds for whatever version the build carries.
        assertEquals("版本号：V" + CommonUtils.getPackageVersionName(about), text(about, R.id.tv_version));
        row(settings, R.id.rl_my_set_yindaoye);
        LookWelcomeGuideActivity guide = next(settings, LookWelcomeGuideActivity.class);
        // The welcome guide replayed from settings must have exactly three pages in its ViewPager
        // adapter.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter().getCount());

        row(settings, R.id.rl_my_set_fankui);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // Sending with an empty box is refused with the empty-input toast; the typed text has ten
        // characters, so the counter reads 10/100, typed out of a 100 limit.
        row(feedback, R.id.tv_fasong);
        assertEquals("输入内容不能为空", lastToast());
        type(feedback, R.id.cet_yijianfankui, "办事指南能否再详细些");
        assertEquals("10/100", text(feedback, R.id.tv_zishu));
        row(feedback, R.id.tv_fasong);
        assertEquals("发送成功", lastToast());
        // The text must appear in the server's feedback records, so the toast alone cannot pass
        // the test without the request having reached the server.
        assertTrue(server.records("feedback").contains("办事指南能否再详细些"));
    }

    @Test
    public void profileShowsAndChangesTheUser() throws Exception {
        // A new natural person is registered on the test server so that the profile's name and ID
        // rows have known values to compare.
        String phone = "13800000051";
        server.addNaturalPerson(phone, PASSWORD, "郑十一", "11010519491231002X");
        MainActivity main = start();
        login(openLogin(main), phone, PASSWORD);
        SettingsActivity settings = fromMine(main, R.id.tv_mine_settings, SettingsActivity.class);
        row(settings, R.id.rl_my_set_zhiliao);
        PersonalInformationSettingsActivity profile = next(settings, PersonalInformationSettingsActivity.class);
        assertEquals("郑十一", text(profile, R.id.tv_zhenshixingming));
        assertEquals("11010519491231002X", text(profile, R.id.tv_shenfenzhenghao));
        // The ID-number row opens nothing; it only toasts that the real-name data cannot be
        // changed.
        click(profile, R.id.rl_shenfenzhenghao);
        assertEquals("实名信息不可修改", lastToast());

        // The e-mail row shows an AlertDialog whose custom view is an EditText; the positive
        // button saves, and idle() lets the save request finish before the toast is read.
        click(profile, R.id.rl_youxiang);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("zheng@example.cn");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("保存成功", lastToast());

        // The avatar row starts an ACTION_PICK intent that the test answers itself: it registers
        // the content URI with a four-byte stream in the shadow content resolver and delivers
        // RESULT_OK with that URI, as a gallery app would.
        click(profile, R.id.rl_xiugaitouxaing);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
        assertEquals("头像修改成功", lastToast());

        // The profile is reopened from the same settings instance, so the e-mail has to come back
        // from the server, and the stored headUrl has to point under /img/head/ after the upload.
        row(settings, R.id.rl_my_set_zhiliao); // the server has both changes
        assertEquals("zheng@example.cn", text(next(settings, PersonalInformationSettingsActivity.class), R.id.tv_youxiang));
        assertTrue(sp("headUrl").contains("/img/head/"));
    }

    @Test
    public void logoutLogsEveryTabOut() {
        // A legal-person account logs in through the legal tab, which opens the agent list;
        // tapping its first agent stores agent_id in the preferences.
        server.addLegalPerson("haiwanwuliu", PASSWORD, "大连海湾物流有限公司", "91545626YU2ZBUT808", "冯十二/13900000031");
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        loginLegal(legalTab(login), "haiwanwuliu", PASSWORD);
        AgentMainActivity agents = next(login, AgentMainActivity.class);
        tap(laidOut(agents.findViewById(R.id.recycler)), 0);
        assertFalse(sp("agent_id").isEmpty());

        SettingsActivity settings = fromMine(main, R.id.tv_mine_settings, SettingsActivity.class);
        // Logout has to finish settings, clear the login flag and reset the 我的 tab of the
        // still-running main activity to 未登录 with its login button shown, all without restarting
        // the main activity.
        row(settings, R.id.rl_tuichudenglu);
        assertTrue(settings.isFinishing());
        assertFalse(CommonUtils.getIsLogin());
        assertEquals("未登录", text(main, R.id.tv_mine_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_login).getVisibility());
        assertFalse("the agent is no longer sent as managerId", SPUtils.getInstance().contains("agent_id"));
        assertEquals("00000000000000000000000000000000", sp("token_zw"));
    }

    @Test
    public void guideLeadsToTheCatalogueAndToLegalLogin() {
        server.addLegalPerson("shenyangshipin", PASSWORD, "沈阳盛京食品有限公司", "91210102MA0YYYY029", "陈十三/13900000041");
        MainActivity main = start();
        // The guide screen offers both a shortcut into the catalogue and an embedded legal-person
        // login tab.
        GuideToActivity guide = fromMine(main, R.id.tv_mine_guide, GuideToActivity.class);
        assertEquals("选择应办事项", text(guide, R.id.title));
        click(guide, R.id.choose_should_be_people);
        next(guide, HandleaffairsServiceActivity.class);

        View legal = legalTab(guide);
        // With an empty password the guide stays open; only the right password finishes it and
        // opens the agent screen titled with the company name.
        loginLegal(legal, "shenyangshipin", "");
        assertFalse("empty password: nothing sent", guide.isFinishing());
        loginLegal(legal, "shenyangshipin", PASSWORD);
        assertTrue(guide.isFinishing());
        assertEquals("沈阳盛京食品有限公司", text(next(guide, AgentMainActivity.class), R.id.tv_title_name));
    }
}
