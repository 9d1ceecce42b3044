/*
 * Drives two screens opened from rows of the 我的 tab, using the static helpers of RecordJobsTest to
 * log in, submit applications and open screens. The material-library test creates, renames and
 * deletes a folder through alert dialogs and checks the list after each step. The office-records
 * test submits applications, forces some of them into given states on the server, then reads the
 * per-state counters. Each test logs in as a fresh user, so the folder list and the counters start
 * from nothing.
 */
package com.ln.lnzw.record;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.MaterialDirListActivity;
import com.ln.lnzw.activity.OfficeRecordsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.ln.lnzw.record.RecordJobsTest.apply;
import static com.ln.lnzw.record.RecordJobsTest.confirm;
import static com.ln.lnzw.record.RecordJobsTest.item;
import static com.ln.lnzw.record.RecordJobsTest.login;
import static com.ln.lnzw.record.RecordJobsTest.mineRow;
import static com.ln.lnzw.record.RecordJobsTest.open;
import static com.ln.lnzw.record.RecordJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 材料库 and 办件统计, both rows of the 我的 tab. */
public class MaterialAndCountsTest extends PortalTestBase {

    /**
     * Types a name into the latest alert dialog and presses its positive button; the cast assumes
     * the dialog's whole content view is the EditText. The new-folder and rename dialogs both use
     * it.
     */
    private static void answer(String name) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        confirm();
    }

    /**
     * Reads the first row's folder name; item() lays the list out first, so that row's view holder
     * exists.
     */
    private static String dirName(RecyclerView rv) {
        return ((TextView) item(rv, 0).findViewById(R.id.tv_dirname)).getText().toString();
    }

    @Test
    public void materialLibraryMakesRenamesAndDeletesFolders() {
        login();
        MaterialDirListActivity lib = open(MaterialDirListActivity.class, mineRow(R.id.tv_mine_material));
        assertEquals("材料库", text(lib, R.id.tv_name));
        RecyclerView rv = lib.findViewById(R.id.rv_recyclerview);
        // The user is new, so the library starts with no folders.
        assertEquals(0, rv.getAdapter().getItemCount());
        click(lib, R.id.tv_cailiaoku_newdir);
        answer("身份证明");
        assertEquals("创建成功", lastToast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("身份证明", dirName(rv));
        // Renaming works on the one existing row, so the name shown must change in place and the
        // count stays at one.
        item(rv, 0).findViewById(R.id.tv_cailiaoku_rename).performClick();
        answer("户籍材料");
        assertEquals("户籍材料", dirName(rv));
        // Deleting asks for confirmation first, so the row is gone only after the confirm() below.
        item(rv, 0).findViewById(R.id.tv_cailiaoku_delete).performClick();
        confirm();
        assertEquals("删除成功", lastToast());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void officeRecordsCountApplicationsByState() throws Exception {
        login();
        // Worked example for the counters below: the two default applications count as 待审核 (2),
        // A0000 counts as 未提交 (1), A0502 as 不予批准 (1), and 我的统计 totals all four.
        apply(null, "");
        apply(null, "");
        apply("A0000", "");
        apply("A0502", "");
        OfficeRecordsActivity counts = open(OfficeRecordsActivity.class, mineRow(R.id.tv_mine_office));
        assertEquals("(1)", text(counts, R.id.tv_weitijiao_count));
        assertEquals("(2)", text(counts, R.id.tv_daishenhe_count));
        assertEquals("(1)", text(counts, R.id.tv_buyupizhun_count));
        assertEquals("(4)", text(counts, R.id.tv_wodetongji_count));
    }
}
