/*
 * Walks through the registration screens: the legal-person and natural-person screens reached from
 * LoginActivity, and the older RegisteredActivity with its natural and legal tabs. Each screen
 * goes in stages, phone and SMS code first, then identity, then account name and password, and
 * each rejected input is checked by its toast before the valid one is typed. The new accounts then
 * log in, or reach VerifiedActivity in the older legal flow. pick chooses an entry from the list
 * dialog a row opens.
 */
package com.ln.lnzw.account;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ln.lnzw.R;
import com.ln.lnzw.activity.AgentMainActivity;
import com.ln.lnzw.activity.LegalNewPersonRegisteredActivity;
import com.ln.lnzw.activity.LegalPersonRegistrationActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.NaturalPersonRegisteredActivity;
import com.ln.lnzw.activity.NaturalPersonRegistrationActivity;
import com.ln.lnzw.activity.RegisteredActivity;
import com.ln.lnzw.activity.VerifiedActivity;
import com.ln.lnzw.fragment.LegalPersonRegistrationFragment;
import com.ln.lnzw.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legal- and natural-person registration; the new account logs in. */
public class RegistrationTest extends AccountTestBase {

    /**
     * The click opens a list dialog; clickOnItem picks the entry at index item in the latest
     * dialog, so it must follow the click directly, and idle() runs what the choice posts.
     */
    static void pick(LegalNewPersonRegisteredActivity a, int row, int item) {
        click(a, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void legalPersonRegistersAndLogsIn() {
        LoginActivity login = openLogin(start());
        View legal = legalTab(login);
        // The tab's view is clicked directly because click() looks ids up on an activity; next()
        // idles after building the new screen.
        legal.findViewById(R.id.tv_lijizhuce).performClick();
        LegalNewPersonRegisteredActivity reg = next(login, LegalNewPersonRegisteredActivity.class);
        String agentPhone = "13900000021";
        type(reg, R.id.phone, agentPhone);
        click(reg, R.id.get_verification_code);
        type(reg, R.id.cet_yanzhengma, server.lastSmsCode(agentPhone));
        click(reg, R.id.rl_tijaio1);
        // The user-info section shows only after the phone and code are accepted.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_userinfo).getVisibility());

        type(reg, R.id.cet_name, "孙八");
        // This number differs from the accepted one only in its last character and is refused with
        // the format toast.
        type(reg, R.id.cet_shenfenzheng, "210102199003071234");
        click(reg, R.id.rl_tijaio2);
        assertEquals("请输入正确格式的身份证号码", lastToast());
        type(reg, R.id.cet_shenfenzheng, "210102199003071233");
        click(reg, R.id.rl_tijaio2);

        type(reg, R.id.cet_qiyequancheng, "沈阳盛京食品有限公司");
        type(reg, R.id.cet_xinyongdaima, "91210102MA0YYYY029");
        type(reg, R.id.cet_daibiaoren, "周九");
        type(reg, R.id.cet_farenzhengjianhao, "11010519491231002X");
        type(reg, R.id.cet_farenshoujihao, "13900000022");
        // Each list dialog takes its first entry.
        pick(reg, R.id.rl_legalDocumenType, 0);
        pick(reg, R.id.rl_legalType, 0);
        click(reg, R.id.rl_tijaio3);
        // The company section is accepted only when the credit code matches the company name, as
        // the message says.
        assertEquals("the credit code matches the name", View.VISIBLE, reg.findViewById(R.id.ll_setmima).getVisibility());

        // This account name is the one used to log in below.
        type(reg, R.id.cet_youxiang, "shengjing");
        type(reg, R.id.cet_mima_one, "corp12345");
        type(reg, R.id.cet_mima_two, "corp12345");
        click(reg, R.id.rl_tongyi);
        click(reg, R.id.rl_registered);
        assertEquals("您已注册成功请去登录", lastToast());
        assertTrue(reg.isFinishing());

        // The legal tab from before is still attached to the login screen, which stayed open;
        // logging in with the new account opens the agent chooser.
        loginLegal(legal, "shengjing", "corp12345");
        AgentMainActivity agents = next(login, AgentMainActivity.class);
        assertEquals("沈阳盛京食品有限公司", text(agents, R.id.tv_title_name));
        RecyclerView rv = laidOut((RecyclerView) agents.findViewById(R.id.recycler));
        // The person registered in the first stage is shown as the company's first agent.
        assertEquals("孙八", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    @Test
    public void naturalPersonRegistersAndLogsIn() {
        LoginActivity login = openLogin(start());
        click(login, R.id.tv_lijizhuce);
        NaturalPersonRegisteredActivity reg = next(login, NaturalPersonRegisteredActivity.class);
        String phone = "13800000041";
        type(reg, R.id.phone, phone);
        click(reg, R.id.get_verification_code);
        type(reg, R.id.cet_yanzhengma, server.lastSmsCode(phone));
        click(reg, R.id.rl_tijaio1);
        type(reg, R.id.cet_truename, "吴十");
        type(reg, R.id.cet_shenfenzheng, "2101021990030712");
        // A 16-digit number is refused with the format toast.
        click(reg, R.id.rl_tijaio2);
        assertEquals("请输入正确格式的身份证号码", lastToast());
        type(reg, R.id.cet_shenfenzheng, "210102199003071233");
        click(reg, R.id.rl_tijaio2);
        type(reg, R.id.cet_name, "wushi");
        type(reg, R.id.cet_mima_one, "wu123456");
        type(reg, R.id.cet_mima_two, "wu123456");
        click(reg, R.id.rl_tongyi);
        click(reg, R.id.rl_registered);
        // The last toast is the failure message, so a refused registration shows why.
        assertTrue(lastToast(), reg.isFinishing());

        login(login, "wushi", "wu123456");
        // The stored user info carries the real name given during registration, not the account
        // name.
        assertEquals("吴十", CommonUtils.getLoginUserInfo(login).getTRUENAME());
    }

    /** The older registration screens: nothing opens RegisteredActivity, so it is started as it is. */
    @Test
    public void olderNaturalRegistrationEndsInVerified() {
        // Built directly, with no intent, since no screen opens it.
        RegisteredActivity tabs = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        idle();
        String phone = "13800000042";
        type(tabs, R.id.phone, phone);
        click(tabs, R.id.get_verification_code);
        type(tabs, R.id.cet_yanzhengma, "000000");
        click(tabs, R.id.rl_tijaio);
        // A code the server never sent is refused, and the same screen stays for the real code.
        assertEquals("验证码错误或已失效", lastToast());
        type(tabs, R.id.cet_yanzhengma, server.lastSmsCode(phone));
        click(tabs, R.id.rl_tijaio);
        NaturalPersonRegistrationActivity reg = next(tabs, NaturalPersonRegistrationActivity.class);
        type(reg, R.id.cet_mima_one, "zheng1234");
        type(reg, R.id.cet_mima_two, "zheng1234");
        type(reg, R.id.cet_youxiang, "zheng@example.com");
        click(reg, R.id.rl_tongyi);
        click(reg, R.id.rl_registered);
        VerifiedActivity done = next(reg, VerifiedActivity.class);
        click(done, R.id.rl_tijaio);
        // The tap on the verified screen finishes both earlier screens and starts the login screen
        // taken by next().
        assertTrue(tabs.isFinishing() && reg.isFinishing());
        login(next(done, LoginActivity.class), phone, "zheng1234");
        assertTrue(CommonUtils.getIsLogin());
    }

    /** The older legal tab: the server checks the SMS code it sent before the account is made. */
    @Test
    public void olderLegalRegistrationChecksTheSmsCode() {
        RegisteredActivity tabs = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        idle();
        View legal = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last LegalPersonRegistrationFragment found; with none, legal
            // stays null and the next line fails.
            legal = f instanceof LegalPersonRegistrationFragment ? f.getView() : legal;
        }
        ((TextView) legal.findViewById(R.id.cet_jigoumingcheng)).setText("大连海湾物流有限公司");
        ((TextView) legal.findViewById(R.id.cet_zhengjianhaoma)).setText("91210200MA0WWWW036");
        ((TextView) legal.findViewById(R.id.cet_fadingdaibiao)).setText("郑十一");
        legal.findViewById(R.id.rl_tijaio).performClick();
        idle();
        LegalPersonRegistrationActivity reg = next(tabs, LegalPersonRegistrationActivity.class);
        String phone = "13900000043";
        type(reg, R.id.cet_phone, phone);
        click(reg, R.id.get_verification_code);
        type(reg, R.id.cet_yanzhengma, "000000");
        type(reg, R.id.cet_mima_one, "haiwan123");
        type(reg, R.id.cet_mima_two, "haiwan123");
        type(reg, R.id.cet_youxiang, "haiwan@example.com");
        click(reg, R.id.rl_tongyi);
        click(reg, R.id.rl_registered);
        // The whole form is filled but the code is wrong, so the server refuses before any account
        // is made.
        assertEquals("验证码错误或已失效", lastToast());
        type(reg, R.id.cet_yanzhengma, server.lastSmsCode(phone));
        // The same filled form is sent again with the real code; next() then checks
        // VerifiedActivity was started.
        click(reg, R.id.rl_registered);
        next(reg, VerifiedActivity.class);
    }
}
