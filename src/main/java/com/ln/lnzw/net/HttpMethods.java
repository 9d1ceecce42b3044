/*
 * Builds Retrofit proxies of RequestInfonApi that parse JSON response bodies into bean objects
 * through Gson. Each uses an OkHttp client with 60-second timeouts, retries on connection failure
 * and the PortalRedirect interceptor. Three lazily built singletons are exposed: getInstance,
 * getInstanceCenter and getInstanceLogin. Each has its own client and Retrofit, yet all three are
 * created with BASE_INSTANCE_USER_LOGIN as the base URL, and each construction logs that base URL.
 */
package com.ln.lnzw.net;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc 请求网络封装类
 */
public class HttpMethods {

    public static final String BASE_URL_PERSON = "http://203.0.113.10:8618/api/"; // 用户体系的请求路径
    public static final String BASE_URL = "http://new.lnzwfw.gov.cn/lnzwfww_app/"; // 首页的请求路径
    public static final String BASE_INSTANCE_USER_LOGIN = "http://app.lnzwfw.gov.cn:8618/app/s/"; // 用户登录体系
    private Retrofit retrofit;
    public RequestInfonApi info;

    /**
     * 60 seconds, applied separately to connect, read and write.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    private HttpMethods(String page) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)  //链接超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //读取超时
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写入超时
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new PortalRedirect());
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(page)
                .build();
        info = retrofit.create(RequestInfonApi.class);
        // Logged at error level with tag www, once per instance built; each holder builds one
        // instance, so this happens at most three times per process.
        Log.e("www", "baseUrl=>>>" + retrofit.baseUrl().toString());
    }
    /**
     * Same setup as the page constructor, with the base URL fixed to BASE_INSTANCE_USER_LOGIN.
     */
    private HttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)  //链接超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //读取超时
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写入超时
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new PortalRedirect());
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_INSTANCE_USER_LOGIN)
                .build();
        info = retrofit.create(RequestInfonApi.class);
        Log.e("www", "baseUrl=>>>" + retrofit.baseUrl().toString());
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();  //单例对象实例
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder1 {
        private static final HttpMethods INSTANCE_CENTER = new HttpMethods(BASE_INSTANCE_USER_LOGIN);  //单例对象实例
    }

    public static HttpMethods getInstanceCenter() {
        return HttpMethods.SingletonHolder1.INSTANCE_CENTER;
    }

    /**
     * Separate holder, so getInstanceLogin returns a different object from getInstanceCenter even
     * though both use the same base URL; each is built on its own first call.
     */
    private static class SingletonHolder2 {
        private static final HttpMethods INSTANCE_USER_LOGIN = new HttpMethods(BASE_INSTANCE_USER_LOGIN);
    }

    public static HttpMethods getInstanceLogin() {
        return SingletonHolder2.INSTANCE_USER_LOGIN;
    }
}
