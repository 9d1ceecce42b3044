/*
 * Drives MainActivity under Robolectric against the portal server set up by PortalTestBase,
 * checking tab switching, leaving on a second back press, storing and reporting a located city,
 * and offering and downloading a newer version. Each test builds a fresh activity through start(),
 * whose idle() lets the start-up requests and their replies run before any assertion. System.exit
 * is caught by trapExit, which makes exit throw Exit; each test that turns the trap on turns it
 * off in a finally block. The location fix and the server's app version are changed only around
 * start() and reset in finally, so other tests see the defaults.
 */
package com.ln.lnzw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ln.lnzw.activity.ServiceHomeMainFragment;
import com.ln.lnzw.fragment.LongMolderHomePageFragment;
import com.ln.lnzw.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start: MainActivity's tabs, back key, location and device report, and the version check. */
public class MainActivityTest extends PortalTestBase {

    @Before
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    /**
     * setup() drives the activity through create, start and resume; idle() then runs what those
     * posted to the main looper, such as replies to the version check and the device report. The
     * controller is not kept, so the activity is not destroyed after the test.
     */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Returns the one visible fragment, or null if none is visible; a second visible fragment
     * fails the test, which also checks that a tab switch hides the previous tab.
     */
    static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchAndKeepTheirState() {
        MainActivity main = start();
        assertNull("same version offers no update", ShadowAlertDialog.getLatestAlertDialog());
        Fragment home = shownTab(main);
        assertTrue(home instanceof LongMolderHomePageFragment);
        click(main, R.id.tab_mine);
        assertTrue(shownTab(main) instanceof MineFragment);
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
        click(main, R.id.tab_home);
        // assertSame shows the first home fragment is shown again, not a new instance.
        assertSame(home, shownTab(main));
        // The view is taken now so the final assertSame can tell whether the fragment rebuilt its
        // view on its way back, which keeping the same instance alone would not show.
        android.view.View homeView = home.getView();
        click(main, R.id.more); // 更多 on the home tab posts "tab1"
        // The selected item shows the bottom bar follows the event, not just the fragment swap.
        assertEquals(R.id.tab_service, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        assertTrue(shownTab(main) instanceof ServiceHomeMainFragment);
        click(main, R.id.tab_home);
        assertSame("home kept, not made anew", homeView, home.getView());
    }

    /** Turns System.exit into an exception, so a test can see the app leave. */
    static final class Exit extends SecurityException {
    }

    /**
     * With true, it installs a manager whose checkPermission allows everything and whose checkExit
     * throws Exit; with false, it removes the manager again. Each call with true needs a matching
     * false, or later tests keep a manager that throws on exit.
     */
    static void trapExit(boolean on) {
        System.setSecurityManager(on ? new SecurityManager() {
            // An empty body lets every other check pass, including the later
            // setSecurityManager(null), so only exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Exit is a SecurityException, so it comes out of System.exit on the calling
                // thread and up through whatever test call led there, here back() or idle().
                throw new Exit();
            }
        } : null);
    }

    /**
     * A down and an up event are sent, as for a real key press, so the activity reacts whichever
     * of the two it handles.
     */
    static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = start();
        back(main);
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        // The trap goes on only before the second press, which is expected to call System.exit and
        // would otherwise end the test run.
        trapExit(true);
        try {
            back(main);
            fail("second back did not leave");
        } catch (Exit expected) {
            // left
        } finally {
            trapExit(false);
        }
    }

    private static JsonArray devices() {
        return JsonParser.parseString(server.records("devices")).getAsJsonArray(); // the run/count reports
    }

    @Test
    public void locatedCityIsStoredAndReported() {
        // Each pair is a property suffix and value, set as "lnzw.location.<key>"; the assertions
        // below show start() stores the adcode and city taken from them.
        String[][] fix = {{"province", "辽宁省"}, {"city", "大连市"}, {"adcode", "210202"}};
        // Counted before start so the later size check counts only the reports made during this
        // start.
        int before = devices().size();
        for (String[] p : fix) {
            System.setProperty("lnzw.location." + p[0], p[1]);
        }
        try {
            start();
        } finally {
            for (String[] p : fix) {
                System.clearProperty("lnzw.location." + p[0]);
            }
        }
        assertEquals("210202", sp("cityAreaCode"));
        assertEquals("大连市", sp("cityName"));
        JsonArray devices = devices();
        // For example, with 3 records before, the list must hold 5 after start.
        assertEquals("one report at start, one after the fix", before + 2, devices.size());
        // The last record is the report sent after the fix, so it carries the adcode.
        JsonObject report = devices.get(devices.size() - 1).getAsJsonObject();
        assertEquals("210202", report.get("areaCode").getAsString());
        assertEquals(Build.BRAND, report.get("phoneType").getAsString());
        assertEquals("android", report.get("system").getAsString());
        assertFalse(report.get("phoneId").getAsString().isEmpty());
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsIt() throws Exception {
        // A version above the app's makes the check during start() offer an update; the reset
        // right after start() does not close the dialog already shown.
        server.setAppVersion("1.0.1");
        MainActivity main;
        try {
            main = start();
        } finally {
            server.setAppVersion("1.0.0");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("优化首页加载速度"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        trapExit(true);
        try {
            // Up to 200 rounds of idle() then a 50 ms sleep, about 10 seconds; the Exit thrown
            // from idle() once the app has started the install ends the loop, and running out of
            // rounds fails the test.
            for (int i = 0; i < 200; i++, Thread.sleep(50)) { // the download runs on its own thread
                idle();
            }
            fail("download did not finish");
        } catch (Exit left) {
            // installs, then leaves
        } finally {
            trapExit(false);
        }
        // The install intent was started before the app called exit, so it is still queued on the
        // activity.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lnzw.apk");
        // The file named lnzw.apk in the app's external Downloads directory must hold exactly the
        // package text the server serves, read as UTF-8.
        assertEquals("stand-in package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
