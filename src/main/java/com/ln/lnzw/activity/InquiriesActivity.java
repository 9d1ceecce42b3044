/*
 * Lets the user look up the progress of an application by its number and opens a result screen
 * with the details that come back. The submit button's background follows whether the number field
 * is empty. A tap on submit with a non-empty number runs the query with the stored "user_uid". The
 * reply code then decides what happens: for "200" with a result, the fields go into a Bundle and
 * InquiriesResultActivity is launched. For "200" with no result, for "500", or on a network error,
 * a toast is shown instead.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.InquiriesBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InquiriesActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_banjianbianhao)
    ClearableEditText etBanjianbianhao;
    @BindView(R.id.et_shenbaozhuti)
    ClearableEditText etShenbaozhuti;
    @BindView(R.id.rl_tijiao)
    RelativeLayout rlTijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiries);
        ButterKnife.bind(this);
        // The text watcher is attached only after ButterKnife.bind, because the bound fields are
        // null before it.
        setView();
    }

    /**
     * Runs the lookup on the io scheduler and handles the reply on the main thread, since onNext
     * shows toasts and starts an activity.
     */
    private void initData() {
        //查询申报登记
        HttpMethods.getInstanceCenter().info.getInquiries(spUtils.getString("user_uid"), etBanjianbianhao.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InquiriesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InquiriesBean inquiriesBean) {
                        Log.i("123", "onNext: " + inquiriesBean.toString());
                        // Only "200" and "500" lead to any feedback; any other code is logged and
                        // then nothing is shown.
                        if ("200".equals(inquiriesBean.getCode())) {
                            Bundle b = new Bundle();
                            // A "200" reply with a null result means the number matched nothing.
                            // The Bundle is only used in the else branch.
                            if (inquiriesBean.getResult() == null) {
                                ToastFactory.getToast(activity, "未找到该申请编号对应的进度").show();
                            } else {
                                // These keys must match the ones InquiriesResultActivity reads; a
                                // mismatched key reaches it as a null extra.
                                b.putString("Zhuangtai", inquiriesBean.getResult().getAcceptStatus());
                                b.putString("Shenqingbianhao", inquiriesBean.getResult().getApplyNo());
                                b.putString("Shixiangmingcheng", inquiriesBean.getResult().getItemTitle());
                                b.putString("Shoulibumen", inquiriesBean.getResult().getAcceptDept());
                                b.putString("Dangqianzhuangtai", inquiriesBean.getResult().getAcceptStatus());
                                b.putString("Chuangjianriqi", inquiriesBean.getResult().getApplyTime());
                                // ActivityUtils starts the result screen with the Bundle as
                                // extras, leaving this screen on the back stack.
                                ActivityUtils.startActivity(b, InquiriesResultActivity.class);
                            }
                        }
                        if ("500".equals(inquiriesBean.getCode())) {
                            ToastFactory.getToast(activity, inquiriesBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("123", "onError: ", e);
                        // Any failure, such as a network or parse error, ends here with a generic
                        // toast instead of a crash.
                        ToastFactory.getToast(activity, "查询失败，请稍后重试").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setView() {
        Log.i("123", "setView: " + spUtils.getString("user_uid"));
        etBanjianbianhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two checks are complementary, so after each edit exactly one of them sets
                // the background: "yes" when text is present, "no" when the field is cleared.
                editTextIsYes();
                editTextIsNo();
            }
        });
    }

    private void editTextIsNo() {
        if (TextUtils.isEmpty(etBanjianbianhao.getText())) {
            rlTijiao.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    private void editTextIsYes() {
        if (!TextUtils.isEmpty(etBanjianbianhao.getText())) {
            rlTijiao.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tijiao:
                // A tap with an empty number field returns silently and sends no request.
                if (TextUtils.isEmpty(etBanjianbianhao.getText()) || TextUtils.isEmpty(etBanjianbianhao.getText())) {
                    return;
                } else {
                    initData();
                }
                break;
        }
    }
}
