package com.ln.lnzw.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ServiceHomeMainFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home and service tabs as the app runs them: replies come back through the main looper (the
 * tabs start their requests before they build the views the replies fill), and no values are stored.
 */
abstract class TabTestBase extends PortalTestBase {

    @Before
    public void replyOnMainLooper() {
        SPUtils.getInstance().clear();
        Utils.init(RuntimeEnvironment.getApplication()); // blankj's top screen, which ActivityUtils starts from
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
    }

    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    /** Ends the tests' MainActivity, so its tabs leave the event bus. */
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
        while (shadowOf(c.get()).getNextStartedActivity() != null) {
            continue; // the permission request of the start
        }
        return c.get();
    }

    static View serviceTab(MainActivity main) {
        click(main, R.id.tab_service);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceHomeMainFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no service tab");
    }

    static void login() {
        later();
        loginNatural(USER, PASSWORD);
    }

    /** Taps the subscribe mark of a row of the service tab. */
    static void dingYue(View serviceTab, int row) {
        later();
        item(rv(serviceTab, R.id.recycler), row).findViewById(R.id.iv_dingyue).performClick();
        idle();
    }

    /** Past the app's guard against a second tap within 800 ms. */
    static void later() {
        try {
            Thread.sleep(850); // the guard reads the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
    }

    static RecyclerView rv(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static View item(RecyclerView rv, int position) {
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, vh);
        return vh.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A finger tap on a row, for lists that take taps through an item-touch listener. */
    static void tap(RecyclerView rv, int position) {
        later();
        View child = item(rv, position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The screen a tap started, with its url and source extras checked. */
    static Intent started(Activity from, Class<?> screen, String url, String source) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
        assertEquals(source, i.getStringExtra("source"));
        return i;
    }

    static int shown(ViewGroup g) {
        return g.getVisibility() == View.VISIBLE ? g.getChildCount() : 0;
    }
}
