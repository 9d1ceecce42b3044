/*
 * Shows a web page whose URL, title and analytics source arrive as Intent extras, and lets that
 * page call into native code through JSObject, registered under the names "h5call" and "tempCall".
 * Each JSObject method replies asynchronously through sendMessage, which evaluates a script built
 * by CommonUtils.jsCall on the UI thread. After every finished page, a set of JavaScript form
 * validators is injected into it. The timestamps taken in onPageStarted and onPageFinished feed a
 * single load-duration report, and main-frame HTTP errors are reported through
 * sendExceptionMessage. The three request methods share one pattern: a JSON body with service and
 * method fields is encoded by CommonUtils.addBase64, sent through HttpMethodString and decoded
 * with CommonUtils.getBase64, where code "0000" means success.
 */
package com.ln.lnzw.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.Base64;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.DeviceUtils;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Web page activity for service-guide items, with a collection toggle in the title bar and native
 * callbacks for the page's scripts.
 */
public class WebViewBsznShowActivity extends BaseActivity {
    /**
     * 页面的 URL 地址
     */
    public static final String KEY_URL = "url";
    /**
     * WebView 显示的标题
     */
    public static final String KEY_TITLE = "title";

    /**
     * Bound by ButterKnife to the same view that onCreate also stores in mWebView; onDestroy
     * destroys the WebView through this field.
     */
    @BindView(R.id.webview)
     WebView webview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.im_collection)
    ImageView imCollection;

    /**
     * Same instance as the bound webview field, fetched again by id; every setting, client and
     * load call goes through this reference.
     */
    private WebView mWebView;
    private String mUrl;
    private String loadUrl;
    private String mTitle;
    private LoginBaseBean loginBaseBean;
    /**
     * Collection state: 0 means not collected and 1 means collected. It only changes after a
     * successful collectionInfo response, and it decides whether the next tap sends "save" or
     * "delete".
     */
    private int iscollection = 0;
    private String modeleName = "";
    private String sendData = "";

    /**
     * starDate is set in onPageStarted and endDate in onPageFinished. The first finished page's
     * pair is turned into seconds by sendPhoneMessage.
     */
    private long starDate, endDate, timeDate;
    /**
     * source comes from the "source" Intent extra and names the analytics page. startUrl holds the
     * URL of the most recently started page and is used by shouldOverrideUrlLoading and by the
     * isOwnPage checks in JSObject.
     */
    private String source, startUrl;
    /**
     * Stays 0 until the first onPageFinished, then becomes 1, so sendPhoneMessage runs at most
     * once per activity instance even though later pages also finish.
     */
    private int firstCome = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the stored "cityWeath" value, a dash and source. onPause builds the
        // identical string, so each start/end pair refers to the same page.
        JAnalyticsInterface.onPageStart(this, spUtils.getString("cityWeath") + "-" + source);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must match the name built in onResume, or the analytics start and end events would not
        // pair up.
        JAnalyticsInterface.onPageEnd(this, spUtils.getString("cityWeath") + "-" + source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate; without it EventBus would keep delivering
        // LoginBaseBean events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (webview != null) {
            webview.destroy();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_show);
        ButterKnife.bind(this);
        // Extras must be present: the URL, title and "source" are all read from the Intent's
        // extras bundle.
        mUrl = getIntent().getExtras().getString(KEY_URL);
        mTitle = getIntent().getExtras().getString(KEY_TITLE);
        source = getIntent().getExtras().getString("source");
        // An empty or missing title leaves the title view with its layout text.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }
        Log.e("www", "mUrl -------------- : " + mUrl);
        // Cached login info, used for the token callback and for getHzUrl; onEvent refreshes it
        // when a login event is posted.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        EventBus.getDefault().register(this);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setInitialScale(0);
        WebSettings settings = mWebView.getSettings();
        // GBK is the fallback encoding for pages that declare no charset of their own.
        settings.setDefaultTextEncodingName("GBK");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        settings.setGeolocationEnabled(true);

        // With LOAD_NO_CACHE every load, including reloads after successjump.html, goes to the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setSupportZoom(true); // 支持缩放


        settings.setDisplayZoomControls(false);
        // This plain chrome client is replaced by the customised one set further down.
        mWebView.setWebChromeClient(new WebChromeClient());

        // The file-URL access setters exist only from API 16, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);

            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebView.getSettings().setAllowContentAccess(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        // Downloads are not handled in-app: the URL is handed to whatever activity accepts
        // ACTION_VIEW, and if none does, the failure is only logged.
        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Log.e("www", "开始下载");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("www", "onDownloadStart---->" + e.getMessage());
                }
            }
        });

        // Custom chrome client: it shows JavaScript alert and confirm as native dialogs and
        // reports 404 pages on older Android versions.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("www", "onReceivedTitle:" + title);
                // onReceivedHttpError is only delivered from API 23 (M), so on older versions a
                // title containing "404 Not Found" is the only way a missing page gets reported.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404 Not Found")) {
                        Log.e("AAA", "5.0一下版本:" + title);
                        sendExceptionMessage(404);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                Log.d("www", "onJsAlert:" + message + "url" + url);
                // A maintenance message additionally navigates one page back once it is
                // acknowledged, so the user leaves the unavailable page.
                if (message.contains("维护中......")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewBsznShowActivity.this).setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    // Confirming releases the JavaScript alert call; until then
                                    // the page script stays blocked.
                                    result.confirm();
                                    mWebView.goBack();
                                }
                            });
                    builder.create().setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewBsznShowActivity.this).setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    result.confirm();
                                }
                            });
                    builder.create().setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.show();
                }
                // Returning true tells the WebView that the app shows the dialog itself; the
                // result is settled only by the button, because the dialog cannot be cancelled.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                Log.d("www", "onJsConfirm:" + message + "Url" + url);
                // Both branches map the buttons the same way: OK resolves the page's confirm() to
                // true and Cancel resolves it to false.
                if (message.equals("您确定保存此申请信息吗？")) {
                    new AlertDialog.Builder(WebViewBsznShowActivity.this)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface arg0, int arg1) {
                                            result.confirm();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            result.cancel();
                                        }
                                    }).create().show();
                } else {
                    new AlertDialog.Builder(WebViewBsznShowActivity.this)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface arg0, int arg1) {
                                            Log.i("123123", "=-----------flowId------" + flowId);
                                            result.confirm();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            result.cancel();
                                        }
                                    }).create().show();
                }
                // The app owns the confirm dialog, so the WebView must not show its own.
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded before the page loads. shouldOverrideUrlLoading compares later
                // navigations against it, and the JSObject callbacks pass it to
                // CommonUtils.isOwnPage.
                startUrl = url;
                starDate = System.currentTimeMillis();
                Log.e("www", "-------------starDate----------------" + starDate);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each javascript: load defines a global function in the finished page, replacing
                // any page function of the same name. Every validator alerts, focuses the field
                // and returns true when the field fails. Several of them rely on helpers the page
                // must provide: top.layer, jQuery, trim, vDate, vInt and idCardNoUtil.
                view.loadUrl("javascript:function blankCheck(field){" +
                        "var str = field.value;" +
                        "str = str.replace(/^\\s+\\s+$/g,\"\");" +
                        "if( str  == \"\") {" +
                        "alert(field.title+\"不能为空\");" +
                        "try{" +
                        "field.focus();" +
                        "}catch(e){}return true;" +
                        "}" +
                        "}");
                // Letters only: a non-empty value fails if it contains anything outside A–Z or
                // a–z. For example, "abc1" fails and "" passes.
                view.loadUrl("javascript:function charCheck(field){" +
                        "var reg = \"^[A-Za-z]+$\";        " +
                        "var reg_obj = new RegExp(reg);" +
                        "if(field.value!=\"\"&&!field.value.match(reg_obj)){" +
                        "top.layer.alert(field.title+\"应该为字母类型\");" +
                        "try{" +
                        "field.focus();" +
                        "}catch(e){}return true;" +
                        "}" +
                        "}");
                view.loadUrl("javascript:function dateCheck(field){" +
                        "if(field.value!=\"\"&&vDate(field.value)){top.layer.alert(field.title+\"应该为规定日期类型 yyyy-mm-dd\");try{field.focus();}catch(e){}return true;}}");
                // A non-empty value fails when it contains "-" or when the page's vInt reports it
                // as invalid.
                view.loadUrl("javascript:function intCheck(field){" +
                        "if(trim(field.value)!=\"\"&& (field.value.indexOf(\"-\")!=-1 || vInt(field.value) ) ){\n" +
                        "top.layer.alert(field.title+\"应该为正整数类型\");try{field.focus();}catch(e){}return true;}}");
                view.loadUrl("javascript:" +
                        "function isCardNoo(field) {" +
                        "if(field.value!=\"\"){" +
                        "if(!idCardNoUtil.checkIdCardNo(field.value)){" +
                        "top.layer.alert(field.title+\"格式不正确，请重新输入\");" +
                        "/*field.value = \"\";*/try{field.focus();}catch(e){}" +
                        "return true;" +
                        "}" +
                        "    }" +
                        "}");
                view.loadUrl("javascript:" +
                        "function isChinese(field) {" +
                        "var regex  = /^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$/;" +
                        "if(field.value!=\"\"){" +
                        "if(!regex.test(jQuery.trim(field.value))){" +
                        "top.layer.alert(field.title+\"只能为汉字\");" +
                        "/*field.value = \"\";*/try{field.focus();}catch(e){}" +
                        "return true;" +
                        "}" +
                        "}" +
                        "}");

                view.loadUrl("javascript:" +
                        "function isEmail(field){" +
                        "if(field.value!=\"\"){" +
                        "if(field.value.search(/^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$/) == -1) {" +
                        "top.layer.alert(field.title+\"格式不正确\");" +
                        "try{" +
                        "field.focus();" +
                        "}catch(e){}return true;}    }}");
                // The pattern accepts 11 digits that start with one of the listed prefixes. For
                // example, "13812345678" passes, while "12012345678" fails because 12 is not a
                // listed prefix.
                view.loadUrl("javascript:" +
                        "function isPhone(field) {" +
                        "var pattern =/^(13[0-9]|15[012356789]|18[02356789]|14[57])[0-9]{8}$/;" +
                        "if(field.value!=\"\"){" +
                        "if(!pattern.test(jQuery.trim(field.value))){" +
                        "top.layer.alert(\"请输入正确的电话号码\");" +
                        "/*field.value = \"\";*/" +
                        "try{" +
                        "field.focus();" +
                        "}catch(e){}return true;" +
                        "}" +
                        "    }" +
                        "}");

                // A non-empty value fails when isNaN is true. For example, "12a" fails and "12.5"
                // passes.
                view.loadUrl("javascript:function NaNCheck(field){if(trim(field.value)!=\"\"&&isNaN(field.value)){" +
                        "alert(field.title+\"应该为数字类型\");" +
                        "try{" +
                        "field.focus();" +
                        "}catch(e){}return true;}}");
                // check() visits every input that has a "check" attribute and is not disabled,
                // splits that attribute on commas and runs the matching validator for each entry.
                // It returns false at the first failure and true only if all pass. For example,
                // with check="checkBlank,checkPhone" on an empty field, blankCheck alerts and
                // returns true, so check() returns false without running isPhone.
                view.loadUrl("javascript:function check(){var isV = false;" +
                        "var allelements = $(\":input[check][disabled!=true]\");" +
                        "for(i=0;i<allelements.length;i++){" +
                        "var checkType = allelements.eq(i).attr(\"check\").split(\",\");" +
                        "for(l=0;l<checkType.length;l++){" +
                        "valiType =  checkType[l] ;" +
                        "switch(valiType) {" +
                        "case \"checkBlank\":isV = blankCheck(allelements[i]) ;" +
                        "break;case \"checkNaN\": isV = NaNCheck(allelements[i]) ;" +
                        "break;case \"checkInt\":isV = intCheck(allelements[i]) ;" +
                        "break;case \"checkDate\":isV = dateCheck(allelements[i]) ;" +
                        "break;case \"checkChar\":isV = charCheck(allelements[i]) ;" +
                        "break;case \"checkEmail\":isV = isEmail(allelements[i]) ;" +
                        "break;case \"checkChinese\":isV = isChinese(allelements[i]) ;" +
                        "break;case \"checkPhone\":isV = isPhone(allelements[i]) ;" +
                        "break;" +
                        "}" +
                        "if(isV)return false;" +
                        "}" +
                        "}" +
                        "return true;}");
                endDate = System.currentTimeMillis();
                long l = endDate - starDate;

                // Only the first finished page is reported, using that page's own start and finish
                // times.
                if (firstCome == 0) {
                    firstCome = 1;
                    sendPhoneMessage();
                }
            }

            @Override
            @TargetApi (Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // A failed favicon request for a subresource is ignored, and other subresource
                // errors are not reported either. Only the main frame's status code is sent, so a
                // page answering 500 leads to sendExceptionMessage(500).
                if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                } else {
                    if (request.isForMainFrame()) {
                        Log.e("AAA", "错误内容" + errorResponse.getStatusCode());
                        sendExceptionMessage(errorResponse.getStatusCode());
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // The legacy error callback only logs; network-level errors are not sent to the
            // server.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("AAA", "------- onReceivedError error.getErrorCode()------" + errorCode);
            }

            @Override
            @TargetApi (Build.VERSION_CODES.M)
            public void onReceivedError(final WebView view, final WebResourceRequest req, final WebResourceError rerr) {
                Log.e("AAA", "------- onReceivedError------" + rerr.getErrorCode() + "/" + rerr.getDescription().toString() + "/" + req.getUrl().toString());
                // Newer API levels route through the legacy overload, so both kinds of callback
                // behave the same.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                uri = Uri.parse(url);
                // The success page carries the flow instance ID in the "flowinsid" query
                // parameter. If it is present, FileUploadActivity opens with that ID under "insid"
                // and type "bszn", and the current page reloads. If it is absent, a toast asks the
                // user to retry. In both cases true is returned, so the WebView never navigates to
                // successjump.html itself.
                if (url.contains("successjump.html")) {
                    flowId = uri.getQueryParameter("flowinsid");
                    if (!TextUtils.isEmpty(flowId)) {
                        Bundle d = new Bundle();
                        d.putString("insid", flowId);
                        d.putString("type","bszn");
                        ActivityUtils.startActivity(d, activity, FileUploadActivity.class);
                        mWebView.reload();
                    }else {
                        ToastFactory.getToast(activity,"事项信息获取失败，请重试").show();
                    }
                }else {
                    // A navigation to the URL that last started is loaded explicitly and consumed.
                    // Any other URL goes to the default handling, which lets the WebView navigate
                    // on its own. For example, with startUrl "a.html", a link to "a.html" is
                    // reloaded here, while "b.html" falls through to super.
                    if (startUrl != null) {
                        if (startUrl.equals(url)) {
                            view.loadUrl(url);
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                Log.e("www", "url=====shouldOverrideUrlLoading========>" + url);
                return true;
            }
        });
        // One JSObject class is exposed under two names, so page scripts can use either h5call or
        // tempCall to reach the same callbacks.
        mWebView.addJavascriptInterface(new JSObject(), "h5call");
        mWebView.addJavascriptInterface(new JSObject(), "tempCall");
        Log.e("www", "url=====mUrl========>" + mUrl);
        // The first load happens only after every client and interface is in place, so callbacks
        // for the initial page are not missed.
        mWebView.loadUrl(mUrl);
    }

    /**
     * Last URL seen by shouldOverrideUrlLoading; it is reassigned on every overridden navigation.
     */
    private Uri uri;
    /**
     * Flow instance ID taken from the latest successjump.html URL; the dialog buttons only log it.
     */
    private String flowId;

    /**
     * JavascriptInterface methods run off the UI thread, while the WebView must be touched on it,
     * so the script is posted with runOnUiThread. data must already be a JavaScript literal, which
     * is why callers wrap strings in single quotes.
     */
    public void sendMessage(String mModeleName, String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String jsUrl = CommonUtils.jsCall(mModeleName, data);
                mWebView.loadUrl("javascript:" + jsUrl);
                Log.e("www", "Url===>>>" + mModeleName);
            }
        });
    }

    @Subscribe
    public void onEvent(LoginBaseBean isLogin) {
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Methods annotated with JavascriptInterface are callable from page script. Each receives the
     * name of a JavaScript callback and answers through sendMessage rather than through a return
     * value.
     */
    class JSObject {

        /**
         * 授权回调
         *
         * @param getCurrentUserTokenSuccess
         */
        @JavascriptInterface
        public void getCurrentUserToken(String getCurrentUserTokenSuccess) {
            // No callback at all is made unless CommonUtils.isOwnPage accepts the current startUrl
            // against the launch URL.
            if (!CommonUtils.isOwnPage(startUrl, mUrl)) {
                return;
            }
            if (CommonUtils.getIsLogin()) {
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getToken() + "'");
            } else {
                // A user who is not logged in still receives a callback, with a fixed constant
                // string in place of the token.
                sendMessage(getCurrentUserTokenSuccess, "'00000000000000000000000000000000'");
            }
        }

        /**
         * 根据事项编码获取办事地址，已登录时才请求
         *
         * @param modleName
         * @param data
         */
        @JavascriptInterface
        public void getItemCode(String modleName, String data) {
            // If the user is not logged in, no request is sent and the page's callback is never
            // called.
            if (CommonUtils.getIsLogin()) {
                getHzUrl(modleName, data);
            }
        }

        /**
         * 返回首页方法
         */
        @JavascriptInterface
        public void getBackHome() {
            finish();
        }

        /**
         * 当前用户信息
         * 代办人姓名|代办人身份证号|代办人手机号|代办人ID
         *
         * @param getCurrentUserTokenSuccess
         */
        @JavascriptInterface
        public void getLoginUserInfo(String getCurrentUserTokenSuccess) {
            if (!CommonUtils.isOwnPage(startUrl, mUrl)) {
                return;
            }
            // Agent data comes from the inherited spUtils. Name, phone and ID card must all be
            // non-empty, but the ID may be empty. For example, name "A", card "B", phone "C" and
            // no ID produce 'A|B|C|'. If any of the three required values is missing, the callback
            // receives an empty string literal.
            String id = spUtils.getString("agent_id");
            String agentName = spUtils.getString("agentName");
            String agentPhone = spUtils.getString("agentPhone");
            String agentCard = spUtils.getString("agentCard");
            if (!TextUtils.isEmpty(agentName) && !TextUtils.isEmpty(agentPhone) && !TextUtils.isEmpty(agentCard)) {
                String content = agentName + "|" + agentCard + "|" + agentPhone + "|" + id;
                sendMessage(getCurrentUserTokenSuccess, "'" + content + "'");
            } else {
                sendMessage(getCurrentUserTokenSuccess, "''");
            }

        }
    }


    @OnClick({R.id.iv_back, R.id.im_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The title-bar back button mirrors the hardware back key: it goes back in the
                // WebView's history before it finishes the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.im_collection:
                // Collecting requires a login, so a user who is not logged in is sent to
                // LoginActivity and the request is skipped.
                if (!CommonUtils.getIsLogin()) {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                    return;
                }
                collectionInfo(iscollection == 0 ? "save" : "delete");
                break;
        }
    }

    /**
     * Asks the server for the office address of the item code passed in data. On success the
     * result is Base64-encoded again, quoted and passed to the page callback named modeleName. A
     * non-"0000" code shows the server message in a toast, and a network error is only logged, so
     * the page callback is not called.
     */
    private void getHzUrl(final String modeleName, String data) {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "hz");
            root.put("method", "getOffice");
            root.put("key", "YOUR_API_KEY");
            root.put("version", "1.0.0");
            // The agent ID is added only when SCORE equals "2", and the first agent is used, so at
            // least one agent must exist in that case. Any exception thrown here is caught below
            // and no request is sent.
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
            }
            root.put("itemCode", data);
            root.put("appkey", "YOUR_APP_KEY");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            // The body is whatever CommonUtils.addBase64 makes of the JSON, sent with a JSON
            // content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // The request runs on the io scheduler and the result is delivered on the main thread,
            // so onNext can show toasts and call sendMessage.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String requestBody) {
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    if ("0000".equals(bean.getCode())) {
                        String url = "'" + Base64.encode(bean.getResult().getBytes()) + "'";
                        sendMessage(modeleName, url);
                    } else {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("www", "onError---->" + e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * flag must be "save" or "delete" and becomes the request method. The launch URL and title
     * identify the item. A successful response swaps the icon and iscollection, so the next tap
     * sends the opposite flag.
     */
    private void collectionInfo(final String flag) {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "collectionInfo");
            root.put("method", flag);
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("url", mUrl);
            root.put("original", mTitle);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String requestBody) {
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    // If the response is not "0000", the icon and state stay as they were and only
                    // a toast appears.
                    if ("0000".equals(bean.getCode())) {
                        if (flag.equals("save")) {
                            imCollection.setImageResource(R.mipmap.details_collection_pre);
                            iscollection = 1;
                        } else {
                            imCollection.setImageResource(R.mipmap.details_collection_nor);
                            iscollection = 0;
                        }
                    } else {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("www", "onError---->" + e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //手机使用时长
    private void sendPhoneMessage() {
        String divieId = DeviceUtils.getUniqueId(this);
        final String phoneName = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        final String phoneCompName = android.os.Build.BRAND;
        final String areaCode = spUtils.getString("cityAreaCode");

        Log.e("www", "---------------divieId---------------" + divieId + "---" + phoneName + "---" + versionName + "---" + phoneCompName);
        //时长
        DecimalFormat df = new DecimalFormat();
        df.setMinimumFractionDigits(5);
        String vc = df.format((endDate - starDate) * 0.001);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "apptime");
            root.put("method", "runtime");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("areaCode", areaCode);
            // Only the device brand goes into phoneType here, together with the area code read
            // from spUtils.
            root.put("phoneType", phoneCompName);
            root.put("applicationName", mTitle);
            root.put("applicationTime", "" + vc);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String requestBody) {
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    // The response matters only for logging: success does nothing, and a failure
                    // code logs the server message.
                    if ("0000".equals(bean.getCode())) {

                    } else {
                        Log.e("www", "onError---->" + bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("www", "onError---->" + e.getMessage());
                }

                @Override
                public void onComplete() {
                    // The inherited waitDialog is dismissed only on completion; an onError ends
                    // the stream without reaching this.
                    waitDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //异常信息返回
    private void sendExceptionMessage(final int mException) {
        String divieId = DeviceUtils.getUniqueId(this);
        final String phoneName = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        final String phoneCompName = android.os.Build.BRAND;
        final String areaCode = spUtils.getString("cityAreaCode");

        Log.e("www", "---------------divieId---------------" + divieId + "---" + phoneName + "---" + versionName + "---" + phoneCompName);

        JSONObject root = new JSONObject();
        try {
            root.put("service", "exception");
            root.put("method", "insert");
            root.put("key", "YOUR_API_KEY");
            root.put("version", "1.0.0");
            root.put("areaCode", areaCode);
            root.put("phone", phoneCompName);
            root.put("phoneType", phoneName);
            root.put("sysversion", versionName);
            root.put("system", "android");
            root.put("applicationName", mTitle);
            root.put("exception", "" + mException);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String requestBody) {
                    BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                    // As with the duration report, success is ignored and a failure code is only
                    // logged.
                    if ("0000".equals(bean.getCode())) {

                    } else {
                        Log.e("www", "onError---->" + bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("www", "onError---->" + e.getMessage());
                }

                @Override
                public void onComplete() {
                    // Dismisses the inherited waitDialog when the request completes; the error
                    // path does not reach it.
                    waitDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
