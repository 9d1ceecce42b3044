/*
 * Covers resetting a forgotten password through ForgetPasswordActivity and ResetPasswordActivity,
 * and changing it through SettingsActivity and ChangePasswordActivity. Each test adds its own
 * natural person with its own phone number to the server shared by the class, so neither account
 * clashes with USER or with the other test. Each rejected input is checked by its toast before the
 * valid one, and each flow ends by showing the old password refused and the new one accepted.
 */
package com.ln.lnzw.account;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ChangePasswordActivity;
import com.ln.lnzw.activity.ForgetPasswordActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.ResetPasswordActivity;
import com.ln.lnzw.activity.SettingsActivity;
import com.ln.lnzw.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The forgotten password and its reset, and the change of password in the settings. */
public class PasswordTest extends AccountTestBase {

    @Test
    public void forgottenPasswordIsReset() {
        String phone = "13800000031";
        server.addNaturalPerson(phone, "old12345", "赵六", "210102199003071233");
        LoginActivity login = openLogin(start());
        click(login, R.id.tv_wangjimima);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.phone, phone);
        // A phone with no user name is refused by a toast before any code is sent.
        click(forget, R.id.get_verification_code);
        assertEquals("用户名不能为空", lastToast());
        // A user name that is not the account for this phone is refused by the server.
        type(forget, R.id.cet_yonghuming, "13800000099");
        click(forget, R.id.get_verification_code);
        assertEquals("用户名与手机号不匹配", lastToast());
        type(forget, R.id.cet_yonghuming, phone);
        click(forget, R.id.get_verification_code);
        // lastSmsCode gives the code the server sent to this phone, so the test types the real
        // one.
        type(forget, R.id.cet_yanzhengma, server.lastSmsCode(phone));
        click(forget, R.id.rl_xiayibu);

        ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
        type(reset, R.id.cet_mima_one, "new12345");
        type(reset, R.id.cet_mima_two, "new12345");
        click(reset, R.id.rl_tijiao);
        assertEquals("密码重置成功", lastToast());
        // A successful reset finishes both password screens, leaving the login screen open for the
        // checks below.
        assertTrue(reset.isFinishing() && forget.isFinishing());

        assertEquals("用户名或密码错误", login(login, phone, "old12345"));
        login(login, phone, "new12345");
        assertTrue(CommonUtils.getIsLogin());
    }

    @Test
    public void passwordIsChangedInTheSettings() {
        String phone = "13800000032";
        server.addNaturalPerson(phone, "old12345", "钱七", "11010519491231002X");
        MainActivity main = start();
        login(openLogin(main), phone, "old12345");
        SettingsActivity settings = fromMine(main, R.id.tv_mine_settings, SettingsActivity.class);
        // The 我的 row was tapped just before, so this waits past the app's 800 ms tap guard.
        later();
        click(settings, R.id.rl_my_set_xiugaimima);
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);
        // A wrong old password together with a new one containing "_" shows the format error, not
        // the old-password error, so the new password's format is checked first.
        type(change, R.id.cet_old_mima, "bad12345");
        type(change, R.id.cet_mima_one, "1234567_");
        type(change, R.id.cet_mima_two, "1234567_");
        click(change, R.id.rl_tijaio);
        assertEquals("密码格式错误", lastToast());
        type(change, R.id.cet_mima_one, "new12345");
        type(change, R.id.cet_mima_two, "new12345");
        click(change, R.id.rl_tijaio);
        // With a valid new password, the wrong old one is refused and the screen stays open for
        // another try.
        assertEquals("原密码错误", lastToast());
        assertFalse(change.isFinishing());
        type(change, R.id.cet_old_mima, "old12345");
        click(change, R.id.rl_tijaio);
        assertEquals("密码修改成功", lastToast());
        assertTrue(change.isFinishing());

        // A new login screen is built directly; it finishes on a successful login, which the last
        // assertion checks.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("用户名或密码错误", login(again, phone, "old12345"));
        login(again, phone, "new12345");
        assertTrue(again.isFinishing());
    }
}
