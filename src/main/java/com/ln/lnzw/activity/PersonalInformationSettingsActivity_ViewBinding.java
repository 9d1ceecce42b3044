/*
 * Connects PersonalInformationSettingsActivity to its layout. The constructor finds each view by
 * id in the given root, casts it to the field's declared type and stores it on the target. For the
 * fourteen clickable views it attaches a DebouncingOnClickListener that forwards the click to one
 * of three target methods: nine go to onViewClicked, three to onfarenClicked and two to
 * onToClicked. Each clickable view is also kept in a field here, so that unbind can detach its
 * listener after the target's own fields have been cleared. An instance should be created once the
 * activity's content view is set, and unbind may be called only once.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already released.
   */
  private PersonalInformationSettingsActivity target;

  /**
   * These references exist only so unbind can remove listeners; they stay valid after the matching
   * target fields are nulled. rl_shimingrenzheng has no target field, so viewRlShimingrenzheng is
   * the only reference to it.
   */
  private View viewIvBack;
  private View viewRlNicheng;
  private View viewRlDianhua;
  private View viewRlZhenshixingming;
  private View viewRlShenfenzhenghao;
  private View viewRlYouxiang;
  private View viewRlJuzhudiqu;
  private View viewRlXiangxidizhi;
  private View viewRlXiugaitouxaing;
  private View viewRlFarenxingming;
  private View viewRlFarendianhua;
  private View viewRlFarenshengfenzheng;
  private View viewRlZhuceleixing;
  private View viewRlShimingrenzheng;

  /**
   * Uses the window's decor view as the search root, so it finds views only after setContentView
   * has run. Any required id that is still absent makes the lookup fail.
   */
  @UiThread
  public PersonalInformationSettingsActivity_ViewBinding(PersonalInformationSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationSettingsActivity_ViewBinding(final PersonalInformationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the error raised when the
    // id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still pending re-enable, so quick double taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in a single step and get no listener.
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nicheng, "field 'rlNicheng' and method 'onViewClicked'");
    target.rlNicheng = Utils.castView(view, R.id.rl_nicheng, "field 'rlNicheng'", RelativeLayout.class);
    viewRlNicheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dianhua, "field 'rlDianhua' and method 'onViewClicked'");
    target.rlDianhua = Utils.castView(view, R.id.rl_dianhua, "field 'rlDianhua'", RelativeLayout.class);
    viewRlDianhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhenshixingming = Utils.findRequiredViewAsType(source, R.id.tv_zhenshixingming, "field 'tvZhenshixingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhenshixingming, "field 'rlZhenshixingming' and method 'onViewClicked'");
    target.rlZhenshixingming = Utils.castView(view, R.id.rl_zhenshixingming, "field 'rlZhenshixingming'", RelativeLayout.class);
    viewRlZhenshixingming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzhenghao, "field 'tvShenfenzhenghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shenfenzhenghao, "field 'rlShenfenzhenghao' and method 'onViewClicked'");
    target.rlShenfenzhenghao = Utils.castView(view, R.id.rl_shenfenzhenghao, "field 'rlShenfenzhenghao'", RelativeLayout.class);
    viewRlShenfenzhenghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tvYouxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_youxiang, "field 'rlYouxiang' and method 'onViewClicked'");
    target.rlYouxiang = Utils.castView(view, R.id.rl_youxiang, "field 'rlYouxiang'", RelativeLayout.class);
    viewRlYouxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJuzhudiqu = Utils.findRequiredViewAsType(source, R.id.tv_juzhudiqu, "field 'tvJuzhudiqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_juzhudiqu, "field 'rlJuzhudiqu' and method 'onViewClicked'");
    target.rlJuzhudiqu = Utils.castView(view, R.id.rl_juzhudiqu, "field 'rlJuzhudiqu'", RelativeLayout.class);
    viewRlJuzhudiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_xiangxidizhi, "field 'tvXiangxidizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi' and method 'onViewClicked'");
    target.rlXiangxidizhi = Utils.castView(view, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi'", RelativeLayout.class);
    viewRlXiangxidizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no TextView before it; the head image at civ_image_head, bound just after, is
    // the view it is laid out with.
    view = Utils.findRequiredView(source, R.id.rl_xiugaitouxaing, "field 'rlXiugaitouxaing' and method 'onViewClicked'");
    target.rlXiugaitouxaing = Utils.castView(view, R.id.rl_xiugaitouxaing, "field 'rlXiugaitouxaing'", RelativeLayout.class);
    viewRlXiugaitouxaing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block holds display-only views. They are still required, so the layout must contain
    // every one of these ids or construction fails.
    target.civImageHead = Utils.findRequiredViewAsType(source, R.id.civ_image_head, "field 'civImageHead'", CircleImageView.class);
    target.tvQiyequancheng = Utils.findRequiredViewAsType(source, R.id.tv_qiyequancheng, "field 'tvQiyequancheng'", TextView.class);
    target.rlQiyemingcheng = Utils.findRequiredViewAsType(source, R.id.rl_qiyemingcheng, "field 'rlQiyemingcheng'", RelativeLayout.class);
    target.tvTongyixingyongbianmam = Utils.findRequiredViewAsType(source, R.id.tv_tongyixingyongbianmam, "field 'tvTongyixingyongbianmam'", TextView.class);
    target.rlTongyixingyongbianmam = Utils.findRequiredViewAsType(source, R.id.rl_tongyixingyongbianmam, "field 'rlTongyixingyongbianmam'", RelativeLayout.class);
    target.tvJingbanrenxingming = Utils.findRequiredViewAsType(source, R.id.tv_jingbanrenxingming, "field 'tvJingbanrenxingming'", TextView.class);
    target.rlJingbanrenxingming = Utils.findRequiredViewAsType(source, R.id.rl_jingbanrenxingming, "field 'rlJingbanrenxingming'", RelativeLayout.class);
    target.jiantou14 = Utils.findRequiredViewAsType(source, R.id.jiantou14, "field 'jiantou14'", ImageView.class);
    target.tvJingbanrendianhua = Utils.findRequiredViewAsType(source, R.id.tv_jingbanrendianhua, "field 'tvJingbanrendianhua'", TextView.class);
    target.rlJingbanrendianhua = Utils.findRequiredViewAsType(source, R.id.rl_jingbanrendianhua, "field 'rlJingbanrendianhua'", RelativeLayout.class);
    target.tvFarenxingming = Utils.findRequiredViewAsType(source, R.id.tv_farenxingming, "field 'tvFarenxingming'", TextView.class);
    // The three rows from here on forward to onfarenClicked, not onViewClicked. To handle these
    // ids, the target must check for them in that method.
    view = Utils.findRequiredView(source, R.id.rl_farenxingming, "field 'rlFarenxingming' and method 'onfarenClicked'");
    target.rlFarenxingming = Utils.castView(view, R.id.rl_farenxingming, "field 'rlFarenxingming'", RelativeLayout.class);
    viewRlFarenxingming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfarenClicked(p0);
      }
    });
    target.tvFarendianhua = Utils.findRequiredViewAsType(source, R.id.tv_farendianhua, "field 'tvFarendianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_farendianhua, "field 'rlFarendianhua' and method 'onfarenClicked'");
    target.rlFarendianhua = Utils.castView(view, R.id.rl_farendianhua, "field 'rlFarendianhua'", RelativeLayout.class);
    viewRlFarendianhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfarenClicked(p0);
      }
    });
    target.tvFarenshengfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_farenshengfenzheng, "field 'tvFarenshengfenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_farenshengfenzheng, "field 'rlFarenshengfenzheng' and method 'onfarenClicked'");
    target.rlFarenshengfenzheng = Utils.castView(view, R.id.rl_farenshengfenzheng, "field 'rlFarenshengfenzheng'", RelativeLayout.class);
    viewRlFarenshengfenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfarenClicked(p0);
      }
    });
    // Bound for display only, unlike the three rows before it, so taps on it reach no handler.
    target.tvJingbanrenshenfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_jingbanrenshenfenzheng, "field 'tvJingbanrenshenfenzheng'", TextView.class);
    target.rlJingbanrenshenfenzheng = Utils.findRequiredViewAsType(source, R.id.rl_jingbanrenshenfenzheng, "field 'rlJingbanrenshenfenzheng'", RelativeLayout.class);
    target.tvZhuceleixing = Utils.findRequiredViewAsType(source, R.id.tv_zhuceleixing, "field 'tvZhuceleixing'", TextView.class);
    // Both this row and rl_shimingrenzheng route to onToClicked, which has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_zhuceleixing, "field 'rlZhuceleixing' and method 'onToClicked'");
    target.rlZhuceleixing = Utils.castView(view, R.id.rl_zhuceleixing, "field 'rlZhuceleixing'", RelativeLayout.class);
    viewRlZhuceleixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClicked(p0);
      }
    });
    target.tvShimingrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenzheng, "field 'tvShimingrenzheng'", TextView.class);
    // Bound for its click only. The target has no field for this view, so the description mentions
    // only the method, and unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_shimingrenzheng, "method 'onToClicked'");
    viewRlShimingrenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of working on a
    // half-released target.
    this.target = null;

    // Nulling the target's fields releases the activity's references to the view tree, including
    // the display-only views.
    target.ivBack = null;
    target.tvNicheng = null;
    target.rlNicheng = null;
    target.tvDianhua = null;
    target.rlDianhua = null;
    target.tvZhenshixingming = null;
    target.rlZhenshixingming = null;
    target.tvShenfenzhenghao = null;
    target.rlShenfenzhenghao = null;
    target.tvYouxiang = null;
    target.rlYouxiang = null;
    target.tvJuzhudiqu = null;
    target.rlJuzhudiqu = null;
    target.tvXiangxidizhi = null;
    target.rlXiangxidizhi = null;
    target.rlXiugaitouxaing = null;
    target.civImageHead = null;
    target.tvQiyequancheng = null;
    target.rlQiyemingcheng = null;
    target.tvTongyixingyongbianmam = null;
    target.rlTongyixingyongbianmam = null;
    target.tvJingbanrenxingming = null;
    target.rlJingbanrenxingming = null;
    target.jiantou14 = null;
    target.tvJingbanrendianhua = null;
    target.rlJingbanrendianhua = null;
    target.tvFarenxingming = null;
    target.rlFarenxingming = null;
    target.tvFarendianhua = null;
    target.rlFarendianhua = null;
    target.tvFarenshengfenzheng = null;
    target.rlFarenshengfenzheng = null;
    target.tvJingbanrenshenfenzheng = null;
    target.rlJingbanrenshenfenzheng = null;
    target.tvZhuceleixing = null;
    target.rlZhuceleixing = null;
    target.tvShimingrenzheng = null;

    // The anonymous listeners capture the constructor's final target parameter, not this.target.
    // Removing them is what stops the views from keeping the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlNicheng.setOnClickListener(null);
    viewRlNicheng = null;
    viewRlDianhua.setOnClickListener(null);
    viewRlDianhua = null;
    viewRlZhenshixingming.setOnClickListener(null);
    viewRlZhenshixingming = null;
    viewRlShenfenzhenghao.setOnClickListener(null);
    viewRlShenfenzhenghao = null;
    viewRlYouxiang.setOnClickListener(null);
    viewRlYouxiang = null;
    viewRlJuzhudiqu.setOnClickListener(null);
    viewRlJuzhudiqu = null;
    viewRlXiangxidizhi.setOnClickListener(null);
    viewRlXiangxidizhi = null;
    viewRlXiugaitouxaing.setOnClickListener(null);
    viewRlXiugaitouxaing = null;
    viewRlFarenxingming.setOnClickListener(null);
    viewRlFarenxingming = null;
    viewRlFarendianhua.setOnClickListener(null);
    viewRlFarendianhua = null;
    viewRlFarenshengfenzheng.setOnClickListener(null);
    viewRlFarenshengfenzheng = null;
    viewRlZhuceleixing.setOnClickListener(null);
    viewRlZhuceleixing = null;
    viewRlShimingrenzheng.setOnClickListener(null);
    viewRlShimingrenzheng = null;
  }
}
