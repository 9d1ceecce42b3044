// Stand-in for AppUpdater (com.king.app.updater), written from the app's callers; downloads with OkHttp.
package com.king.app.updater;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads the file at its URL on a background thread into the app's files (or cache) dir, reporting to its callback. */
public class AppUpdater {
    private static final String TAG = "AppUpdater";
    private final Context context;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;

    public static class Builder {
        private String url;

        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, url);
        }
    }

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Runs a plain thread with no service, notification or install step. The library downloads in
     * a service, shows a progress notification and by default opens the installer for the finished
     * APK.
     */
    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(url);
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, TAG).start();
    }

    private void download() {
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IOException("no download url");
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getCacheDir();
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = Uri.parse(url).getLastPathSegment();
            final File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                final int total = (int) body.contentLength();
                byte[] buffer = new byte[8192];
                int done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100L / total) : -1;
                        final boolean isChange = percent != lastPercent;
                        lastPercent = percent;
                        final int progress = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onProgress(progress, total, isChange);
                                }
                            }
                        });
                    }
                }
            }
            Log.i(TAG, "downloaded " + url + " to " + file);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFinish(file);
                    }
                }
            });
        } catch (final Exception e) {
            Log.w(TAG, "download failed: " + url, e);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
