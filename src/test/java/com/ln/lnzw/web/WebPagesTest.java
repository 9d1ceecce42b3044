/*
 * Tests the app's WebView screens against the test server. The checks cover the URL each screen
 * loads, the JavaScript bridge methods its pages call (the app answers by loading a javascript:
 * URL), collecting a page, and the error and run-time reports sent from WebViewClient callbacks.
 * They also cover the redirect to the file-upload screen, the validation scripts injected after a
 * page loads, the upload screen itself and the end-report form. Bridge methods are called by
 * reflection on the interface objects the shadow WebView registered, and client callbacks are
 * invoked directly. Login, application and screen helpers come from RecordJobsTest.
 */
package com.ln.lnzw.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.PortalTestBase;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.FileUploadActivity;
import com.ln.lnzw.activity.H5EndReportActivity;
import com.ln.lnzw.activity.H5WebViewSendActivity;
import com.ln.lnzw.activity.H5WebViewShowActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.MineCollectionActivity;
import com.ln.lnzw.activity.WebViewBsznShowActivity;
import com.ln.lnzw.activity.WebViewCollectionBsznShowActivity;
import com.ln.lnzw.activity.WebViewShowActivity;
import com.ln.lnzw.activity.WebViewWdsbShowActivity;
import com.ln.lnzw.bean.LoginBean;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ImageShowActivity;
import com.ln.lnzw.view.EditLineItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ln.lnzw.record.RecordJobsTest.apply;
import static com.ln.lnzw.record.RecordJobsTest.confirm;
import static com.ln.lnzw.record.RecordJobsTest.item;
import static com.ln.lnzw.record.RecordJobsTest.login;
import static com.ln.lnzw.record.RecordJobsTest.mineRow;
import static com.ln.lnzw.record.RecordJobsTest.post;
import static com.ln.lnzw.record.RecordJobsTest.started;
import static com.ln.lnzw.record.RecordJobsTest.open;
import static com.ln.lnzw.record.RecordJobsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The declaration and service web pages: what they load, their JavaScript bridge, collect, reports. */
public class WebPagesTest extends PortalTestBase {

    /** The extras the home and service tabs hand a web page. */
    static Intent page(Class<?> cls, String url, String title) {
        // The source extra is set to "应用" for every screen these tests open with this Intent.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("url", url).putExtra("title", title).putExtra("source", "应用");
    }

    static WebView web(Activity a) {
        WebView w = a.findViewById(R.id.webview);
        // Screens use one of two ids for their WebView; the second is tried only when the first is
        // absent.
        return w != null ? w : (WebView) a.findViewById(R.id.web_view);
    }

