/*
 * Logs in through LoginActivity opened from the 我的 tab of MainActivity, then checks what the app
 * stores and shows. The natural-person test first checks the toasts for empty fields and a wrong
 * password, then registers the test object on the default EventBus so it can see the token stored
 * when "AreaRefresh" is posted. The legal-person test adds a company with two agents to the
 * server, logs in on the legal tab, picks the second agent, and follows that agent's id into the
 * stored preferences and into a subscription the server records.
 */
package com.ln.lnzw.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AgentMainActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.ServiceHomeMainFragment;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gateway envelope both ways through the app's own login screens
 * against the stand-in server; natural-person login, legal-person login with the choice of an agent.
 */
public class LoginTest extends AccountTestBase {

    /**
     * The token_zw value read when AreaRefresh arrives; null until then. JUnit makes a new
     * instance for each test, so it never carries over.
     */
    private String tokenAtAreaRefresh;

    /**
     * Gets every String posted on the default bus while registered; only "AreaRefresh" is
     * recorded, and reading sp at that moment shows whether the token was saved before the event
     * was posted.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("AreaRefresh".equals(event)) {
            tokenAtAreaRefresh = sp("token_zw");
        }
    }

    @Test
    public void naturalPersonLogsInAndTheTabsFollow() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        assertEquals("未登录", text(main, R.id.tv_mine_name));

        // Submitting with both fields empty gives a toast from the app itself.
        click(login, R.id.rl_tijaio);
        assertEquals("账号或密码不能为空", lastToast());
        assertEquals("用户名或密码错误", login(login, USER, "wrong123")); // the server's message
        assertFalse(CommonUtils.getIsLogin());

        // Registered only around the successful login, and unregistered in finally, so the test
        // object does not stay on the bus if login throws.
        EventBus.getDefault().register(this);
        try {
            login(login, USER, PASSWORD);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(login.isFinishing());
        LoginBaseBean user = CommonUtils.getLoginUserInfo(main);
        assertEquals("张三", user.getTRUENAME());
        assertEquals("210102199001011236", sp("user_credit_id"));
        assertEquals(user.getToken(), sp("token_zw"));
        // Equal values mean the new token was already stored when the tabs were told to refresh.
        assertEquals("the tabs reload with the new token", user.getToken(), tokenAtAreaRefresh);
        assertEquals("张三", text(main, R.id.tv_mine_name));
    }

    @Test
    public void legalPersonChoosesAnAgent() {
        // Agents are given as "name/phone" in this order; the test taps row 1 and expects 王五, so
        // this order decides which agent is chosen.
        server.addLegalPerson("beifangkeji", PASSWORD, "辽宁北方科技有限公司", "91210100MA0XXXX012",
                "李四/13900000001", "王五/13900000002");
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        loginLegal(legalTab(login), "beifangkeji", PASSWORD);

        // Peeked, not taken, so next() below still finds the intent; its "bean" extra is the agent
        // list the chooser shows.
        Intent chooser = shadowOf(login).peekNextStartedActivity();
        AgentMainActivity agents = next(login, AgentMainActivity.class);
        assertEquals("辽宁北方科技有限公司", text(agents, R.id.tv_title_name));
        RecyclerView rv = agents.findViewById(R.id.recycler);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(rv, 1);
        assertTrue(agents.isFinishing());
        @SuppressWarnings("unchecked")
        List<LoginBaseBean.AgentsBean> list = (List<LoginBaseBean.AgentsBean>) chooser.getSerializableExtra("bean");
        // The id comes from the same list the chooser received, so the test needs no server-side
        // id.
        String chosen = list.get(1).getId();
        assertEquals(chosen, sp("agent_id"));
        assertEquals("王五", sp("agentName"));
        assertEquals("辽宁北方科技有限公司", text(main, R.id.tv_mine_name));

        click(main, R.id.tab_service); // a subscription made there is the chosen agent's
        // Waits past the app's 800 ms guard so the subscribe tap below is not dropped as a repeat.
        later();
        RecyclerView services = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceHomeMainFragment) {
                // laidOut binds the rows, so row 0 has a view holder to click.
                services = laidOut((RecyclerView) f.getView().findViewById(R.id.recycler));
            }
        }
        services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dingyue).performClick();
        idle();
        // Matches the "agent" field in the server's recorded subscription JSON against the chosen
        // id.
        assertTrue(server.records("subscriptions").contains("\"agent\":\"" + chosen + "\""));
    }
}
