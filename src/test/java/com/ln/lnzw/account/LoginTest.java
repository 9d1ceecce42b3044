package com.ln.lnzw.account;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AgentMainActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.ServiceHomeMainFragment;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.fragment.LegalPersonLoginFragment;
import com.ln.lnzw.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2 (and issue 8): natural-person login and legal-person login with the choice of an agent. */
public class LoginTest extends PortalTestBase {

    private String tokenAtAreaRefresh;

    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    @Before
    public void loggedOut() {
        SPUtils.getInstance().clear();
    }

    /** Ends the started MainActivity, so its tabs leave the event bus. */
    @After
    public void endMain() {
        for (ActivityController<MainActivity> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
    }

    static MainActivity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        STARTED.add(c);
        idle();
        return c.get();
    }

    /** Past the app's guard against a second tap within 800 ms. */
    static void later() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        if ("AreaRefresh".equals(event)) {
            tokenAtAreaRefresh = sp("token_zw");
        }
    }

    /** MainActivity, its 我的 tab, and the login screen its 登录 row opens. */
    static LoginActivity openLogin(MainActivity main) {
        click(main, R.id.tab_mine);
        click(main, R.id.tv_mine_login);
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        idle();
        return login;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps row i of a RecyclerView as a finger does. */
    static void tap(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5, 0));
        idle();
    }

    @Test
    public void naturalPersonLogsInAndTheTabsFollow() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        assertEquals("未登录", text(main.findViewById(R.id.tab_mine).getRootView(), R.id.tv_mine_name));

        click(login, R.id.rl_tijaio);
        assertEquals("账号或密码不能为空", lastToast());
        type(login, R.id.cet_phone, USER);
        type(login, R.id.cet_mima, "wrong123");
        click(login, R.id.rl_tijaio);
        assertEquals("用户名或密码错误", lastToast()); // the server's message, through the envelope
        assertFalse(CommonUtils.getIsLogin());

        EventBus.getDefault().register(this);
        try {
            type(login, R.id.cet_mima, PASSWORD);
            click(login, R.id.rl_tijaio);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(login.isFinishing());
        LoginBaseBean user = CommonUtils.getLoginUserInfo(main);
        assertEquals("张三", user.getTRUENAME());
        assertEquals("210102199001011236", sp("user_credit_id"));
        assertEquals(user.getToken(), sp("token_zw"));
        assertEquals("the tabs reload with the new token", user.getToken(), tokenAtAreaRefresh);
        assertEquals("张三", text(main.getWindow().getDecorView(), R.id.tv_mine_name));
    }

    @Test
    public void legalPersonChoosesAnAgent() {
        server.addLegalPerson("beifangkeji", PASSWORD, "辽宁北方科技有限公司", "91210100MA0XXXX012",
                "李四/13900000001", "王五/13900000002");
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        ((ViewPager) login.findViewById(R.id.viewpager)).setCurrentItem(1);
        View legal = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LegalPersonLoginFragment) {
                legal = f.getView();
            }
        }
        ((TextView) legal.findViewById(R.id.cet_phone)).setText("beifangkeji");
        ((TextView) legal.findViewById(R.id.cet_mima)).setText(PASSWORD);
        legal.findViewById(R.id.rl_tijaio).performClick();
        idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AgentMainActivity.class.getName(), next.getComponent().getClassName());
        AgentMainActivity agents = Robolectric.buildActivity(AgentMainActivity.class, next).setup().get();
        idle();
        assertEquals("辽宁北方科技有限公司", text(agents.getWindow().getDecorView(), R.id.tv_title_name));
        RecyclerView rv = agents.findViewById(R.id.recycler);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(rv, 1);
        assertTrue(agents.isFinishing());
        @SuppressWarnings("unchecked")
        List<LoginBaseBean.AgentsBean> list = (List<LoginBaseBean.AgentsBean>) next.getSerializableExtra("bean");
        assertEquals(list.get(1).getId(), sp("agent_id"));
        assertEquals("王五", sp("agentName"));
        assertEquals("辽宁北方科技有限公司", text(main.getWindow().getDecorView(), R.id.tv_mine_name));

        click(main, R.id.tab_service); // a subscription there is the chosen agent's
        later();
        RecyclerView services = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceHomeMainFragment) {
                services = f.getView().findViewById(R.id.recycler);
            }
        }
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        services.layout(0, 0, 1080, services.getMeasuredHeight());
        services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dingyue).performClick();
        idle();
        assertTrue(server.records("subscriptions"), server.records("subscriptions").contains("\"agent\":\"" + list.get(1).getId() + "\""));
    }
}
