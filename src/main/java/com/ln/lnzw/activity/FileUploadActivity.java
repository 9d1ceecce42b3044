/*
 * Lists, uploads, previews, renames and deletes the attachments of one application. Gateway calls
 * build a JSON envelope with base, send it through request and, on success, reload the list
 * through initData. Uploads go separately, as multipart requests to the central API, and reload
 * when they complete. Row actions arrive as EventBus events, so the activity registers in onCreate
 * and unregisters in onDestroy. An upload takes two steps: the event saves the row id and opens
 * the system picker, then onActivityResult copies the picked file into the cache folder and sends
 * it.
 */
package com.ln.lnzw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.adapter.FileUploadAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.AddBean;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.FileListBean;
import com.ln.lnzw.bean.UploadFile;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 材料上传: the files of one application (extra "insid") by category. Extra "type" tells where it
 * was opened from ("bszn", "scbl", "xgsb"). Rows post AddBean events: "shangchuan" (upload),
 * "yulan" (preview), "chongmingming" (rename), "shanchu" (delete).
 */
public class FileUploadActivity extends BaseActivity {

    /**
     * This request code matches the picker's result in onActivityResult.
     */
    private static final int PICK_FILE = 901;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.no_data_ly)
    View noDataLy;

    private final List<FileListBean> list = new ArrayList<>();
    private FileUploadAdapter adapter;
    private String insid;
    private String type;
    /**
     * Id of the row whose upload button opened the picker. It is read when the file comes back,
     * and a later upload click overwrites it.
     */
    private String uploadMenuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload);
        ButterKnife.bind(this);
        insid = getIntent().getStringExtra("insid");
        type = getIntent().getStringExtra("type");
        titleTv.setText("材料上传");
        adapter = new FileUploadAdapter(this, R.layout.item_file_upload, list);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.setAdapter(adapter);
        // Registering before the first load lets row events reach onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Fields common to every file-service request; callers add the fields their method needs. The
     * token is read from storage on each call.
     */
    private JSONObject base(String method) throws Exception {
        JSONObject root = new JSONObject();
        root.put("service", "file");
        root.put("method", method);
        root.put("version", "1.0.0");
        root.put("key", "YOUR_API_KEY");
        root.put("token", spUtils.getString("token_zw"));
        return root;
    }

    private void initData() {
        // Without an application id there is nothing to list, so the empty view shows and no
        // request is made.
        if (TextUtils.isEmpty(insid)) {
            noDataLy.setVisibility(View.VISIBLE);
            return;
        }
        try {
            JSONObject root = base("list");
            root.put("insid", insid);
            // A missing type is sent as an empty string rather than left out.
            root.put("type", type == null ? "" : type);
            request(root, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sends a gateway request; a list reply refills the rows, any other success reloads them. */
    private void request(JSONObject root, final boolean isList) {
        // The dialog is dismissed in onError or onComplete, whichever ends the stream.
        waitDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
        HttpMethodString.getInstance().info.httpAddRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        BaseTokenBean bean = CommonUtils.getBase64(s);
                        // "0000" is the gateway's success code. After a rename or delete, success
                        // starts a fresh list request, which shows its own dialog.
                        if ("0000".equals(bean.getCode())) {
                            if (isList) {
                                // The list is cleared before parsing, so a null result leaves it
                                // empty and the empty view shows.
                                list.clear();
                                List<FileListBean> result = CommonUtils.jsonToList(bean.getResult(), FileListBean.class);
                                if (result != null) {
                                    list.addAll(result);
                                }
                                adapter.notifyDataSetChanged();
                                // The empty view shows only when the reply had no rows.
                                noDataLy.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                initData();
                            }
                        } else {
                            ToastFactory.getToast(activity, bean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        waitDialog.dismiss();
                        ToastFactory.getToast(activity, "请求失败").show();
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }
                });
    }

    @Subscribe
    public void onEvent(final AddBean addBean) {
        // The event's key chooses the action, and any other key is ignored.
        if ("shangchuan".equals(addBean.getKey())) {
            uploadMenuId = addBean.getId();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PICK_FILE);
        } else if ("yulan".equals(addBean.getKey())) {
            // A preview opens the row's URL in the web view screen; nothing is downloaded here.
            Intent intent = new Intent(this, WebViewKdShowActivity.class);
            intent.putExtra("url", addBean.getUrl());
            intent.putExtra("title", "文件预览");
            startActivity(intent);
        } else if ("chongmingming".equals(addBean.getKey())) {
            final EditText editText = new EditText(this);
            new AlertDialog.Builder(this).setTitle("重命名").setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty name closes the dialog without sending a request.
                            if (TextUtils.isEmpty(editText.getText())) {
                                return;
                            }
                            try {
                                JSONObject root = base("rename");
                                root.put("attachId", addBean.getId());
                                root.put("name", editText.getText().toString());
                                request(root, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("取消", null).show();
        } else if ("shanchu".equals(addBean.getKey())) {
            new AlertDialog.Builder(this).setMessage("确定删除该文件？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                JSONObject root = base("del");
                                root.put("attachId", addBean.getId());
                                request(root, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a content URI are all
        // ignored.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Any failure while copying shows a read-failure toast, and the upload is then
                // skipped.
                upload(copyToCache(data.getData()));
            } catch (Exception e) {
                ToastFactory.getToast(activity, "文件读取失败").show();
            }
        }
    }

    private File copyToCache(Uri uri) throws Exception {
        // This default name is used when neither the provider nor the URI gives one.
        String name = "upload";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        // The provider's display name comes first. Without a cursor the URI's last path segment is
        // used, for example "report.pdf" from a path that ends in /report.pdf.
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (index >= 0 && cursor.moveToFirst()) {
                name = cursor.getString(index);
            }
            cursor.close();
        } else if (uri.getLastPathSegment() != null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the text after the last separator, so the copy lands directly in the
        // cache folder. A later pick with the same name overwrites the earlier copy.
        File file = new File(getCacheDir(), new File(name).getName());
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buf = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        out.close();
        return file;
    }

    private void upload(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The form fields are the application id, the row id from the upload event (empty if
        // unset) and the token, followed by the file under its cached name as raw bytes.
        parts.add(MultipartBody.Part.createFormData("insid", insid));
        parts.add(MultipartBody.Part.createFormData("menuId", uploadMenuId == null ? "" : uploadMenuId));
        parts.add(MultipartBody.Part.createFormData("token", spUtils.getString("token_zw")));
        parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        waitDialog.show();
        HttpMethods.getInstanceCenter().info.upmeath2(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UploadFile uploadFile) {
                        // "200" is the central API's success code, unlike the gateway's "0000";
                        // any other code shows the server's message.
                        ToastFactory.getToast(activity, "200".equals(uploadFile.getCode()) ? "上传成功" : uploadFile.getMsg()).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        waitDialog.dismiss();
                        ToastFactory.getToast(activity, "上传失败").show();
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                        // The list reloads after every completed upload, whether or not it
                        // succeeded; a network error skips the reload.
                        initData();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events posted after the screen is gone from reaching it.
        EventBus.getDefault().unregister(this);
    }
}
