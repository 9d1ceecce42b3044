/*
 * Shows the details of one application record and offers actions that depend on the record's
 * status. onCreate reads the RecordNewBean passed under "bean" and the logged-in user's info, then
 * initData fetches the full record by project number. When that fetch succeeds, the first returned
 * RecordBean is kept in mRecordBean, and setView fills the labels and builds a row of action tags
 * from the status. Each tap on a tag either opens another activity with mRecordBean or sends a
 * further request that reads from that shared field. Every request builds the same JSON envelope,
 * encodes it with CommonUtils.addBase64, sends it on an io thread, handles the reply on the main
 * thread, and registers its subscription through addDisposable.
 */
package com.ln.lnzw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.BaseTokenBean;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.bean.RecordBean;
import com.ln.lnzw.bean.RecordNewBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.CancleUtil;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Screen for one application record. Until initData's reply arrives, mRecordBean is null and no
 * action tags exist, so every action method can assume the record has loaded.
 */
public class DoThingRecordDetailActivity extends BaseActivity {


    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them can be used
     * before that call.
     */
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status_type)
    TextView tvStatusType;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_do_thing_type)
    TextView tvDoThingType;
    @BindView(R.id.tv_do_thing_time)
    TextView tvDoThingTime;
    @BindView(R.id.tv_do_thing_number)
    TextView tvDoThingNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_shixiangmingcheng)
    TextView tvShixiangmingcheng;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * The record loaded from the itemdetils reply. Only initData's onNext assigns it, and setView,
     * every action request and every started activity read from it.
     */
    private RecordBean mRecordBean;
    /**
     * Login info, read once in onCreate. Only cksqb and getHzBzsqUrl use it, to decide whether to
     * add an agent id.
     */
    private LoginBaseBean loginBaseBean;
    /**
     * The record passed in by the caller. It only supplies the ProjectNo for the detail request.
     */
    private RecordNewBean mRequestbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_do_thing_record);
        // Binding must come before titleTv is used on the next line, because the fields are null
        // until then.
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.title_do_thing_record));
        // The caller must put a RecordNewBean under the "bean" extra. Any other type under that
        // key makes this cast throw.
        mRequestbean = (RecordNewBean) getIntent().getExtras().getSerializable("bean");
        loginBaseBean = CommonUtils.getLoginUserInfo(this);
        // Loading starts at once. The views stay blank until the asynchronous reply reaches
        // setView.
        initData();
    }

    /**
     * Requests the record details with method "itemdetils", keyed by the incoming ProjectNo.
     */
    private void initData() {
        // The dialog is shown before the request and is dismissed in either onError or onComplete,
        // so it closes on both success and failure.
        waitDialog.show();
        JSONObject doThingRecord = new JSONObject();
        try {
            doThingRecord.put("service", "hz");
            doThingRecord.put("method", "itemdetils");
            doThingRecord.put("key", "YOUR_API_KEY");
            doThingRecord.put("version", "1.0.0");
            doThingRecord.put("ProjectNo", mRequestbean.getProjectNo());
            doThingRecord.put("appkey", "YOUR_APP_KEY");
            // The session token is read from SPUtils under "token_zw", the same key every request
            // in this class uses.
            doThingRecord.put("token", SPUtils.getInstance().getString("token_zw"));
            // The JSON object is not sent as is. CommonUtils.addBase64 transforms it first, and
            // the result is posted with a JSON media type.
            RequestBody getRecordParams = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(doThingRecord));
            HttpMethodString.getInstance().info.httpAddRequest(getRecordParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Handing the subscription to addDisposable lets BaseActivity manage
                            // it along with the activity.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(final String requestBody) {
                            // The reply string is decoded by CommonUtils.getBase64, the
                            // counterpart of addBase64, into a code, message and result.
                            BaseTokenBean evaluateRecordBean = CommonUtils.getBase64(requestBody);
                            // Only the code "0000" counts as success. Any other code leaves the
                            // screen empty and shows no message.
                            if ("0000".equals(evaluateRecordBean.getCode())) {
                                // The result is parsed as a list of RecordBean, but only the first
                                // element is used. A null or empty list leaves mRecordBean null
                                // and setView uncalled.
                                List<RecordBean> mEvaluateListBean = CommonUtils.jsonToList(evaluateRecordBean.getResult(), RecordBean.class);
                                if (mEvaluateListBean != null && !mEvaluateListBean.isEmpty()) {
                                    mRecordBean = mEvaluateListBean.get(0);
                                    setView();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "接口异常" + e.toString());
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

    /**
     * Fills the labels and builds the action tags. It runs only from initData's success path.
     */
    private void setView() {
        // Guards against being reached before a record has been stored.
        if (mRecordBean != null) {
            // The top status label shows the raw state string. The line below repeats the same
            // value inside a label.
            tvStatusType.setText(mRecordBean.getInsState());
            // Each label keeps its prefix in the default color and wraps the value in a font tag
            // colored #666666. Html.fromHtml turns that markup into styled text.
            tvDepartment.setText(Html.fromHtml("受理部门：" + "<font color='#666666'>" + mRecordBean.getDepartment_name() + "</font>"));
            tvDoThingType.setText(Html.fromHtml("当前状态：" + "<font color='#666666'>" + mRecordBean.getInsState() + "</font>"));
            // The start time is converted by CommonUtils.parseLongFromDate before being shown.
            tvDoThingTime.setText(Html.fromHtml("创建日期：" + "<font color='#666666'>" + CommonUtils.parseLongFromDate(mRecordBean.getStartTime()) + "</font>"));
            tvDoThingNumber.setText(Html.fromHtml("申请编号：" + "<font color='#666666'>" + mRecordBean.getRunnumber() + "</font>"));
            tvShixiangmingcheng.setText(Html.fromHtml("事项名称：" + "<font color='#666666'>" + mRecordBean.getProcessName() + "</font>"));
            // The tag labels are chosen by the exact state string. The same strings are the
            // dispatch keys in onTagClick below, so a label changed here must also change there.
            // For example, state "待审核" gives three tags: "材料告知单", "咨询" and "撤回申请". A state not
            // listed here leaves the list empty, so no tags are shown.
            final List<String> mVals = new ArrayList<>();
            if (mRecordBean.getInsState().equals("未提交")) {
                mVals.add(0, "修改申请");
                mVals.add(1, "删除申请");
            } else if (mRecordBean.getInsState().equals("补正")) {
                mVals.add(0, "补正修改");
                mVals.add(1, "查看补正原因");
            } else if (mRecordBean.getInsState().equals("待审核")) {
                mVals.add(0, "材料告知单");
                mVals.add(1, "咨询");
                mVals.add(2,"撤回申请");
            } else if (mRecordBean.getInsState().equals("收费")) {
                mVals.add(0, "咨询");
            } else if (mRecordBean.getInsState().equals("正在办理")) {
                mVals.add(0, "受理告知单");
                mVals.add(1, "查看申请表");
                mVals.add(2, "咨询");
            } else if (mRecordBean.getInsState().equals("不予批准")) {
                mVals.add(0, "投诉");
                mVals.add(1, "评议");
                mVals.add(2, "查看不予批准原因");
            } else if (mRecordBean.getInsState().equals("不予受理")) {
                mVals.add(0, "投诉");
                mVals.add(1, "评议");
                mVals.add(2, "查看不予受理原因");
            } else if (mRecordBean.getInsState().equals("批准")) {
                mVals.add(0, "投诉");
                mVals.add(1, "评议");
            } else if (mRecordBean.getInsState().equals("补正反馈")) {
                mVals.add(0, "咨询");
            }
            // The adapter and the click listener share this one final list, so a tapped position
            // maps straight to its label.
            idFlowlayout.setAdapter(new MyTagAdaper(mVals));
            // A tap is dispatched by comparing the tag's text with each known label in turn.
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // CancleUtil.isFastDoubleClick filters out rapid repeat taps. A filtered tap
                    // does nothing but is still reported as handled.
                    if (!CancleUtil.isFastDoubleClick()) {
                        String type = mVals.get(position);
                        if (type.equals("修改申请")) {
                            // An edit first asks the server whether the record can be changed.
                            // departmentUpdate then decides whether the edit form opens.
                            departmentUpdate();
                        } else if (type.equals("删除申请")) {
                            // Deletion asks for confirmation first. Only the positive button calls
                            // removeItem, and the negative button just closes the dialog.
                            new AlertDialog.Builder(DoThingRecordDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("您确定删除该条事项么？")
                                    .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            removeItem();
                                        }
                                    })
                                    .setNegativeButton("取消",  new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        } else if (type.equals("补正修改")) {
                            // A correction edit skips the permission check and requests the form
                            // URL directly.
                            getHzBzsqUrl();
                        } else if (type.equals("查看补正原因")) {
                            // Each reason tag calls lookItem with its own label, and that label is
                            // passed on as the "type" extra.
                            lookItem("查看补正原因");
                        } else if (type.equals("查看不予批准原因")) {
                            lookItem("查看不予批准原因");
                        } else if (type.equals("查看不予受理原因")) {
                            lookItem("查看不予受理原因");
                        } else if (type.equals("咨询")) {
                            // The consult, complaint, review and notice screens all receive the
                            // full mRecordBean under the key "bean".
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", mRecordBean);
                            ActivityUtils.startActivity(bundle, activity, ConsultingActivity.class);
                        } else if (type.equals("投诉")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", mRecordBean);
                            ActivityUtils.startActivity(bundle, activity, ComplaintsActivity.class);
                        } else if (type.equals("评议")) {
                            // Is_rated is compared as the string "true". An already rated record
                            // gets a toast and returns false instead of opening the review screen.
                            if (mRecordBean.getIs_rated().equals("true")) {
                                ToastFactory.getToast(DoThingRecordDetailActivity.this, "该事项已经评议").show();
                                return false;
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", mRecordBean);
                                ActivityUtils.startActivity(bundle, activity, ReviewActivity.class);
                            }

                        } else if (type.equals("查看审批结果获取方式")) {

                        } else if (type.equals("撤回申请")) {
                            // Withdrawal is confirmed the same way as deletion, and only the
                            // positive button calls backItem.
                            new AlertDialog.Builder(DoThingRecordDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("您确定撤回该条事项么？")
                                    .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            backItem();
                                        }
                                    })
                                    .setNegativeButton("取消",  new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        } else if (type.equals("材料告知单")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", mRecordBean);
                            ActivityUtils.startActivity(bundle, activity, SingleMaterisActivity.class);
                        } else if (type.equals("受理告知单")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", mRecordBean);
                            ActivityUtils.startActivity(bundle, activity, AcceptInformActivity.class);
                        } else if (type.equals("查看申请表")) {
                            // Viewing the application form fetches its URL through cksqb.
                            cksqb();
                        }
                    }
                    // Every tap that gets past the early return is reported as consumed.
                    return true;
                }
            });

            idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
        }
    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishing here posts no "isUpdate" event. Only a successful delete or withdrawal does
        // that.
        finish();
    }

    /**
     * Renders each action label by inflating R.layout.activity_text_bg. The cast requires that
     * layout's root to be a TextView.
     */
    class MyTagAdaper extends TagAdapter<String> {

        MyTagAdaper(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) View.inflate(DoThingRecordDetailActivity.this, R.layout.activity_text_bg, null);
            tv.setText(s);
            return tv;
        }
    }


    /**
     * Deletes the record on the server with method "removeItem", identified by its insId.
     */
    private void removeItem() {
        waitDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("service", "hz");
            jsonObject.put("method", "removeItem");
            jsonObject.put("version", "1.0.0");
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("insId", mRecordBean.getInsId());
            jsonObject.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody getRecordParams = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(jsonObject));
            HttpMethodString.getInstance().info.httpAddRequest(getRecordParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(final String requestBody) {
                            BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(baseTokenBean.getCode())) {
                                // On success, the string "isUpdate" is posted to the default
                                // EventBus so that listening screens can refresh, and then this
                                // screen closes.
                                EventBus.getDefault().post("isUpdate");
                                finish();
                            } else if (baseTokenBean != null && baseTokenBean.getMsg() != null && !"".equals(baseTokenBean.getMsg())) {
                                ToastFactory.getToast(DoThingRecordDetailActivity.this, baseTokenBean.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "接口异常" + e.toString());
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

    /**
     * Asks with method "groupupd", keyed by runnumber, whether the record may be edited. The reply
     * code then chooses the next step.
     */
    private void departmentUpdate() {
        waitDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service", "hz");
            jsonObject.put("method", "groupupd");
            jsonObject.put("version", "1.0.0");
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("runnumber", mRecordBean.getRunnumber());
            jsonObject.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody getQuxian = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(jsonObject));
            HttpMethodString.getInstance().info.httpAddRequest(getQuxian)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String requestBody) {
                            final BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            // Code "5009" goes on to getHzBzsqUrl to open the edit form. Code
                            // "5010" shows the fixed notice below. Every other code, including
                            // "0000", shows a toast saying the item cannot be modified now.
                            if ("5009".equals(baseTokenBean.getCode())) {
                                getHzBzsqUrl();
                            } else if ("5010".equals(baseTokenBean.getCode())) {
                                ToastFactory.getToast(DoThingRecordDetailActivity.this, "因机构改革，请到新部门下申请对应事项，给您带来不便，敬请谅解。").show();
                            }else {
                                ToastFactory.getToast(DoThingRecordDetailActivity.this,"当前事项暂时无法修改").show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "接口异常" + e.toString());
                            // On failure the error is only logged and the dialog closed. No toast
                            // is shown.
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

    /**
     * 撤销申请
     */
    private void backItem() {
        // Withdraws the application with method "cancelItem", identified by insId.
        waitDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service", "hz");
            jsonObject.put("method", "cancelItem");
            jsonObject.put("version", "1.0.0");
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("insId", mRecordBean.getInsId());
            jsonObject.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody getRecordParams = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(jsonObject));
            HttpMethodString.getInstance().info.httpAddRequest(getRecordParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(final String requestBody) {
                            BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            // Success behaves like removeItem: it posts "isUpdate" and finishes.
                            // Unlike removeItem, a failure code shows nothing.
                            if ("0000".equals(baseTokenBean.getCode())) {
                                EventBus.getDefault().post("isUpdate");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "接口异常" + e.toString());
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

    /**
     * 查看原因
     *
     * @param type
     */
    private void lookItem(final String type) {
        // Fetches the reason text with method "viewreason" for this insId.
        waitDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service", "hz");
            jsonObject.put("method", "viewreason");
            jsonObject.put("version", "1.0.0");
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("insId", mRecordBean.getInsId());
            jsonObject.put("token", SPUtils.getInstance().getString("token_zw"));
            RequestBody getQuxian = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    CommonUtils.addBase64(jsonObject));
            HttpMethodString.getInstance().info.httpAddRequest(getQuxian)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String requestBody) {
                            final BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            // On success, the raw result string goes to LookBackWhyContentActivity
                            // as "why", and the tag label is passed as "type". Other codes are
                            // ignored without a message.
                            if ("0000".equals(baseTokenBean.getCode())) {
                                Intent intent = new Intent(DoThingRecordDetailActivity.this, LookBackWhyContentActivity.class);
                                intent.putExtra("why", baseTokenBean.getResult());
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("www", "接口异常" + e.toString());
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

    // 查看申请表
    private void cksqb() {
        // Gets the application form URL with method "updsupply". The request matches getHzBzsqUrl,
        // and only the handling of the returned URL differs. No wait dialog is shown here, so
        // neither callback needs to dismiss one.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service", "hz");
            jsonObject.put("method", "updsupply");
            jsonObject.put("version", "1.0.0");
            jsonObject.put("key", "YOUR_API_KEY");
            // When the login SCORE equals "2", the id of the first agent is added as "aId". That
            // path requires a non-empty agent list.
            if (loginBaseBean.getSCORE().equals("2")){
                jsonObject.put("aId", loginBaseBean.getAgents().get(0).getId());
            }
            // The flow is identified by the record's process key, instance id and department id.
            jsonObject.put("flowkey", mRecordBean.getProcessKey());
            jsonObject.put("flowinsid", mRecordBean.getInsId());
            jsonObject.put("businessDep", mRecordBean.getDepartment_id());
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("token", SPUtils.getInstance().getString("token_zw"));

            RequestBody getQuxian = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(jsonObject));
            HttpMethodString.getInstance().info.httpAddRequest(getQuxian)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(final String requestBody) {
                            final BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(baseTokenBean.getCode())) {
                                // The result is treated as a URL that already has a query string,
                                // and two parameters are appended. A result ending "?a=1" becomes
                                // "?a=1&operate=readpage&isphone=true".
                                String cksqb = baseTokenBean.getResult()+"&operate=readpage"+"&isphone=true";
                                Log.e("www", "-----------------url------------------" + cksqb);
                                Intent intent = new Intent(DoThingRecordDetailActivity.this, WebViewWdsbShowActivity.class);
                                intent.putExtra("url", cksqb);
                                intent.putExtra("title", "查看申请表");
                                startActivity(intent);
                            } else {
                                // Any code other than "0000" shows the server's message as a
                                // toast.
                                ToastFactory.getToast(DoThingRecordDetailActivity.this.activity, baseTokenBean.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures are only logged, so the user sees nothing.
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查看修改申请表
    private void getHzBzsqUrl() {
        // Gets the editable form URL. It is called from the "补正修改" tag and from departmentUpdate's
        // "5009" branch, and it sends the same updsupply request as cksqb.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service", "hz");
            jsonObject.put("method", "updsupply");
            jsonObject.put("version", "1.0.0");
            jsonObject.put("key", "YOUR_API_KEY");
            // The agent id rule matches cksqb: when SCORE is "2", the first agent's id is sent as
            // "aId".
            if (loginBaseBean.getSCORE().equals("2")){
                jsonObject.put("aId", loginBaseBean.getAgents().get(0).getId());
            }
            jsonObject.put("flowkey", mRecordBean.getProcessKey());
            jsonObject.put("flowinsid", mRecordBean.getInsId());
            jsonObject.put("businessDep", mRecordBean.getDepartment_id());
            jsonObject.put("appkey", "YOUR_APP_KEY");
            jsonObject.put("token", SPUtils.getInstance().getString("token_zw"));

            RequestBody getQuxian = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CommonUtils.addBase64(jsonObject));
            HttpMethodString.getInstance().info.httpAddRequest(getQuxian)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(final String requestBody) {
                            final BaseTokenBean baseTokenBean = CommonUtils.getBase64(requestBody);
                            if ("0000".equals(baseTokenBean.getCode())) {
                                // Only "&isphone=true" is appended here, with no
                                // "operate=readpage" as in cksqb. The page opens under the title
                                // "申请内容" instead of "查看申请表".
                                String bzsqb = baseTokenBean.getResult()+"&isphone=true";
                                Log.e("www", "-----------------url------------------" + bzsqb);
                                Intent intent = new Intent(DoThingRecordDetailActivity.this, WebViewWdsbShowActivity.class);
                                intent.putExtra("url", bzsqb);
                                intent.putExtra("title", "申请内容");
                                startActivity(intent);
                            } else {
                                ToastFactory.getToast(DoThingRecordDetailActivity.this.activity, baseTokenBean.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // As in cksqb, errors are only logged, and onComplete has nothing to
                            // clean up.
                            Log.e("www", "onError---->" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
