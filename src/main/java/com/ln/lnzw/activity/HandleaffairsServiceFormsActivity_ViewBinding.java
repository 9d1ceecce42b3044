/*
 * Wires the views of a HandleaffairsServiceFormsActivity layout into that activity's fields and
 * sends clicks on thirteen of them to the activity's onViewClicked(View). The constructor looks up
 * each id under a root view, casts it to the field's widget type and stores it on the target.
 * Clickable views are also kept in this binder's own fields so their listeners can be removed
 * later. unbind may run once; after it, the target's view fields are null and the binder holds no
 * views.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

public class HandleaffairsServiceFormsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. A null value here is how unbind detects a
   * second call.
   */
  private HandleaffairsServiceFormsActivity target;

  /**
   * Each ...View field keeps the raw View that got a click listener, apart from the typed field on
   * the target. unbind can still reach it to remove the listener after the target's field has been
   * cleared.
   */
  private View ivBackView;

  private View ivShoucangView;

  private View llZixunView;

  private View llShenqingView;

  private View rlShenqingtiaojianView;

  private View rlShenqingcailiaoView;

  private View rlBanliliuchengView;

  private View rlShoufeiqingkuangView;

  private View rlZhongjiefuwuView;

  private View rlShenpijieguoView;

  private View rlJiujitujingView;

  private View rlChangjianwentiView;

  private View rlBanjiegongshiView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The layout
   * must already be set on the activity, or the required lookups in the other constructor throw.
   */
  @UiThread
  public HandleaffairsServiceFormsActivity_ViewBinding(HandleaffairsServiceFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the Utils calls throw IllegalStateException
   * naming the quoted field. A layout change that drops or retypes any of these ids therefore
   * fails here, when binding, rather than later as a null field.
   */
  @UiThread
  public HandleaffairsServiceFormsActivity_ViewBinding(final HandleaffairsServiceFormsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, saved in this
    // binder, then given a listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and passes the rest to doClick.
    // Every clickable view forwards to the same target.onViewClicked, so any per-view behaviour
    // must come from the View passed in, for example its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same four steps as ivBack; the description string is only used in the exception message if
    // the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    ivShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the cast in one step and
    // attaches no listener, so unbind only has to null these fields.
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onViewClicked'");
    target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
    llZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenqing, "field 'llShenqing' and method 'onViewClicked'");
    target.llShenqing = Utils.castView(view, R.id.ll_shenqing, "field 'llShenqing'", LinearLayout.class);
    llShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sixteen TextViews bound the same way. Adding another needs a field on the activity, a
    // matching id in the layout and a matching null in unbind.
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
    target.tvContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'tvContent6'", TextView.class);
    target.tvContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'tvContent7'", TextView.class);
    target.tvContent8 = Utils.findRequiredViewAsType(source, R.id.tv_content8, "field 'tvContent8'", TextView.class);
    target.tvContent9 = Utils.findRequiredViewAsType(source, R.id.tv_content9, "field 'tvContent9'", TextView.class);
    target.tvContent10 = Utils.findRequiredViewAsType(source, R.id.tv_content10, "field 'tvContent10'", TextView.class);
    target.tvContent11 = Utils.findRequiredViewAsType(source, R.id.tv_content11, "field 'tvContent11'", TextView.class);
    target.tvContent12 = Utils.findRequiredViewAsType(source, R.id.tv_content12, "field 'tvContent12'", TextView.class);
    target.tvContent13 = Utils.findRequiredViewAsType(source, R.id.tv_content13, "field 'tvContent13'", TextView.class);
    target.tvContent14 = Utils.findRequiredViewAsType(source, R.id.tv_content14, "field 'tvContent14'", TextView.class);
    target.tvContent15 = Utils.findRequiredViewAsType(source, R.id.tv_content15, "field 'tvContent15'", TextView.class);
    target.tvContent16 = Utils.findRequiredViewAsType(source, R.id.tv_content16, "field 'tvContent16'", TextView.class);
    // Nine RelativeLayout rows follow the clickable pattern from here on. Each one also needs its
    // own pair of lines in the listener teardown at the end of unbind.
    view = Utils.findRequiredView(source, R.id.rl_shenqingtiaojian, "field 'rlShenqingtiaojian' and method 'onViewClicked'");
    target.rlShenqingtiaojian = Utils.castView(view, R.id.rl_shenqingtiaojian, "field 'rlShenqingtiaojian'", RelativeLayout.class);
    rlShenqingtiaojianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenqingcailiao, "field 'rlShenqingcailiao' and method 'onViewClicked'");
    target.rlShenqingcailiao = Utils.castView(view, R.id.rl_shenqingcailiao, "field 'rlShenqingcailiao'", RelativeLayout.class);
    rlShenqingcailiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banliliucheng, "field 'rlBanliliucheng' and method 'onViewClicked'");
    target.rlBanliliucheng = Utils.castView(view, R.id.rl_banliliucheng, "field 'rlBanliliucheng'", RelativeLayout.class);
    rlBanliliuchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shoufeiqingkuang, "field 'rlShoufeiqingkuang' and method 'onViewClicked'");
    target.rlShoufeiqingkuang = Utils.castView(view, R.id.rl_shoufeiqingkuang, "field 'rlShoufeiqingkuang'", RelativeLayout.class);
    rlShoufeiqingkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhongjiefuwu, "field 'rlZhongjiefuwu' and method 'onViewClicked'");
    target.rlZhongjiefuwu = Utils.castView(view, R.id.rl_zhongjiefuwu, "field 'rlZhongjiefuwu'", RelativeLayout.class);
    rlZhongjiefuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenpijieguo, "field 'rlShenpijieguo' and method 'onViewClicked'");
    target.rlShenpijieguo = Utils.castView(view, R.id.rl_shenpijieguo, "field 'rlShenpijieguo'", RelativeLayout.class);
    rlShenpijieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiujitujing, "field 'rlJiujitujing' and method 'onViewClicked'");
    target.rlJiujitujing = Utils.castView(view, R.id.rl_jiujitujing, "field 'rlJiujitujing'", RelativeLayout.class);
    rlJiujitujingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changjianwenti, "field 'rlChangjianwenti' and method 'onViewClicked'");
    target.rlChangjianwenti = Utils.castView(view, R.id.rl_changjianwenti, "field 'rlChangjianwenti'", RelativeLayout.class);
    rlChangjianwentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view. The target field and the binder field point to the same View object,
    // cast only for the target.
    view = Utils.findRequiredView(source, R.id.rl_banjiegongshi, "field 'rlBanjiegongshi' and method 'onViewClicked'");
    target.rlBanjiegongshi = Utils.castView(view, R.id.rl_banjiegongshi, "field 'rlBanjiegongshi'", RelativeLayout.class);
    rlBanjiegongshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clears below still reach
    // the activity while the binder itself already reads as unbound.
    HandleaffairsServiceFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout it no longer uses. Any
    // activity code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.ivShoucang = null;
    target.textview1 = null;
    target.textview2 = null;
    target.llZixun = null;
    target.llShenqing = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvContent6 = null;
    target.tvContent7 = null;
    target.tvContent8 = null;
    target.tvContent9 = null;
    target.tvContent10 = null;
    target.tvContent11 = null;
    target.tvContent12 = null;
    target.tvContent13 = null;
    target.tvContent14 = null;
    target.tvContent15 = null;
    target.tvContent16 = null;
    target.rlShenqingtiaojian = null;
    target.rlShenqingcailiao = null;
    target.rlBanliliucheng = null;
    target.rlShoufeiqingkuang = null;
    target.rlZhongjiefuwu = null;
    target.rlShenpijieguo = null;
    target.rlJiujitujing = null;
    target.rlChangjianwenti = null;
    target.rlBanjiegongshi = null;

    // Removing each listener drops the anonymous listener, which captured target. Nulling the
    // field drops this binder's reference to the view. Together they remove the path from the
    // views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    llZixunView.setOnClickListener(null);
    llZixunView = null;
    llShenqingView.setOnClickListener(null);
    llShenqingView = null;
    rlShenqingtiaojianView.setOnClickListener(null);
    rlShenqingtiaojianView = null;
    rlShenqingcailiaoView.setOnClickListener(null);
    rlShenqingcailiaoView = null;
    rlBanliliuchengView.setOnClickListener(null);
    rlBanliliuchengView = null;
    rlShoufeiqingkuangView.setOnClickListener(null);
    rlShoufeiqingkuangView = null;
    rlZhongjiefuwuView.setOnClickListener(null);
    rlZhongjiefuwuView = null;
    rlShenpijieguoView.setOnClickListener(null);
    rlShenpijieguoView = null;
    rlJiujitujingView.setOnClickListener(null);
    rlJiujitujingView = null;
    rlChangjianwentiView.setOnClickListener(null);
    rlChangjianwentiView = null;
    // Final teardown pair. A clickable view added in the constructor without matching lines here
    // would keep a listener that still calls into the unbound activity.
    rlBanjiegongshiView.setOnClickListener(null);
    rlBanjiegongshiView = null;
  }
}
