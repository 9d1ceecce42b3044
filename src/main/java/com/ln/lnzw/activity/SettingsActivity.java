/*
 * Settings screen whose rows open feedback, guide, about, password and profile screens, clear the
 * app cache, or log the user out. The logout row is shown only if CommonUtils reports a login when
 * the screen is created, or later when the String "login" arrives on the default EventBus. Logout
 * removes stored user and agent fields from preferences, resets the city choice to fixed defaults,
 * posts four String events, deletes the push alias and closes the screen.
 */
package com.ln.lnzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.ln.lnzw.R;
import com.ln.lnzw.base.BaseActivity;
import com.ln.lnzw.utils.CacheUtils;
import com.ln.lnzw.utils.CancleUtil;
import com.ln.lnzw.utils.CommonUtils;
import com.ln.lnzw.utils.ToastFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;
    @BindView(R.id.rl_tuichudenglu)
    RelativeLayout rlTuichudenglu;
    @BindView(R.id.rl_my_set_zhiliao)
    RelativeLayout rlMySetZhiliao;
    @BindView(R.id.rl_my_set_fankui)
    RelativeLayout rlMySetFankui;
    @BindView(R.id.rl_my_set_huancun)
    RelativeLayout rlMySetHuancun;
    @BindView(R.id.rl_my_set_guanyuwomen)
    RelativeLayout rlMySetGuanyuwomen;
    @BindView(R.id.rl_my_set_xiugaimima)
    RelativeLayout rlMySetXiugaimima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        if (CommonUtils.getIsLogin()) {
            rlTuichudenglu.setVisibility(View.VISIBLE);
        } else {
            rlTuichudenglu.setVisibility(View.GONE);
        }

        // Measuring the cache may throw; the exception is caught so the screen still opens with
        // the label as laid out.
        try {
            tvHuancun.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered last, after the views are bound and set up.
        EventBus.getDefault().register(this);
    }

    /*
       * 登陆成功
       * */
    @Subscribe
    public void onEvent(String isLogin) {
        // Every String posted on the default bus reaches here, including the four this screen
        // posts on logout; only "login" acts, and nothing here hides the row again.
        if ("login".equals(isLogin)) {
            rlTuichudenglu.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_my_set_fankui, R.id.rl_my_set_yindaoye, R.id.rl_my_set_huancun, R.id.rl_my_set_guanyuwomen, R.id.rl_my_set_xiugaimima, R.id.rl_my_set_zhiliao, R.id.rl_tuichudenglu})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the last one are dropped before any case runs.
        if (CancleUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_my_set_fankui:
                // Feedback, password and profile screens need a login; without one a "please log
                // in" toast shows instead.
                if (CommonUtils.getIsLogin()) {
                    ActivityUtils.startActivity(activity, FeedbackActivity.class);
                } else {
                    ToastFactory.getToast(activity, "请登录").show();
                }
                break;
            // The guide page opens with a plain Intent and needs no login.
            case R.id.rl_my_set_yindaoye: {
                Intent intent = new Intent(this, LookWelcomeGuideActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_my_set_huancun:
                clearCache();
                break;
            case R.id.rl_my_set_guanyuwomen:
                ActivityUtils.startActivity(activity, AboutUsActivity.class);
                break;
            case R.id.rl_my_set_xiugaimima:
                if (CommonUtils.getIsLogin()) {
                    ActivityUtils.startActivity(activity, ChangePasswordActivity.class);
                } else {
                    ToastFactory.getToast(activity, "请登录").show();
                }
                break;
            case R.id.rl_my_set_zhiliao:
                if (CommonUtils.getIsLogin()) {
                    ActivityUtils.startActivity(activity, PersonalInformationSettingsActivity.class);
                } else {
                    ToastFactory.getToast(activity, "请登录").show();
                }
                break;
            case R.id.rl_tuichudenglu:
                DropOutLogin();
                break;
            default:
                break;
        }
    }


    /*
     * 退出登录
     */
    private void DropOutLogin() {

        // The token entry is removed and then written back with a fixed value, so the key still
        // exists after logout.
        activity.spUtils.remove("token_zw");//删除用户token
        activity.spUtils.put("token_zw", "00000000000000000000000000000000");
        activity.spUtils.remove("username");
        activity.spUtils.remove("userpic");
        activity.spUtils.remove("user_uid");
        activity.spUtils.remove("user_credit_id");
        activity.spUtils.remove("trueName");
        activity.spUtils.remove("mobile");
        activity.spUtils.remove("email");
        activity.spUtils.remove("reversiblePasswd");
        activity.spUtils.remove("loginAccountName");
        activity.spUtils.remove("password");
        activity.spUtils.remove("headUrl");
        activity.spUtils.remove("displayRealNameStatus");
        // City selection is reset to fixed defaults rather than removed.
        activity.spUtils.put("city_select", 0);
        activity.spUtils.put("city_init", "");
        activity.spUtils.put("cityName", "辽宁省");
        activity.spUtils.put("cityAreaCode", "210000");
        activity.spUtils.put("cityWeath", "辽宁省");

        activity.spUtils.remove("agentName");
        activity.spUtils.remove("agentPhone");
        activity.spUtils.remove("agentCard");
        activity.spUtils.remove("agentId");
        activity.spUtils.remove("agent_id");
        // Four String events are posted; this screen receives them too but ignores all but
        // "login".
        EventBus.getDefault().post("change");
        EventBus.getDefault().post("AreaRefresh");
        EventBus.getDefault().post("refresh");
        EventBus.getDefault().post("allrefresh");
        // Uses sequence number 0 for the alias removal.
        JPushInterface.deleteAlias(this, 0);
        // Closing comes last, after preferences are cleared and events are posted.
        finish();
    }

    /*
     * 清除缓存
     */
    private void clearCache() {
        CacheUtils.clearAllCache(this);
        // The label is set from the cache_num string formatted with 0.0 rather than measured
        // again.
        tvHuancun.setText(getString(R.string.cache_num, 0.0));
        ToastFactory.getToast(activity, "清除成功").show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


}
