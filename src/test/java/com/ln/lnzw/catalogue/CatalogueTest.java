/*
 * Walks the matter catalogue as a user would, from the 我的 tab or a directly built intent into the
 * service hall, then the catalogue, the matter lists and each matter's guide, favourites and the
 * text search. Each next screen is opened by CatalogueTestBase.next. It takes the intent that the
 * previous screen started, skips any intent with no component, checks the class and builds that
 * activity. Each step therefore both checks where a tap leads and hands the test the new screen to
 * read. Counts and texts come from the test server's data. Login state and the chosen city reach
 * the screens through the shared preferences.
 */
package com.ln.lnzw.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.MainActivity;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The matter catalogue, the matter guide, favourites and the matter search, opened as the app opens them. */
public class CatalogueTest extends CatalogueTestBase {

    @Test
    public void browsesTheMattersOfABodyIntoTheirGuide() {
        // The hall's first grid item 办事服务 leads to the catalogue of bodies, and the first body
        // leads to its list of matters.
        Activity hall = fromMine(R.id.tv_mine_handle, FragmentHostActivity.class);
        RecyclerView grid = hall.findViewById(R.id.rv_recyclerview);
        assertEquals("办事服务", text(item(grid, 0), R.id.name));
        tap(grid, 0);
        Activity catalogue = next(HandleaffairsServiceActivity.class);
        RecyclerView bodies = catalogue.findViewById(R.id.rv_recyclerview);
        assertEquals("辽宁省公安厅", text(item(bodies, 0), R.id.name));
        tap(bodies, 0);
        Activity matters = next(HandleaffairsServiceSecondaryActivity.class);
        RecyclerView list = matters.findViewById(R.id.rv_recyclerView);
        // The first page holds 10 matters; autoLoadMore plus idle() fetches the next page,
        // bringing the list to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("职权类型：行政确认", text(item(list, 0), R.id.tv_type));
        assertEquals("实施主体：辽宁省公安厅", text(item(list, 0), R.id.tv_implementation));
        ((SmartRefreshLayout) matters.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // A click on the first row opens no screen but adds one item to the list, 12 to 13; the
        // second row then opens the matter's guide.
        item(list, 0).performClick();
        assertEquals(13, list.getAdapter().getItemCount());
        item(list, 1).performClick();
        Activity guide = next(HandleaffairsServiceFormsActivity.class);
        // The guide fields are read from the window's decor view, which is passed to text(...)
        // here instead of the activity.
        assertEquals("居民身份证换领", text(guide.getWindow().getDecorView(), R.id.tv_content1));
    }

    @Test
    public void browsesByPowerTypeAndByServiceObject() {
        // The catalogue is built straight from an intent. The power-type row opens a kind list of
        // 7 matters. The second natural-person category (index 1, 户籍办理) opens 7, and the first
        // legal-person category opens 2.
        Activity catalogue = open(new Intent(RuntimeEnvironment.getApplication(), HandleaffairsServiceActivity.class));
        assertEquals("行政许可", text(catalogue.getWindow().getDecorView(), R.id.tv_xingzhengxuke));
        click(catalogue, R.id.rl_xingzhengxuke);
        assertEquals(7, count(next(HandleaffairsServiceSecondaryKindActivity.class)));
        RecyclerView natural = catalogue.findViewById(R.id.rv_ziranren_recyclerview);
        assertEquals("户籍办理", text(item(natural, 1), R.id.name));
        tap(natural, 1);
        assertEquals(7, count(next(HandleaffairsServiceSecondaryNaturalActivity.class)));
        RecyclerView legal = catalogue.findViewById(R.id.rv_raren_recyclerview);
        assertEquals("设立变更", text(item(legal, 0), R.id.name));
        tap(legal, 0);
        assertEquals(2, count(next(HandleaffairsServiceSecondaryLegalActivity.class)));
    }

    /** A list opened before the catalogue tabs ever stored the body and power-type names still names them. */
    @Test
    public void listNamesBodiesWhenTheCatalogueTabsNeverLoaded() {
        // Only the cDesc extra is passed, and no catalogue screen has run earlier in this test, so
        // the labels checked below come from the list's own loading.
        Activity kind = open(new Intent(RuntimeEnvironment.getApplication(), HandleaffairsServiceSecondaryKindActivity.class)
                .putExtra("cDesc", "21"));
        RecyclerView list = kind.findViewById(R.id.rv_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("实施主体：辽宁省交通运输厅", text(item(list, 0), R.id.tv_implementation));
        assertEquals("职权类型：公共服务", text(item(list, 0), R.id.tv_type));
    }

    @Test
    public void guideOfAHotItemShowsTheMatterAndItsSections() throws Exception {
        // The hall is built directly with the fragment extra set to handle; the second hot item
        // (index 1) opens its guide with name, code and power type filled in.
        Activity hall = open(new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("fragment", "handle"));
        RecyclerView hot = hall.findViewById(R.id.rv_hotitems);
        assertEquals("企业设立登记", text(item(hot, 1), R.id.tv_hot_items));
        tap(hot, 1);
        Activity guide = next(HandleaffairsServiceFormsActivity.class);
        View page = guide.getWindow().getDecorView();
        assertEquals("企业设立登记", text(page, R.id.tv_content1));
        assertEquals("310003001000", text(page, R.id.tv_content3));
        assertEquals("行政许可", text(page, R.id.tv_content4));
        // Conditions open as plain text in TextViewActivity. Materials open in a WebView screen
        // whose URL must be on the test server, and the test fetches that URL over real HTTP to
        // check that the page names the matter and its 申请表.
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
        // The guide intent carries id, title and code, and it is reopened with open(toGuide) after
        // each change so the star is read from a freshly loaded screen.
        Intent toGuide = new Intent(RuntimeEnvironment.getApplication(), HandleaffairsServiceFormsActivity.class)
                .putExtra("itemId", "M0006").putExtra("itemTitle", "食品经营许可").putExtra("itemCode", "310003002000");
        Activity guide = open(toGuide);
        click(guide, R.id.iv_shoucang);
        // Logged out, tapping the star leaves the outline icon, so nothing was collected.
        assertEquals("logged out: not collected", R.mipmap.icon_shoucang, star(guide));
        loginNatural(USER, PASSWORD);
        guide = open(toGuide);
        click(guide, R.id.iv_shoucang);
        assertEquals(R.mipmap.icon_shoucang_l, star(guide));
        // After login the collected matter is the single row of 我的收藏; a later tap on a freshly
        // opened guide removes it, and the collection list is then empty.
        RecyclerView mine = fromMine(R.id.tv_mine_collection, MineCollectionActivity.class).findViewById(R.id.rv_recyclerview);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("食品经营许可", text(item(mine, 0), R.id.tv_name));
        guide = open(toGuide);
        assertEquals(R.mipmap.icon_shoucang_l, star(guide));
        click(guide, R.id.iv_shoucang);
        assertEquals(R.mipmap.icon_shoucang, star(open(toGuide)));
        assertEquals(0, count(fromMine(R.id.tv_mine_collection, MineCollectionActivity.class)));
    }

    @Test
    public void searchesMattersByNameInTheChosenArea() {
        // The search screen is entered from the main screen's search icon.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.im_search);
        Activity search = next(SearchTextActivity.class);
        type(search, R.id.cet_search, "登记");
        click(search, R.id.im_search);
        RecyclerView found = search.findViewById(R.id.recycler);
        // With no city stored, searching 登记 returns 5 matters; once cityAreaCode is set, the same
        // search returns 6, the sixth being a city matter, and the empty-state view stays hidden.
        assertEquals("辽宁省", 5, found.getAdapter().getItemCount());
        SPUtils.getInstance().put("cityAreaCode", "210200"); // the city picked on the home page: 大连市
        click(search, R.id.im_search);
        assertEquals(6, found.getAdapter().getItemCount());
        assertEquals("大连市流动人口居住登记", text(item(found, 5), R.id.tv_title));
        assertEquals(View.GONE, search.findViewById(R.id.no_data_ly).getVisibility());
        // The tv_jt shortcut of the search screen opens a common-service detail titled 交通违法缴费.
        click(search, R.id.tv_jt);
        Activity detail = next(CommonServiceDetailActivity.class);
        assertEquals("交通违法缴费", text(detail.getWindow().getDecorView(), R.id.title_tv));
    }

    /**
     * Reads, through the shadow drawable, which resource the star's drawable was created from, so
     * the filled and outline icons can be told apart by resource ID.
     */
    static int star(Activity guide) {
        return shadowOf(((ImageView) guide.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId();
    }
}
