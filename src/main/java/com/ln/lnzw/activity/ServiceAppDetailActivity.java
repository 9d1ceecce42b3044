/*
 * Shows a web page whose URL and title come from the "url" and "name" intent extras. JavaScript,
 * DOM storage, zoom and cache-first loading are enabled. Every link is loaded inside the same
 * WebView. Both the title-bar back icon and the hardware back key step back through page history
 * first and close the screen only when there is none.
 */
package com.ln.lnzw.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;

/**
 * 服务App 详情
 */
public class ServiceAppDetailActivity extends BaseActivity {

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    private String url;
    private String name;
    private WebSettings webSettings;
    @BindView(R.id.wv_webview)
    WebView wvWebView;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_app_details);
        unbinder = ButterKnife.bind(this);

        initData();
        loadWeb();
    }


    private void initData(){
        // Both extras are read before loadWeb(), which uses them for the title and the first page.
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
    }

    private void loadWeb() {
        tv_title_bar.setText(name);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one page if the WebView has history; otherwise closes the screen.
                if (wvWebView.canGoBack()) {//表示按返回键时的操作
                    wvWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        if (wvWebView != null) {
            wvWebView.getSettings().setJavaScriptEnabled(true);
            wvWebView.setHorizontalScrollBarEnabled(false);
            webSettings = wvWebView.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 缩放至屏幕的大小
            webSettings.setUseWideViewPort(true);
            //加载进来，图片适屏
            webSettings.setLoadWithOverviewMode(true);
            //屏幕自适应网页
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //优先使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            wvWebView.loadUrl(url);
            // Set right after loadUrl on the main thread, so it handles link clicks on the first
            // page too.
            wvWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url,
                                          final Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every requested link in this WebView and returns true so the system
                    // does not open it elsewhere.
                    wvWebView.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and the view destroyed before super.onDestroy; the field is nulled
        // only after the bindings are released.
        if (wvWebView != null) {
            wvWebView.stopLoading();
            wvWebView.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
        wvWebView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when there is page history; otherwise default handling closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvWebView.canGoBack()) {//表示按返回键时的操作
            wvWebView.goBack();
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
