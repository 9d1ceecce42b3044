package com.ln.lnzw.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.CommonServiceDetailActivity;
import com.ln.lnzw.activity.FragmentHostActivity;
import com.ln.lnzw.activity.HandleaffairsServiceActivity;
import com.ln.lnzw.activity.HandleaffairsServiceFormsActivity;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryActivity;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryKindActivity;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryLegalActivity;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryNaturalActivity;
import com.ln.lnzw.activity.MineCollectionActivity;
import com.ln.lnzw.activity.SearchTextActivity;
import com.ln.lnzw.activity.TextViewActivity;
import com.ln.lnzw.activity.UserAgreementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The matter catalogue, the matter guide, favourites and the matter search, opened as the app opens them. */
public class CatalogueTest extends PortalTestBase {

    /**
     * As in a fresh app: no stored values, blankj's screen tracking on this test's application (screens
     * started with ActivityUtils and no context start from the top one), and replies reaching the main
     * thread after the screen's own code has run.
     */
    @Before
    public void freshStart() {
        SPUtils.getInstance().clear();
        Utils.init(RuntimeEnvironment.getApplication());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
    }

    @Test
    public void browsesTheMattersOfABodyIntoTheirGuide() {
        Activity hall = fromMine(R.id.tv_mine_handle, FragmentHostActivity.class);
        RecyclerView grid = hall.findViewById(R.id.rv_recyclerview);
        assertEquals("办事服务", text(row(grid, 0), R.id.name));
        tap(grid, 0);
        Activity catalogue = next(HandleaffairsServiceActivity.class);
        RecyclerView bodies = catalogue.findViewById(R.id.rv_recyclerview);
        assertEquals("辽宁省公安厅", text(row(bodies, 0), R.id.name));
        tap(bodies, 0);
        Activity matters = next(HandleaffairsServiceSecondaryActivity.class);
        RecyclerView list = matters.findViewById(R.id.rv_recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("职权类型：行政确认", text(row(list, 0), R.id.tv_type));
        assertEquals("实施主体：辽宁省公安厅", text(row(list, 0), R.id.tv_implementation));
        ((SmartRefreshLayout) matters.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(13, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        Activity guide = next(HandleaffairsServiceFormsActivity.class);
        assertEquals("居民身份证换领", text(guide.getWindow().getDecorView(), R.id.tv_content1));
    }

    @Test
    public void browsesByPowerTypeAndByServiceObject() {
        Activity catalogue = open(new Intent(RuntimeEnvironment.getApplication(), HandleaffairsServiceActivity.class));
        assertEquals("行政许可", text(catalogue.getWindow().getDecorView(), R.id.tv_xingzhengxuke));
        click(catalogue, R.id.rl_xingzhengxuke);
        assertEquals(7, count(next(HandleaffairsServiceSecondaryKindActivity.class)));
        RecyclerView natural = catalogue.findViewById(R.id.rv_ziranren_recyclerview);
        assertEquals("户籍办理", text(row(natural, 1), R.id.name));
        tap(natural, 1);
        assertEquals(7, count(next(HandleaffairsServiceSecondaryNaturalActivity.class)));
        RecyclerView legal = catalogue.findViewById(R.id.rv_raren_recyclerview);
        assertEquals("设立变更", text(row(legal, 0), R.id.name));
        tap(legal, 0);
        assertEquals(2, count(next(HandleaffairsServiceSecondaryLegalActivity.class)));
    }

    /** A list opened before the catalogue tabs ever stored the body and power-type names still names them. */
    @Test
    public void listNamesBodiesWhenTheCatalogueTabsNeverLoaded() {
        Activity kind = open(new Intent(RuntimeEnvironment.getApplication(), HandleaffairsServiceSecondaryKindActivity.class)
                .putExtra("cDesc", "21"));
        RecyclerView list = kind.findViewById(R.id.rv_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("实施主体：辽宁省交通运输厅", text(row(list, 0), R.id.tv_implementation));
        assertEquals("职权类型：公共服务", text(row(list, 0), R.id.tv_type));
    }

    @Test
    public void guideOfAHotItemShowsTheMatterAndItsSections() throws Exception {
        Activity hall = open(new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("fragment", "handle"));
        RecyclerView hot = hall.findViewById(R.id.rv_hotitems);
        assertEquals("企业设立登记", text(row(hot, 1), R.id.tv_hot_items));
        tap(hot, 1);
        Activity guide = next(HandleaffairsServiceFormsActivity.class);
        View page = guide.getWindow().getDecorView();
        assertEquals("企业设立登记", text(page, R.id.tv_content1));
        assertEquals("310003001000", text(page, R.id.tv_content3));
        assertEquals("行政许可", text(page, R.id.tv_content4));
        click(guide, R.id.rl_shenqingtiaojian);
        assertTrue(text(next(TextViewActivity.class).getWindow().getDecorView(), R.id.text).contains("申请人具有完全民事行为能力"));
        click(guide, R.id.rl_shenqingcailiao);
        Activity materials = next(UserAgreementActivity.class);
        assertEquals("申请材料", text(materials.getWindow().getDecorView(), R.id.tv_name));
        String url = shadowOf((WebView) materials.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("企业设立登记") && html.contains("申请表"));
        }
    }

    @Test
    public void collectsAMatterFromItsGuideIntoMyCollections() {
        Intent toGuide = new Intent(RuntimeEnvironment.getApplication(), HandleaffairsServiceFormsActivity.class)
                .putExtra("itemId", "M0006").putExtra("itemTitle", "食品经营许可").putExtra("itemCode", "310003002000");
        Activity guide = open(toGuide);
        click(guide, R.id.iv_shoucang);
        assertEquals("logged out: not collected", R.mipmap.icon_shoucang, star(guide));
        loginNatural(USER, PASSWORD);
        guide = open(toGuide);
        click(guide, R.id.iv_shoucang);
        assertEquals(R.mipmap.icon_shoucang_l, star(guide));
        RecyclerView mine = fromMine(R.id.tv_mine_collection, MineCollectionActivity.class).findViewById(R.id.rv_recyclerview);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("食品经营许可", text(row(mine, 0), R.id.tv_name));
        guide = open(toGuide);
        assertEquals(R.mipmap.icon_shoucang_l, star(guide));
        click(guide, R.id.iv_shoucang);
        assertEquals(R.mipmap.icon_shoucang, star(open(toGuide)));
        assertEquals(0, count(fromMine(R.id.tv_mine_collection, MineCollectionActivity.class)));
    }

    @Test
    public void searchesMattersByNameInTheChosenArea() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.im_search);
        Activity search = next(SearchTextActivity.class);
        SPUtils.getInstance().put("cityAreaCode", "210200"); // the city picked on the home page: 大连市
        type(search, R.id.cet_search, "登记");
        click(search, R.id.im_search);
        RecyclerView found = search.findViewById(R.id.recycler);
        assertEquals(6, found.getAdapter().getItemCount());
        assertEquals("大连市流动人口居住登记", text(row(found, 5), R.id.tv_title));
        assertEquals(View.GONE, search.findViewById(R.id.no_data_ly).getVisibility());
        click(search, R.id.tv_jt);
        Activity detail = next(CommonServiceDetailActivity.class);
        assertEquals("交通违法缴费", text(detail.getWindow().getDecorView(), R.id.title_tv));
    }

    // ---- helpers

    static int star(Activity guide) {
        return shadowOf(((ImageView) guide.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks a row of the 我的 tab and starts the screen it asks for. */
    static Activity fromMine(int rowId, Class<? extends Activity> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.tab_mine);
        click(main, rowId);
        return next(expected);
    }

    /** Starts, as the system would, the screen that was asked for last. */
    static Activity next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // a system screen (the start's permission request)
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing opened", intent);
        System.out.println("J12DBG " + intent + " " + intent.getExtras());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static int count(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_recyclerView) != null
                ? (RecyclerView) list.findViewById(R.id.rv_recyclerView)
                : (RecyclerView) list.findViewById(R.id.rv_recyclerview)).getAdapter().getItemCount();
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView rv, int pos) {
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        if (vh == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            vh = rv.findViewHolderForAdapterPosition(pos);
        }
        assertNotNull("row " + pos + " not shown", vh);
        return vh.itemView;
    }

    /** A tap on a row, as the list's touch listener sees it. */
    static void tap(RecyclerView rv, int pos) {
        View v = row(rv, pos);
        float x = v.getLeft() + v.getWidth() / 2f;
        float y = v.getTop() + v.getHeight() / 2f;
        System.out.println("J12DBG tap " + rv.getWidth() + "x" + rv.getHeight() + " row " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " clickable=" + v.isClickable());
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
