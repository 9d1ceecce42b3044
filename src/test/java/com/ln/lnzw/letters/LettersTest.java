/*
 * Walks the letters screens reached from the 办事大厅 grid. Each test opens the hall through the 我的
 * tab, taps a cell and builds the screen from the Intent that cell starts. It then fills forms and
 * checks what the portal stored or what a dialog or toast shows. Tests that send letters first log
 * in a fresh user, so the server's records hold only that test's letters. Consultations go a step
 * further: a reply added on the server must show in the replies list and its detail screen.
 */
package com.ln.lnzw.letters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ln.lnzw.R;
import com.ln.lnzw.activity.ComplaintsSuggestionsActivity;
import com.ln.lnzw.activity.ConsultationDepartmentMattersActivity;
import com.ln.lnzw.activity.ConsultationReplyActivity;
import com.ln.lnzw.activity.ConsultationReplyDetailsActivity;
import com.ln.lnzw.activity.ConsultingDepartmentActivity;
import com.ln.lnzw.activity.HotlineActivity;
import com.ln.lnzw.activity.InquiriesActivity;
import com.ln.lnzw.activity.InquiriesResultActivity;
import com.ln.lnzw.activity.InteractionActivity;
import com.ln.lnzw.activity.UserComplaintsActivity;
import com.ln.lnzw.activity.UserSuggestionActivity;
import com.ln.lnzw.fragment.ConsultationReplyFragment;
import com.ln.lnzw.fragment.MyConsultFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 办事大厅's letters: progress query, common problems, suggestions, complaints, consultations and their replies, hotline. */
public class LettersTest extends ScreenTest {

    @Test
    public void progressQueryShowsTheApplicationsState() throws Exception {
        // A fresh user keeps the server's records limited to this test's own letters.
        newUser();
        // apply posts the declaration page's form and returns the LN number the portal gives.
        String no = apply();
        // Cell 4 of the hall grid opens the progress query.
        InquiriesActivity query = fromHall(4, InquiriesActivity.class);
        click(query, R.id.rl_tijiao);
        // With no number typed, submitting starts no screen.
        assertNull("sent without a number", nextStarted());
        // LN0 matches no application, so the query shows a toast instead of a result screen.
        type(query, R.id.et_banjianbianhao, "LN0");
        click(query, R.id.rl_tijiao);
        assertEquals("未找到该申请编号对应的进度", lastToast());
        type(query, R.id.et_banjianbianhao, no);
        // next clicks submit and builds the result screen from the Intent it started.
        InquiriesResultActivity result = next(query.findViewById(R.id.rl_tijiao), InquiriesResultActivity.class);
        assertEquals(no, text(result, R.id.tv_shenqingbianhao));
        assertEquals("居民身份证换领", text(result, R.id.tv_shixiangmingcheng));
        assertEquals("待审核", text(result, R.id.tv_zhuangtai));
    }

    @Test
    public void commonProblemsAndTheEvaluationPage() {
        InteractionActivity faq = fromHall(3, InteractionActivity.class);
        assertEquals(4, rows(faq, R.id.rv_recyclerview));
        assertEquals("如何注册个人账号？", text(item(faq.findViewById(R.id.rv_recyclerview), 0), R.id.tv_problem));
        next(faq.findViewById(R.id.ll_fuwupingjia), ComplaintsSuggestionsActivity.class);
    }

    @Test
    public void suggestionShowsItsSearchNumber() {
        newUser();
        UserSuggestionActivity form = next(fromHall(3, InteractionActivity.class).findViewById(R.id.ll_yonghujianyi), UserSuggestionActivity.class);
        // The form fills in the logged-in user's name, the 王五 that newUser registers.
        assertEquals("王五", text(form, R.id.cet_my_name));
        type(form, R.id.cet_youxiang, "ww@example.com");
        type(form, R.id.cet_address, "沈阳市和平区");
        type(form, R.id.cet_biaoti, "延长办理时间");
        click(form, R.id.tv_fasong);
        // Without content, nothing reaches the server: the suggestions records lack the title.
        assertFalse("sent without content", server.records("suggestions").contains("延长办理时间"));
        type(form, R.id.cet_content, "建议周末也开放大厅");
        click(form, R.id.tv_fasong);
        assertEquals("提交成功", lastToast());
        // The dialog after a submission shows the search number, which starts with JY for
        // suggestions.
        assertTrue(dialogNumber().startsWith("JY"));
        assertTrue(server.records("suggestions").contains("建议周末也开放大厅"));
    }

