/*
 * Shows a web page passed in by an intent inside a configured WebView and lets that page call back
 * into the app. Page scripts use two JavaScript bridge names to ask for login details, agent
 * details or a located area code. Each answer goes back through sendMessage, which runs a named
 * JavaScript callback on the UI thread. Page start and finish times feed a one-time usage report,
 * and HTTP errors on the requested page are posted as exception reports. A toolbar star checks and
 * toggles a server-side bookmark for the same URL, and analytics page events are keyed by the
 * stored city plus the "source" extra.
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
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.net.PortalRedirect;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebView host screen. Its state is shared between the WebView callbacks on the UI thread, the
 * JavaScript bridge thread, a polling thread and the location callback, so several fields are read
 * and written from more than one of them.
 */
public class WebViewShowActivity extends BaseActivity {
    /**
     * Intent extra keys for the page address and the toolbar title; onCreate also reads a third
     * extra, "source", which is used only for the analytics page name.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.im_collection)
    ImageView imCollection;
    /**
     * Binds the same view id that onCreate later looks up again into mWebView, so both fields
     * refer to one WebView; onDestroy destroys it through this field.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Both come from the launching intent; mUrl is also the address sent to the bookmark service
     * and the reference that HTTP errors and bridge replies are checked against.
     */
    private String mUrl, mTitle;
    private WebView mWebView;
    /**
     * The URL of the most recent onPageStarted, unlike mUrl, which never changes after onCreate;
     * sendMessage and shouldOverrideUrlLoading compare against it.
     */
    private String startUrl;
    /**
     * Set on every page start and read with endDate to compute the load time reported by
     * sendPhoneMessage.
     */
    private long starDate;
    private long endDate;
    private String flowId;//流程id
    /**
     * Mirrors the server bookmark state and decides whether a star click sends "save" or "delete";
     * it changes only after a "0000" server response.
     */
    private int iscollection = 0; //0 ：未收藏  1：收藏
    private String modeleName = "";
    private String sendData = "";
    private long timeDate;
    private Uri uri;
    private LoginBaseBean loginBaseBean;
    /**
     * Last city from the location callback, or an empty string when locating failed; sendAreaCode
     * falls back to a fixed city when it is empty.
     */
    private String mCity;
    /**
     * Name of the pending JavaScript callback for an area-code request; it is written on the
     * bridge thread and consumed on the location callback, hence volatile.
     */
    private volatile String mAreaCodeCallback;
    private String source;
    /**
     * Stops the one-second polling thread started in onPageStarted; the handler sets it true after
     * injecting its script, and onPageFinished clears it so the next page start can start a new
     * thread.
     */
    private boolean isClose;//webview 是否加载完成
    /**
     * Makes sendPhoneMessage run only for the first page that finishes loading in this activity
     * instance.
     */
    private int firstCome = 0;//第一次进入
    private String loadUrl;


    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the stored "cityWeath" string plus "-" plus the source extra, and
        // onDestroy builds the same string so the start and end events pair up.
        JAnalyticsInterface.onPageStart(this, spUtils.getString("cityWeath") + "-" + source);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        JAnalyticsInterface.onPageEnd(this, spUtils.getString("cityWeath") + "-" + source);
        // Destroys the WebView and stops any location client made by initLocation, so no location
        // callback reaches a finished activity.
        if (webview != null) {
            webview.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_show);
        ButterKnife.bind(this);
        // getExtras() is called without a null check, so the launching intent must carry extras;
        // missing keys only yield null values.
        mUrl = getIntent().getExtras().getString(KEY_URL);
        mTitle = getIntent().getExtras().getString(KEY_TITLE);
        source = getIntent().getExtras().getString("source");
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        if (!TextUtils.isEmpty(mTitle)) titleTv.setText(mTitle);
        Log.e("www", "mUrl -------------- : " + mUrl);
        mWebView = findViewById(R.id.webview);
        //设置滚动条样式
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A scale of 0 leaves the initial zoom to the WebView defaults, which work with the wide
        // viewport and overview mode set below.
        mWebView.setInitialScale(0);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("GBK");  //设置网页编码
        webSettings.setUseWideViewPort(true);                          //适应分辨率
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //JS在HTML里面设置了弹出新窗口的方式
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);//设置默认缩放方式
        webSettings.setGeolocationEnabled(true);//允许网页定位
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//加载方式，关闭缓存

        webSettings.setDatabaseEnabled(true);//开启数据库形式的存储
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setSupportMultipleWindows(true); //打开窗口

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小

        webSettings.setBlockNetworkImage(false);                        //不阻止加载网络图片
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);

        mWebView.setWebChromeClient(new android.webkit.WebChromeClient());
        // Mixed content mode needs API 21, so older devices keep the WebView default for HTTP
        // resources on HTTPS pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebView.getSettings().setAllowContentAccess(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }

        //下载
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.e("www", "开始下载");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("www", "无法打开下载链接");
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("www", "onReceivedTitle:" + title);
                // onReceivedHttpError below only exists from API 23, so older devices detect a
                // missing page by its title instead and report it as 404.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404 Not Found")) {
                        Log.e("AAA", "5.0一下版本:" + title);
                        sendExceptionMessage(404);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown and updated for every value under 100 and hidden at 100, so
                // each new navigation shows it again.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                    mWebView.getSettings().setBlockNetworkImage(false);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("www", "onJsAlert:" + message + "url" + url);
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewShowActivity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.create().setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.show();
                return true;
            }

            //拦截 prompt（）弹窗
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.d("www", "onJsPrompt:" + message + "defaultValue" + defaultValue);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            //拦截 confirm（）弹窗
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.d("www", "onJsConfirm:" + message + "Url" + url);
                return super.onJsConfirm(view, url, message, result);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startUrl = url;
                starDate = System.currentTimeMillis();
                // While isClose is false a thread posts message 1 once a second; the handler sets
                // isClose on the first one, so the loop usually ends after about one tick. A
                // second page start before that happens starts another thread.
                if (!isClose) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (!isClose) {
                                try {
                                    Thread.sleep(1000);
                                    handler.sendEmptyMessage(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Re-arms the polling for the next navigation; load time is endDate minus the
                // starDate of the latest page start.
                isClose = false;
                endDate = System.currentTimeMillis();
                long ltm = endDate - starDate;
                // Only the first finished page triggers the usage report, for example a 1234 ms
                // load reports "1.23400" seconds.
                if (firstCome == 0) {
                    firstCome = 1;
                    sendPhoneMessage();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 对于非主框架的 favicon.ico 请求不进行处理
                if ((request.isForMainFrame() || !request.getUrl().getPath().endsWith("/favicon.ico"))
                        && mUrl.contains(request.getUrl().getPath())) {
                    Log.e("AAA", "错误内容" + errorResponse.getStatusCode());
                    sendExceptionMessage(errorResponse.getStatusCode());
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("AAA", "------- onReceivedError error.getErrorCode()------" + errorCode);
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                Log.e("AAA", "------- onReceivedError------" + rerr.getErrorCode() + "/" + rerr.getDescription().toString() + "/" + req.getUrl().toString());
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            //遇到 SSL 证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b;
                //判断要跳转的网址跟当前的网址是否一样
                if (startUrl != null && startUrl.equals(url)) {
                    view.loadUrl(url);
                    Log.e("www", "url=============>" + url);
                    b = true;
                } else {
                    b = super.shouldOverrideUrlLoading(view, url);
                }
                return b;
            }

        });

        // Two separate bridge objects with the same methods are exposed, so page scripts can call
        // either h5call.x(...) or tempCall.x(...).
        mWebView.addJavascriptInterface(new JSObject(), "h5call");
        mWebView.addJavascriptInterface(new JSObject(), "tempCall");

        // onCreate already runs on the UI thread, so this runnable runs at once; the address
        // actually loaded is PortalRedirect.url(mUrl), not mUrl itself.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.loadUrl(PortalRedirect.url(mUrl));
            }
        });
        // Bookmark state is only asked for when logged in; otherwise the star keeps its layout
        // image and iscollection stays 0.
        if (CommonUtils.getIsLogin()) {
            isCollection();
        }
    }

    //隐藏网页中的广告、保存按钮和返回按钮
    Handler handler = new Handler() {
        // Runs on the main thread for message 1 from the polling thread, injects a script that
        // hides three page elements, and sets isClose so the polling loop ends.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each lookup reads the first match by class or the element by id; if one is
                // missing the script throws at that point and the following elements stay visible.
                mWebView.loadUrl("javascript:function setTop(){document.getElementsByClassName('adsbygoogle')[0].style.display = 'NONE';document.getElementById('saveBtn').style.display = 'NONE';document.getElementsByClassName('smart-return-btn')[0].style.display = 'NONE';}setTop();");
                Log.e("www", "-----执行");
                isClose = true;
            }
        }
    };

    /**
     * js call java
     */
    class JSObject {
        /**
         * Methods of the page bridge run on the WebView's JavaScript thread. Each takes the name
         * of a JavaScript function and answers through sendMessage, which posts to the UI thread;
         * string results are wrapped in single quotes to become JavaScript string literals.
         */
        @JavascriptInterface
        public void getCurrentUserToken(String getCurrentUserTokenSuccess) {
            // Logged in sends the saved token; otherwise a fixed quoted string is sent, so the
            // callback always receives an argument.
            if (CommonUtils.getIsLogin()) {
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getToken() + "'");
            } else {
                sendMessage(getCurrentUserTokenSuccess, "'00000000000000000000000000000000'");
            }
        }

        @JavascriptInterface
        public void getBackHome() {
            // Used by the page to signal completion: shows a toast and closes this screen.
            ToastFactory.getToast(activity, "提交成功").show();
            finish();
        }

        @JavascriptInterface
        public void getCurrentWeatherAreaCode(String getCurrentUserTokenSuccess) {
            // The answer comes later from the location callback; if this is called again before
            // that, the later callback name replaces the earlier one and only it gets the code.
            mAreaCodeCallback = getCurrentUserTokenSuccess;
            initLocation();
        }

        @JavascriptInterface
        public void getLoginUserInfo(String getCurrentUserTokenSuccess) {
            String id = spUtils.getString("agent_id");
            String agentName = spUtils.getString("agentName");
            String agentPhone = spUtils.getString("agentPhone");
            String agentCard = spUtils.getString("agentCard");
            // The id is not checked, so an empty id still produces a reply ending in "|".
            if (!TextUtils.isEmpty(agentName) && !TextUtils.isEmpty(agentPhone) && !TextUtils.isEmpty(agentCard)) {
                // Fields are joined with "|" in the order name, card, phone, id; for example "A",
                // "C", "P" and "7" give 'A|C|P|7'.
                String content = agentName + "|"
                        + agentCard + "|"
                        + agentPhone + "|"
                        + id;
                sendMessage(getCurrentUserTokenSuccess, "'" + content + "'");
            } else {
                sendMessage(getCurrentUserTokenSuccess, "''");
            }
        }

        @JavascriptInterface
        public void getLoginName(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                // Logged-out replies here pass an empty data string rather than a quoted empty
                // literal, unlike getLoginUserInfo.
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getUSERNAME() + "'");
            } else {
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
                // SCORE "1" selects the personal name field; any other value selects the CORPNAME
                // field.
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
                // The same SCORE split as above chooses between the mobile field and the
                // IDSFLD_IDSEXT mobile field.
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
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    // Both branches send the same UUID, so the SCORE value does not change the
                    // reply.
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
                // When logged out the type is the unquoted number 0, while logged in it is the
                // SCORE value as a quoted string.
                sendMessage(getCurrentUserTokenSuccess, "0");
            }
        }

        @JavascriptInterface
        public void getCurrentUserIDNumber(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                if (loginBaseBean.getSCORE().equals("1")) {
                    // SCORE "1" sends CREDITID; other values send the IDSFLD_IDSEXT credit id
                    // field.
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

        @JavascriptInterface
        public void getCurrentUserCompanyName(String getCurrentUserTokenSuccess) {
            if (CommonUtils.getIsLogin()) {
                // SCORE "1" gets a quoted empty literal; other values get three company fields as
                // one JSON text inside single quotes, such as
                // '{"CORPNAME":"X","PROFESSION":"Y","RELPERSON":"Z"}'.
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
                    sendMessage(getCurrentUserTokenSuccess, "'" + jsonObject + "'");
                }
            } else {
                sendMessage(getCurrentUserTokenSuccess, "");
            }
        }
    }


    /**
     * Builds the call text with CommonUtils.jsCall and runs it as a javascript: URL on the UI
     * thread, which WebView calls require; replies are dropped when isOwnPage rejects the current
     * startUrl against mUrl.
     */
    public void sendMessage(final String mModeleName, final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.isOwnPage(startUrl, mUrl)) {
                    return;
                }
                String jsUrl = CommonUtils.jsCall(mModeleName, data);
                mWebView.loadUrl("javascript:" + jsUrl);
                Log.e("www", "Url===>>>" + mModeleName);
            }
        });
    }


    /**
     * Takes and clears the pending callback first, so only the first location result after a
     * request answers it and later results return early.
     */
    private void sendAreaCode() {
        String callback = mAreaCodeCallback;
        if (callback == null) {
            return;
        }
        mAreaCodeCallback = null;
        String code;
        // An empty city, set on a failed locate, falls back to the fixed default city's code.
        if (!TextUtils.isEmpty(mCity)) {
            code = CommonUtils.getCityCodeSava(mCity);
        } else {
            code = CommonUtils.getCityCodeSava("沈阳市");
        }
        sendMessage(callback, "'" + code + "'");
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Replaces any earlier client so repeated page requests do not leave running clients. The
     * listener calls sendAreaCode for every result, including a null one, which leaves mCity as it
     * was.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        aMapLocation.getLatitude();
                        aMapLocation.getLongitude();
                        aMapLocation.getAccuracy();
                        aMapLocation.getAddress();
                        aMapLocation.getCountry();
                        aMapLocation.getProvince();
                        aMapLocation.getCity();
                        aMapLocation.getDistrict();
                        aMapLocation.getStreet();
                        aMapLocation.getStreetNum();
                        aMapLocation.getCityCode();
                        aMapLocation.getAdCode();
                        Log.i("505", "onLocationChanged:省市---省：" + aMapLocation.getProvince() + "--市：" + aMapLocation.getCity() + "--县：" + aMapLocation.getDistrict());
                        Log.i("505", "onLocationChanged:编码--- " + aMapLocation.getCityCode() + "--市：" + aMapLocation.getAdCode());
                        Log.i("505", "onLocationChanged: " + aMapLocation.getAccuracy());
                        // Only the city name is kept; the other getters above have their results
                        // discarded.
                        mCity = aMapLocation.getCity();
                    } else {
                        //定位失败
                        mCity = "";
                    }
                }
                // Runs on success and failure alike, so the page still gets a code, the stored
                // city's or the default one.
                sendAreaCode();
            }

        });
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后调用一次stop，再调用start
            mLocationClient.stopLocation();
            // This first start uses only the SignIn purpose; the option is then changed to high
            // accuracy, a single latest fix and a 20000 ms timeout, applied again and started a
            // second time.
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);

        //单次定位时获取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置定位超时时间
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //返回browser行为
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        //若回退键按下且网页可以后退，则返回上一页面
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // Back walks the WebView history first and leaves the activity only when no earlier
            // page exists.
            mWebView.goBack();   // goBack()表示返回WebView的上一页面
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }


    @OnClick({R.id.iv_back, R.id.im_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar back icon follows the same rule as the hardware back key.
                if (mWebView.canGoBack()) {
                    // goBack()表示返回WebView的上一页面
                    mWebView.goBack();
                } else {
                    WebViewShowActivity.this.finish();
                }
                break;
            case R.id.im_collection://收藏 banner 和服务指南
                // A logged-out click opens the login screen and leaves the bookmark state
                // unchanged.
                if (CommonUtils.getIsLogin()) {
                    if (iscollection == 0) {
                        collectionInfo("save");
                    } else {
                        collectionInfo("delete");
                    }
                } else {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 判断是否收藏
     */
    private void isCollection() {
        // Asks the bookmark service about mUrl; the JSON body is encoded with
        // CommonUtils.addBase64, sent on the io scheduler and handled on the main thread. Only
        // code "0000" updates the star: result "true" sets state 1, anything else sets 0. Other
        // codes and network errors leave it as it was.
        JSONObject root = new JSONObject();
        try {
            root.put("service", "collectionInfo");
            root.put("method", "check");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("url", mUrl);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(bean.getCode())) {
                                if ("true".equals(bean.getResult())) {
                                    imCollection.setImageResource(R.mipmap.details_collection_pre);
                                    iscollection = 1;
                                } else {
                                    imCollection.setImageResource(R.mipmap.details_collection_nor);
                                    iscollection = 0;
                                }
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
     * 收藏
     *
     * @param flag "save" 收藏，"delete" 取消收藏
     */
    private void collectionInfo(final String flag) {
        // Sends the flag as the method along with mUrl and the title; on "0000" the star and
        // iscollection follow the flag, and other codes show the server message without changing
        // state.
        JSONObject root = new JSONObject();
        try {
            root.put("service", "collectionInfo");
            root.put("method", flag);
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("url", mUrl);
            root.put("original", mTitle);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean mDataBean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(mDataBean.getCode())) {
                                // Any flag other than "save" is treated as a removal when updating
                                // the star.
                                if (flag.equals("save")) {
                                    imCollection.setImageResource(R.mipmap.details_collection_pre);
                                    iscollection = 1;
                                } else {
                                    imCollection.setImageResource(R.mipmap.details_collection_nor);
                                    iscollection = 0;
                                }
                            } else {
                                ToastFactory.getToast(WebViewShowActivity.this, mDataBean.getMsg()).show();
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
     * 《服务指南的详情和banner跳转的HTML5专用---用户在使用时间上传》
     */
    private void sendPhoneMessage() {
        // Reports the first page load time with device brand, stored area code and title; server
        // failures and network errors are only logged.
        DeviceUtils.getUniqueId(this);
        String phoneName = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        String phoneCompName = Build.BRAND;

        String areaCode = spUtils.getString("cityAreaCode");
        DecimalFormat df = new DecimalFormat();//格式化
        df.setMinimumFractionDigits(5);//保留小数点后5位
        // Milliseconds are turned into seconds, and a minimum of 5 fraction digits also raises the
        // maximum to 5, so 1234 ms becomes "1.23400" and 12345678 ms becomes "12,345.67800" with
        // default-locale grouping.
        String vc = df.format((double) (endDate - starDate) * 0.001);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "apptime");
            root.put("method", "runtime");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("areaCode", areaCode);
            root.put("phoneType", phoneCompName);
            root.put("applicationName", mTitle);
            root.put("applicationTime", vc + "");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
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

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // waitDialog is dismissed only on completion, not in onError.
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an error report for the given HTTP status, or 404 for the title check, with brand,
     * model, OS release and the literal system "android"; the code is sent as a decimal string,
     * for example 500 as "500".
     */
    private void sendExceptionMessage(int mException) {
        DeviceUtils.getUniqueId(this);
        String phoneName = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        String phoneCompName = Build.BRAND;
        String areaCode = spUtils.getString("cityAreaCode");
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
            root.put("exception", mException + "");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));
            HttpMethodString.getInstance().info.httpAddRequest(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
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

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // As in sendPhoneMessage, the dialog is dismissed only when the stream
                            // completes, not when it fails.
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
