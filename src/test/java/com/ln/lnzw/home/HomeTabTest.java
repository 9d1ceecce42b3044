/*
 * Checks the home tab against the portal's content for the stored area. With the default area 辽宁省
 * it checks the banner, notice marquee, recommendation strip, service grid, statistics and hot
 * matters. Each entry must start a screen whose url sits under the test server's base url and
 * whose source extra names the entry. An area the portal has nothing for shows the empty layout
 * instead. The subscription grid follows what the service tab subscribes to.
 */
package com.ln.lnzw.home;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.example.library.banner.BannerLayout;
import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.HandleaffairsServiceFormsActivity;
import com.ln.lnzw.activity.WebViewBsznShowActivity;
import com.ln.lnzw.activity.WebViewShowActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: content of the area, hot matters and statistics, my subscriptions. */
public class HomeTabTest extends TabTestBase {

    @Test
    public void homeShowsTheAreaContentAndOpensItsPages() {
        MainActivity main = start();
        // The app's page urls are expected under the test server's base url, so each expected url
        // is built from it.
        String base = server.baseUrl();
        assertEquals("辽宁省", text(main.getWindow().getDecorView(), R.id.address_tv));
        RecyclerView banner = (RecyclerView) ((BannerLayout) main.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getItemCount());
        ViewGroup marquee = main.findViewById(R.id.upview1);
        assertEquals(2, marquee.getChildCount());
        ViewGroup gallery = main.findViewById(R.id.id_gallery);
        // shown counts the strip's children only while the strip is visible, so a hidden strip
        // with children still counts 0.
        assertEquals(4, shown(gallery));
        RecyclerView grid = rv(main.getWindow().getDecorView(), R.id.rv_recyclerview);
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("在线申报", text(item(grid, 0), R.id.name));

        // tap first moves past the app's second-tap guard and then sends a finger tap, because
        // this grid takes taps through an item-touch listener rather than clicks.
        tap(grid, 0);
        // started takes the next started Intent off the queue, so each check below sees only the
        // screen its own tap opened.
        started(main, WebViewBsznShowActivity.class, base + "/page/apply/index.html", "在线申报");
        tap(grid, 3);
        started(main, WebViewShowActivity.class, base + "/page/app/sbcx.html", "社保查询");
        // Banner slides take plain clicks, unlike the grid.
        item(banner, 0).performClick();
        started(main, WebViewShowActivity.class, base + "/page/banner/1.html", "轮播图");
        marquee.getChildAt(0).findViewById(R.id.rl).performClick();
        started(main, WebViewShowActivity.class, base + "/page/notice/1.html", "公告");
        // The strip's first image leads to the same declaration page as grid cell 0.
        gallery.getChildAt(0).findViewById(R.id.id_index_gallery_item_image).performClick();
        started(main, WebViewShowActivity.class, base + "/page/apply/index.html", "在线申报");
        // With content present, the empty layout stays gone.
        assertEquals(View.GONE, main.findViewById(R.id.no_data_ly).getVisibility());
    }

    @Test
    public void anAreaWithNothingShowsTheEmptyLayout() {
        // The area code is stored before MainActivity starts, so the tabs load for 220000, an area
        // the portal has no content for.
        SPUtils.getInstance().put("cityAreaCode", "220000");
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data_ly).getVisibility());
        // The whole content root is hidden, not just emptied.
        assertEquals(View.GONE, main.findViewById(R.id.ly_root_all).getVisibility());
    }

    @Test
    public void homeShowsHotMattersAndStatistics() {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        assertEquals("累计申请：1286532 件", text(root, R.id.tv_leijishenqing));
        // A month with no applications still shows the count, as 0.
        assertEquals("本月申请：0 件", text(root, R.id.tv_benyueshenqing));
        assertEquals("异地申报比例：92.6%", text(root, R.id.tv_yidishenbaobili));
        RecyclerView hot = rv(root, R.id.rv_hotitems);
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals("居民身份证换领", text(item(hot, 0), R.id.tv_hot_items));
        tap(hot, 0);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(HandleaffairsServiceFormsActivity.class.getName(), guide.getComponent().getClassName());
        // The guide gets the matter's code and title as extras. The code is the same one
        // ScreenTest.apply declares.
        assertEquals("110001001000", guide.getStringExtra("itemCode"));
        assertEquals("居民身份证换领", guide.getStringExtra("itemTitle"));
    }

    @Test
    public void mySubscriptionsOpenTheirServiceAndTheAddCellTheServiceTab() {
        // Logging in before start lets the subscription grid load the user's subscriptions.
        login();
        MainActivity main = start();
        RecyclerView grid = rv(main.getWindow().getDecorView(), R.id.my_subscription_rc);
        // With no subscriptions, the grid holds only the add cell.
        assertEquals("only the add cell", 1, grid.getAdapter().getItemCount());
        dingYue(serviceTab(main), 4); // 公积金查询
        // Going back to the home tab shows the grid with the new subscription.
        click(main, R.id.tab_home);
        grid = rv(main.getWindow().getDecorView(), R.id.my_subscription_rc);
        // The subscription comes first and the add cell stays last, so the count is subscriptions
        // plus 1.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("公积金查询", text(item(grid, 0), R.id.news_title));
        tap(grid, 0);
        started(main, WebViewShowActivity.class, server.baseUrl() + "/page/app/gjjcx.html", "公积金查询");
        // The add cell switches the bottom navigation to the service tab instead of starting a
        // screen.
        tap(grid, 1);
        assertEquals(R.id.tab_service, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
    }
}
