package com.ln.lnzw.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.fragment.LegalPersonLoginFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts from MainActivity logged out, and follows the screens the app opens. */
abstract class AccountTestBase extends PortalTestBase {

    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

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

    /** The screen the last tap on `from` started, checked and built. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, i).setup().get();
        idle();
        return a;
    }

    /** A row of the 我的 tab of MainActivity, and the screen it opens. */
    static <T extends Activity> T fromMine(MainActivity main, int row, Class<T> screen) {
        click(main, R.id.tab_mine);
        click(main, row);
        return next(main, screen);
    }

    static LoginActivity openLogin(MainActivity main) {
        return fromMine(main, R.id.tv_mine_login, LoginActivity.class);
    }

    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The legal-person login tab of a login or guide screen, shown. */
    static View legalTab(FragmentActivity host) {
        ((ViewPager) host.findViewById(R.id.viewpager)).setCurrentItem(1);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof LegalPersonLoginFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no legal-person tab");
    }

    /** Logs in on a legal-person tab. */
    static void loginLegal(View tab, String user, String password) {
        ((TextView) tab.findViewById(R.id.cet_phone)).setText(user);
        ((TextView) tab.findViewById(R.id.cet_mima)).setText(password);
        tab.findViewById(R.id.rl_tijaio).performClick();
        idle();
    }

    /** Logs in on the natural-person tab of a login screen; returns the toast, if any. */
    static String login(LoginActivity login, String user, String password) {
        type(login, R.id.cet_phone, user);
        type(login, R.id.cet_mima, password);
        click(login, R.id.rl_tijaio);
        return lastToast();
    }
}
