/*
 * Shows the details of one service item named by intent extras and lets the user add it to or
 * remove it from a collection. onCreate binds the views and then starts two independent requests:
 * one asks whether the item is already collected and sets the icon, and the other loads the item
 * details, keeps the dept and expand beans and fills sixteen text views. The click handler opens a
 * text screen or a web screen for each section, and it toggles the collection through
 * cancelCollect or addCollect. Three fields are shared between the callbacks and the click
 * handler: isCollect, deptBean and expandBean.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.AddCollectBean;
import com.ln.lnzw.bean.IsCollectBean;
import com.ln.lnzw.bean.WorkDetailsBean;
import com.ln.lnzw.net.HttpMethods;
import com.ln.lnzw.utils.WorkDetailsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 事务服务事项表单
 */
public class HandleaffairsServiceFormsActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these bound views, so they are null until that call
     * returns.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.ll_shenqing)
    LinearLayout llShenqing;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R.id.rl_shenqingtiaojian)
    RelativeLayout rlShenqingtiaojian;
    @BindView(R.id.rl_shenqingcailiao)
    RelativeLayout rlShenqingcailiao;
    @BindView(R.id.rl_banliliucheng)
    RelativeLayout rlBanliliucheng;
    @BindView(R.id.rl_shoufeiqingkuang)
    RelativeLayout rlShoufeiqingkuang;
    @BindView(R.id.rl_zhongjiefuwu)
    RelativeLayout rlZhongjiefuwu;
    @BindView(R.id.rl_shenpijieguo)
    RelativeLayout rlShenpijieguo;
    @BindView(R.id.rl_banjiegongshi)
    RelativeLayout rlBanjiegongshi;
    @BindView(R.id.rl_jiujitujing)
    RelativeLayout rlJiujitujing;
    @BindView(R.id.rl_changjianwenti)
    RelativeLayout rlChangjianwenti;
    @BindView(R.id.textview2)
    TextView textview2;
    /**
     * setTextView fills tvContent1 through tvContent16 in order from the details response.
     */
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_content5)
    TextView tvContent5;
    @BindView(R.id.tv_content6)
    TextView tvContent6;
    @BindView(R.id.tv_content7)
    TextView tvContent7;
    @BindView(R.id.tv_content8)
    TextView tvContent8;
    @BindView(R.id.tv_content9)
    TextView tvContent9;
    @BindView(R.id.tv_content10)
    TextView tvContent10;
    @BindView(R.id.tv_content11)
    TextView tvContent11;
    @BindView(R.id.tv_content12)
    TextView tvContent12;
    @BindView(R.id.tv_content13)
    TextView tvContent13;
    @BindView(R.id.tv_content14)
    TextView tvContent14;
    @BindView(R.id.tv_content15)
    TextView tvContent15;
    @BindView(R.id.tv_content16)
    TextView tvContent16;

    /**
     * itemId keys the details request and the web page URLs, and itemCode keys the three
     * collection requests. itemTitle is sent only when adding to the collection.
     */
    private String itemId, itemTitle, itemCode;
    /**
     * Both beans stay null until a details response with code "200" arrives, so the click cases
     * that read them check for null first.
     */
    private WorkDetailsBean.ResultBean.DeptBean deptBean;
    private WorkDetailsBean.ResultBean.DeptExpandBean expandBean;
    /**
     * A new Bundle is built for each navigation tap, so no extras carry over from one screen to
     * the next.
     */
    private Bundle b;
    /**
     * This flag starts false. It picks the collection icon and decides whether a tap on ivShoucang
     * adds the item or cancels it.
     */
    private Boolean isCollect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handleaffairs_service_forms);
        // Binding has to come before the requests below, because their callbacks write to the
        // bound views.
        ButterKnife.bind(this);
        // The extras are read before either request starts, since both requests use them. A
        // missing extra leaves its field null.
        itemId = getIntent().getStringExtra("itemId");
        itemTitle = getIntent().getStringExtra("itemTitle");
        itemCode = getIntent().getStringExtra("itemCode");
        Log.i("123", "onCreate: " + itemId);
        // These two requests run independently, so either response may arrive first.
        isCollect();
        initData();
    }

    /**
     * 查询项目是否收藏
     */
    private void isCollect() {
        Log.i("000", "USER_UID: " + spUtils.getString("user_uid"));
        Log.i("000", "itemCode: " + itemCode);
        Log.i("000", "itemTitle: " + itemTitle);
        // The token and user id are read from spUtils under the keys "token" and "user_uid". The
        // request runs on the io scheduler, and its callbacks run on the main thread so they can
        // touch views.
        HttpMethods.getInstanceCenter().info.isCollect(spUtils.getString("token"),
                spUtils.getString("user_uid"), itemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsCollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription in this class is handed to the base class's
                        // addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(IsCollectBean isCollectBean) {
                        Log.i("000", "eeeeee: " + isCollectBean.toString());
                        // Only code "200" updates the flag. Any other code keeps the previous
                        // value, so with the initial false the plain icon is shown.
                        if ("200".equals(isCollectBean.getCode())) {
                            isCollect = isCollectBean.isResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("000", "eeeeee: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Under the RxJava contract this runs after onNext, so code "200" with
                        // result true ends with icon_shoucang_l. After onError, onComplete is not
                        // called and the icon is left as the layout set it.
                        if (isCollect) {
                            ivShoucang.setImageResource(R.mipmap.icon_shoucang_l);

                        } else {
                            ivShoucang.setImageResource(R.mipmap.icon_shoucang);

                        }
                    }
                });
    }

    private void initData() {
        HttpMethods.getInstanceCenter().info.getWorkDetails(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WorkDetailsBean workDetailsBean) {
                        // Only a "200" response stores the beans and fills the text views. Any
                        // other code leaves both beans null and the views unchanged.
                        if ("200".equals(workDetailsBean.getCode())) {
                            deptBean = workDetailsBean.getResult().getDept();
                            expandBean = workDetailsBean.getResult().getDeptExpand();
                            setTextView(deptBean, expandBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("123", "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Some fields are copied straight into the views. Others pass through WorkDetailsUtils, which
     * turns a stored code into display text. Both beans are dereferenced here, which is why the
     * only caller passes them from a "200" response.
     */
    private void setTextView(WorkDetailsBean.ResultBean.DeptBean deptBean, WorkDetailsBean.ResultBean.DeptExpandBean expandBean) {
        tvContent1.setText(deptBean.getQl_name());
        tvContent2.setText(deptBean.getQl_name_yw());
        tvContent3.setText(deptBean.getItem_code());
        tvContent4.setText(WorkDetailsUtils.getTypeAuthority(deptBean.getQl_kind()));
        tvContent5.setText(WorkDetailsUtils.getSourcePower(expandBean.getItemsource()));
        tvContent6.setText(WorkDetailsUtils.getExerciselevel(deptBean.getShiquancj()));
        tvContent7.setText(WorkDetailsUtils.getProcessingType(deptBean.getBjtype()));
        tvContent8.setText(WorkDetailsUtils.getServiceTargetsAreas(deptBean.getQl_object()));
        // The two law-basis strings are joined with no separator into a single view.
        tvContent9.setText(deptBean.getLawbasis() + deptBean.getQl_lawbasis());
        tvContent10.setText(deptBean.getQxhf());
        tvContent11.setText(deptBean.getSljg());
        tvContent12.setText(WorkDetailsUtils.getInstitutionalNature(deptBean.getSljgxz()));
        tvContent13.setText(deptBean.getJdjg());
        tvContent14.setText(deptBean.getAccept_address());
        tvContent15.setText(deptBean.getAccept_time());
        tvContent16.setText(deptBean.getLink_tel());

    }


    @OnClick({R.id.iv_back, R.id.rl_shenqingtiaojian, R.id.rl_shenqingcailiao, R.id.rl_banliliucheng, R.id.rl_shoufeiqingkuang, R.id.rl_zhongjiefuwu, R.id.rl_shenpijieguo, R.id.rl_banjiegongshi, R.id.rl_jiujitujing, R.id.rl_changjianwenti, R.id.iv_shoucang, R.id.ll_shenqing, R.id.ll_zixun})
    public void onViewClicked(View view) {
        // The sections fall into two kinds. Text screens get a "text" extra taken from expandBean,
        // while web screens get a "webUrl" that is either built from itemId or taken from
        // deptBean. Every screen also gets a "name" extra as its title.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shoucang:
                // Whether a tap adds or cancels depends on the flag, and the flag changes only
                // when a collection response arrives.
                if (isCollect) {
                    Log.i("000", "eeeeee: " + "123123");
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.rl_shenqingtiaojian:
                // Until the details have loaded, tapping this row does nothing.
                if (expandBean == null) {
                    break;
                }
                b = new Bundle();
                b.putString("text", expandBean.getSqtj());
                b.putString("name", "申请条件");
                ActivityUtils.startActivity(b, TextViewActivity.class);
                break;
            case R.id.rl_shenqingcailiao:
                b = new Bundle();
                // itemId is appended as the itemGuId query parameter. The fee, agency, approval
                // and question pages below are built the same way.
                b.putString("webUrl", "http://203.0.113.10:8618/api/app/matter/ywfile?itemGuId=" + itemId);
                b.putString("name", "申请材料");
                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                break;
            case R.id.rl_banliliucheng:
                // The flow page URL comes from deptBean itself rather than from itemId, so this
                // row needs the details to be loaded.
                if (deptBean == null) {
                    break;
                }
                Log.i("123", "onViewClicked: " + deptBean.getFlow_imageurl());
                b = new Bundle();
                b.putString("webUrl", deptBean.getFlow_imageurl());
                b.putString("name", "办理流程");
                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                break;
            case R.id.rl_shoufeiqingkuang:
                b = new Bundle();
                b.putString("webUrl", "http://203.0.113.10:8618/api/app/matter/ChargeItem?itemGuId=" + itemId);
                b.putString("name", "收费情况");
                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                break;
            case R.id.rl_zhongjiefuwu:
                b = new Bundle();
                b.putString("webUrl", "http://203.0.113.10:8618/api/app/matter/Agency?itemGuId=" + itemId);
                b.putString("name", "中介服务");
                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                break;
            case R.id.rl_shenpijieguo:
                b = new Bundle();
                b.putString("webUrl", "http://203.0.113.10:8618/api/app/matter/approval?itemGuId=" + itemId);
                b.putString("name", "审批结果");
                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                break;
            // Like the conditions row, this shows a text field from expandBean and does nothing
            // before the details load.
            case R.id.rl_jiujitujing:
                if (expandBean == null) {
                    break;
                }
                b = new Bundle();
                b.putString("text", expandBean.getJjtj());
                b.putString("name", "救济途径");
                ActivityUtils.startActivity(b, TextViewActivity.class);
                break;
            case R.id.rl_changjianwenti:
                b = new Bundle();
                b.putString("webUrl", "http://203.0.113.10:8618/api/app/matter/Question?itemGuId=" + itemId);
                b.putString("name", "常见问题");
                ActivityUtils.startActivity(b, UserAgreementActivity.class);
                break;
            // ll_shenqing, ll_zixun and rl_banjiegongshi are listed in @OnClick but have no case
            // of their own, so taps on them land here and do nothing.
            default:
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // This uses the same token, user id and itemCode as the status query.
        HttpMethods.getInstanceCenter().info.cancelCollect(spUtils.getString("token"), spUtils.getString("user_uid"), itemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsCollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(IsCollectBean isCollectBean) {
                        Log.i("000", "11111: " + isCollectBean.toString());
                        // On "200" the flag takes the server's result value. onComplete then
                        // redraws the icon from whatever the flag holds.
                        if ("200".equals(isCollectBean.getCode())) {
                            isCollect = isCollectBean.isResult();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("000", "11111: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // This makes the same icon choice as the completion handler of the status
                        // query.
                        ivShoucang.setImageResource(isCollect ? R.mipmap.icon_shoucang_l : R.mipmap.icon_shoucang);
                    }
                });


    }

    /**
     * 收藏
     */
    private void addCollect() {
        // Besides the token, user id and itemCode used by the other collection calls, this request
        // also sends itemTitle.
        HttpMethods.getInstanceCenter().info.addCollect(spUtils.getString("token"), spUtils.getString("user_uid"), itemCode, itemTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddCollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AddCollectBean addCollectBean) {
                        Log.i("000", "11111: " + addCollectBean.toString());
                        // On "200" the icon and the flag are set right here in onNext, not in
                        // onComplete. Other codes and errors leave both unchanged.
                        if ("200".equals(addCollectBean.getCode())) {
                            ivShoucang.setImageResource(R.mipmap.icon_shoucang_l);
                            isCollect = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
