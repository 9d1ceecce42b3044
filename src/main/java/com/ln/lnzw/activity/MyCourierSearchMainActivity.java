/*
 * Lets the user enter a tracking number, pick a courier company and open a tracking web page for
 * them. The company is chosen in TxlActivity, started for result with request code 800. Result
 * code 850 with a "type" extra sets the displayed company name and derives courierCode through
 * CommonUtils.getCourierCode. After every text change or company pick, the submit button's
 * background is reset from the same condition the submit click checks. For a logged-in user the
 * search is first saved by saveData and the page opens only if the save succeeds; otherwise the
 * page opens directly.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.ln.lnzw.view.ClearableEditText;
import com.ln.lnzw.view.TitleArrowLineItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyCourierSearchMainActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cet_kuaididanhao)
    ClearableEditText cetKuaididanhao;
    @BindView(R.id.tl_select_complant)
    TitleArrowLineItem tlSelectComplant;
    @BindView(R.id.rl_tijaio)
    RelativeLayout rlTijaio;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    /**
     * Code of the chosen company; null until a pick arrives in onActivityResult, then used as the
     * type parameter and fastmailCom.
     */
    private String courierCode;
    /**
     * Null when not logged in, which makes submit skip the save.
     */
    private LoginBaseBean loginBaseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_courier_main);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.title_my_courier));
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        // Re-evaluates the submit button's look after each edit.
        cetKuaididanhao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The two conditions are complements, so exactly one background is applied after
                // each change.
                editTextIsYes();
                editTextIsNo();
            }
        });
    }

    //判断条件:快递单号未输入或所属公司未选择，则取消确定背景
    private void editTextIsNo() {
        // The placeholder "请选择公司" counts as no selection, the same as empty text.
        if (TextUtils.isEmpty(cetKuaididanhao.getText().toString()) || tlSelectComplant.getDetailContent().equals("请选择公司") || TextUtils.isEmpty(tlSelectComplant.getDetailContent())) {
            rlTijaio.setBackground(getResources().getDrawable(R.drawable.button_bg_no));
        }
    }

    //判断条件:快递单号已输入且所属公司已选择，则修改确定背景
    private void editTextIsYes() {
        if (!TextUtils.isEmpty(cetKuaididanhao.getText().toString()) && !tlSelectComplant.getDetailContent().equals("请选择公司") && !TextUtils.isEmpty(tlSelectComplant.getDetailContent())) {
            rlTijaio.setBackground(getResources().getDrawable(R.drawable.button_bg_yes));
        }
    }

    @OnClick({R.id.iv_back, R.id.tl_select_complant, R.id.rl_tijaio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tl_select_complant:
                Intent intent = new Intent(this, TxlActivity.class);
                // Request code 800 is matched in onActivityResult.
                startActivityForResult(intent, 800);
                break;
            case R.id.rl_tijaio:
                // Same condition as editTextIsYes, so tapping the grey button does nothing. A
                // logged-in user's search is kept as a courier record first (saveData opens the page).
                if (!TextUtils.isEmpty(cetKuaididanhao.getText().toString()) && !tlSelectComplant.getDetailContent().equals("请选择公司") && !TextUtils.isEmpty(tlSelectComplant.getDetailContent())) {
                    if (loginBaseBean != null) {
                        saveData();
                        break;
                    }
                    Intent intent1 = new Intent(this, WebViewKdShowActivity.class);
                    intent1.putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + courierCode + "&postid=" + cetKuaididanhao.getText().toString());
                    intent1.putExtra("title", "快递查询");
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 850 with data updates the selection; otherwise the previous company
        // stays.
        if (requestCode == 800 && resultCode == 850 && data != null) {
            String content = data.getStringExtra("type");
            // The display name is mapped to the code used in the URL and the save request.
            courierCode = CommonUtils.getCourierCode(content);
            tlSelectComplant.setDetail(content);
            // The company is part of the submit condition, so the button look is recomputed.
            editTextIsYes();
            editTextIsNo();
        }
    }

    private void saveData() {
        waitDialog.show();
        JSONObject root = new JSONObject();
        try {
            root.put("service", "fastmail");
            root.put("method", "insert");
            root.put("version", "1.0.0");
            root.put("key", "YOUR_API_KEY");
            if (loginBaseBean != null) {
                // Same managerId rule as the list screen: SCORE "2" uses the first agent's id,
                // anything else uses the UUID.
                if (loginBaseBean.getSCORE().equals("2")) {
                    root.put("managerId", loginBaseBean.getAgents().get(0).getId());
                } else {
                    root.put("managerId", loginBaseBean.getUUID());
                }
            }
            // Sends the company's display name, the tracking number and the derived code.
            root.put("fastmailGS", tlSelectComplant.getDetailContent());
            root.put("fastmailNo", cetKuaididanhao.getText().toString());
            root.put("fastmailCom", courierCode);
            // The token is read through activity.spUtils here.
            root.put("token", activity.spUtils.getString("token_zw"));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(root)
            );
            HttpMethodString.getInstance().info.httpAddRequest(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String requestBody) {
                            BaseTokenBean bean = CommonUtils.getBase64(requestBody);
                            // On "0000" the page opens with the same URL as the logged-out path;
                            // any other code shows the server's message and stays on this screen.
                            if (bean.getCode().equals("0000")) {
                                Intent intent = new Intent(MyCourierSearchMainActivity.this, WebViewKdShowActivity.class);
                                intent.putExtra("url", "https://m.kuaidi100.com/index_all.html?type=" + courierCode + "&postid=" + cetKuaididanhao.getText().toString());
                                intent.putExtra("title", "快递查询");
                                startActivity(intent);
                            } else {
                                ToastFactory.getToast(MyCourierSearchMainActivity.this, bean.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is closed on both error and completion.
                            waitDialog.dismiss();
                            Log.e("www", "onError---->" + e.getMessage());
                            ToastFactory.getToast(MyCourierSearchMainActivity.this, "保存记录失败").show();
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
