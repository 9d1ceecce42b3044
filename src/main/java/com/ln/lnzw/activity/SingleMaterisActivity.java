/*
 * Shows the header of one application record passed in the intent and fetches that record's
 * material list from the gateway. onCreate fills the three labels, then initData posts a file/list
 * request for the record's insId with the stored token. The reply is decoded into a BaseTokenBean,
 * and its result into FileListBean entries that are joined into one numbered text for tvMaterials.
 * The wait dialog opened before the request is closed on completion or on error.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.FileListBean;
import com.ln.lnzw.bean.RecordBean;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import org.json.JSONObject;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.ln.lnzw.net.HttpMethodString;

/**
 * 材料告知单 of one application: extra "bean", a RecordBean; lists the materials of its insId.
 */
public class SingleMaterisActivity extends BaseActivity {

    @BindView(R.id.tv_process_name)
    TextView tvProcessName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_runnumber)
    TextView tvRunnumber;
    @BindView(R.id.tv_materials)
    TextView tvMaterials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_materis);
        ButterKnife.bind(this);
        // Without a record nothing is filled and no request is sent, so the labels stay as
        // inflated.
        RecordBean bean = (RecordBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        tvProcessName.setText("事项名称：" + text(bean.getProcessName()));
        tvDepartment.setText("受理部门：" + text(bean.getDepartment_name()));
        tvRunnumber.setText("办件编号：" + text(bean.getRunnumber()));
        initData(bean.getInsId());
    }

    /**
     * Maps null to an empty string so that a missing field shows as the label alone, e.g. "受理部门："
     * rather than "受理部门：null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void initData(String insId) {
        // The try is needed because JSONObject.put declares JSONException; any exception caught
        // here is only printed.
        try {
            JSONObject root = new JSONObject();
            root.put("service", "file");
            root.put("method", "list");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("insid", insId);
            // The token saved under "token_zw" in the default preferences.
            root.put("token", spUtils.getString("token_zw"));
            waitDialog.show();
            // The request JSON goes through CommonUtils.addBase64 and is sent as a UTF-8 JSON
            // body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(root));
            // The call runs on the io scheduler and its callbacks run on the main thread, which
            // lets them touch views and the dialog.
            HttpMethodString.getInstance().info.httpAddRequest(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered with the activity so that the subscription is cleared in
                            // onDestroy and no callback reaches a finished screen.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String s) {
                            BaseTokenBean bean = CommonUtils.getBase64(s);
                            // Any code other than "0000" shows the server's msg as a toast and
                            // leaves tvMaterials unchanged.
                            if (!"0000".equals(bean.getCode())) {
                                ToastFactory.getToast(activity, bean.getMsg()).show();
                                return;
                            }
                            List<FileListBean> files = CommonUtils.jsonToList(bean.getResult(), FileListBean.class);
                            StringBuilder sb = new StringBuilder();
                            if (files != null) {
                                for (int i = 0; i < files.size(); i++) {
                                    FileListBean f = files.get(i);
                                    // A file with null items counts as zero submitted copies.
                                    int n = f.getItems() == null ? 0 : f.getItems().size();
                                    // One line per file. For example, a second entry that is
                                    // required and has two items reads "2. <name_cn>（必交）  已提交2份".
                                    // required must be the exact string "true".
                                    sb.append(i + 1).append(". ").append(f.getName_cn())
                                            .append("true".equals(f.getRequired()) ? "（必交）" : "")
                                            .append("  已提交").append(n).append("份\n");
                                }
                            }
                            // A null or empty list leaves the builder empty, so the placeholder
                            // text is shown instead.
                            tvMaterials.setText(sb.length() == 0 ? "暂无材料" : sb.toString());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is closed here because onComplete is not called after
                            // onError.
                            waitDialog.dismiss();
                            tvMaterials.setText("材料获取失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {
                            waitDialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
