/*
 * Drives the 我的 screen. onCreateView binds the views and registers with EventBus, and
 * onDestroyView unregisters and unbinds, so the two stay paired per view. refreshLogin fills the
 * name line from the saved login user. It runs on resume, when the fragment is shown again, and on
 * four refresh event strings. Clicks start activities either through open, which passes a screen
 * title under name, or through host, which passes a fragment key to FragmentHostActivity.
 */
package com.ln.lnzw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ln.lnzw.R;
import com.ln.lnzw.activity.DoThingRecordActivity;
import com.ln.lnzw.activity.EvaluationListActivity;
import com.ln.lnzw.activity.FragmentHostActivity;
import com.ln.lnzw.activity.GuideToActivity;
import com.ln.lnzw.activity.H5EndReportActivity;
import com.ln.lnzw.activity.H5WebViewSendActivity;
import com.ln.lnzw.activity.H5WebViewShowActivity;
import com.ln.lnzw.activity.LoginActivity;
import com.ln.lnzw.activity.MaterialDirListActivity;
import com.ln.lnzw.activity.MineCollectionActivity;
import com.ln.lnzw.activity.MyComplaintActivity;
import com.ln.lnzw.activity.MyConsultingListActivity;
import com.ln.lnzw.activity.MyCourierActivity;
import com.ln.lnzw.activity.MyCourierListActivity;
import com.ln.lnzw.activity.OfficeRecordsActivity;
import com.ln.lnzw.activity.RegisteredActivity;
import com.ln.lnzw.activity.SettingsActivity;
import com.ln.lnzw.activity.TestPostHttpActivity;
import com.ln.lnzw.base.BaseFragment;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.net.PortalRedirect;
import com.ln.lnzw.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的: login state and the entries to the user's own screens.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_login)
    TextView tvMineLogin;
    private Unbinder unbinder;

    /**
     * Always sets an empty arguments bundle, so getArguments is non-null for instances made here.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration happens per view, to match the unregister in onDestroyView. Registering
        // twice without that unregister makes EventBus throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from screens opened here, such as login, so the name reflects a login
        // made there.
        refreshLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is hidden and shown rather than replaced, onResume does not run again,
        // so the refresh happens here as it becomes visible.
        if (!hidden) {
            refreshLogin();
        }
    }

    /**
     * Receives any String posted on the default bus, and only the four listed values cause a
     * refresh. With no thread mode given, it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("AreaRefresh".equals(event) || "refresh".equals(event) || "allrefresh".equals(event) || "change".equals(event)) {
            refreshLogin();
        }
    }

    private void refreshLogin() {
        // A refresh can be asked for while no view is bound, since ButterKnife clears the fields
        // on unbind. This returns early instead of touching a null view.
        if (tvMineName == null) {
            return;
        }
        if (CommonUtils.getIsLogin()) {
            LoginBaseBean user = CommonUtils.getLoginUserInfo(activity);
            // TRUENAME is used first. If it is null or empty, SCORE "2" picks CORPNAME and any
            // other SCORE picks USERNAME. Example: TRUENAME empty and SCORE "2" shows CORPNAME.
            String name = user == null ? "" : user.getTRUENAME();
            if ((name == null || name.isEmpty()) && user != null) {
                name = "2".equals(user.getSCORE()) ? user.getCORPNAME() : user.getUSERNAME();
            }
            // A null from any branch becomes empty text rather than the word null.
            tvMineName.setText(name == null ? "" : name);
            // Logging in hides the login entry, and the else branch shows it again, so after a
            // logout it reappears on the next refresh.
            tvMineLogin.setVisibility(View.GONE);
        } else {
            tvMineName.setText("未登录");
            tvMineLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_mine_login, R.id.tv_mine_record, R.id.tv_mine_collection, R.id.tv_mine_consulting, R.id.tv_mine_complaint,
            R.id.tv_mine_evaluation, R.id.tv_mine_courier_list, R.id.tv_mine_courier, R.id.tv_mine_material, R.id.tv_mine_office,
            R.id.tv_mine_handle, R.id.tv_mine_publicity, R.id.tv_mine_service, R.id.tv_mine_guide, R.id.tv_mine_settings,
            R.id.tv_mine_register, R.id.tv_mine_h5, R.id.tv_mine_h5_send, R.id.tv_mine_end_report, R.id.tv_mine_http_test})
    public void onViewClicked(View view) {
        // Each listed id maps to one screen. An id added to the annotation but not to a case falls
        // to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_mine_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.tv_mine_record:
                open(DoThingRecordActivity.class, "办事记录");
                break;
            case R.id.tv_mine_collection:
                open(MineCollectionActivity.class, "我的收藏");
                break;
            case R.id.tv_mine_consulting:
                open(MyConsultingListActivity.class, "我的咨询");
                break;
            case R.id.tv_mine_complaint:
                open(MyComplaintActivity.class, "我的投诉");
                break;
            case R.id.tv_mine_evaluation:
                open(EvaluationListActivity.class, "我的评价");
                break;
            case R.id.tv_mine_courier_list:
                open(MyCourierListActivity.class, "我的快递");
                break;
            case R.id.tv_mine_courier:
                open(MyCourierActivity.class, "审批结果邮寄");
                break;
            case R.id.tv_mine_material:
                open(MaterialDirListActivity.class, "材料库");
                break;
            case R.id.tv_mine_office:
                open(OfficeRecordsActivity.class, "办件统计");
                break;
            case R.id.tv_mine_handle:
                // These three open FragmentHostActivity with a key instead of naming an activity
                // class.
                host("handle");
                break;
            case R.id.tv_mine_publicity:
                host("publicity");
                break;
            case R.id.tv_mine_service:
                host("service");
                break;
            case R.id.tv_mine_guide:
                open(GuideToActivity.class, "办事引导");
                break;
            case R.id.tv_mine_settings:
                open(SettingsActivity.class, "设置");
                break;
            case R.id.tv_mine_register:
                open(RegisteredActivity.class, "用户注册");
                break;
            case R.id.tv_mine_h5:
                open(H5WebViewShowActivity.class, "H5办事");
                break;
            case R.id.tv_mine_h5_send:
                // The same H5 matter page, with the bridge that hands the page the user's data.
                Intent send = new Intent(activity, H5WebViewSendActivity.class);
                // Unlike open, this puts only url, with the address returned by
                // PortalRedirect.url, so the target receives no name extra.
                send.putExtra("url", PortalRedirect.url("http://203.0.113.10:8618/dist/matter/"));
                startActivity(send);
                break;
            case R.id.tv_mine_end_report:
                open(H5EndReportActivity.class, "审批结果获取方式");
                break;
            case R.id.tv_mine_http_test:
                open(TestPostHttpActivity.class, "接口测试");
                break;
            default:
                break;
        }
    }

    /**
     * Every screen opened this way receives its title under the key name.
     */
    private void open(Class<?> cls, String name) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    /**
     * Only handle, publicity and service are passed from this class, under the key fragment.
     */
    private void host(String fragment) {
        Intent intent = new Intent(activity, FragmentHostActivity.class);
        intent.putExtra("fragment", fragment);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. Skipping it would leave the fragment on the
        // bus, and the next onCreateView's register would throw.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
