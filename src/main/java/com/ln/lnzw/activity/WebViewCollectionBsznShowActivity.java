/*
 * Hosts one web page in a WebView and bridges it to the app: JavaScript alerts and confirms become
 * native dialogs, form-validation helpers are injected after each page load, and a JavaScript
 * object lets the page ask for the login token, agent details or a server-built value. Page timing
 * is tracked from onPageStarted to onPageFinished, and the first finished load is reported to the
 * server. HTTP errors on the requested page are reported too. All server calls build a JSON body,
 * pass it through CommonUtils.addBase64, post it on the io scheduler and handle the reply on the
 * main thread. The shared fields startUrl and loginBaseBean decide what gets sent back to the
 * page.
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
import org.json.JSONObject;

public class WebViewCollectionBsznShowActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; callers must put both into the launching intent's
     * extras, because onCreate reads them from getExtras() without a null check.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webview;
    private String mTitle;
    private String mUrl;
    private LoginBaseBean loginBaseBean;
    /**
     * Looked up from the same R.id.webview as the ButterKnife-bound webview field, so both refer
     * to the one view; the code below works through mWebView.
     */
    private WebView mWebView;
    private String flowId;
    /**
     * Overwritten on every URL passed to shouldOverrideUrlLoading; only the successjump branch
     * reads a query parameter from it.
     */
    private Uri uri;
    /**
     * Collection state: 0 makes the star button send "save", 1 makes it send "delete"; it changes
     * only after a "0000" reply in collectionInfo.
     */
    private int iscollection = 0;
    private String modeleName = "";
    private String sendData = "";

    @BindView(R.id.im_collection)
    ImageView imCollection;

    /**
     * Set in onPageStarted and read with endDate in sendPhoneMessage, so the reported time covers
     * the latest started load up to the finish that triggered the report.
     */
    private long starDate;
    private long endDate;
    private long timeDate;
    /**
     * Guard that stays at 1 after the first onPageFinished, so load time is reported once per
     * activity instance.
     */
    private int firstCome = 0;
    /**
     * URL of the page most recently started; shouldOverrideUrlLoading compares against it, and
     * sendMessage passes it to CommonUtils.isOwnPage before calling back into the page.
     */
    private String startUrl;
    private String loadUrl;
    /**
     * Builds the screen in a fixed order: read the extras, register for EventBus, configure
     * WebView settings, install the download listener and both clients, register the JavaScript
     * bridge, and only then load mUrl, so the first load already goes through the clients and can
     * reach the bridge.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_show);
        ButterKnife.bind(this);
        // Throws if the intent has no extras; a missing key gives null, and a null mUrl would fail
        // later in onReceivedHttpError's contains check.
        mUrl = getIntent().getExtras().getString(KEY_URL);
        mTitle = getIntent().getExtras().getString(KEY_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            titleTv.setText(mTitle);
        }
        Log.e("www", "mUrl -------------- : " + mUrl);
        // Read once here and refreshed by onEvent; the bridge and getHzUrl use this copy rather
        // than reading the login state again.
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        // Must be balanced by the unregister in onDestroy, otherwise EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A scale of 0 lets the WebView choose its default, which works with the wide viewport and
        // overview-mode settings below.
        mWebView.setInitialScale(0);
        WebSettings webSetting = mWebView.getSettings();
        // 设置编码格式
        webSetting.setDefaultTextEncodingName("GBK");
        // 设置webview视图的宽度适配屏幕
        webSetting.setUseWideViewPort(true);
        // 根据窗口调整WebView的显示内容
        webSetting.setLoadWithOverviewMode(true);
        // 网页内容里的按钮或其他内容需要Javascript响应或解析
        webSetting.setJavaScriptEnabled(true);
        // JavaScript可打开弹窗
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 缩放密度
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // 开启地理位置权限
        webSetting.setGeolocationEnabled(true);
        // 不使用缓存，只从网络获取数据
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 开启DOM storage API 功能
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportMultipleWindows(true);

        // 设置缩放工具
        webSetting.setBuiltInZoomControls(true);// 缩放工具
        webSetting.setSupportZoom(true);// 支持缩放
        // 隐藏webview缩放按钮
        webSetting.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The file-URL and content-access setters need API 16, so they are applied only from there
        // on.
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebView.getSettings().setAllowContentAccess(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }

        // 设置下载监听
        mWebView.setDownloadListener(new DownloadListener() {

            // The page does not download anything itself: the URL is handed to any activity that
            // handles ACTION_VIEW for it, usually a browser.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Log.e("www", "开始下载");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // 设置WebChromeClient来处理JavaScript的alert和confirm对话框
        mWebView.setWebChromeClient(new WebChromeClient() {
            // onReceivedHttpError is only called from API 23, so older devices detect a missing
            // page from its title and report it as code 404.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("www", "onReceivedTitle:" + title);
                //404网页不是自定义的  加上以下代码
                if (Build.VERSION.SDK_INT < 23) {
                    if (title.contains("404 Not Found")) {
                        Log.e("AAA", "5.0一下版本:" + title);
                        sendExceptionMessage(404);
                    }
                }
            }

            // Replaces the browser alert with a native dialog. Returning true tells the WebView
            // the app will settle the JsResult, and the page's script stays blocked until
            // result.confirm() is called from the button.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("www", "onJsAlert:" + message + "url" + url);
                //截取系统出现维护中的提示
                if (message.contains("维护中......")) {
                    // A maintenance notice needs different handling: after OK, the WebView also
                    // steps back one history entry, away from the page that raised it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewCollectionBsznShowActivity.this).setTitle("提示")
                            .setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //点击完确定后，消息框消失并返回上一页
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    // confirm() has to run before goBack() so the blocked script
                                    // is released before navigation starts.
                                    result.confirm();
                                    mWebView.goBack();
                                }
                            });
                    builder.create().setCanceledOnTouchOutside(false);
                    // Set on the builder so the shown dialog cannot be dismissed with back; the
                    // only way out is the button, which always settles result.
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewCollectionBsznShowActivity.this).setTitle("提示")
                            .setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //点击完确定后，消息框消失
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    result.confirm();
                                }
                            });
                    builder.create().setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.show();
                }
                return true;
            }

            // Maps the page's confirm() to an OK/Cancel dialog: OK gives true to the script via
            // result.confirm(), Cancel gives false via result.cancel(). Both branches map the
            // buttons the same way and differ only in logging.
            @Override
                public boolean onJsConfirm (WebView view, String url, String message, final JsResult result) {

                Log.d("www", "onJsConfirm:" + message+"Url"+url);
                if (message.equals("您确定保存此申请信息吗？")) {
                    new AlertDialog.Builder(WebViewCollectionBsznShowActivity.this).setCancelable(false).setTitle("提示").setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    result.confirm();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).create().show();
                } else {
                    new AlertDialog.Builder(WebViewCollectionBsznShowActivity.this).setCancelable(false).setTitle("提示").setMessage(message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    //点击完确定后，消息框消失
                                    Log.i("123123", "=-----------flowId------" + flowId);
                                    result.confirm();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).create().show();
                }
                // Returning true claims the dialog; returning false would make the WebView show
                // its own as well.
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            // Starts the load timer and remembers which URL is loading; both values are read later
            // by onPageFinished, sendMessage and shouldOverrideUrlLoading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startUrl = url;
                starDate = System.currentTimeMillis();
                Log.e("www", "-------------starDate----------------" + starDate);
            }

            // A new page starts with a fresh script context, so the helper functions are injected
            // again after every finished load. Each helper takes one form field, alerts and
            // focuses it when its value fails, and returns true on failure; on a pass it returns
            // nothing. The helpers depend on functions the page must supply itself, such as vDate,
            // vInt, trim and idCardNoUtil.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 验证必填项判断
                view.loadUrl("javascript:function blankCheck(field){var str = field.value;str = str.replace(/^\\s+\\s+$/g,\"\");if( str  == \"\") {alert(field.title+\"" + "不能为空" + "\");try{field.focus();}catch(e){}return true;}}");
                // 验证的是不是字母判断
                view.loadUrl("javascript:function charCheck(field){var reg = \"^[A-Za-z]+$\";        var reg_obj = new RegExp(reg);if(field.value!=\"\"&&!field.value.match(reg_obj)){top.layer.alert(field.title+\"" + "应该为字母类型" + "\");try{field.focus();}catch(e){}return true;}}");
                // 验证的日期格式判断
                view.loadUrl("javascript:function dateCheck(field){if(field.value!=\"\"&&vDate(field.value)){top.layer.alert(field.title+\"" + "应该为规定日期类型 yyyy-mm-dd" + "\");try{field.focus();}catch(e){}return true;}}");
                // 验证的是不是正整数判断
                view.loadUrl("javascript:function intCheck(field){if(trim(field.value)!=\"\"&& (field.value.indexOf(\"-\")!=-1 || vInt(field.value) ) ){\n" +
                        "top.layer.alert(field.title+\"" + "应该为正整数类型" + "\");try{field.focus();}catch(e){}return true;}}");
                // 验证的身份证
                view.loadUrl("javascript:function isCardNoo(field) {if(field.value!=\"\"){if(!idCardNoUtil.checkIdCardNo(field.value)){top.layer.alert(field.title+\"格式不正确，请重新输入\");/*field.value = \"\";*/try{field.focus();}catch(e){}return true;}    }}");
                // 验证的是汉字
                view.loadUrl("javascript:function isChinese(field) {var regex  = /^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$/;if(field.value!=\"\"){if(!regex.test(jQuery.trim(field.value))){top.layer.alert(field.title+\"" + "只能为汉字" + "\");/*field.value = \"\";*/try{field.focus();}catch(e){}return true;}}}");
                // 验证的邮箱
                view.loadUrl("javascript:function isEmail(field){if(field.value!=\"\"){if(field.value.search(/^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$/) == -1) {top.layer.alert(field.title+\"" + "格式不正确" + "\");try{field.focus();}catch(e){}return true;}    }}");
                // 验证的手机号
                view.loadUrl("javascript:function isPhone(field) {var pattern =/^(13[0-9]|15[012356789]|18[02356789]|14[57])[0-9]{8}$/;if(field.value!=\"\"){if(!pattern.test(jQuery.trim(field.value))){top.layer.alert(\"请输入正确的电话号码\");/*field.value = \"\";*/try{field.focus();}catch(e){}return true;}    }}");
                // 验证的是不是数字判断
                view.loadUrl("javascript:function NaNCheck(field){if(trim(field.value)!=\"\"&&isNaN(field.value)){alert(field.title+\"" + "应该为数字类型" + "\");try{field.focus();}catch(e){}return true;}}");

                // check() goes through every input that has a "check" attribute and is not
                // disabled, splits that attribute on commas, and runs the matching helper for each
                // name. It stops at the first failure and returns false, otherwise true. Example:
                // check="checkBlank,checkPhone" on an empty field makes blankCheck alert and
                // return true, so check() returns false without running isPhone. Unknown names are
                // skipped.
                view.loadUrl("javascript:function check(){var isV = false;var allelements = $(\":input[check][disabled!=true]\");for(i=0;i<allelements.length;i++){var checkType = allelements.eq(i).attr(\"check\").split(\",\");for(l=0;l<checkType.length;l++){valiType =  checkType[l] ;switch(valiType) {case \"checkBlank\":isV = blankCheck(allelements[i]) ;break;case \"checkNaN\": isV = NaNCheck(allelements[i]) ;break;case \"checkInt\":isV = intCheck(allelements[i]) ;break;case \"checkDate\":isV = dateCheck(allelements[i]) ;break;case \"checkChar\":isV = charCheck(allelements[i]) ;break;case \"checkEmail\":isV = isEmail(allelements[i]) ;break;case \"checkChinese\":isV = isChinese(allelements[i]) ;break;case \"checkPhone\":isV = isPhone(allelements[i]) ;break;}if(isV)return false;}}return true;}");

                // endDate is taken after the injections, so they count in the reported time.
                endDate = System.currentTimeMillis();
                long vc = endDate - starDate;
                // 首次加载完成后上报加载耗时
                if (firstCome == 0) {
                    // Set before the report goes out, so a later finish, for example after the
                    // reload in shouldOverrideUrlLoading, sends nothing more.
                    firstCome = 1;
                    sendPhoneMessage();
                }
            }

            // Reports a status code only for a main-frame request whose path is not a favicon and
            // appears inside mUrl. For example, a 500 on a main-frame path "/a.html" while mUrl
            // contains "/a.html" is sent through sendExceptionMessage; errors for other pages the
            // user reaches are only passed to super.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 忽略子资源的favicon错误，只上报当前页面地址的错误
                if ((request.isForMainFrame() && !request.getUrl().getPath().endsWith("/favicon.ico"))
                        && mUrl.contains(request.getUrl().getPath())) {
                    Log.e("AAA", "错误内容" + errorResponse.getStatusCode());
                    sendExceptionMessage(errorResponse.getStatusCode());
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }


            // The legacy callback only logs; nothing is shown to the user or sent to the server.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Log.e("AAA", "------- onReceivedError error.getErrorCode()------" + errorCode);
            }


            // The API 23 variant hands its code, description and URL to the legacy overload above,
            // so both paths behave the same.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                Log.e("AAA", "------- onReceivedError------" + rerr.getErrorCode() + "/" + rerr.getDescription().toString() + "/" + req.getUrl().toString());
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            // Three cases: a successjump page is handled natively; a URL equal to the page being
            // loaded is loaded again explicitly; any other URL gets the default, which leaves
            // loading to the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                uri = Uri.parse(url);
                // The flow instance id comes from the flowinsid query parameter. If it is present,
                // the upload screen opens with it; if it is missing or empty, only a toast is
                // shown.
                if (url.contains("successjump.html")) {
                    flowId = uri.getQueryParameter("flowinsid");
                    if (!TextUtils.isEmpty(flowId)) {
                        // FileUploadActivity receives the id under "insid" and the fixed type
                        // "scbl".
                        Bundle d = new Bundle();
                        d.putString("insid", flowId);
                        d.putString("type", "scbl");
                        ActivityUtils.startActivity(d, activity, FileUploadActivity.class);
                        // Reloads the current page so it is fresh when the user comes back from
                        // the upload screen; the successjump URL itself is never loaded.
                        mWebView.reload();
                    } else {
                        ToastFactory.getToast(activity, "事项信息获取失败，请重试").show();
                    }
                } else if (startUrl != null && startUrl.equals(url)) {
                    // Loads the URL directly and returns true below, so the WebView does not load
                    // it a second time.
                    view.loadUrl(url);
                } else {
                    // Only this branch lets the WebView decide; the other two fall through to
                    // return true.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                Log.e("www", "url=====shouldOverrideUrlLoading========>" + url);
                return true;
            }

        });

        // 添加html js调用android
        mWebView.addJavascriptInterface(new JSObject(), "h5call");
        // The same bridge is registered under a second name, so the page can call these methods
        // through either name.
        mWebView.addJavascriptInterface(new JSObject(), "tempCall");

        Log.e("www", "url=====mUrl========>" + mUrl);
        // Loaded last so the clients and the bridge are already in place for the first page.
        mWebView.loadUrl(mUrl);
    }

    class JSObject {
        /**
         * 获取当前用户token（登录之后）
         */
        @JavascriptInterface
        public void getCurrentUserToken(String getCurrentUserTokenSuccess) {
            // Replies with the stored token in quotes when logged in; otherwise it replies with a
            // fixed quoted constant, so the callback always gets a string literal.
            if (CommonUtils.getIsLogin()) {
                sendMessage(getCurrentUserTokenSuccess, "'" + loginBaseBean.getToken() + "'");
            } else {
                sendMessage(getCurrentUserTokenSuccess, "'00000000000000000000000000000000'");
            }
        }

        /**
         * Does nothing unless logged in, so the page gets no callback at all for a logged-out
         * user; otherwise getHzUrl replies to modleName later.
         */
        @JavascriptInterface
        public void getItemCode(String modleName, String data) {
            if (CommonUtils.getIsLogin()) {
                getHzUrl(modleName, data);
            }
        }

        /**
         * 获取用户信息接口
         * 用户信息格式：用户名称|证件号码|手机号码|id（"|"分隔）
         */
        @JavascriptInterface
        public void getLoginUserInfo(String getCurrentUserTokenSuccess) {
            // The values come from spUtils. If any of name, phone or card is empty, the reply is
            // an empty quoted string. The id is not checked, so an empty id still gives "N|C|P|"
            // with the trailing separator.
            String id = spUtils.getString("agent_id");
            String agentName = spUtils.getString("agentName");
            String agentPhone = spUtils.getString("agentPhone");
            String agentCard = spUtils.getString("agentCard");
            if (TextUtils.isEmpty(agentName) || TextUtils.isEmpty(agentPhone) || TextUtils.isEmpty(agentCard)) {
                sendMessage(getCurrentUserTokenSuccess, "''");
            } else {
                String content = agentName + "|" + agentCard + "|" + agentPhone + "|" + id;
                sendMessage(getCurrentUserTokenSuccess, "'" + content + "'");
            }
        }
    }

    /**
     * data must already be a JavaScript literal; callers wrap strings in single quotes. The call
     * is dropped when CommonUtils.isOwnPage rejects the current startUrl against mUrl.
     */
    public void sendMessage(final String mModeleName, final String data) {
        // Bridge methods and Rx callbacks can arrive off the main thread, while WebView.loadUrl
        // has to be called on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // startUrl is read when the Runnable runs, not when sendMessage was called, so a
                // navigation in between can still drop the reply.
                if (!CommonUtils.isOwnPage(startUrl, mUrl)) {
                    return;
                }
                // CommonUtils.jsCall builds the call from the callback name and data, and it runs
                // as a javascript: URL on the current page.
                String jsUrl = CommonUtils.jsCall(mModeleName, data);
                mWebView.loadUrl("javascript:" + jsUrl);
                Log.e("www", "Url===>>>" + mModeleName);
            }
        });
    }


    /**
     * Called for each posted LoginBaseBean. The event object is ignored and the stored user info
     * is read again, so later bridge replies use the new login.
     */
    @Subscribe
    public void onEvent(LoginBaseBean isLogin) {
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        // Destroys the same WebView that mWebView refers to.
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * 重写按下操作，让WebView回退页面而不是Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and leaves the activity only when there is no page
        // to return to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {

            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The back icon follows the same history-first rule as the hardware back key. The star icon
     * needs a login: without one it opens LoginActivity and sends nothing.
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
                if (!CommonUtils.getIsLogin()) {
                    ActivityUtils.startActivity(activity, LoginActivity.class);
                } else {
                    // Chooses the request from iscollection: 0 sends "save", 1 sends "delete".
                    collectionInfo(iscollection == 0 ? "save" : "delete");
                }
                break;
        }
    }

    /**
     * Asks the hz service for a value tied to the item code and hands it back to the page function
     * modeleName as a Base64 string in quotes. A reply other than "0000" is shown as a toast, and
     * a network error is only logged, so the page is not called back in either case.
     */
    private void getHzUrl(final String modeleName, String data) {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "hz");
            root.put("method", "getOffice");
            root.put("key", "YOUR_API_KEY");
            root.put("version", "1.0.0");
            // aId is added only when SCORE equals "2", and then it is taken from the first agent
            // in the list.
            if (loginBaseBean.getSCORE().equals("2")) {
                root.put("aId", loginBaseBean.getAgents().get(0).getId());
            }
            root.put("itemCode", data);
            root.put("appkey", "YOUR_APP_KEY");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            // The JSON body goes through CommonUtils.addBase64 before it is wrapped as UTF-8 JSON.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));

            // The request runs on the io scheduler and the observer runs on the main thread, where
            // toasts and UI changes are allowed.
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
                                // Encodes the result's bytes with the app's Base64 class and wraps
                                // it in single quotes so it can be passed as a JavaScript literal.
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
            // Any exception while building the body, including one from loginBaseBean, is only
            // printed, and no request goes out.
            e.printStackTrace();
        }
    }

    /**
     * Saves or removes mUrl with mTitle as a collected page and updates the star icon. Example:
     * with iscollection 0, "save" is sent; a "0000" reply sets the selected icon and iscollection
     * to 1, so the next tap sends "delete".
     */
    private void collectionInfo(final String flag) {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "collectionInfo");
            root.put("method", flag);
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // The page is identified by the URL the activity was opened with, not by the page
            // currently shown.
            root.put("url", mUrl);
            root.put("original", mTitle);
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));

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
                                // Only a "0000" reply changes the icon and iscollection; any other
                                // code leaves both as they were and shows the server message.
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
                            // Unlike the other requests, this one tells the user about a network
                            // failure.
                            ToastFactory.getToast(activity, "网络异常，请重试").show();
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
     * Reports how long the first page took to load. The device id, model and OS release are only
     * logged; the body carries the area code, brand, title and time in seconds.
     */
    private void sendPhoneMessage() {
        String divieId = DeviceUtils.getUniqueId(this);
        String phoneName = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        String phoneCompName = android.os.Build.BRAND;
        String areaCode = spUtils.getString("cityAreaCode");
        Log.e("www", "---------------divieId---------------" + divieId + "---" + phoneName + "---" + versionName + "---" + phoneCompName);
        // A DecimalFormat with at least five fraction digits also keeps up to five, so no digits
        // are cut off. Grouping and the decimal separator follow the default locale.
        DecimalFormat df = new DecimalFormat();
        df.setMinimumFractionDigits(5);
        // Turns milliseconds into seconds. Example: starDate 1000 and endDate 2234 give 1234 ms,
        // 0.001 × 1234 = 1.234, formatted as "1.23400".
        String vc = df.format(0.001 * (endDate - starDate));
        JSONObject root = new JSONObject();
        try {
            root.put("service", "apptime");
            root.put("method", "runtime");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("areaCode", areaCode);
            // phoneType carries the brand here, while sendExceptionMessage sends the model under
            // the same key.
            root.put("phoneType", phoneCompName);
            root.put("applicationName", mTitle);
            root.put("applicationTime", vc + "");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));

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
                            // Called when the request completes normally; an error ends in
                            // onError, which only logs.
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed page load with its code. Status codes come from onReceivedHttpError, and
     * 404 comes from the title check for devices below API 23.
     */
    private void sendExceptionMessage(final int mException) {
        String divieId = DeviceUtils.getUniqueId(this);
        String phoneName = android.os.Build.MODEL;
        String versionName = android.os.Build.VERSION.RELEASE;
        String phoneCompName = android.os.Build.BRAND;
        String areaCode = spUtils.getString("cityAreaCode");
        Log.e("www", "---------------divieId---------------" + divieId + "---" + phoneName + "---" + versionName + "---" + phoneCompName);
        JSONObject root = new JSONObject();
        try {
            root.put("service", "exception");
            root.put("method", "insert");
            root.put("key", "YOUR_API_KEY");
            root.put("version", "1.0.0");
            root.put("areaCode", areaCode);
            // Brand goes under "phone", model under "phoneType" and the OS release under
            // "sysversion".
            root.put("phone", phoneCompName);
            root.put("phoneType", phoneName);
            root.put("sysversion", versionName);
            root.put("system", "android");
            root.put("applicationName", mTitle);//服务名称
            // The code is sent as a string; for example, 404 becomes "404".
            root.put("exception", mException + "");//异常码
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));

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
                            // As in sendPhoneMessage, the dialog is dismissed only on normal
                            // completion.
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
