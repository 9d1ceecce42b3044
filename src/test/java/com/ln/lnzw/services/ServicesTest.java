/*
 * Tests the 便民服务 screen opened from the mine tab: recommended services and the category grid open
 * their detail screens, and subscribing or cancelling on other screens changes the home screen's
 * subscription strip. The subscription test first tries to subscribe while signed out, which leads
 * to the login screen, then repeats the steps with a new user. The last test sends the HTTP test
 * screen's request and checks what the server recorded. Navigation helpers come from ScreenTest.
 */
package com.ln.lnzw.services;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.ln.lnzw.R;
import com.ln.lnzw.activity.FragmentHostActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.ServiceAppDetailActivity;
import com.ln.lnzw.activity.ServiceCatagoryListDetailsActivity;
import com.ln.lnzw.activity.ServiceSubscribeMoreActivity;
import com.ln.lnzw.activity.TestPostHttpActivity;
import com.ln.lnzw.letters.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 便民服务 (MineFragment's row): recommendations, categories, the user's subscriptions and their management; the HTTP test screen. */
public class ServicesTest extends ScreenTest {

    private static Activity services() {
        return fromMine(R.id.tv_mine_service, FragmentHostActivity.class);
    }

    /**
     * The same mark subscribes or cancels depending on the row's current state, as the 订阅成功 and
     * 取消订阅成功 toasts below show; idle() lets the request finish.
     */
    private static void subscribeMark(Activity a, int list, int row) {
        item(a.findViewById(list), row).findViewById(R.id.iv_recom_subscribe).performClick();
        idle();
    }

    @Test
    public void recommendationsAndCategoriesOpenTheirServices() {
        Activity home = services();
        assertEquals(3, rows(home, R.id.rv_tuijian));
        drain();
        tap(home.findViewById(R.id.rv_tuijian), 0);
        ServiceAppDetailActivity app = started(ServiceAppDetailActivity.class);
        assertEquals("养老保险查询", text(app, R.id.tv_title_bar));
        // The app detail screen loads the service's page from the test server, titled with the
        // service's name.
        assertEquals(server.baseUrl() + "/page/bmfw/001.html", shadowOf((WebView) app.findViewById(R.id.wv_webview)).getLastLoadedUrl());

        // The category grid's first page is the ViewPager's first child. getView(1) builds the
        // second tile, which is then tapped.
        GridView page = (GridView) ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals(3, page.getAdapter().getCount());
        ServiceCatagoryListDetailsActivity category = next(page.getAdapter().getView(1, null, page), ServiceCatagoryListDetailsActivity.class);
        assertEquals("交通出行", text(category, R.id.tv_title_bar));
        assertEquals("高速路况", text(item(category.findViewById(R.id.rv_list), 1), R.id.tv_recom_appname));
    }

    @Test
    public void subscribeAndCancelFromEachScreen() {
        ServiceSubscribeMoreActivity more = next(services().findViewById(R.id.tv_fuwu_more), ServiceSubscribeMoreActivity.class);
        drain();
        subscribeMark(more, R.id.rv_tuijian, 0);
        // Subscribing without a login leads to the login screen instead.
        started(LoginActivity.class);

        newUser();
        Activity home = services();
        // A new user has no subscriptions, so the strip holds only its add tile.
        assertEquals("only the add tile", 1, rows(home, R.id.rv_dingyue));
        more = next(item(home.findViewById(R.id.rv_dingyue), 0).findViewById(R.id.rl_subscribe_add), ServiceSubscribeMoreActivity.class);
        subscribeMark(more, R.id.rv_tuijian, 0);
        assertEquals("订阅成功", lastToast());
        subscribeMark(more, R.id.rv_tuijian, 1);
        // Two subscriptions plus the add tile make 3 rows, with the first subscribed service
        // first.
        assertEquals(3, rows(home, R.id.rv_dingyue));
        assertEquals("养老保险查询", text(item(home.findViewById(R.id.rv_dingyue), 0), R.id.tv_service_subscribe_name));

        drain();
        tap(more.findViewById(R.id.rv_fuwufenlei), 0);
        ServiceCatagoryListDetailsActivity category = started(ServiceCatagoryListDetailsActivity.class);
        // The first service in the category is already subscribed, so the mark cancels it. That
        // leaves one subscription, which the delete icon below removes, leaving only the add tile.
        subscribeMark(category, R.id.rv_list, 0);
        assertEquals("取消订阅成功", lastToast());
        item(home.findViewById(R.id.rv_dingyue), 0).findViewById(R.id.iv_subscribe_delete).performClick();
        idle();
        assertEquals("only the add tile", 1, rows(home, R.id.rv_dingyue));
    }

    @Test
    public void httpTestScreenIsAnswered() {
        TestPostHttpActivity test = Robolectric.buildActivity(TestPostHttpActivity.class).setup().get();
        click(test, R.id.send);
        String calls = server.records("desCalls");
        // The recorded call holds the request's JSON as an escaped string, with a backslash before
        // each quote, while the reply's code appears unescaped.
        assertTrue(calls, calls.contains("{\\\"service\\\":\\\"user\\\"}") && calls.contains("\"code\":\"0000\""));
    }
}
