/*
 * Loads a fixed page, passed through PortalRedirect.url, in a WebView and makes every image on it
 * open a full-screen viewer. After each page finishes loading, an injected script joins the src of
 * every img into one comma-separated string. It also gives each img an onclick that calls
 * window.Android.openImage with the image's index and that string. The bridge object's openImage
 * forwards to the activity's openImage, which splits the string and starts ImageShowActivity. The
 * page can also close the activity through mToClose.
 */
package com.ln.lnzw.activity;

import android.annotation.SuppressLint;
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
import com.ln.lnzw.net.PortalRedirect;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.utils.ImageShowActivity;

/**
 * 加载H5网页
 */
public class H5WebViewShowActivity extends BaseActivity {


    @BindView(R.id.web_view)
    WebView mWebView;

    private String mUrl;
    private int isNull = 1;
    private String modeleName = "";

    public static final String ROOT_PATH_NAME = ".cbsxf";

    /**
     * 存放图片的文件夹名称
     */
    public static final String PICTURE_PATH_NAME = "picture";

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_webview_h5);
        ButterKnife.bind(this);

        WebSettings webSettings = mWebView.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //缓存
        webSettings.setAppCacheEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);   // 这个属性设置了在WebView内部是否允许访问内容提供者
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Two separate JSObject instances are exposed, as window.myObj and window.Android; the
        // injected image script calls only the Android name.
        mWebView.addJavascriptInterface(new JSObject(), "myObj");
        mWebView.addJavascriptInterface(new JSObject(), "Android");



        mUrl = "http://203.0.113.10:8618/dist/matter/";
        // The fixed address is loaded through PortalRedirect.url rather than directly; the log
        // below prints mUrl before that conversion.
        mWebView.loadUrl(PortalRedirect.url(mUrl));

        Log.e("wjl", "mUrl=================jf:  " + mUrl);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }

            // Runs after every finished load, including back navigation, so the click handlers are
            // attached again to each new page's images.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //添加图片点击事件
                addImageClickListner();
            }
        });

    }

    // 添加图片点击事件
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        mWebView.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");" +
                        "  var urls = '';" +
                        "      for (var j = 0; j < objs.length; j++) {" +
                        "        urls += objs[j].src;" +
                        "        urls += \",\";" +
                        "    }" +
                        "for(var i=0;i<objs.length;i++)" +
                        "  {" +
                        "      objs[i].index = i;" +
                        "    objs[i].onclick=function()" +
                        "      {" +
                        "    window.Android.openImage(this.index,urls);" + // openImage是@JavascriptInterface注解声明的函数
                        "      }" +
                        "  }" +
                        "})()");

    }

    /**
     * split drops trailing empty strings, so the comma the script appends after the last src
     * leaves no blank entry: "a.png,b.png," gives two URLs, and index 1 then selects b.png. A src
     * that itself contains a comma becomes two entries.
     */
    @JavascriptInterface
    public void openImage(int index, String urls) {
        System.out.println(index + " wjl==index=========" + urls);
        String[] pages = urls.split(",");
        Intent intent = new Intent(this, ImageShowActivity.class);
        intent.putExtra("com.daren.zsyw.IMAGES", pages);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", index);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class JSObject {


        /**
         * Lets the page close this screen by finishing the activity.
         */
        @JavascriptInterface
        public void mToClose() {

            finish();
        }

        // 页面中的图片点击通过 window.Android 调用到这里
        @JavascriptInterface
        public void openImage(int index, String urls) {
            // Passes index and urls unchanged to the activity's openImage.
            H5WebViewShowActivity.this.openImage(index, urls);
        }


    }


}
