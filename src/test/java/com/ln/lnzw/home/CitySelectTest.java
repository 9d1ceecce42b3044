/*
 * Drives the city picker from both tabs and checks that choosing a county reloads both. The
 * service tab's location icon and the home tab's address each start CitySelectActivity, and the
 * picker is built from the home tab's Intent. Picking a city fills the county list and leaves the
 * picker open. Picking a county finishes the picker, stores its area code and makes the home
 * address, banner and service list follow.
 */
package com.ln.lnzw.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.library.banner.BannerLayout;
import com.ln.lnzw.MainActivity;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.CitySelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city or county from the portal's city tree; both tabs follow. */
public class CitySelectTest extends TabTestBase {

    @Test
    public void choosingACountyReloadsBothTabsForIt() {
        MainActivity main = start();
        View service = serviceTab(main);
        service.findViewById(R.id.iv_location).performClick();
        // This Intent is only checked for its screen class. The picker the test drives is built
        // from the second Intent, the one the home tab's address starts.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), open.getComponent().getClassName());
        click(main, R.id.tab_home);
        click(main, R.id.address_tv);
        open = shadowOf(main).getNextStartedActivity();
        // Builds the picker from the captured Intent, so it gets the same extras the system would
        // hand it.
        CitySelectActivity pick = Robolectric.buildActivity(CitySelectActivity.class, open).setup().get();
        // Replies come back through the main looper, so it is idled before the lists are read.
        idle();
        View root = pick.getWindow().getDecorView();
        assertEquals("辽宁省", text(item(rv(root, R.id.rv_province), 0), R.id.tv_city_name));
        RecyclerView cities = rv(root, R.id.rv_city);
        assertEquals("the province, then its cities", 7, cities.getAdapter().getItemCount());
        // Row 0 of the city list is the province itself, so 沈阳市, the first real city, is at row 1.
        assertEquals("沈阳市", text(item(cities, 1), R.id.tv_city_name));
        // A city that has counties fills the county list instead of ending the choice.
        item(cities, 1).performClick();
        assertFalse("stays for a county", pick.isFinishing());
        RecyclerView counties = rv(root, R.id.rv_country);
        assertEquals(4, counties.getAdapter().getItemCount());
        assertEquals("和平区", text(item(counties, 0), R.id.tv_city_name));
        item(counties, 0).performClick();
        idle();
        assertTrue(pick.isFinishing());
        // cityAreaCode is the same key HomeTabTest seeds with 220000 before starting, so this
        // value drives what the tabs load next.
        assertEquals("210102", sp("cityAreaCode"));
        assertEquals("和平区", text(main.getWindow().getDecorView(), R.id.address_tv));
        assertEquals("和平区服务", text(service, R.id.tv_service_title));
        // The BannerLayout's first child is the RecyclerView that holds the slides.
        RecyclerView banner = (RecyclerView) ((BannerLayout) main.findViewById(R.id.recycler)).getChildAt(0);
        // The province alone shows 2 slides in HomeTabTest, so 3 here means the city's slide was
        // added to the province's.
        assertEquals("沈阳's banner joins the province's", 3, banner.getAdapter().getItemCount());
        // The province alone lists 8 services in ServiceTabTest, so 10 means the city's services
        // were added.
        assertEquals("沈阳's services join the province's", 10, rv(service, R.id.recycler).getAdapter().getItemCount());
    }
}
