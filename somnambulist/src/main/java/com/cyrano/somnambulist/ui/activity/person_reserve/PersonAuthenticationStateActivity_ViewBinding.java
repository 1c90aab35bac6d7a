/*
 * Fills PersonAuthenticationStateActivity's back image, state image and five text views from its
 * layout, and clears them on unbind. Lookups start from the window's decor view when only the
 * activity is given, or from the passed source view. Every id is required: a missing view or wrong
 * type makes the constructor throw, so the activity's listeners and setters can assume non-null
 * views until unbind.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonAuthenticationStateActivity_ViewBinding implements Unbinder {
  private PersonAuthenticationStateActivity target;

  public PersonAuthenticationStateActivity_ViewBinding(PersonAuthenticationStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthenticationStateActivity_ViewBinding(PersonAuthenticationStateActivity target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tvStateInfo'", TextView.class);
    target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tvWorkInfo'", TextView.class);
  }

  /**
   * Nulls the fields so the activity no longer holds its views; calling it twice throws because
   * target is cleared first.
   */
  @Override
  public void unbind() {
    PersonAuthenticationStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgState = null;
    target.tvState = null;
    target.tvStateInfo = null;
    target.tvChangeInfo = null;
    target.tvUserInfo = null;
    target.tvWorkInfo = null;
  }
}
