/*
 * Checks the 我的 tab's lists of what the logged-in user sent: consultations with their detail and
 * reply, complaints and evaluations. Letters are posted straight to the portal with send or post,
 * then the list is opened from its 我的 row. The lists page by 15: a load-more adds the rest, and a
 * load-more with nothing left shows 暂无更多数据. A refresh goes back to the first page.
 */
package com.ln.lnzw.letters;

import android.os.Looper;
import android.view.View;

import com.ln.lnzw.R;
import com.ln.lnzw.activity.EvaluationListActivity;
import com.ln.lnzw.activity.MyComplaintActivity;
import com.ln.lnzw.activity.MyConsultingDetailActivity;
import com.ln.lnzw.activity.MyConsultingListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 tab's lists of what the user sent: consultations (and their detail), complaints, evaluations; paged. */
public class MyLettersTest extends ScreenTest {

    /** Sends a letter (consultant / complaint) as the user's other device would. */
    private static String send(String kind, String title) throws Exception {
        // Builds the insert form from the stored user_uid. Title and content are URL-encoded, and
        // the content is the title plus 的内容, so 投诉1 is sent with content 投诉1的内容.
        return post("/app/s/app/" + kind + "/insert", "userId=" + sp("user_uid") + "&applyTitle=" + URLEncoder.encode(title, "UTF-8")
                + "&applyContent=" + URLEncoder.encode(title + "的内容", "UTF-8"));
    }

    @Test
    public void consultationsListAndDetailWithTheReply() throws Exception {
        newUser();
        // The pattern spans the whole reply, so replaceAll leaves only the captured
        // applySearchNumber.
        String number = send("consultant", "身份证换领材料").replaceAll(".*\"applySearchNumber\":\"(\\w+)\".*", "$1");
        // The reply is added before the list opens, so the detail screen loads with it.
        server.reply(number, "辽宁省公安厅", "请携带户口簿");
        MyConsultingListActivity list = fromMine(R.id.tv_mine_consulting, MyConsultingListActivity.class);
        assertEquals("我的咨询", text(list, R.id.tv_name));
        View rows = list.findViewById(R.id.recycler);
        assertEquals("身份证换领材料", text(item(rows, 0), R.id.tv1));
        // Clears queued Intents so started sees only the detail screen the tap opens.
        drain();
        tap(rows, 0);
        MyConsultingDetailActivity detail = started(MyConsultingDetailActivity.class);
        assertEquals("身份证换领材料", text(detail, R.id.tv_theme));
        assertEquals("请携带户口簿", text(detail, R.id.tv_answer_content));
    }

    @Test
    public void complaintsPageUntilNoMoreData() throws Exception {
        newUser();
        // 16 letters make one full page of 15 and one more.
        for (int i = 1; i <= 16; i++) {
            send("complaint", "投诉" + i);
        }
        MyComplaintActivity list = fromMine(R.id.tv_mine_complaint, MyComplaintActivity.class);
        assertEquals(15, rows(list, R.id.recycler));
        // The newest complaint, 投诉16, comes first.
        assertEquals("投诉16", text(item(list.findViewById(R.id.recycler), 0), R.id.tv_theme));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The first load-more brings the 16th row. The second finds nothing and shows the toast.
        loadMore(refresh);
        assertEquals(16, rows(list, R.id.recycler));
        loadMore(refresh);
        assertEquals("暂无更多数据", lastToast());
    }

    @Test
    public void consultationsLoadMoreAfterARefreshKeepsItsPage() throws Exception {
        newUser();
        for (int i = 1; i <= 16; i++) {
            send("consultant", "咨询" + i);
        }
        MyConsultingListActivity list = fromMine(R.id.tv_mine_consulting, MyConsultingListActivity.class);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Loads the second page, bringing all 16 rows.
        loadMore(refresh);
        assertEquals(16, rows(list, R.id.recycler));
        // A refresh goes back to the first page of 15.
        refresh(refresh);
        assertEquals(15, rows(list, R.id.recycler));
        // Ending the sessions makes the next load-more fail.
        server.endSessions();
        loadMore(refresh);
        // The failed load-more adds no page and ends with the no-more-data toast.
        assertEquals("a failed load-more after a refresh adds no page", "暂无更多数据", lastToast());
    }

    /**
     * Starts a refresh, failing if autoRefresh does not start one, then gives the looper 1600 ms
     * for the request and the animation.
     */
    public static void refresh(SmartRefreshLayout refresh) {
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /**
     * Starts a load-more, failing if autoLoadMore does not start one, then gives the looper 600
     * ms.
     */
    public static void loadMore(SmartRefreshLayout refresh) {
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void evaluationsOfFinishedApplications() throws Exception {
        newUser();
        String no = apply();
        // Changes the application's state on the server before it is rated.
        server.setApplicationState(no, "A0501");
        // The rating request is JSON carrying the stored token_zw, the application number, an
        // applyStatus of 5 and the comment.
        String rate = "{\"service\":\"suggestsave\",\"method\":\"save\",\"token\":\"" + sp("token_zw") + "\",\"applyno\":\"" + no
                + "\",\"itemTitle\":\"居民身份证换领\",\"applyStatus\":\"5\",\"content\":\"办理很快\"}";
        // The JSON is sent as Base64 of its UTF-8 bytes, posted to /app/s/.
        post("/app/s/", Base64.getEncoder().encodeToString(rate.getBytes(StandardCharsets.UTF_8)));
        EvaluationListActivity list = fromMine(R.id.tv_mine_evaluation, EvaluationListActivity.class);
        // The evaluation list's first row is the one posted above.
        View row = item(list.findViewById(R.id.recycler), 0);
        assertEquals("满意程度：非常满意", text(row, R.id.tv_pingjia));
        assertEquals("评议事项：居民身份证换领", text(row, R.id.tv_pingjiaduixiang));
        assertEquals("办理很快", text(row, R.id.tv_content));
    }
}
