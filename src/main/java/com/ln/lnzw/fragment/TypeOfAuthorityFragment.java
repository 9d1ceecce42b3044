/*
 * Shows seven tiles for categories of authority. Their labels come from a JSON index that is
 * fetched as a string and parsed with Gson into mlist, and the raw JSON is also saved in the host
 * activity's spUtils under TYPEOFAUTHRITY. Each tile is tied to a fixed list position from 0 to 6,
 * used both for its label in setName and for the cdesc passed when it is tapped. Every tap opens
 * the same secondary activity, and only that extra changes. The request's Disposable is registered
 * with the base fragment and disposed in onDestroyView before the views are unbound.
 */
package com.ln.lnzw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.ln.lnzw.R;
import com.ln.lnzw.activity.HandleaffairsServiceSecondaryKindActivity;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.ImplementationSubjectBean;
import com.ln.lnzw.net.HttpMethodString;
import com.ln.lnzw.utils.ImageUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 按权力类型分类
 */
public class TypeOfAuthorityFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_image4)
    ImageView ivImage4;
    @BindView(R.id.iv_image5)
    ImageView ivImage5;
    @BindView(R.id.iv_image6)
    ImageView ivImage6;
    @BindView(R.id.iv_image7)
    ImageView ivImage7;
    @BindView(R.id.tv_xingzhengxuke)
    TextView tvXingzhengxuke;
    @BindView(R.id.rl_xingzhengxuke)
    RelativeLayout rlXingzhengxuke;
    @BindView(R.id.tv_xingzhengzhengshou)
    TextView tvXingzhengzhengshou;
    @BindView(R.id.ll_xingzhengzhengshou)
    LinearLayout llXingzhengzhengshou;
    @BindView(R.id.tv_xingzhengjifu)
    TextView tvXingzhengjifu;
    @BindView(R.id.rl_xingzhengjifu)
    RelativeLayout rlXingzhengjifu;
    @BindView(R.id.tv_xingzhengqueren)
    TextView tvXingzhengqueren;
    @BindView(R.id.rl_xingzhengqueren)
    RelativeLayout rlXingzhengqueren;
    @BindView(R.id.tv_gonggongfuwu)
    TextView tvGonggongfuwu;
    @BindView(R.id.rl_gonggongfuwu)
    RelativeLayout rlGonggongfuwu;
    @BindView(R.id.tv_qitaquanli)
    TextView tvQitaquanli;
    @BindView(R.id.rl_qitaquanli)
    RelativeLayout rlQitaquanli;
    @BindView(R.id.tv_neibushenpi)
    TextView tvNeibushenpi;
    @BindView(R.id.rl_neibushenpi)
    RelativeLayout rlNeibushenpi;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    /**
     * Rebuilt on every tap, so the extras from an earlier tap are never carried into a later one.
     */
    private Bundle b;
    /**
     * Category entries in server order; positions 0 to 6 drive both tile labels and tap targets.
     * It is never reassigned, only cleared and refilled.
     */
    private List<ImplementationSubjectBean.ListDatasBean> mlist = new ArrayList<>();
    /**
     * Preference key under which the raw JSON response is saved.
     */
    public static String TYPEOFAUTHRITY = "type_of_authority";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.type_of_authority_activity, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The six small tiles share one sizing call with identical arguments; the seventh image
        // uses suitDisplay1 with a different pair.
        ImageUtil.suitDisplay2(ivImage1,5,3);
        ImageUtil.suitDisplay2(ivImage2,5,3);
        ImageUtil.suitDisplay2(ivImage3,5,3);
        ImageUtil.suitDisplay2(ivImage4,5,3);
        ImageUtil.suitDisplay2(ivImage5,5,3);
        ImageUtil.suitDisplay2(ivImage6,5,3);
        ImageUtil.suitDisplay1(ivImage7,449,224);
        // Started only after all bound views exist, since the completion handler writes to the
        // TextViews.
        initData();
    }

    private void initData() {

        HttpMethodString.getInstance()
                .info
                .getStringData("http://portal.example/app/sxlx/index.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets dispose() in onDestroyView cancel it,
                        // so setName is not reached once the view is being torn down.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {

                        Log.i("123", "onNext: " + s);

                        Gson gson = new Gson();
                        // The whole response is parsed at once, and getList_datas supplies the
                        // entries appended to mlist below.
                        ImplementationSubjectBean implementationSubjectBean = gson.fromJson(s, ImplementationSubjectBean.class);
                        // mlist is never null, so this always clears; old entries are dropped
                        // before the new ones are added.
                        if (mlist != null || !mlist.isEmpty()) {
                            mlist.clear();
                        }
                        // The raw string is saved after the list is filled; the cast requires the
                        // host activity to be a BaseActivity, otherwise a ClassCastException is
                        // thrown.
                        mlist.addAll(implementationSubjectBean.getList_datas());

                        ((BaseActivity) activity).spUtils.put(TYPEOFAUTHRITY, s);
                    }

                    // Failures are ignored: mlist stays as it was and setName is not called, so
                    // the labels keep their layout text.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // Runs only after a stream with no error, on the main thread, so the
                        // TextViews can be written directly.
                        setName();
                    }
                });
    }

    /**
     * Needs at least seven entries; with six, get(6) throws IndexOutOfBoundsException. The
     * server's order alone decides which name lands on which tile.
     */
    private void setName() {
        tvXingzhengxuke.setText(mlist.get(0).getCname());
        tvXingzhengzhengshou.setText(mlist.get(1).getCname());
        tvXingzhengjifu.setText(mlist.get(2).getCname());
        tvXingzhengqueren.setText(mlist.get(3).getCname());
        tvGonggongfuwu.setText(mlist.get(4).getCname());
        tvQitaquanli.setText(mlist.get(5).getCname());
        tvNeibushenpi.setText(mlist.get(6).getCname());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed before unbinding so a pending onComplete cannot call setName on TextView fields
        // that unbind then clears.
        dispose();
        unbinder.unbind();
    }

    /**
     * Each tile uses the same list index as its label in setName, so the text shown and the cDesc
     * sent come from one entry. A tap before data has loaded is ignored.
     */
    @OnClick({R.id.rl_xingzhengxuke, R.id.ll_xingzhengzhengshou, R.id.rl_xingzhengjifu, R.id.rl_xingzhengqueren, R.id.rl_gonggongfuwu, R.id.rl_qitaquanli, R.id.rl_neibushenpi})
    public void onViewClicked(View view) {
        if (mlist.isEmpty()) {
            return;
        }
        // All seven cases open the same activity and differ only in which index supplies cdesc;
        // for example, a tap on rl_gonggongfuwu sends mlist.get(4).getCdesc().
        switch (view.getId()) {
            case R.id.rl_xingzhengxuke:

                b = new Bundle();
                b.putString("cDesc",mlist.get(0).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
            case R.id.ll_xingzhengzhengshou:

                b = new Bundle();
                b.putString("cDesc",mlist.get(1).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
            case R.id.rl_xingzhengjifu:

                b = new Bundle();
                b.putString("cDesc",mlist.get(2).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
            case R.id.rl_xingzhengqueren:

                b = new Bundle();
                b.putString("cDesc",mlist.get(3).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
            case R.id.rl_gonggongfuwu:

                b = new Bundle();
                b.putString("cDesc",mlist.get(4).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
            case R.id.rl_qitaquanli:

                b = new Bundle();
                b.putString("cDesc",mlist.get(5).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
            case R.id.rl_neibushenpi:

                b = new Bundle();
                b.putString("cDesc",mlist.get(6).getCdesc());
                ActivityUtils.startActivity(b, activity, HandleaffairsServiceSecondaryKindActivity.class);
                break;
        }
    }
}
