/*
 * Shows a web page whose address arrives in the launching intent's "url" extra and lets that page
 * call native methods through an object registered as _androidObj. Most of those methods store the
 * string the page passes in modeleName, and getCurrentUserAddress also opens a login prompt. When
 * a LoginBean arrives on the default EventBus, onLocationUpdate runs modeleName as a JavaScript
 * function. The argument it passes is the result of MD5Util.encrypt on the login code, and the
 * call goes ahead only after the page address and the name's form pass a check. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.ln.lnzw.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.DataCallBackBean;
import com.ln.lnzw.bean.LoginBean;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.MD5Util;
import com.ln.lnzw.utils.ToastFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加载H5网页
 */
public class H5WebViewSendActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * mUrl is the address first loaded; startUrl is updated by onPageStarted on each navigation,
     * so it holds the page most recently begun.
     */
    private String mUrl, startUrl;
    private int isNull = 1;
    /**
     * Name of the page-side callback, set by the bridge methods and empty until one of them runs;
     * while it is empty onLocationUpdate will not use it, because the pattern there needs at least
     * one character.
     */
    private String modeleName = "";

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_webview_h5);
        ButterKnife.bind(this);
        // Registering here lets onLocationUpdate receive LoginBean events for the whole life of
        // the activity; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        WebSettings webSettings = mWebView.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //缓存
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowContentAccess(true);   // 这个属性设置了在WebView内部是否允许访问内容提供者
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page reaches JSObject as window._androidObj; its methods run on a WebView background
        // thread, not the UI thread.
        mWebView.addJavascriptInterface(new JSObject(), "_androidObj");

        mUrl = getIntent().getStringExtra("url");
        mWebView.loadUrl(mUrl);
        Log.e("wjl", "mUrl=================jf:  " + mUrl);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded so onLocationUpdate can compare the page now showing with the one first
                // requested.
                startUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false keeps every link navigation inside this WebView instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * Called by EventBus on the thread that posts the LoginBean, since no thread mode is given.
     */
    @Subscribe
    public void onLocationUpdate(LoginBean locationChangeEvent) {
        isNull = 2;
        ToastFactory.getToast(activity, "登录成功").show();
        // Worked case: if modeleName is "app.onLogin" and MD5Util.encrypt returns "ab12", s
        // becomes app.onLogin("ab12"), which is then loaded as a javascript: URL and so runs
        // inside the current page.
        String url = MD5Util.encrypt(locationChangeEvent.getCode());
        String s = modeleName + "(\"" + url + "\")";
        // The call is skipped unless CommonUtils.isOwnPage accepts startUrl against mUrl and the
        // name holds only letters, digits, underscores, dollar signs and dots, so a name like
        // "f();x" or an empty name is not run; the toast above shows either way.
        if (!CommonUtils.isOwnPage(startUrl, mUrl) || !modeleName.matches("[\\w$.]+")) {
            return;
        }
        mWebView.loadUrl("javascript:" + s);
        Log.e("www","Url===>>>"+modeleName);
    }


    @Override
    protected void onResume()
    {
        super.onResume();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the WebView's history and only leaves the activity
        // once there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the user to log in; confirming opens LoginActivity, and cancelling just closes the
     * dialog.
     */
    private void goLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("您还没有登录请重新登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(H5WebViewSendActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                }).show();
    }

    class JSObject {

        @JavascriptInterface
        public void getCurrentUserInfo(String modeleName) {

            // Unlike the other bridge methods, this one parses its argument as JSON into a
            // DataCallBackBean instead of taking it as a plain name.
            DataCallBackBean dataCallBackBean = CommonUtils.getObjectFromJson(modeleName, DataCallBackBean.class);
            ToastFactory.getToast(activity, dataCallBackBean.getCallback() + "----------").show();

        }

        @JavascriptInterface
        public void getCurrentUserCompanyName(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            // Overwrites any name stored by an earlier call; only the most recent one is used when
            // a login event arrives.
            H5WebViewSendActivity.this.modeleName = modeleName;
        }
        @JavascriptInterface
        public void getCurrentUserAddress(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;

            // The dialog is built on the UI thread because bridge calls arrive on a WebView
            // background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goLogin();
                }
            });

        }


        @JavascriptInterface
        public void getCurrentUserIDNumber(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;
        }

        @JavascriptInterface
        public void getCurrentUserToken(String modeleName) {
            // Unlike its neighbours, this method only shows the text and leaves modeleName
            // unchanged.
            ToastFactory.getToast(activity, modeleName + "----------").show();
        }

        @JavascriptInterface
        public void getLoginType(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;
        }


        @JavascriptInterface
        public void getLoginUuid(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;
        }
        @JavascriptInterface
        public void getCurrentUserTrueName(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;


        }
        @JavascriptInterface
        public void getLoginName(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;

        }
        @JavascriptInterface
        public void getCurrentUserTelNumber(String modeleName) {
            ToastFactory.getToast(activity, modeleName + "----------").show();
            H5WebViewSendActivity.this.modeleName = modeleName;

        }

    }

}
