/*
 * Checks the service tab for the default area 辽宁省. It tests the service list, its recommendation
 * strip and the screens each entry opens. It tests subscribing, which asks for a login first and
 * is mirrored in the home tab's subscription grid. It also tests that pull-to-refresh recovers
 * after the first load fails. Each click is preceded by later(), so the app's guard against a
 * second tap does not swallow it.
 */
package com.ln.lnzw.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.MyCourierSearchMainActivity;
import com.ln.lnzw.activity.WebViewBsznShowActivity;
import com.ln.lnzw.activity.WebViewShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab: all services of the area, and subscribing to them. */
public class ServiceTabTest extends TabTestBase {

    @Test
    public void serviceTabListsTheAreaServicesAndOpensThem() {
        MainActivity main = start();
        View tab = serviceTab(main);
        String base = server.baseUrl();
        // The title is the area's name followed by 服务.
        assertEquals("辽宁省服务", text(tab, R.id.tv_service_title));
        RecyclerView list = rv(tab, R.id.recycler);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("快递查询", text(item(list, 2), R.id.tv_service_name));
        ViewGroup strip = tab.findViewById(R.id.id_gallery);
        assertEquals(4, shown(strip));
        // later() moves the clock past the app's second-tap guard, so the click below is not
        // swallowed as a repeat.
        later();
        item(list, 0).performClick();
        started(main, WebViewBsznShowActivity.class, base + "/page/apply/index.html", "在线申报");
        later();
        item(list, 2).performClick();
        // Courier query opens a native screen, not a web page, so only the screen class is
        // checked.
        assertEquals(MyCourierSearchMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        later();
        item(list, 5).performClick();
        started(main, WebViewShowActivity.class, base + "/page/app/bdcdj.html", "不动产登记");
        // The strip's second image opens the same page as the home grid's cell 3.
        strip.getChildAt(1).findViewById(R.id.id_index_gallery_item_image).performClick();
        started(main, WebViewShowActivity.class, base + "/page/app/sbcx.html", "社保查询");
    }

    /**
     * Reads the resource id the subscribe icon's drawable was made from, which tells the
     * subscribed mark apart from the unsubscribed one.
     */
    private static int mark(View tab, int row) {
        ImageView v = item(rv(tab, R.id.recycler), row).findViewById(R.id.iv_dingyue);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void subscribingNeedsLoginAndTheHomeGridFollows() {
        MainActivity main = start();
        View tab = serviceTab(main);
        // Without a login, the tap only shows a toast.
        dingYue(tab, 3); // 社保查询
        assertEquals("请登录", lastToast());
        login();
        // After login, the same tap subscribes and the home grid gains the row ahead of the add
        // cell.
        dingYue(tab, 3);
        assertEquals(R.mipmap.fuwu_subscribedetails_yiding, mark(tab, 3));
        RecyclerView grid = rv(main.getWindow().getDecorView(), R.id.my_subscription_rc);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("社保查询", text(item(grid, 0), R.id.news_title));
        // A second tap on a subscribed row unsubscribes it, and the home grid drops back to the
        // add cell alone.
        dingYue(tab, 3);
        assertEquals(R.mipmap.fuwu_subscribedetails_dingyue, mark(tab, 3));
        assertEquals(1, rv(main.getWindow().getDecorView(), R.id.my_subscription_rc).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshRecoversFromANetworkError() {
        MainActivity main = start();
        // The current portal address is kept so it can be restored once the first load has been
        // made.
        String portal = System.getProperty("lnzw.portal");
        // Nothing listens on port 1 of the loopback, so the tab's first load fails.
        System.setProperty("lnzw.portal", "http://127.0.0.1:1");
        View tab;
        try {
            tab = serviceTab(main);
        } finally {
            // Restored in finally, so the refresh below, and any test after a failure, reach the
            // test server again.
            System.setProperty("lnzw.portal", portal);
        }
        // The failed load shows the empty layout.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_data_ly).getVisibility());
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // Four seconds of looper time let the refresh's request, its reply and its animation
        // finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(8, rv(tab, R.id.recycler).getAdapter().getItemCount());
        // After a good load the list and the strip are both shown again, not only filled.
        assertTrue("list shown", tab.findViewById(R.id.recycler).isShown());
        assertTrue("recommendations shown", tab.findViewById(R.id.id_gallery).isShown());
    }
}
