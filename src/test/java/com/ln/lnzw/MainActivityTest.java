package com.ln.lnzw;

import android.support.design.widget.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends PortalTestBase {

    @Test
    public void startsWithThreeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        assertEquals(3, nav.getMenu().size());
        assertEquals(R.id.tab_home, nav.getSelectedItemId());
    }
}
