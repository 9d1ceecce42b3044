/*
 * Tests the 办事记录 list and detail screens against the test server, and provides static helpers that
 * other test classes import. A test logs in as a new user, submits applications by posting the
 * declaration form, and can force each one into a state on the server. Screens are reached as a
 * user would: mineRow builds MainActivity, switches to the mine tab and captures the Intent a row
 * starts, and open checks that Intent's target before launching it. The detail screen shows action
 * tags whose set depends on the application's state, and tag taps one of them. Helpers idle the
 * main looper after each action, so replies and UI updates land before the assertions run.
 */
package com.ln.lnzw.record;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AcceptInformActivity;
import com.ln.lnzw.activity.ComplaintsActivity;
import com.ln.lnzw.activity.ConsultingActivity;
import com.ln.lnzw.activity.DoThingRecordActivity;
import com.ln.lnzw.activity.DoThingRecordDetailActivity;
import com.ln.lnzw.activity.LookBackWhyContentActivity;
import com.ln.lnzw.activity.ReviewActivity;
import com.ln.lnzw.activity.SingleMaterisActivity;
import com.ln.lnzw.activity.WebViewWdsbShowActivity;
import com.ln.lnzw.utils.CancleUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 办事记录: the list, a record's detail and the actions its state offers. */
public class RecordJobsTest extends PortalTestBase {
    /**
     * Shared by every login in the test run and never reset, so each login gets its own phone
     * number and ID number. Example: the third login uses phone 13900000003 and an ID number
     * ending in 0003.
     */
    private static int users;

    /** Logs in a new natural person, so each test sees only its own applications. */
    public static void login() {
        String phone = String.format("1390000%04d", ++users);
        server.addNaturalPerson(phone, PASSWORD, "李四", "21010219900101" + String.format("%04d", users));
        loginNatural(phone, PASSWORD);
    }

    /** Submits the declaration form as the online-declaration page does; returns the application's insId. */
    public static String apply(String state, String reason) throws Exception {
        // The token goes in the form here and in a header inside post. The first
        // flowinsid=<digits> in the reply is taken as the id, and the test fails if the reply has
        // none.
        Matcher m = Pattern.compile("flowinsid=(\\d+)").matcher(post("/page/apply/submit", "itemCode=110001001000&token=" + sp("token_zw")));
        assertTrue(m.find());
        // With a null state the application keeps the state the server gives on submit, which the
        // list test expects to show as 待审核.
        if (state != null) server.setApplicationState(m.group(1), state, reason);
        return m.group(1);
    }

