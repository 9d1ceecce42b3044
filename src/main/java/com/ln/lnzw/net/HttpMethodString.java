/*
 * Builds Retrofit proxies of RequestInfonApi that return response bodies as raw scalars. It pairs
 * the scalars converter and the RxJava2 adapter with an OkHttp client that has ten-minute
 * timeouts, retries on connection failure and runs the PortalRedirect interceptor. Two lazily
 * created singletons are exposed, getInstance and getInstanceCenter, and each has its own client;
 * the two base URL constants hold the same value.
 */
package com.ln.lnzw.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpMethodString {

    public static final String BASE_URL_PERSON = "http://app.lnzwfw.gov.cn:8618/app/s/"; // 用户体系的请求路径
    public static final String BASE_URL = "http://app.lnzwfw.gov.cn:8618/app/s/";
    private Retrofit retrofit;
    public RequestInfonApi info;
    /**
     * 10 * 60 = 600 seconds, applied separately as the connect, read and write timeout, so each
     * can wait up to ten minutes before the call fails.
     */
    private static final int DEFAULT_TIMEOUT = 10 * 60;

    /**
     * page must be a valid URL whose path ends in '/', or Retrofit's baseUrl throws
     * IllegalArgumentException while the holder class is being initialized.
     */
    private HttpMethodString(String page) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)  //链接超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //读取超时
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写入超时
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new PortalRedirect());
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(page)
                .build();
        info = retrofit.create(RequestInfonApi.class);
    }
    private HttpMethodString() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)  //链接超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //读取超时
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写入超时
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new PortalRedirect());
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        info = retrofit.create(RequestInfonApi.class);
    }

    /**
     * Holder class: the JVM initializes it, and so builds INSTANCE, only on the first getInstance
     * call, and class initialization runs once even when several threads make that first call
     * together.
     */
    private static class SingletonHolder {
        private static final HttpMethodString INSTANCE = new HttpMethodString();  //单例对象实例
    }

    public static HttpMethodString getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder1 {
        private static final HttpMethodString INSTANCE_CENTER = new HttpMethodString(BASE_URL_PERSON);  //单例对象实例
    }

    public static HttpMethodString getInstanceCenter() {
        return HttpMethodString.SingletonHolder1.INSTANCE_CENTER;
    }
}
