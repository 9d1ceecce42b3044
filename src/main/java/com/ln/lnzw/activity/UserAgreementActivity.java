/*
 * Shows a web page inside the activity under a title, both taken from the Intent extras webUrl and
 * name. The URL passes through PortalRedirect.url before loading, followed links stay in the
 * WebView, and downloads are handed to another app through an ACTION_VIEW intent. The on-screen
 * back icon and the hardware back key both step back through page history first. They close the
 * activity only once no history remains.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.net.PortalRedirect;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv_webview)
    WebView wvWebview;
    private String webUrl;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        webUrl=getIntent().getStringExtra("webUrl");
        Log.i("000", "onCreate: "+webUrl);
        name=getIntent().getStringExtra("name");
        tvName.setText(name);

        wvWebview.getSettings().setSupportZoom(true); //支持缩放
        wvWebview.getSettings().setBuiltInZoomControls(true);//显示放大缩小
        // Wide viewport together with overview mode fits the page to the screen width when it
        // first loads.
        wvWebview.getSettings().setUseWideViewPort(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        wvWebview.getSettings().setDisplayZoomControls(false);
        wvWebview.getSettings().setLoadWithOverviewMode(true);
        wvWebview.getSettings().setJavaScriptEnabled(true);
        wvWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvWebview.loadUrl(PortalRedirect.url(webUrl));       // url 指要加载的网站url
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to a browser.
        wvWebview.setWebViewClient(new WebViewClient());


        wvWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //调用系统浏览器下载。
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app can open the URL, startActivity throws
                // ActivityNotFoundException.
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (wvWebview.canGoBack()) {
                    wvWebview.goBack();
                } else {
                    finish();
                }
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the key, so the activity stays open after stepping back one
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvWebview.canGoBack()) {
            wvWebview.goBack(); //回退网页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