    /** Posts a form to the server as the logged-in user (header token); returns the reply. */
    public static String post(String path, String form) throws Exception {
        // setDoOutput makes the request a POST carrying the form in its body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", sp("token_zw"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // The \A delimiter makes next() return the whole reply as one token; an empty reply makes
        // next() throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Taps a row of the 我的 tab and returns the Intent of the screen it starts. */
    public static Intent mineRow(int rowId) {
        // A fresh MainActivity is built on each call. The idle() lets its start-up requests finish
        // before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        idle();
        return started(main, main.findViewById(rowId));
    }

    /** Taps a view and returns the screen it starts (null if none): the start-up's own requests are skipped. */
    public static Intent started(Activity a, View v) {
        // The empty body is intended: the loop empties the queue of started activities, so the
        // Intent returned afterwards is the one the tap started.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drop what was started before the tap
        }
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The class check makes a tap that opened the wrong screen fail here, with both names in the
     * message.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /**
     * Views are not laid out unless asked, so measuring and laying out in a tall 1080 by 10000 box
     * makes the RecyclerView bind its visible rows. Without that, findViewHolderForAdapterPosition
     * returns null for row i.
     */
    public static View item(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static DoThingRecordActivity records() {
        return open(DoThingRecordActivity.class, mineRow(R.id.tv_mine_record));
    }

    /** Taps the first row of the record list and opens the detail it starts. */
    public static Activity detail(DoThingRecordActivity list) {
        // Always opens the first (newest-listed) row, which is why most tests submit only one
        // application.
        return open(DoThingRecordDetailActivity.class, started(list, item(list.findViewById(R.id.recycler), 0)));
    }

    /**
     * Labels come back in child order, so the tests compare them with ordered lists.
     */
    public static List<String> tags(Activity detail) {
        ViewGroup flow = detail.findViewById(R.id.id_flowlayout);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) l.add(((TextView) flow.getChildAt(i)).getText().toString());
        return l;
    }

    /** Taps an action tag (past the double-tap guard) and returns the screen it starts, if any. */
    public static Intent tag(Activity detail, String label) {
        // Clearing lastClickTime to 0 keeps the guard in CancleUtil from swallowing a tap that
        // follows another one closely.
        ReflectionHelpers.setStaticField(CancleUtil.class, "lastClickTime", 0L);
        ViewGroup flow = detail.findViewById(R.id.id_flowlayout);
        return started(detail, flow.getChildAt(tags(detail).indexOf(label)));
    }

    public static void confirm() {
        // Presses the positive button of the most recently shown dialog, then idles so the action
        // it starts has finished.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordListOpensDetailWithActionsAndMaterialNotice() throws Exception {
        login();
        apply(null, "");
        DoThingRecordActivity list = records();
        RecyclerView rv = list.findViewById(R.id.recycler);
        // A new user with one submitted application sees exactly one row.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("办件类别：待审核", ((TextView) item(rv, 0).findViewById(R.id.tv_do_thing_type)).getText().toString());
        Activity detail = detail(list);
        assertEquals("待审核", text(detail, R.id.tv_status_type));
        // Worked case: an application left in its submitted state (待审核) offers exactly these three
        // tags, in this order.
        assertEquals(Arrays.asList("材料告知单", "咨询", "撤回申请"), tags(detail));
        SingleMaterisActivity notice = open(SingleMaterisActivity.class, tag(detail, "材料告知单"));
        // The first argument prints the actual notice text if the prefix check fails.
        assertTrue(text(notice, R.id.tv_materials), text(notice, R.id.tv_materials).startsWith("1. 申请表（必交）  已提交0份"));
    }

    @Test
    public void loadMoreEndsWithNoMoreData() throws Exception {
        login();
        // Eleven applications span two pages: the first load shows 10, and one load-more adds the
        // 11th.
        for (int i = 0; i < 11; i++) apply(null, "");
        DoThingRecordActivity list = records();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // idleFor advances the clock by a second, so the delayed load-more completes rather than
        // only posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(11, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // A second load-more finds nothing left, so only a toast appears.
        refresh.autoLoadMore();
        idle();
        assertEquals("暂无更多数据", lastToast());
        // The "isUpdate" event reloads the list from the first page, so it drops back to 10 rows.
        EventBus.getDefault().post("isUpdate");
        idle();
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void withdrawThenDeleteApplication() throws Exception {
        login();
        apply(null, "");
        DoThingRecordActivity list = records();
        Activity detail = detail(list);
        tag(detail, "撤回申请");
        // Withdrawing is confirmed in a dialog and closes the detail screen. Reopening the same
        // row then shows the withdrawn state's tags.
        confirm();
        assertTrue(detail.isFinishing());
        detail = detail(list);
        assertEquals(Arrays.asList("修改申请", "删除申请"), tags(detail));
        tag(detail, "删除申请");
        confirm();
        assertTrue(detail.isFinishing());
        // Deleting the only application empties the list and shows the no-data layout.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_ly).getVisibility());
    }

    @Test
    public void modifyOpensTheApplicationForm() throws Exception {
        login();
        String id = apply("A0000", "");
        Intent form = tag(detail(records()), "修改申请");
        String url = form.getStringExtra("url");
        // The edit form's URL carries the application's id and the phone flag, and it lacks the
        // readpage operation that 查看申请表 adds.
        assertTrue(url, url.contains("flowinsid=" + id) && url.endsWith("&isphone=true") && !url.contains("readpage"));
        WebViewWdsbShowActivity page = open(WebViewWdsbShowActivity.class, form);
        assertEquals("申请内容", text(page, R.id.title_tv));
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void viewReasonOfRejection() throws Exception {
        login();
        // The rejection reason given to the server here is the text expected on the reason screen.
        apply("A0502", "材料不全，请补充身份证明");
        Activity detail = detail(records());
        assertEquals(Arrays.asList("投诉", "评议", "查看不予批准原因"), tags(detail));
        LookBackWhyContentActivity why = open(LookBackWhyContentActivity.class, tag(detail, "查看不予批准原因"));
        assertEquals("查看不予批准原因", text(why, R.id.title_tv));
        assertEquals("材料不全，请补充身份证明", text(why, R.id.tv_content));
    }

    @Test
    public void applicationFormAndAcceptanceNotice() throws Exception {
        login();
        apply("A0200", "");
        Activity detail = detail(records());
        assertEquals(Arrays.asList("受理告知单", "查看申请表", "咨询"), tags(detail));
        Intent form = tag(detail, "查看申请表");
        assertEquals("查看申请表", form.getStringExtra("title"));
        assertTrue(form.getStringExtra("url").endsWith("&operate=readpage&isphone=true"));
        AcceptInformActivity notice = open(AcceptInformActivity.class, tag(detail, "受理告知单"));
        // The notice shows the application number as a suffix of the detail screen's number line,
        // so endsWith is used rather than equals.
        assertTrue(text(detail, R.id.tv_do_thing_number).endsWith(text(notice, R.id.tv_shenqingbianhao)));
        assertEquals("15个工作日", text(notice, R.id.tv_chengnuoshixian));
        assertEquals("李四", text(notice, R.id.tv_shenbanfang));
        assertNotNull(((ImageView) notice.findViewById(R.id.im_erweima)).getDrawable());
    }

    @Test
    public void consultAboutRecord() throws Exception {
        login();
        apply(null, "");
        ConsultingActivity form = open(ConsultingActivity.class, tag(detail(records()), "咨询"));
        assertEquals("李四", text(form, R.id.tv_name));
        type(form, R.id.tv_address, "沈阳市和平区");
        type(form, R.id.tv_theme, "办理进度咨询");
        type(form, R.id.tv_content, "请问这个申请大概什么时候能办好？");
        click(form, R.id.report_btn);
        assertEquals("提交成功", lastToast());
        assertTrue(form.isFinishing());
        // The server keeps submitted consultations, and the test checks that the subject arrived
        // there.
        assertTrue(server.records("consultations").contains("办理进度咨询"));
    }

    @Test
    public void complainAndRateThenRecordShowsRated() throws Exception {
        login();
        apply("A0501", "");
        Activity detail = detail(records());
        assertEquals(Arrays.asList("投诉", "评议"), tags(detail));
        ComplaintsActivity complaint = open(ComplaintsActivity.class, tag(detail, "投诉"));
        type(complaint, R.id.tv_emile, "lisi@example.com");
        type(complaint, R.id.tv_address, "沈阳市和平区");
        type(complaint, R.id.tv_theme, "办理超时");
        type(complaint, R.id.tv_content, "承诺时限已过仍未通知领取结果。");
        click(complaint, R.id.report_btn);
        assertEquals("提交成功", lastToast());
        assertTrue(server.records("complaints").contains("办理超时"));
        ReviewActivity review = open(ReviewActivity.class, tag(detail, "评议"));
        click(review, R.id.rb_manyi);
        type(review, R.id.tv_content, "办理顺利");
        click(review, R.id.report_btn);
        assertEquals("提交成功", lastToast());
        // Reopens the record from the list: once rated, tapping 评议 starts no screen, so tag
        // returns null, and a toast explains why.
        assertNull(tag(detail(records()), "评议"));
        assertEquals("该事项已经评议", lastToast());
    }
}
