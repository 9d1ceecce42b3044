/*
 * Binds PersonalBusinessFragent's chooseShouldBePeople field to its TitleArrowLineItem view, and
 * unbind clears it again.
 */
package com.ln.lnzw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ln.lnzw.R;
import com.ln.lnzw.view.TitleArrowLineItem;

public class PersonalBusinessFragent_ViewBinding implements Unbinder {
  private PersonalBusinessFragent target;

  @UiThread
  public PersonalBusinessFragent_ViewBinding(PersonalBusinessFragent target, View source) {
    this.target = target;

    target.chooseShouldBePeople = Utils.findRequiredViewAsType(source, R.id.choose_should_be_people, "field 'chooseShouldBePeople'", TitleArrowLineItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalBusinessFragent target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseShouldBePeople = null;
  }
}
