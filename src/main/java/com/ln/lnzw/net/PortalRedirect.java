package com.ln.lnzw.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property "lnzw.portal" (e.g. "http://127.0.0.1:18618") is set, sends every
 * request to that scheme, host and port, keeping its path and query. Unset: the URLs stand.
 */
public class PortalRedirect implements Interceptor {

    /** The same for a URL a WebView loads itself: under the setting it goes to the portal too. */
    public static String url(String url) {
        String portal = System.getProperty("lnzw.portal");
        HttpUrl target = portal == null || portal.isEmpty() ? null : HttpUrl.parse(portal);
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        return target == null || u == null ? url
                : u.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = url(request.url().toString());
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
