/*
 * Sends test requests to the backend through HttpMethodString when the send view is tapped.
 * onCreate binds the views and loads the logged-in user, and each click runs getDetail, which
 * DES-encrypts a small JSON body under a key derived from the current date and posts it.
 * getDetail2 and getDetail3 build item-list and item-detail requests carrying the stored token,
 * encode them through CommonUtils.addBase64 and decode replies with CommonUtils.getBase64. Every
 * request runs on the IO scheduler and reports back on the main thread, where failures are only
 * logged.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.DesUtils;
import com.ln.lnzw.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TestPostHttpActivity extends BaseActivity {

    /**
     * Logged-in user details, read once in onCreate through CommonUtils.getLoginUserInfo.
     */
    LoginBaseBean loginBaseBean;

    @BindView(R.id.send)
    TextView send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_http_send_test);
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        loginBaseBean = CommonUtils.getLoginUserInfo(this);

    }

    @OnClick(R.id.send)
    public void onViewClicked() {
        getDetail();
    }

    private void getDetail() {
        Date date = new Date();
        // Formats in the default time zone, so the eight-digit year-month-day string, and with it
        // the derived key, changes at local midnight; a request built just before midnight uses
        // the previous day's key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(date);
        // NO_WRAP stops Base64 from appending a line break; any extra byte here would change the
        // MD5 and therefore the key.
        String re = Base64.encodeToString(dateStr.toString().getBytes(), Base64.NO_WRAP);
        // DES key: upper-case MD5 of the Base64-encoded current date
        String md5 = MD5Util.encrypt(re).toUpperCase();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "user");
            Log.e("www", "----------md5-----------" + root.toString());

            // Encryption runs once for this log line and again for the request body below, with
            // the same plaintext and key both times.
            Log.e("www", "----------www-----------" + DesUtils.encrypt(root.toString(), md5));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), DesUtils.encrypt(root.toString(), md5));


            // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread)
            // delivers every callback back on it.
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {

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
            // Catches a JSONException from put or anything DesUtils.encrypt throws; in that case
            // the request is never sent.
            e.printStackTrace();
        }
    }

    private void getDetail2() {
        JSONObject root = new JSONObject();
        try {
            // Paging values are sent as strings, and acceptStatus goes out as an empty string
            // rather than being left out.
            root.put("service", "hz");
            root.put("method", "itemList");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("acceptStatus", "");
            root.put("pageNo", "1");
            root.put("pageSize", "10");
            // Token saved under the key token_zw; the request is built with whatever that lookup
            // returns.
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));


            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            // Decodes the reply into a BaseTokenBean that is held only in this
                            // local variable.
                            BaseTokenBean requestDataTem = CommonUtils.getBase64(requestBody);

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                            // The anonymous Observer declares no dispose method, so this call
                            // resolves to one on the enclosing activity.
                            dispose();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getDetail3() {
        JSONObject root = new JSONObject();
        try {
            root.put("service", "hz");
            root.put("method", "itemDetailed");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            // Fixed instance id, so the detail request always asks for this one item.
            root.put("insId", "ECC87135-CA05-477D-868D-F48D4AF2C4E9");
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));


            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String requestBody) {
                            // Same decoding as the list request; the result stays local.
                            BaseTokenBean requestDataTem = CommonUtils.getBase64(requestBody);

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "onError---->" + e.getMessage());
                            dispose();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
