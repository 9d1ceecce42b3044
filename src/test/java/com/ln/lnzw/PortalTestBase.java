package com.ln.lnzw;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.utils.CommonUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portalstub.PortalServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the portal stand-in server on this machine: the server starts on a free port
 * and "lnzw.portal" points every request at it. Rx io work runs in line; what the app observes on
 * the main thread runs at the next idle(), as on a device after the current message. click() idles,
 * so a click's request and reply have happened when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {
    protected static PortalServer server;
    /** A natural person the server knows from the start: its phone number is its user name. */
    protected static final String USER = "13800000001";
    protected static final String PASSWORD = "abc12345";

    @BeforeClass
    public static void startServer() throws Exception {
        server = PortalServer.start(0);
        server.addNaturalPerson(USER, PASSWORD, "张三", "210102199001011236");
        System.setProperty("lnzw.portal", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void inlineSchedulers() {
        // SPUtils keeps its preferences object across tests: start each test logged out, with no stored values.
        SPUtils.getInstance().clear();
        // utilcode's ActivityUtils otherwise keeps following the first test's application.
        Utils.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        EventBus.clearCaches();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("view not shown: " + a.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row at pos, after laying the list out at full height so every row is bound. */
    protected static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        assertTrue("no row " + pos, vh != null);
        return vh.itemView;
    }

    /** Taps the middle of a row, as a finger would. */
    protected static void tap(RecyclerView rv, int pos) {
        View row = item(rv, pos);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Past the app's guard against a second tap within 800 ms (CancleUtil). */
    protected static void later() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own natural-person login screen. */
    protected static LoginActivity loginNatural(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        type(login, R.id.cet_phone, username);
        type(login, R.id.cet_mima, password);
        click(login, R.id.rl_tijaio);
        assertTrue("login failed: " + lastToast(), CommonUtils.getIsLogin());
        return login;
    }

    protected static String sp(String key) {
        return SPUtils.getInstance().getString(key);
    }
}
