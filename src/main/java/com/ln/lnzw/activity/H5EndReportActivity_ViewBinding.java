/*
 * Connects an H5EndReportActivity to the views in its layout and later releases them. The
 * constructor looks up each required view by id in a root view, casts it to the field's type and
 * stores it on the activity. For the back, report and save views it also installs a click listener
 * that forwards to the activity's onViewClicked. unbind then nulls every field and removes those
 * three listeners, so it must follow a completed bind and can run only once.
 */
package com.ln.lnzw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.EditLineItem;

public class H5EndReportActivity_ViewBinding implements Unbinder {
  private H5EndReportActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to detach their listeners after the activity's references are cleared.
   */
  private View ivBackView;

  private View reportBtnView;

  private View btnSaveView;

  @UiThread
  public H5EndReportActivity_ViewBinding(H5EndReportActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout; the layout must already be set, or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5EndReportActivity_ViewBinding(final H5EndReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent from the layout, so a removed or renamed view fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step it posts, which guards against double taps. All three listeners call the same
    // onViewClicked, so the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are not clickable, so each is looked up and cast in one step with no
    // listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rbZixingdayin = Utils.findRequiredViewAsType(source, R.id.rb_zixingdayin, "field 'rbZixingdayin'", RadioButton.class);
    target.rbXianchanghuoqu = Utils.findRequiredViewAsType(source, R.id.rb_xianchanghuoqu, "field 'rbXianchanghuoqu'", RadioButton.class);
    target.rbYouzhengjiqu = Utils.findRequiredViewAsType(source, R.id.rb_youzhengjiqu, "field 'rbYouzhengjiqu'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", CheckBox.class);
    target.lyYouzhengjiqu = Utils.findRequiredViewAsType(source, R.id.ly_youzhengjiqu, "field 'lyYouzhengjiqu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'reportBtn' and method 'onViewClicked'");
    target.reportBtn = Utils.castView(view, R.id.report_btn, "field 'reportBtn'", Button.class);
    reportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evShoujianrenming = Utils.findRequiredViewAsType(source, R.id.ev_shoujianrenming, "field 'evShoujianrenming'", EditLineItem.class);
    target.evYouzhengbianma = Utils.findRequiredViewAsType(source, R.id.ev_youzhengbianma, "field 'evYouzhengbianma'", EditLineItem.class);
    target.evBeiyongshouji = Utils.findRequiredViewAsType(source, R.id.ev_beiyongshouji, "field 'evBeiyongshouji'", EditLineItem.class);
    target.evXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.ev_xiangxidizhi, "field 'evXiangxidizhi'", EditLineItem.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evShoujihaoma = Utils.findRequiredViewAsType(source, R.id.ev_shoujihaoma, "field 'evShoujihaoma'", EditLineItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5EndReportActivity target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so any later call is caught by the check above.
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.rbZixingdayin = null;
    target.rbXianchanghuoqu = null;
    target.rbYouzhengjiqu = null;
    target.sexRg = null;
    target.box1 = null;
    target.box2 = null;
    target.lyYouzhengjiqu = null;
    target.reportBtn = null;
    target.evShoujianrenming = null;
    target.evYouzhengbianma = null;
    target.evBeiyongshouji = null;
    target.evXiangxidizhi = null;
    target.btnSave = null;
    target.evShoujihaoma = null;

    // Each anonymous listener holds the activity, which would otherwise stay reachable from these
    // views after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
