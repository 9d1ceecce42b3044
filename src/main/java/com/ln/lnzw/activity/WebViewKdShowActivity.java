/*
 * Displays a tracking page in a WebView under a title taken from the intent. onCreate sets the
 * title, enables JavaScript and DOM storage, and loads the given URL after PortalRedirect.url maps
 * it. The back icon steps back through the page history before it closes the screen.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.net.PortalRedirect;

/**
 * Shows a courier-tracking page: extras "url" and "title".
 */
public class WebViewKdShowActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.wv_webview)
    WebView wvWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_kd_show);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing title shows as an empty header.
        titleTv.setText(title == null ? "" : title);
        wvWebview.getSettings().setJavaScriptEnabled(true);
        wvWebview.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this WebView rather than in an external
        // browser.
        wvWebview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the view stays blank.
        if (url != null) {
            wvWebview.loadUrl(PortalRedirect.url(url));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (wvWebview.canGoBack()) {
            wvWebview.goBack();
        } else {
            finish();
        }
    }
}
