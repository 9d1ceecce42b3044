/*
 * Lists the agents handed in through the Intent and, when one is tapped, makes it the active
 * agent. The chosen agent's fields and the logged-in user's token and head image are written to
 * SPUtils preferences, and the city selection is reset to its default. Four EventBus string events
 * are then posted so listeners can reload. An analytics login event and a push alias are set
 * before the screen closes. The list is fixed for the screen's lifetime, since pull-to-refresh and
 * load-more are both turned off.
 */
package com.ln.lnzw.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ln.lnzw.R;
import com.ln.lnzw.adapter.AgentsAdapter;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.bean.LoginBaseBean;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.view.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代表人主界面
 */
public class AgentMainActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_name)
    TextView title_Name;
    @BindView(R.id.no_data_im)
    ImageView noDataIm;
    @BindView(R.id.no_data_ly)
    RelativeLayout noDataLy;
    @BindView(R.id.ly_no_root)
    LinearLayout lyNoRoot;
    @BindView(R.id.add_agent)
    TextView addAgent;
    private String titlleName;
    private AgentsAdapter agentsAdapter;
    private List<LoginBaseBean.AgentsBean> agentsBean;
    private LoginBaseBean.AgentsBean bean;
    private LoginBaseBean loginBaseBean;
    SPUtils spUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_main);
        ButterKnife.bind(this);

        titleTv.setText(R.string.title_agent);
        titlleName = getIntent().getStringExtra("title_name");
        // The extras must hold a List of AgentsBean under "bean"; a missing list makes the size
        // check below throw.
        agentsBean = (List<LoginBaseBean.AgentsBean>) getIntent().getExtras().getSerializable("bean");
        title_Name.setText(titlleName);

        spUtils = SPUtils.getInstance();
        // Only an empty list shows the no-data layout, and this code never hides it again.
        if (agentsBean.size() == 0) {
            noDataLy.setVisibility(View.VISIBLE);
        }
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recycler.addItemDecoration(new DividerItemDecoration(this, 1));  //添加分割线
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        agentsAdapter = new AgentsAdapter(R.layout.activity_agent_list_item, agentsBean);
        recycler.setAdapter(agentsAdapter);

        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes agentsBean directly, the same list the adapter displays, so the
                // tapped row and the saved agent match.
                bean = agentsBean.get(position);
                // Login info is re-read on every tap, so the token and head saved below come from
                // the currently stored user.
                loginBaseBean = CommonUtils.getLoginUserInfo(AgentMainActivity.this);
                spUtils.put("agent_id", bean.getId());  //二级单位id
                spUtils.put("agentId", bean.getAgentId());  //代表adminID
                spUtils.put("agentName", bean.getAgentName());  //代表姓名
                spUtils.put("agentPhone", bean.getAgentPhone());  //代表电话
                spUtils.put("agentCard", bean.getAgentCard());  //代表身份证号
                spUtils.put("token_zw", loginBaseBean.getToken()); //代理人token
                spUtils.put("headUrl", loginBaseBean.getHead()); //头像
                // These five entries put the city choice back to the province-level default, so
                // screens reading them start from that default.
                activity.spUtils.put("city_select", 0);  //城市搜索
                activity.spUtils.put("city_init", "");
                activity.spUtils.put("cityName", "辽宁省");  //地理位置选择城市
                activity.spUtils.put("cityAreaCode", "210000");
                activity.spUtils.put("cityWeath", "辽宁省");

                // Each string is an event key for EventBus subscribers. The posts come after the
                // preference writes, so a subscriber reading SPUtils sees the new agent.
                EventBus.getDefault().post("AreaRefresh");
                EventBus.getDefault().post("jingbanren");
                EventBus.getDefault().post("refresh");
                EventBus.getDefault().post("allrefresh");
                /**数据统计 start*/
                LoginEvent lEvent = new LoginEvent("法人", true);
                lEvent.addKeyValue("login_score2", lEvent.getLoginMethod());
                JAnalyticsInterface.onEvent(AgentMainActivity.this, lEvent);
                /**数据统计 end*/

                JPushInterface.setAlias(AgentMainActivity.this, 0, loginBaseBean.getPROFESSION());
                finish();
            }
        });

    }

    /**
     * Bound to the back arrow; it leaves without changing the active agent.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
