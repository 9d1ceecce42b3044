/*
 * Tests the courier features: tracking a waybill from 快递查询 in the service tab and finding it kept
 * in 我的快递, and the 审批结果邮寄 list of mailed approval results with its paging. The company picker is
 * driven by hand. The for-result intent is built into a TxlActivity, a row is clicked, and the
 * picker's result is fed back to the search screen. Users and applications come from the inherited
 * helpers, and the paging steps come from MyLettersTest.
 */
package com.ln.lnzw.courier;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.MyCourierActivity;
import com.ln.lnzw.activity.MyCourierListActivity;
import com.ln.lnzw.activity.MyCourierSearchMainActivity;
import com.ln.lnzw.activity.ServiceHomeMainFragment;
import com.ln.lnzw.activity.TxlActivity;
import com.ln.lnzw.activity.WebViewKdShowActivity;
import com.ln.lnzw.letters.MyLettersTest;
import com.ln.lnzw.letters.ScreenTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 快递查询 (service tab): search a waybill, kept as the user's courier record; 审批结果邮寄 of approved applications. */
public class CourierTest extends ScreenTest {

    /** Opens 快递查询 from the service tab's list of applications. */
    private static MyCourierSearchMainActivity search() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.tab_service);
        RecyclerView apps = null;
        // The fragment list is scanned for the ServiceHomeMainFragment, and its recycler is kept
        // for the row search below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            apps = f instanceof ServiceHomeMainFragment ? f.getView().findViewById(R.id.recycler) : apps;
        }
        // Rows are matched by the shown service name, not by position, so the test does not depend
        // on the order of the list.
        for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
            View row = item(apps, i);
            if ("快递查询".equals(text(row, R.id.tv_service_name))) {
                return next(row, MyCourierSearchMainActivity.class);
            }
        }
        throw new AssertionError("no 快递查询 row");
    }

    @Test
    public void searchedWaybillIsTrackedAndKeptInMyCourierRecords() {
        newUser();
        MyCourierSearchMainActivity search = search();
        type(search, R.id.cet_kuaididanhao, "SF1234567890");
        // Submitting before a company is chosen must start no screen.
        click(search, R.id.rl_tijaio);
        assertNull("searched without a company", nextStarted());
        click(search, R.id.tl_select_complant);
        // TxlActivity is built from the exact intent passed for a result; picking its first row
        // finishes it, and its result code and intent are handed back through receiveResult, as
        // the system would.
        ShadowActivity.IntentForResult pick = shadowOf(search).getNextStartedActivityForResult();
        TxlActivity companies = Robolectric.buildActivity(TxlActivity.class, pick.intent).setup().get();
        ListView lv = companies.findViewById(R.id.lv_list);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertTrue(companies.isFinishing());
        Intent chosen = shadowOf(companies).getResultIntent();
        shadowOf(search).receiveResult(pick.intent, shadowOf(companies).getResultCode(), chosen);
        drain();
        // After drain(), submitting opens the tracking WebView, whose URL carries the chosen
        // company's type and the waybill number.
        WebViewKdShowActivity tracking = next(search.findViewById(R.id.rl_tijaio), WebViewKdShowActivity.class);
        assertEquals("快递查询", text(tracking, R.id.title_tv));
        String url = shadowOf((WebView) tracking.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/index_all.html?type=shunfeng&postid=SF1234567890", url);

        // The search is kept as the user's courier record: one row with the waybill number and the
        // company name.
        MyCourierListActivity mine = fromMine(R.id.tv_mine_courier_list, MyCourierListActivity.class);
        assertEquals(1, rows(mine, R.id.recycler));
        View row = item(mine.findViewById(R.id.recycler), 0);
        assertEquals("SF1234567890", text(row, R.id.tv_yundanbianhao));
        assertEquals("顺丰速运", text(row, R.id.tv_chengyunfang));
    }

    @Test
    public void approvedApplicationsResultIsMailed() throws Exception {
        newUser();
        // apply() returns the new application's number; once its server state is set to A0501, it
        // is listed among the mailed results with an EMS waybill.
        String no = apply();
        server.setApplicationState(no, "A0501");
        MyCourierActivity mail = fromMine(R.id.tv_mine_courier, MyCourierActivity.class);
        assertEquals("审批结果邮寄", text(mail, R.id.title_tv));
        View row = item(mail.findViewById(R.id.recycler), 0);
        assertEquals("居民身份证换领", text(row, R.id.tv_processName));
        assertEquals("中国邮政EMS", text(row, R.id.tv_chengyunfang));
        assertTrue(text(row, R.id.tv_yundanbianhao).startsWith("EMS"));
    }

    @Test
    public void mailedResultsLoadMoreAfterARefreshKeepsItsPage() throws Exception {
        newUser();
        // Sixteen mailed applications give a first page of 15, and one load-more adds the
        // sixteenth, 15 + 1 = 16; a refresh goes back to 15.
        for (int i = 0; i < 16; i++) {
            server.setApplicationState(apply(), "A0501");
        }
        MyCourierActivity mail = fromMine(R.id.tv_mine_courier, MyCourierActivity.class);
        SmartRefreshLayout refresh = mail.findViewById(R.id.refreshLayout);
        MyLettersTest.loadMore(refresh);
        assertEquals(16, rows(mail, R.id.recycler));
        MyLettersTest.refresh(refresh);
        assertEquals(15, rows(mail, R.id.recycler));
        // After the refresh, a load-more that fails must not append a page on top of the refreshed
        // first page.
        server.endSessions();
        MyLettersTest.loadMore(refresh);
        assertEquals("a failed load-more after a refresh adds no page", "暂无更多数据", lastToast());
    }
}
