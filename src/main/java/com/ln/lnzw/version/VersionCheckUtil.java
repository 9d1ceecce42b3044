/*
 * Asks the server for the current app version and, with the user's consent, downloads and installs
 * the new APK. checkUpdate builds a JSON request, sends it on an RxJava io thread and handles the
 * reply on the main thread. If the server's version string differs from the installed version
 * name, a non-cancelable dialog offers the upgrade. Choosing it starts AppUpdater, whose progress
 * callbacks drive a horizontal ProgressDialog and whose finish callback passes the file to
 * installAPk. Both dialogs are created once in the constructor and shared by all these callbacks.
 */
package com.ln.lnzw.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VersionCheckUtil {
    /**
     * When true, checkUpdate shows the wait dialog while the request runs. Set it to false before
     * calling checkUpdate for a check with no wait dialog.
     */
    private boolean isShowDialog = true;
    private FragmentActivity mContext;
    //更新进度条
    private ProgressDialog progressDialog;
    private WaitDialog mWaitDialog;
    /**
     * Becomes "0" when a differing server version is found and "1" when none is; it starts as "1".
     */
    private String flag = "1";

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setIsShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    /**
     * Both dialogs are built here once and bound to this activity. The same objects are reused for
     * every check made through this instance.
     */
    public VersionCheckUtil(FragmentActivity context) {
        this.mContext = context;
        mWaitDialog = WaitDialog.getDefaultWaitDialog(context);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

    }

    /**
     * 检查更新
     **/
    public void checkUpdate(BaseActivity activity) {
        Log.e("www", "这里执行了");
        if (isShowDialog) {
            mWaitDialog.show();
        }

        // The payload holds fixed service, method and version fields plus the token stored under
        // token_zw in SPUtils.
        JSONObject lContent = new JSONObject();
        try {
            lContent.put("service", "check");
            lContent.put("method", "version");
            lContent.put("version", "1.0.0");
            lContent.put("key", "YOUR_API_KEY");
        lContent.put("token", SPUtils.getInstance().getString("token_zw"));

            // The JSON passes through CommonUtils.addBase64 before being sent as a UTF-8 JSON
            // request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(lContent));

            // The request runs on the io scheduler, and every callback below runs on the main
            // thread, which the dialog calls require.
            HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            // The reply is decoded into a BaseTokenBean. Code "0000" means
                            // success, and its result holds the version JSON.
                            BaseTokenBean b = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(b.getCode())) {
                                final VersionBean versionBean = CommonUtils.getObjectFromJson(b.getResult(), VersionBean.class);
                                final String versionCode = versionBean.getAppVersion();
                                // 当前版本
                                final String packageVersionName = CommonUtils.getPackageVersionName(mContext);
                                // Any difference counts as an update, not only a higher version. A
                                // server "1.0.1" against an installed "1.0.0" shows the dialog,
                                // and so would "0.9". An empty server version skips it.
                                if (!TextUtils.isEmpty(versionCode) && !packageVersionName.equals(versionCode)) {
                                        //有新版本
                                        flag = "0";
                                        // With setCancelable(false) and only a positive button,
                                        // the dialog can only be left by choosing 升级.
                                        new AlertDialog.Builder(mContext).setCancelable(false).setTitle("发现新版本").setMessage(versionBean.getAppContent()).setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        new AppUpdater.Builder().serUrl(versionBean.getAppUrl()).build(mContext).setUpdateCallback(new AppUpdateCallback() {
                                                            @Override
                                                            public void onProgress(int progress, int total, boolean isChange) {
                                                                // Updates happen only when isChange is true. Each
                                                                // update re-shows the dialog and resets max to
                                                                // total; for example, progress 512 of total 2048
                                                                // draws a quarter-full bar.
                                                                if (isChange) {
                                                                    mWaitDialog.dismiss();
                                                                    progressDialog.setMessage("正在下载...");
                                                                    progressDialog.show();
                                                                    progressDialog.setCancelable(false);
                                                                    progressDialog.setMax(total);
                                                                    progressDialog.setProgress(progress);
                                                                }
                                                            }

                                                            @Override
                                                            public void onFinish(File file) {
                                                                mWaitDialog.dismiss();
                                                                progressDialog.dismiss();
                                                                Log.e("www", "-------------file===========" + file);
                                                                // Installation uses the activity passed to
                                                                // checkUpdate, not mContext.
                                                                installAPk(activity, file);

                                                            }

                                                        }).start();
                                                    }
                                                }
                                        ).show();

                                } else {
                                        // 无需更新
                                        flag = "1";
                                }
                            }
                            // For a non-success reply, this shows the server's message and closes
                            // the wait dialog. The reply is decoded again here rather than reusing
                            // b.
                            if (!"0000".equals(CommonUtils.getBase64(requestBody).getCode())) {
                                ToastFactory.getToast(mContext, CommonUtils.getBase64(requestBody).getMsg()).show();
                                mWaitDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only closes the wait dialog and logs the error; the
                            // user sees no message.
                            mWaitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // This closes the wait dialog after every finished request, including
                            // the no-update path and the path that shows the upgrade dialog.
                            mWaitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the system package installer for the downloaded file and then ends the app's process.
     * It does nothing when the activity is null.
     */
    private static void installAPk(Activity mContext, File apkFile) {
        if (mContext != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Runs chmod 644 on the APK so the installer can read it. An IOException is
                // ignored and installation goes on.
                ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "644", apkFile.toString()});
                builder.start();
            } catch (IOException e) {
            }
            Uri uri;
            // From Android N, a file Uri handed to another app throws FileUriExposedException, so
            // a FileProvider content Uri with a read grant is used instead. Its authority must
            // match a provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, "com.ln.lnzw.fileprovider", apkFile);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(install);
            // System.exit(0) ends this process right after the installer activity is started.
            System.exit(0);
        }
    }


}
