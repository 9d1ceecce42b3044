/*
 * Lets the user type feedback of at most MAX_LENGTH characters, rejects input matching the emoji
 * pattern, shows a live character count and posts the text to the server. onCreate attaches an
 * input filter chain and a text watcher to the edit field. Tapping send in onViewClicked requires
 * non-empty text and a passed double-click check, then shows the wait dialog and calls getPost.
 * getPost builds a JSON request, encodes it with CommonUtils.addBase64, and handles the decoded
 * reply on the main thread, dismissing the wait dialog in onNext, onError and onComplete.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CancleUtil;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/*
 * 意见反馈
 * */
public class FeedbackActivity extends BaseActivity {
    /**
     * Shared by the LengthFilter and the counter text, so changing it changes both; with 100,
     * typing 37 characters shows "37/100".
     */
    private int MAX_LENGTH = 100;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cet_yijianfankui)
    EditText cetYijianfankui;
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        /*屏蔽表情*/
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One match anywhere in the inserted chunk rejects the whole chunk. Returning an
                // empty string drops the insertion, while returning null keeps source unchanged,
                // so pasting two letters plus one matching character inserts nothing.
                Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(activity, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the emoji check sees the raw insertion before
        // LengthFilter trims it to fit within MAX_LENGTH.
        cetYijianfankui.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(MAX_LENGTH)});

        cetYijianfankui.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = cetYijianfankui.getText().toString();
                // Runs after every edit, including the clear after a successful send, which resets
                // the counter to "0/100".
                tvZishu.setText(content.length() + "/" + MAX_LENGTH);
                // Fires on each edit that leaves exactly MAX_LENGTH characters, because
                // LengthFilter keeps the text from going past it.
                if (cetYijianfankui.getText().length() == MAX_LENGTH) {
                    Toast.makeText(activity, "已到字数限制", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fasong:
                // Empty text never reaches the server. The wait dialog is shown before getPost so
                // that its callbacks have a dialog to dismiss.
                if (!TextUtils.isEmpty(cetYijianfankui.getText().toString())) {
                    if (!CancleUtil.isFastDoubleClick()) {
                        waitDialog.show();
                        getPost();
                    }
                } else {
                    ToastFactory.getToast(this, "输入内容不能为空").show();
                }
                break;
        }
    }

    private void getPost() {

        JSONObject root = new JSONObject();
        try {
            // service and method select the server operation, and token_zw is read from SPUtils at
            // send time. The whole object is then passed through CommonUtils.addBase64 and sent as
            // the JSON body.
            root.put("service", "feedBackInfo");
            root.put("method", "save");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            root.put("content", cetYijianfankui.getText().toString());
            root.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root));

            HttpMethodString.getInstance().info.httpAddRequest(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    // The reply is decoded by CommonUtils.getBase64, and only code "0000" counts
                    // as success. Success toasts and clears the field; any other code toasts the
                    // server's msg and leaves the text for another try.
                    BaseTokenBean bean = CommonUtils.getBase64(s);
                    if (!"0000".equals(bean.getCode())) {
                        ToastFactory.getToast(activity, bean.getMsg()).show();
                    } else {
                        Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                        cetYijianfankui.setText("");
                    }

                    waitDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // Network or decoding errors are only logged and close the dialog, so the
                    // typed text stays in place for a resend.
                    Log.e("www", "onError---->" + (e.getMessage()));
                    waitDialog.dismiss();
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
}
