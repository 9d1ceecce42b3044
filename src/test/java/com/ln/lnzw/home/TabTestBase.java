package com.ln.lnzw.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ServiceHomeMainFragment;

import org.junit.After;
import org.robolectric.Robolectric;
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

    /** Past the app's guard against a second tap, with the main looper's clock moved on as far. */
    protected static void later() {
        PortalTestBase.later();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
    }

    static RecyclerView rv(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** A finger tap on a row, for lists that take taps through an item-touch listener. */
    protected static void tap(RecyclerView rv, int position) {
        later();
        PortalTestBase.tap(rv, position);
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
