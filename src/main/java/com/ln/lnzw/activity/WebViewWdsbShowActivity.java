/*
 * Hosts a WebView that loads the address and shows the title passed in the intent extras, and lets
 * the page read native login data. The WebViewClient records each page's start URL and time. After
 * every page finishes it injects form-validation functions, and it reports the first load time
 * once. It also catches navigation to successjump.html and opens FileUploadActivity instead. The
 * JSObject bridge, exposed as h5call and tempCall, answers each page request through sendMessage,
 * which runs a JavaScript callback only when CommonUtils.isOwnPage accepts startUrl against mUrl.
 * Every network call builds a JSON object, encodes it with CommonUtils.addBase64, sends it on an
 * IO thread and handles the reply on the main thread; loginBaseBean is refreshed on EventBus login
 * events between register in onCreate and unregister in onDestroy.
 */
package com.ln.lnzw.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be started with an extras bundle holding KEY_URL, because onCreate reads
 * getIntent().getExtras() directly; KEY_TITLE is optional.
 */
public class WebViewWdsbShowActivity extends BaseActivity {

    /**
     * Extra key for the toolbar title; a null or empty title leaves the layout's text as it is,
     * but the value is still sent as applicationName and original in reports.
     */
    public static final String KEY_TITLE = "title";
    /**
     * Extra key for the address loaded first; the same value is the reference for isOwnPage, for
     * 404 path matching and for the url field of collection requests.
     */
    public static final String KEY_URL = "url";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.im_collection)
    ImageView imCollection;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String mTitle;
    private String mUrl;
    /**
     * Last URL parsed in shouldOverrideUrlLoading, kept so the flowinsid query parameter can be
     * read from it.
     */
    private Uri uri;
    /**
     * Snapshot of the logged-in user, read in onCreate and again on each LoginBaseBean event;
     * bridge methods dereference it whenever CommonUtils.getIsLogin() is true, so it must be
     * non-null then.
     */
    private LoginBaseBean loginBaseBean;
    /**
     * URL of the page now starting, set in onPageStarted; a navigation that repeats it is loaded
     * explicitly, and sendMessage checks it against mUrl before answering the page.
     */
    private String startUrl;
    /**
     * 0 means not collected and 1 means collected; it changes only after a successful
     * collectionInfo reply and decides whether the next tap sends save or delete.
     */
    private int iscollection = 0;
    private String modeleName = "";
    private String sendData = "";
    /**
     * Zero until the first onPageFinished, then 1, so the load time is reported only once per
     * activity even though every later page also finishes.
     */
    private int firstCome = 0;
    /**
     * Item id from the flowinsid parameter of successjump.html; also logged when dialog buttons
     * are pressed.
     */
    private String flowId;
    /**
     * Found with findViewById on the same id that ButterKnife binds to webview, so both fields
     * point to one view; everything but onDestroy uses this one.
     */
    private WebView mWebView;


    /**
     * Wall-clock millis set in onPageFinished and onPageStarted; their difference times 0.001
     * gives seconds, e.g. start 1000 and finish 3450 give 2.45.
     */
    private long endDate;
    private long starDate;
    private long timeDate;

    /**
     * ButterKnife binding of the same view as mWebView; onDestroy destroys the view through this
     * field.
     */
    @BindView(R.id.webview)
    WebView webview;
    private String loadUrl;

    /**
     * Order matters: extras and bindings first, then login state and EventBus, then settings,
     * clients, bridges and download handling, and only last the load of mUrl, so the first page
     * already sees every hook.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_show);
        ButterKnife.bind(this);
        mUrl = getIntent().getExtras().getString(WebViewWdsbShowActivity.KEY_URL);
        mTitle = getIntent().getExtras().getString(WebViewWdsbShowActivity.KEY_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }
        Log.e("www", "mUrl -------------- : " + mUrl);

        // Read before any bridge call can arrive, since bridge methods dereference it.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        // Paired with unregister in onDestroy; the onEvent subscriber keeps loginBaseBean current
        // after a login.
        EventBus.getDefault().register(this);

        mWebView = findViewById(R.id.webview);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Scale 0 leaves the initial zoom to the WebView, which with wide viewport and overview
        // mode fits the page to the screen width.
        mWebView.setInitialScale(0);
        WebSettings mWebSettings = mWebView.getSettings();
        // Pages that declare no charset are decoded as GBK.
        mWebSettings.setDefaultTextEncodingName("GBK");
        mWebSettings.setUseWideViewPort(true);

        // 加载手机屏幕大小
        mWebSettings.setLoadWithOverviewMode(true);

        // JavaScript must be on for the injected validators, the h5call and tempCall bridges and
        // the callbacks run by sendMessage.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        mWebSettings.setGeolocationEnabled(true);
        // Every load bypasses the cache and goes to the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        mWebSettings.setSupportMultipleWindows(true);// 支持多窗口
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        // Replaced further down by the custom WebChromeClient; only the last client set is used.
        mWebView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowContentAccess(true);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        // From API 21, compatibility mode lets an HTTPS page load some HTTP subresources, such as
        // images, instead of blocking all mixed content.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Downloads are not done in-app; the URL goes to whatever activity can view it, and if
        // none can, startActivity throws ActivityNotFoundException.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //处理下载事件
                Log.e("www", "开始下载");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Handles titles, alerts and confirms natively so page dialogs match the app and a 404
        // title can be reported.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
                Log.d("www", "onReceivedTitle:" + title);
                // Below API 23 onReceivedHttpError is not delivered, so a 404 is detected from the
                // page title text and reported with code 404.
                if (Build.VERSION.SDK_INT < 23 && title.contains("404 Not Found")) {
                    Log.e("AAA", "5.0一下版本:" + title);
                    sendExceptionMessage(404);
                }
            }


            //监听js的alert弹窗
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("www", "onJsAlert:" + message + "url" + url);
                // An alert whose text contains the maintenance notice also goes back one page once
                // the user confirms, leaving the unavailable page.
                if (message.contains("维护中......")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewWdsbShowActivity.this)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    // confirm releases the page's blocked alert() call; without it
                                    // the page script stays suspended.
                                    result.confirm();
                                    mWebView.goBack();
                                }
                            });
                    // create() here builds a dialog that is never shown; show() builds a new one
                    // from the builder, which carries setCancelable(false), so only the button can
                    // close it.
                    builder.create().setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.show();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewWdsbShowActivity.this)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    result.confirm();
                                }
                            });
                    builder.create().setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.show();
                }
                // true tells the WebView the alert is handled, so it shows no dialog of its own
                // and waits for result.
                return true;
            }

            //监听js的confirm弹窗
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                Log.d("www", "onJsConfirm:" + message + "Url" + url);
                // Both branches build the same non-cancelable confirm dialog; the
                // save-confirmation branch only differs in not logging flowId.
                if (message.equals("您确定保存此申请信息吗？")) {
                    AlertDialog.Builder aa = new AlertDialog.Builder(WebViewWdsbShowActivity.this).setCancelable(false).setTitle("提示").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // confirm makes the page's confirm() return true; cancel makes it
                            // return false.
                            result.confirm();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
                    AlertDialog alt = aa.create();
                    alt.show();
                } else {
                    AlertDialog.Builder aa = new AlertDialog.Builder(WebViewWdsbShowActivity.this).setCancelable(false).setTitle("提示").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Log.i("123123", "=-----------flowId------" + flowId);
                            result.confirm();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
                    AlertDialog alt = aa.create();
                    alt.show();
                }
                // true hands the confirm to the native dialog; the script call stays blocked until
                // confirm or cancel runs.
                return true;
            }


        });


        mWebView.setWebViewClient(new WebViewClient() {
            // Runs for every page, so startUrl and starDate always describe the most recent load.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startUrl = url;
                starDate = System.currentTimeMillis();
                Log.e("www", "-------------starDate----------------" + starDate);
            }

            // Injection is posted to the view's queue so it runs after this callback returns; the
            // functions are defined again on every page that finishes, including each reload.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 向页面注入表单校验函数
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each validator returns true on failure after alerting with the field's
                        // title and focusing it. blankCheck reduces a value of two or more
                        // whitespace characters to empty and then treats only an empty value as
                        // blank.
                        view.loadUrl("javascript:function blankCheck(field){var str = field.value;str = str.replace(/^\\s+\\s+$/g,\"\");if( str  == \"\") {alert(field.title+\"不能为空\");try{field.focus();}catch(e){}return true;}}");
                        view.loadUrl("javascript:function charCheck(field){var reg = \"^[A-Za-z]+$\";        var reg_obj = new RegExp(reg);if(field.value!=\"\"&&!field.value.match(reg_obj)){top.layer.alert(field.title+\"应该为字母类型\");try{field.focus();}catch(e){}return true;}}");
                        // dateCheck, intCheck and NaNCheck call vDate, vInt and trim, and several
                        // validators use top.layer, jQuery and idCardNoUtil, so they work only on
                        // pages whose scripts provide these names.
                        view.loadUrl("javascript:function dateCheck(field){if(field.value!=\"\"&&vDate(field.value)){top.layer.alert(field.title+\"应该为规定日期类型 yyyy-mm-dd\");try{field.focus();}catch(e){}return true;}}");
                        view.loadUrl("javascript:function intCheck(field){if(trim(field.value)!=\"\"&& (field.value.indexOf(\"-\")!=-1 || vInt(field.value) ) ){\n" +
                                "top.layer.alert(field.title+\"应该为正整数类型\");try{field.focus();}catch(e){}return true;}}");
                        view.loadUrl("javascript:function isCardNoo(field) {if(field.value!=\"\"){if(!idCardNoUtil.checkIdCardNo(field.value)){top.layer.alert(field.title+\"格式不正确，请重新输入\");/*field.value = \"\";*/try{field.focus();}catch(e){}return true;}    }}");
                        view.loadUrl("javascript:function isChinese(field) {var regex  = /^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$/;if(field.value!=\"\"){if(!regex.test(jQuery.trim(field.value))){top.layer.alert(field.title+\"只能为汉字\");/*field.value = \"\";*/try{field.focus();}catch(e){}return true;}}}");
                        view.loadUrl("javascript:function isEmail(field){if(field.value!=\"\"){if(field.value.search(/^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$/) == -1) {top.layer.alert(field.title+\"格式不正确\");try{field.focus();}catch(e){}return true;}    }}");
                        // Accepts one of the listed two- or three-digit 13, 14, 15 or 18 prefixes
                        // followed by eight digits, e.g. 13912345678 passes and 17012345678 fails;
                        // its alert is a fixed message without the field title.
                        view.loadUrl("javascript:function isPhone(field) {var pattern =/^(13[0-9]|15[012356789]|18[02356789]|14[57])[0-9]{8}$/;if(field.value!=\"\"){if(!pattern.test(jQuery.trim(field.value))){top.layer.alert(\"请输入正确的电话号码\");/*field.value = \"\";*/try{field.focus();}catch(e){}return true;}    }}");
                        view.loadUrl("javascript:function NaNCheck(field){if(trim(field.value)!=\"\"&&isNaN(field.value)){alert(field.title+\"应该为数字类型\");try{field.focus();}catch(e){}return true;}}");
                        // check() scans enabled inputs that have a check attribute, splits that
                        // attribute on commas and runs the matching validator for each name; it
                        // returns false at the first failure and true when every field passes, and
                        // unknown names are skipped.
                        view.loadUrl("javascript:function check(){var isV = false;var allelements = $(\":input[check][disabled!=true]\");for(i=0;i<allelements.length;i++){var checkType = allelements.eq(i).attr(\"check\").split(\",\");for(l=0;l<checkType.length;l++){valiType =  checkType[l] ;switch(valiType) {case \"checkBlank\":isV = blankCheck(allelements[i]) ;break;case \"checkNaN\": isV = NaNCheck(allelements[i]) ;break;case \"checkInt\":isV = intCheck(allelements[i]) ;break;case \"checkDate\":isV = dateCheck(allelements[i]) ;break;case \"checkChar\":isV = charCheck(allelements[i]) ;break;case \"checkEmail\":isV = isEmail(allelements[i]) ;break;case \"checkChinese\":isV = isChinese(allelements[i]) ;break;case \"checkPhone\":isV = isPhone(allelements[i]) ;break;}if(isV)return false;}}return true;}");
                    }
                });
                // endDate is updated on every finish, but the time is reported only on the first
                // one.
                endDate = System.currentTimeMillis();
                long time = endDate - starDate;
                Log.e("www", "-------------endDate----------------" + endDate);
                // The first finish sends the report; later pages and reloads only update endDate.
                if (firstCome == 0) {
                    firstCome = 1;
                    Log.e("www", "-------------endDate-starDate---------------" + time * 0.001);
                    sendPhoneMessage();
                }

            }

            // Called from API 23. It reports for the main frame or any resource other than
            // favicon.ico, but only when the failing path is contained in mUrl, so errors from
            // other paths are ignored; every HTTP error status is reported as 404.
            @TargetApi(23)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 6.0以上执行
                if (request.isForMainFrame() || !request.getUrl().getPath().endsWith("/favicon.ico")) {
                    if (mUrl.contains(request.getUrl().getPath())) {
                        Log.e("AAA", "错误内容" + errorResponse.getStatusCode());
                        sendExceptionMessage(404);
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // 报告网页资源加载错误。
            @Override
            public void onReceivedError(WebView view, final int errorCode, String description,
                                        String failingUrl) {
                // Legacy network-error callback; it only logs and sends no report.
                Log.e("AAA", "------- onReceivedError error.getErrorCode()------" + errorCode);
            }

            // 6.0以上才有的Api  6.0以后该方法代替onReceivedError
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // 网页加载资源失败
                Log.e("AAA", "------- onReceivedError------" + rerr.getErrorCode() + "/" + rerr.getDescription().toString() + "/" + req.getUrl().toString());
                // Routes the API 23 error into the legacy overload so both API levels end in the
                // same logging path.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            // The only navigation hook here: it decides whether the WebView loads a URL itself
            // (false) or whether this code has handled it (true).
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                uri = Uri.parse(url);
                // successjump.html marks a finished submission; with a flowinsid value it opens
                // FileUploadActivity with insid and type xgsb and then reloads this page, and
                // without one it only shows a toast, while the navigation is consumed in both
                // cases.
                if (url.contains("successjump.html")) {
                    // flowinsid 事项ID
                    flowId = uri.getQueryParameter("flowinsid");
                    if (!TextUtils.isEmpty(flowId)) {
                        Bundle d = new Bundle();
                        d.putString("insid", flowId);
                        d.putString("type", "xgsb");
                        ActivityUtils.startActivity(d, activity, FileUploadActivity.class);
                        mWebView.reload();
                    } else {
                        ToastFactory.getToast(activity, "事项信息获取失败，请重试").show();
                    }
                } else {
                    // A navigation to the URL now starting is loaded explicitly; any other URL
                    // falls to the default, which returns false so the WebView loads it itself.
                    if (startUrl != null && startUrl.equals(url)) {
                        view.loadUrl(url);
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }

                Log.e("www", "url=====shouldOverrideUrlLoading========>" + url);
                // Reached only for successjump.html and the explicit-load path, both of which this
                // code has handled.
                return true;
            }

        });
        // Two separate JSObject instances with the same methods, so pages may call either h5call
        // or tempCall; their methods run on the WebView's bridge thread rather than the UI thread.
        mWebView.addJavascriptInterface(new JSObject(), "h5call");
        mWebView.addJavascriptInterface(new JSObject(), "tempCall");
        // Loaded last, after settings, clients and bridges are in place.
        mWebView.loadUrl(mUrl);
    }

    /**
     * Asks the hz service's getOffice method about item code data and, on code 0000, sends the
     * Base64-encoded result to the page callback named modeleName; other codes show the server
     * message, and network errors are only logged.
     */
    private void getHzUrl(final String modeleName, String data) {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "hz");
            root.put("method", "getOffice");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // SCORE 2 users also send the first agent id as aId; an empty agent list throws inside
            // the try, is printed, and no request is sent.
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
            }

            root.put("itemCode", data);
            root.put("appkey", "YOUR_APP_KEY");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            // The JSON is wrapped by CommonUtils.addBase64 into the body, and replies are
            // unwrapped by CommonUtils.getBase64 into a BaseTokenBean; the other requests below
            // use the same wrapping.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // subscribeOn(io) keeps the request off the main thread; observeOn(mainThread) lets
            // onNext show toasts and reach the WebView.
            HttpMethodString.getInstance().info
                    .httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());

                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                // Single quotes turn the encoded result into a JavaScript string
                                // literal for the callback.
                                String url = "'" + Base64.encode(bean.getResult().getBytes()) + "'";
                                sendMessage(modeleName, url);
                            } else {
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                            }
                        }
                    });

        } catch (Exception e) {
            // Exceptions thrown while building or subscribing are only printed; the page then gets
            // no callback.
            e.printStackTrace();
        }
    }

    /**
     * flag is the service method, save or delete, and the request carries mUrl and mTitle; only a
     * 0000 reply switches the icon and iscollection, so on any other code the state stays and the
     * message is shown.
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
            HttpMethodString.getInstance().info
                    .httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                // Any flag other than save is treated as a delete when updating
                                // the icon.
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
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the first page load time to the apptime service with area code, brand, title and
     * time; the device id, model and release are read but only logged.
     */
    private void sendPhoneMessage() {
        String divieId = DeviceUtils.getUniqueId(this);
        String phoneName = Build.MODEL;
        String versionName = Build.VERSION.RELEASE;
        String phoneCompName = Build.BRAND;
        String areaCode = spUtils.getString("cityAreaCode");

        Log.e("www", "---------------divieId---------------" + divieId + "---" + phoneName + "---" + versionName + "---" + phoneCompName);
        // At least five fraction digits in the default locale's format, e.g. 2450 ms times 0.001
        // gives 2.45000.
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
            root.put("phoneType", phoneCompName);
            root.put("applicationName", mTitle);
            root.put("applicationTime", "" + vc);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info
                    .httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // waitDialog is inherited; it is dismissed on completion but not in
                            // onError.
                            waitDialog.dismiss();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if (!"0000".equals(bean.getCode())) {
                                Log.e("www", "onError---->" + bean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an exception record with brand as phone, model as phoneType, release as sysversion and
     * the code as text, e.g. 404 becomes "404"; a non-0000 reply and network errors are only
     * logged.
     */
    private void sendExceptionMessage(int mException) {
        String divieId = DeviceUtils.getUniqueId(this);
        String phoneName = Build.MODEL;
        String versionName = Build.VERSION.RELEASE;
        String phoneCompName = Build.BRAND;
        String areaCode = spUtils.getString("cityAreaCode");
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
            // The code is sent as a string, not a number.
            root.put("exception", "" + mException);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info
                    .httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if (!"0000".equals(bean.getCode())) {
                                Log.e("www", "onError---->" + bean.getMsg());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge methods call this from the bridge thread, and WebView calls must run on the UI
     * thread, so the work is posted there. data is inserted as JavaScript source, so callers pass
     * it already quoted, e.g. 'abc'; bare values such as 0 or an empty string are passed as they
     * are.
     */
    public void sendMessage(final String mModeleName, final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page gets no answer unless isOwnPage accepts the current startUrl against
                // mUrl, so pages reached by navigating away can be refused.
                if (!CommonUtils.isOwnPage(startUrl, mUrl)) {
                    return;
                }
                // CommonUtils.jsCall builds the call expression from the callback name and data;
                // the result is run with the javascript: scheme.
                String jsUrl = CommonUtils.jsCall(mModeleName, data);
                mWebView.loadUrl("javascript:" + jsUrl);
                Log.e("www", "Url===>>>" + mModeleName);
            }
        });
    }

    /**
     * Any LoginBaseBean posted on EventBus triggers a fresh read from CommonUtils; the event
     * object itself is not used.
     */
    @Subscribe
    public void onEvent(LoginBaseBean isLogin) {
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
    }

    /**
     * Unregisters from EventBus so no events reach a destroyed activity, then destroys the WebView
     * through the ButterKnife field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * Back walks the WebView history first; at the first page it falls through to the default,
     * which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The arrow uses the same history-first logic as the hardware back key.
     */
    @OnClick({R.id.iv_back, R.id.im_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.im_collection:
                // Logged-out users are sent to LoginActivity and no collection request is made.
                if (!CommonUtils.getIsLogin()) {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                    return;
                }
                // iscollection 0 sends save and 1 sends delete; the state flips only when the
                // reply arrives.
                collectionInfo(iscollection == 0 ? "save" : "delete");
                break;
        }
    }

    /**
     * Each method takes the name of a page callback and answers through sendMessage, usually with
     * a single-quoted literal. SCORE 1 selects personal fields and any other value selects the
     * alternate fields; most methods answer logged-out callers with an empty or fixed value.
     */
    class JSObject {
        @JavascriptInterface
        public void getCurrentUserToken(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                // The token is wrapped in single quotes so the callback receives a string literal.
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getToken() + "'");
                Log.e("www", "H5------log-- getCurrentUserToken-" + getCurrentUserTokenSuccess);
            } else {
                // Logged-out callers still get a fixed quoted token literal, so the callback
                // always runs with a string.
                sendMessage(getCurrentUserTokenSuccess, "'00000000000000000000000000000000'");
                Log.e("www", "H5------log--  sendMessage-" + getCurrentUserTokenSuccess);
            }
        }


        @JavascriptInterface
        public void getItemCode(String modleName, String data) {
            Log.e("www", "H5------log  getItemCode ---" + data);
            if (CommonUtils.getIsLogin()) {
                getHzUrl(modleName, data);
            }
        }

        /**
         * No login check: the agent values come from spUtils. Name, card and phone must all be
         * non-empty to send name|card|phone|id, e.g. A|C|P|7; otherwise the callback gets an empty
         * quoted string, and id alone may be empty.
         */
        @JavascriptInterface
        public void getLoginUserInfo(String getCurrentUserTokenSuccess) {
            String id = spUtils.getString("agent_id");
            String agentName = spUtils.getString("agentName");
            String agentPhone = spUtils.getString("agentPhone");
            String agentCard = spUtils.getString("agentCard");
            if (TextUtils.isEmpty(agentName)||TextUtils.isEmpty(agentPhone)||TextUtils.isEmpty(agentCard)){
                sendMessage(getCurrentUserTokenSuccess, "''");
            }else {
                String content = agentName + "|" + agentCard + "|" + agentPhone + "|" + id;
                sendMessage(getCurrentUserTokenSuccess, "'" + content+"'");
            }

        }

        //当前登录人用户名
        @JavascriptInterface
        public void getLoginName(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getUSERNAME() + "'");
            } else {
                // Logged-out callers get an empty data string instead of a quoted literal; the
                // same holds for the methods below.
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }

        @JavascriptInterface
        public void getCurrentUserPasswd(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getUSERPWD() + "'");
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }

        @JavascriptInterface
        public void getCurrentUserTrueName(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                // SCORE 1 sends TRUENAME; any other SCORE sends CORPNAME.
                if (loginBaseBean.getSCORE().equals("1")) {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getTRUENAME() + "'");
                } else {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getCORPNAME() + "'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }


        @JavascriptInterface
        public void getCurrentUserTelNumber(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getMOBILE() + "'");
                } else {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getIDSFLD_IDSEXT_MOBILE() + "'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }

        @JavascriptInterface
        public void getLoginUuid(String getCurrentUserTokenSuccess) {
            // Both branches send UUID, so SCORE does not change the result.
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getUUID() + "'");
                } else {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getUUID() + "'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }

        @JavascriptInterface
        public void getLoginType(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getSCORE() + "'");
            } else {
                // Logged-out callers get the bare value 0 rather than a quoted string.
                sendMessage(getCurrentUserTokenSuccess, "0");
            }
        }

        @JavascriptInterface
        public void getCurrentUserIDNumber(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getCREDITID() + "'");
                } else {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getIDSFLD_IDSEXT_CREDITID() + "'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }

        @JavascriptInterface
        public void getCurrentUserAddress(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getADDRESS() + "'");
                } else {
                    sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getADDRESS() + "'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }

        /**
         * SCORE 1 users get an empty quoted string; others get a JSON object with CORPNAME,
         * PROFESSION and RELPERSON, single-quoted. A JSONException only drops the fields not yet
         * added, and whatever was built is still sent.
         */
        @JavascriptInterface
        public void getCurrentUserCompanyName(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    sendMessage(getCurrentUserTokenSuccess, "''");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("CORPNAME", loginBaseBean.getCORPNAME());
                        jsonObject.put("PROFESSION", loginBaseBean.getPROFESSION());
                        jsonObject.put("RELPERSON", loginBaseBean.getRELPERSON());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendMessage(getCurrentUserTokenSuccess, "'"+jsonObject+"'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }


    }
}
