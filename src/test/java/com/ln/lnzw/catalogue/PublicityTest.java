/*
 * Checks the approval publicity tabs and the announcement lists, their paging and the web pages
 * their rows open. Screens are reached with the CatalogueTestBase helpers; tab then switches the
 * ViewPager and returns the view of the fragment at that position. page compares a WebView
 * screen's title and its last loaded URL, which must be the test server's base URL plus the given
 * path.
 */
package com.ln.lnzw.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.AnnouncementMoreActivity;
import com.ln.lnzw.activity.ApprovalPublicityActivity;
import com.ln.lnzw.activity.FragmentHostActivity;
import com.ln.lnzw.activity.UserAgreementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Approval publicity and the public announcements, opened as the app opens them. */
public class PublicityTest extends CatalogueTestBase {

    @Test
    public void approvalPublicityListsEachState() {
        // The hall is opened directly with the handle fragment, and its third grid item (index 2)
        // opens approval publicity.
        Activity hall = open(new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("fragment", "handle"));
        RecyclerView grid = hall.findViewById(R.id.rv_recyclerview);
        assertEquals("审批公示", text(item(grid, 2), R.id.name));
        tap(grid, 2);
        Activity publicity = next(ApprovalPublicityActivity.class);
        SlidingTabLayout tabs = publicity.findViewById(R.id.SlidingTabLayout);
        String[] shown = {"批准 3 张伟", "不予批准 1 李娜", "公示中 1 刘洋", "已撤销 1 陈静"};
        // Each tab is checked as one string joining the tab title, the row count and the first
        // applicant with the 申请方： prefix removed, so a failure shows all three values at once.
        for (int i = 0; i < 4; i++) {
            RecyclerView list = tab(publicity, i).findViewById(R.id.rv_recyclerview);
            assertEquals(shown[i], tabs.getTitleView(i).getText() + " " + list.getAdapter().getItemCount() + " "
                    + text(item(list, 0), R.id.tv_shenqingfang).replace("申请方：", ""));
        }
    }

    @Test
    public void announcementsPageAndOpenTheirPages() {
        // The first tab lists 10 notices, and its first row opens the page at
        // /page/xxgk/tzgg/1.html.
        Activity publicity = fromMine(R.id.tv_mine_publicity, FragmentHostActivity.class);
        RecyclerView notices = tab(publicity, 0).findViewById(R.id.rv_recyclerview);
        assertEquals(10, notices.getAdapter().getItemCount());
        assertEquals("通知公告第1期", text(item(notices, 0), R.id.tv_name));
        tap(notices, 0);
        page(next(UserAgreementActivity.class), "通知公告", "/page/xxgk/tzgg/1.html");
        // The load-more row opens the full list, which starts at 10 rows.
        tab(publicity, 0).findViewById(R.id.ll_jazaigengduo).performClick();
        Activity more = next(AnnouncementMoreActivity.class);
        assertEquals("通知公告", text(more.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView all = more.findViewById(R.id.rv_recyclerview);
        assertEquals(10, all.getAdapter().getItemCount());
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        // Two load-more rounds, each followed by one second of main-looper time, take the list
        // from 10 to 14; after that the layout reports no more data, and row 13, the last, opens
        // page 14.
        for (int i = 0; i < 2; i++) {
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(14, all.getAdapter().getItemCount());
        assertTrue("paging ends past the last page", refresh.isNoMoreData());
        tap(all, 13);
        page(next(UserAgreementActivity.class), "通知公告", "/page/xxgk/tzgg/14.html");
    }

    /** Selects a tab and returns the view of its fragment. */
    static View tab(Activity host, int i) {
        ViewPager pager = host.findViewById(R.id.viewpager);
        // The page change is made without animation, and idle() runs before the view is read so
        // the pager has attached the fragment at that position.
        pager.setCurrentItem(i, false);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static void page(Activity page, String title, String path) {
        assertEquals(title, text(page.getWindow().getDecorView(), R.id.tv_name));
        // The full URL is compared, so the page path has to match exactly, not just start with the
        // server address.
        String url = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + path, url);
    }
}