    /** Calls a bridge method as the page's JavaScript would; returns the script the app answers with. */
    static String js(Activity a, String bridge, String method, Object... args) throws Exception {
        // Every public method with the given name on the registered object is invoked with args.
        // After idling, the last loaded URL is the javascript: callback the app sent back.
        Object o = shadowOf(web(a)).getJavascriptInterface(bridge);
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(o, args);
            }
        }
        idle();
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    static int star(Activity a) {
        // Identifies the collect icon by the resource its drawable was made from, which tells the
        // collected look from the uncollected one.
        return shadowOf(((ImageView) a.findViewById(R.id.im_collection)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void servicePageAnswersBridgeCollectsAndReportsRunTime() throws Exception {
        login();
        String url = server.baseUrl() + "/page/app/shebao.html";
        WebViewShowActivity page = open(WebViewShowActivity.class, page(WebViewShowActivity.class, url, "社保查询"));
        assertEquals("社保查询", text(page, R.id.title_tv));
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        // getCurrentUserToken answers with the stored login token, wrapped in a call to the
        // callback name passed in.
        assertEquals("javascript:cb('" + sp("token_zw") + "')", js(page, "h5call", "getCurrentUserToken", "cb"));
        assertEquals("javascript:cb('李四')", js(page, "tempCall", "getCurrentUserTrueName", "cb"));
        click(page, R.id.im_collection);
        assertTrue(server.records("pageCollections").contains(url));
        // Reopening the page shows it as already collected, and tapping the star again removes it
        // from the server's records.
        WebViewShowActivity again = open(WebViewShowActivity.class, page(WebViewShowActivity.class, url, "社保查询"));
        assertEquals(R.mipmap.details_collection_pre, star(again));
        click(again, R.id.im_collection);
        assertFalse(server.records("pageCollections").contains(url));
        // Finishing the page load reports the app's run time under its title.
        shadowOf(web(page)).getWebViewClient().onPageFinished(web(page), url);
        assertTrue(server.records("appTimes").contains("社保查询"));
    }

    @Test
    public void declarationPageLooksUpOfficeCollectsReportsErrorsAndJumpsToUpload() throws Exception {
        login();
        String url = server.baseUrl() + "/page/apply/index.html";
        WebViewBsznShowActivity page = open(WebViewBsznShowActivity.class, page(WebViewBsznShowActivity.class, url, "在线申报"));
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        // The getItemCode answer carries Base64 text, which is decoded to check it describes the
        // requested matter.
        Matcher m = Pattern.compile("javascript:cb\\('(.*)'\\)").matcher(js(page, "h5call", "getItemCode", "cb", "110001001000"));
        assertTrue(m.matches());
        assertTrue(new String(Base64.decode(m.group(1), Base64.DEFAULT), "UTF-8").contains("居民身份证换领"));
        click(page, R.id.im_collection);
        assertTrue(server.records("pageCollections").contains("在线申报"));
        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // A 404 from the page is reported to the server as a page error under the screen's title.
        client.onReceivedHttpError(web(page), request(url), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertTrue(server.records("pageErrors").contains("在线申报"));
        // A successjump URL opens the upload screen. The flowinsid from the query becomes the
        // insid extra, and this screen passes type "bszn".
        client.shouldOverrideUrlLoading(web(page), server.baseUrl() + "/page/apply/successjump.html?flowinsid=1234");
        idle();
        Intent upload = shadowOf(page).getNextStartedActivity();
        assertEquals(FileUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("1234", upload.getStringExtra("insid"));
        assertEquals("bszn", upload.getStringExtra("type"));
    }

    @Test
    public void collectedMatterOpensItsDeclarationPage() throws Exception {
        login();
        post("/app/s/app/collect/insert", "itemCode=110001001000&itemTitle=居民身份证换领");
        MineCollectionActivity mine = open(MineCollectionActivity.class, mineRow(R.id.tv_mine_collection));
        WebViewCollectionBsznShowActivity page = open(WebViewCollectionBsznShowActivity.class,
                started(mine, item((RecyclerView) mine.findViewById(R.id.rv_recyclerview), 0)));
        assertEquals("居民身份证换领", text(page, R.id.title_tv));
        assertEquals(server.baseUrl() + "/page/apply/form.html?itemCode=110001001000", shadowOf(web(page)).getLastLoadedUrl());
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), server.baseUrl() + "/page/apply/successjump.html?flowinsid=77");
        idle();
        // The same redirect from the collection screen passes type "scbl" instead.
        assertEquals("scbl", shadowOf(page).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void notLoggedInTokenIsTheZeroString() throws Exception {
        // With every preference cleared there is no token, and the bridge still answers with the
        // fixed string asserted below.
        SPUtils.getInstance().clear();
        WebViewWdsbShowActivity page = open(WebViewWdsbShowActivity.class, page(WebViewWdsbShowActivity.class, server.baseUrl() + "/page/apply/form.html?itemCode=110001001000", "申请内容"));
        assertEquals("javascript:cb('00000000000000000000000000000000')", js(page, "h5call", "getCurrentUserToken", "cb"));
    }

    @Test
    public void injectedValidatorsParseAndDefineWhatCheckCalls() throws Exception {
        for (Class<? extends Activity> cls : Arrays.asList(WebViewBsznShowActivity.class, WebViewCollectionBsznShowActivity.class, WebViewWdsbShowActivity.class)) {
            Activity page = open(cls, page(cls, server.baseUrl() + "/page/apply/index.html", "在线申报"));
            final List<String> scripts = new ArrayList<>();
            // This WebView records each URL it is asked to load instead of running it. That
            // captures the scripts the client injects when onPageFinished is called.
            WebView recorder = new WebView(page) {
                @Override
                public void loadUrl(String url) {
                    scripts.add(url);
                }
            };
            shadowOf(web(page)).getWebViewClient().onPageFinished(recorder, "about:blank");
            idle();
            List<String> defined = new ArrayList<>();
            String check = "";
            for (String s : scripts) {
                Matcher f = Pattern.compile("^javascript:function (\\w+)\\(").matcher(s);
                if (!f.find()) continue;
                // substring(11) strips the "javascript:" prefix before the bracket check.
                assertTrue(cls.getSimpleName() + ": " + f.group(1) + " does not parse", parses(s.substring(11)));
                defined.add(f.group(1));
                if (f.group(1).equals("check")) check = s;
            }
            assertTrue(cls.getSimpleName(), defined.contains("check"));
            // Every function that check() calls as "isV = name(" must be among the injected
            // definitions. Example: if check contains "isV = isIdCard(", a function isIdCard must
            // have been injected too.
            Matcher call = Pattern.compile("isV = (\\w+)\\(").matcher(check);
            while (call.find()) assertTrue(cls.getSimpleName() + " lacks " + call.group(1), defined.contains(call.group(1)));
        }
    }

    @Test
    public void h5MatterPageLoadsFromPortalAndOpensImages() throws Exception {
        H5WebViewShowActivity page = open(H5WebViewShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), H5WebViewShowActivity.class));
        // This screen ignores its Intent and always loads the matter page under /dist/matter/ on
        // the portal.
        assertEquals(server.baseUrl() + "/dist/matter/", shadowOf(web(page)).getLastLoadedUrl());
        // openImage gets a position and a comma-joined URL list. The image screen receives the
        // list split into an array, with the position unchanged.
        js(page, "Android", "openImage", 1, server.baseUrl() + "/img/a.png," + server.baseUrl() + "/img/b.png");
        Intent images = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), images.getComponent().getClassName());
        assertArrayEquals(new String[]{server.baseUrl() + "/img/a.png", server.baseUrl() + "/img/b.png"}, images.getStringArrayExtra(ImageShowActivity.IMAGES));
        assertEquals(1, images.getIntExtra(ImageShowActivity.IMAGE_POSITION, 0));
    }

    @Test
    public void uploadPageListsCategoriesUploadsAndDeletesFiles() throws Exception {
        login();
        String insId = apply(null, "");
        WebViewBsznShowActivity page = open(WebViewBsznShowActivity.class, page(WebViewBsznShowActivity.class, server.baseUrl() + "/page/apply/index.html", "在线申报"));
        // Going through the redirect with a real insId makes the upload screen list this
        // application's material categories.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), server.baseUrl() + "/page/apply/successjump.html?flowinsid=" + insId);
        FileUploadActivity upload = open(FileUploadActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView rv = upload.findViewById(R.id.rv_recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        View row = item(rv, 0);
        assertEquals("申请表", ((TextView) row.findViewById(R.id.tv_hot_items)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.im_ismust).getVisibility());
        // The upload button starts a picker, whose Intent is needed below to deliver the result.
        Intent pick = started(upload, row.findViewById(R.id.btn_upload));
        Uri file = Uri.parse("content://docs/sqb.pdf");
        // The picked URI is given content, so the screen can read its bytes when the result
        // arrives.
        shadowOf(upload.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("%PDF-1.4".getBytes("UTF-8")));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        idle();
        assertEquals("上传成功", lastToast());
        ViewGroup files = item(rv, 0).findViewById(R.id.ly_add_file);
        assertEquals(1, files.getChildCount());
        assertEquals("sqb.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        files.getChildAt(0).findViewById(R.id.tv_shanchu).performClick();
        confirm();
        assertEquals(0, ((ViewGroup) item(rv, 0).findViewById(R.id.ly_add_file)).getChildCount());
        // The last path segment here encodes a folder path, "primary:Download/sqb.pdf". The row
        // must still show only the file's own name.
        Uri inFolder = Uri.parse("content://docs/document/primary%3ADownload%2Fsqb.pdf");
        shadowOf(upload.getContentResolver()).registerInputStream(inFolder, new ByteArrayInputStream("%PDF-1.4".getBytes("UTF-8")));
        shadowOf(upload).receiveResult(started(upload, item(rv, 0).findViewById(R.id.btn_upload)), Activity.RESULT_OK, new Intent().setData(inFolder));
        idle();
        assertEquals("a picked file in a folder is uploaded by its own name", "sqb.pdf",
                ((TextView) item(rv, 0).findViewById(R.id.tv_file_name)).getText().toString());
    }

    @Test
    public void h5SendPageLoadsItsUrlAndAsksToLogIn() throws Exception {
        SPUtils.getInstance().clear();
        String url = server.baseUrl() + "/page/app/shebao.html";
        H5WebViewSendActivity page = open(H5WebViewSendActivity.class, page(H5WebViewSendActivity.class, url, ""));
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        final Object bridge = shadowOf(web(page)).getJavascriptInterface("_androidObj");
        // Bridge calls from page scripts reach the app on a thread other than the main one, so the
        // call is made from a thread named JavaBridge. quitSafely still runs the already-posted
        // call, and join waits for it before the main looper is idled.
        HandlerThread javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        new Handler(javaBridge.getLooper()).post(new Runnable() {
            public void run() {
                try {
                    Method m = bridge.getClass().getMethod("getCurrentUserAddress", String.class);
                    m.setAccessible(true);
                    m.invoke(bridge, "cb");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        javaBridge.quitSafely();
        javaBridge.join();
        idle();
        assertEquals("您还没有登录请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The login prompt must have been created on the main looper even though the bridge call
        // came from another thread.
        assertEquals("the dialog runs on the UI thread", Looper.getMainLooper(),
                ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().getHandler().getLooper());
        confirm();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // A login result posted on EventBus makes the page answer its pending callback with the
        // MD5 of the login's code.
        LoginBean login = new LoginBean();
        login.setCode("abc");
        EventBus.getDefault().post(login);
        idle();
        String answer = "javascript:cb(\"" + MD5Util.encrypt("abc") + "\")";
        assertEquals(answer, shadowOf(web(page)).getLastLoadedUrl());
        // Once a page on another host has started, a new bridge request gets no answer: the last
        // loaded URL stays the earlier one.
        shadowOf(web(page)).getWebViewClient().onPageStarted(web(page), "http://example.com/other.html", null);
        js(page, "_androidObj", "getLoginName", "cb2");
        EventBus.getDefault().post(login);
        idle();
        assertEquals("a page on another host gets nothing", answer, shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void endReportKeepsTheAddressAndReturnsTheChosenWay() {
        H5EndReportActivity report = open(H5EndReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), H5EndReportActivity.class));
        ((EditLineItem) report.findViewById(R.id.ev_xiangxidizhi)).setText("沈阳市和平区南京北街1号");
        click(report, R.id.btn_save);
        // Saving stores the typed address in shared preferences under report_address.
        assertEquals("沈阳市和平区南京北街1号", sp("report_address"));
        click(report, R.id.rb_youzhengjiqu);
        click(report, R.id.report_btn);
        // Submitting before both promise boxes are ticked is refused with a toast.
        assertEquals("请阅读并勾选承诺", lastToast());
        click(report, R.id.box1);
        click(report, R.id.box2);
        click(report, R.id.report_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // The chosen delivery radio button comes back as the "way" extra, together with the saved
        // address.
        assertEquals("3", shadowOf(report).getResultIntent().getStringExtra("way"));
        assertEquals("沈阳市和平区南京北街1号", shadowOf(report).getResultIntent().getStringExtra("address"));
    }

    /**
     * A minimal main-frame GET request with no headers, enough to pass to onReceivedHttpError.
     */
    static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /** True when brackets pair up outside strings, regular expressions and comments (a // comment runs to the end of the line). */
    static boolean parses(String js) {
        // Holds the opening brackets not yet closed; the string is well formed only if this is
        // empty at the end.
        Deque<Character> open = new ArrayDeque<>();
        // prev is the last non-space character outside literals. It starts as '(' so that a '/' at
        // the very start counts as a regular expression, not a division.
        char prev = '(';
        for (int i = 0; i < js.length(); i++) {
            char c = js.charAt(i);
            if (js.startsWith("//", i)) {
                // The scan jumps to the newline, and the loop's i++ then steps past it. A //
                // comment with no newline ends the text.
                i = js.indexOf('\n', i);
                if (i < 0) break;
                continue;
            }
            if (js.startsWith("/*", i)) {
                i = js.indexOf("*/", i) + 1;
                continue;
            }
            // A '/' opens a regular expression only after one of these punctuation characters;
            // elsewhere it is read as division. Inside a literal, a backslash skips the next
            // character, and a '/' inside [...] does not end a regular expression.
            if (c == '"' || c == '\'' || (c == '/' && "(,=:[!&|?{};".indexOf(prev) >= 0)) {
                boolean cls = false;
                for (i++; i < js.length() && (js.charAt(i) != c || cls); i++) {
                    if (js.charAt(i) == '\\') i++;
                    else if (c == '/' && js.charAt(i) == '[') cls = true;
                    else if (c == '/' && js.charAt(i) == ']') cls = false;
                }
                // After a literal, prev is set to a letter, so a '/' that follows reads as
                // division.
                prev = 'a';
                continue;
            }
            if ("([{".indexOf(c) >= 0) open.push(c);
            else if (")]}".indexOf(c) >= 0 && (open.isEmpty() || "([{".indexOf(open.pop()) != ")]}".indexOf(c))) return false;
            if (!Character.isWhitespace(c)) prev = c;
        }
        return open.isEmpty();
    }
}
