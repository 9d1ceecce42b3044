package com.ln.lnzw.letters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.FragmentHostActivity;
import com.ln.lnzw.utils.CancleUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the program does (rows, taps, the Intents they start); replies arrive through the main looper. */
public abstract class ScreenTest extends PortalTestBase {
    private static int users;

    @Before
    public void forgetLastClick() {
        ReflectionHelpers.setStaticField(CancleUtil.class, "lastClickTime", 0L);
    }

    /** Logs a new natural person in through the app's login, so each test sees only what it sends. */
    protected static String newUser() {
        String phone = String.format("1370000%04d", ++users);
        server.addNaturalPerson(phone, PASSWORD, "王五", "21010219800101" + String.format("%04d", users));
        loginNatural(phone, PASSWORD).finish();
        return phone;
    }

    /** Taps a row of the 我的 tab and starts the screen it asks for. */
    protected static <T extends Activity> T fromMine(int rowId, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.tab_mine);
        return next(main.findViewById(rowId), cls);
    }

    /** Taps a cell of the 办事大厅 grid (MineFragment's row) and starts the screen it asks for. */
    protected static <T extends Activity> T fromHall(int cell, Class<T> cls) {
        FragmentHostActivity hall = fromMine(R.id.tv_mine_handle, FragmentHostActivity.class);
        drain();
        tap(hall.findViewById(R.id.rv_recyclerview), cell);
        return started(cls);
    }

    /** Clicks a view and starts the screen it asks for, as the system would. */
    protected static <T extends Activity> T next(View v, Class<T> cls) {
        drain();
        v.performClick();
        idle();
        return started(cls);
    }

    protected static <T extends Activity> T started(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void drain() {
        while (nextStarted() != null) {
            continue;
        }
    }

    protected static View item(View list, int pos) {
        return item((RecyclerView) list, pos);
    }

    protected static void tap(View list, int pos) {
        tap((RecyclerView) list, pos);
    }

    protected static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The search number the dialog after a submission shows. */
    protected static String dialogNumber() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return ((TextView) d.findViewById(R.id.et_content)).getText().toString();
    }

    /** Posts a form as another client of the portal would (the declaration page, another device); returns the reply. */
    protected static String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Declares a matter online for the logged-in user, as the declaration page does; returns the application number. */
    protected static String apply() throws IOException {
        Matcher m = Pattern.compile("办件编号 (LN\\d+)").matcher(post("/page/apply/submit", "itemCode=110001001000&token=" + sp("token_zw")));
        assertTrue(m.find());
        return m.group(1);
    }
}