    @Test
    public void complaintPicksDepartmentAndTypeAndShowsItsSearchNumber() {
        newUser();
        UserComplaintsActivity form = next(fromHall(3, InteractionActivity.class).findViewById(R.id.ll_yonghutousu), UserComplaintsActivity.class);
        // Row 1 of the department popup becomes the spinner's text.
        pick(form, R.id.spinner, 1);
        assertEquals("辽宁省人力资源和社会保障厅", text(form, R.id.spinner));
        pick(form, R.id.spinner1, 1);
        type(form, R.id.cet_youxiang, "ww@example.com");
        type(form, R.id.cet_address, "沈阳市和平区");
        type(form, R.id.cet_biaoti, "窗口态度差");
        type(form, R.id.cet_content, "排队两小时无人受理");
        click(form, R.id.tv_fasong);
        // Without an application number, the complaint is not sent.
        assertFalse("sent without an application number", server.records("complaints").contains("窗口态度差"));
        type(form, R.id.cet_shenqingbianhao, "LN201901011001");
        click(form, R.id.tv_fasong);
        assertTrue(dialogNumber().startsWith("TS"));
        String kept = server.records("complaints");
        // The spinner rows picked above are stored as department id G002 and type legal.
        assertTrue(kept.contains("\"applyDepartmentId\":\"G002\"") && kept.contains("\"applyType\":\"legal\""));
    }

    /**
     * Opens the spinner's popup and clicks a row of its menulist. The row view comes from the
     * adapter's getView, and the row index is passed as both position and id.
     */
    private static void pick(Activity form, int spinner, int row) {
        click(form, spinner);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menulist);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Replies come back through the main looper.
        idle();
    }

    @Test
    public void consultationThroughDepartmentAndMatterThenItsReply() {
        newUser();
        ConsultationReplyActivity page = fromHall(6, ConsultationReplyActivity.class);
        // The consultation form lives in a MyConsultFragment inside the reply page.
        View form = fragment(page, MyConsultFragment.class);
        ConsultingDepartmentActivity departments = next(form.findViewById(R.id.spinner), ConsultingDepartmentActivity.class);
        // Drops Intents still queued, so started below sees the one the department tap starts.
        drain();
        // A department row opens the list of that department's matters.
        tap(departments.findViewById(R.id.rv_recyclerview), 0);
        ConsultationDepartmentMattersActivity matters = started(ConsultationDepartmentMattersActivity.class);
        View list = matters.findViewById(R.id.rv_recyclerView);
        assertEquals("实施主体：辽宁省公安厅", text(item(list, 0), R.id.tv_implementation));
        // Two clicks on the matters list.
        item(list, 0).performClick();
        item(list, 1).performClick();
        // After the two matter clicks, both picking screens have finished and the form holds the
        // chosen department and matter.
        assertTrue(departments.isFinishing() && matters.isFinishing());
        assertEquals("辽宁省公安厅", text(form, R.id.spinner));
        assertEquals("居民身份证换领", text(form, R.id.cet_zixunshixiang));
        set(form, R.id.cet_youxiang, "ww@example.com");
        set(form, R.id.cet_address, "沈阳市和平区");
        set(form, R.id.cet_biaoti, "换领需要哪些材料");
        // These fields belong to a fragment view, so it is clicked directly and idled by hand, not
        // through next.
        form.findViewById(R.id.tv_fasong).performClick();
        idle();
        // Without content, the consultation is not sent.
        assertFalse("sent without content", server.records("consultations").contains("换领需要哪些材料"));
        set(form, R.id.cet_content, "身份证过期了");
        form.findViewById(R.id.tv_fasong).performClick();
        idle();
        String number = dialogNumber();
        // Consultation search numbers start with ZX.
        assertTrue(number.startsWith("ZX"));

        // Adds a reply on the server under the consultation's search number.
        server.reply(number, "辽宁省公安厅", "携带户口簿和照片到户籍窗口办理");
        // A new reply page loads the replies, so the new one shows at row 0.
        View replies = fragment(fromHall(6, ConsultationReplyActivity.class), ConsultationReplyFragment.class).findViewById(R.id.recycler);
        assertEquals("携带户口簿和照片到户籍窗口办理", text(item(replies, 0), R.id.tv_consultation_reply));
        // Clears queued Intents so started sees the detail screen the tap opens.
        drain();
        tap(replies, 0);
        ConsultationReplyDetailsActivity detail = started(ConsultationReplyDetailsActivity.class);
        assertEquals(number, text(detail, R.id.tv_bianhao));
        assertEquals("辽宁省公安厅", text(detail, R.id.tv_huifuname));
    }

    private static void set(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Returns the view of the page's first fragment of the given class, and fails the test if
     * there is none.
     */
    private static View fragment(ConsultationReplyActivity page, Class<? extends Fragment> cls) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void hotlineShowsTheNumber() {
        // Cell 7 opens the hotline page. Its content is loaded with loadDataWithBaseURL, so the
        // loaded data is checked for the number.
        HotlineActivity hotline = fromHall(7, HotlineActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) hotline.findViewById(R.id.wv_webview)).getLastLoadDataWithBaseURL().data.contains("12345"));
    }
}
