/*
 * Covers the 我的 tab of MainActivity: its logged-out header and login, every row that opens its own
 * screen, and the rows that open FragmentHostActivity with a chosen fragment. mineTab builds the
 * main activity and switches to the tab. open clicks a row, takes the intent the click started
 * from that activity's shadow and builds the expected activity from it. It fails if nothing or
 * another activity was started. shows searches a view tree for visible text, so titles can be
 * checked without knowing each layout's title ID.
 */
package com.ln.lnzw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ln.lnzw.MainActivity;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.ConsultationReplyActivity;
import com.ln.lnzw.activity.DoThingRecordActivity;
import com.ln.lnzw.activity.EvaluationListActivity;
import com.ln.lnzw.activity.FragmentHostActivity;
import com.ln.lnzw.activity.H5EndReportActivity;
import com.ln.lnzw.activity.H5WebViewSendActivity;
import com.ln.lnzw.activity.H5WebViewShowActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.MaterialDirListActivity;
import com.ln.lnzw.activity.MineCollectionActivity;
import com.ln.lnzw.activity.MyComplaintActivity;
import com.ln.lnzw.activity.MyConsultingListActivity;
import com.ln.lnzw.activity.MyCourierActivity;
import com.ln.lnzw.activity.MyCourierListActivity;
import com.ln.lnzw.activity.OfficeRecordsActivity;
import com.ln.lnzw.activity.RegisteredActivity;
import com.ln.lnzw.activity.SettingsActivity;
import com.ln.lnzw.activity.TestPostHttpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The third tab: login state, and a row for each screen nothing else opens. */
public class MineFragmentTest extends PortalTestBase {

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.tab_mine);
        return main;
    }

    /** Clicks a row and starts the screen it asked for, as the system would. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> expected) {
        // Unlike CatalogueTestBase.next, the intent is read from the clicked activity's own
        // shadow, not from the application's.
        click(from, row);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return screen;
    }

    private static boolean shows(View v, String text) {
        // A match needs a TextView that isShown, meaning it and its ancestors are visible, with
        // exactly equal text; groups are searched depth-first, stopping at the first match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loggedOutOffersLoginThenShowsTheUser() {
        MainActivity main = mineTab();
        assertEquals("未登录", text(main, R.id.tv_mine_name));
        // Logging in from the tab's button finishes LoginActivity, and the same main activity then
        // shows the user's name and hides the login button.
        LoginActivity login = open(main, R.id.tv_mine_login, LoginActivity.class);
        type(login, R.id.cet_phone, USER);
        type(login, R.id.cet_mima, PASSWORD);
        click(login, R.id.rl_tijaio);
        assertTrue(login.isFinishing());
        assertEquals("张三", text(main, R.id.tv_mine_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_mine_login).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreenWithItsTitle() {
        // The login screen returned is finished before a fresh main activity is built, so every
        // row below is tapped while logged in.
        loginNatural(USER, PASSWORD).finish();
        MainActivity main = mineTab();
        // Each entry is the row ID, the expected activity class, and the title to look for, or
        // null when no title is checked.
        Object[][] rows = {
                {R.id.tv_mine_collection, MineCollectionActivity.class, "我的收藏"},
                {R.id.tv_mine_consulting, MyConsultingListActivity.class, "我的咨询"},
                {R.id.tv_mine_complaint, MyComplaintActivity.class, "我的投诉"},
                {R.id.tv_mine_evaluation, EvaluationListActivity.class, "我的评价"},
                {R.id.tv_mine_courier_list, MyCourierListActivity.class, "我的快递"},
                {R.id.tv_mine_courier, MyCourierActivity.class, "审批结果邮寄"},
                {R.id.tv_mine_material, MaterialDirListActivity.class, "材料库"},
                // these three read no extra: their layouts carry the title
                {R.id.tv_mine_record, DoThingRecordActivity.class, null},
                {R.id.tv_mine_office, OfficeRecordsActivity.class, null},
                {R.id.tv_mine_settings, SettingsActivity.class, null},
                {R.id.tv_mine_register, RegisteredActivity.class, null},
                {R.id.tv_mine_h5, H5WebViewShowActivity.class, null},
                {R.id.tv_mine_h5_send, H5WebViewSendActivity.class, null},
                {R.id.tv_mine_end_report, H5EndReportActivity.class, null},
                {R.id.tv_mine_http_test, TestPostHttpActivity.class, null},
        };
        // All rows are tapped on the same main activity one after another, and each click must
        // start exactly the listed activity.
        for (Object[] row : rows) {
            @SuppressWarnings("unchecked")
            Activity screen = open(main, (Integer) row[0], (Class<? extends Activity>) row[1]);
            if (row[2] != null) {
                assertTrue(row[1] + " shows no " + row[2], shows(screen.getWindow().getDecorView(), (String) row[2]));
            }
        }
    }

    /**
     * The hosted fragment is whichever one sits in fl_container.
     */
    private static Fragment hosted(FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void hostsTheFragmentsNoTabHolds() {
        MainActivity main = mineTab();
        // The publicity, service and handle rows each open FragmentHostActivity with a different
        // fragment; the handle hall's seventh grid item (index 6) opens ConsultationReplyActivity.
        assertTrue(hosted(open(main, R.id.tv_mine_publicity, FragmentHostActivity.class)) instanceof PublicityFragment);
        assertTrue(hosted(open(main, R.id.tv_mine_service, FragmentHostActivity.class)) instanceof ServiceFragment);
        FragmentHostActivity hall = open(main, R.id.tv_mine_handle, FragmentHostActivity.class);
        assertTrue(hosted(hall) instanceof HandleAffairsFragment);
        tap((RecyclerView) hall.findViewById(R.id.rv_recyclerview), 6); // 资讯回复
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(ConsultationReplyActivity.class.getName(), next.getComponent().getClassName());
        ConsultationReplyActivity replies = Robolectric.buildActivity(ConsultationReplyActivity.class, next).setup().get();
        idle();
        boolean reply = false;
        boolean consult = false;
        // Both the reply fragment and the consult fragment have to be among those registered with
        // the activity's support fragment manager.
        for (Fragment f : replies.getSupportFragmentManager().getFragments()) {
            reply |= f instanceof ConsultationReplyFragment;
            consult |= f instanceof MyConsultFragment;
        }
        assertTrue("both tabs hosted", reply && consult);
    }
}
