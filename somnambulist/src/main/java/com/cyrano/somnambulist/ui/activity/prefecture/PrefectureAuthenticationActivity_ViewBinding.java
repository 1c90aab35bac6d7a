/*
 * Binds PrefectureAuthenticationActivity's four annotated fields to their views by id and nulls
 * them on unbind. dialog_img is not among them, since it comes from the popup layout rather than
 * the activity's. Each lookup fails, naming the field, when the id is missing or the view has
 * another type, and unbind throws if the bindings were already cleared.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PrefectureAuthenticationActivity_ViewBinding implements Unbinder {
  private PrefectureAuthenticationActivity target;

  public PrefectureAuthenticationActivity_ViewBinding(PrefectureAuthenticationActivity target) {
    // Searches from the window's decor view so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public PrefectureAuthenticationActivity_ViewBinding(PrefectureAuthenticationActivity target,
      View source) {
    this.target = target;

    target.okTextView_btn = Utils.findRequiredViewAsType(source, R.id.okTextView_btn, "field 'okTextView_btn'", TextView.class);
    target.Authenticationclose = Utils.findRequiredViewAsType(source, R.id.Authenticationclose, "field 'Authenticationclose'", LinearLayout.class);
    target.dizhiLayout = Utils.findRequiredViewAsType(source, R.id.dizhiLayout, "field 'dizhiLayout'", RelativeLayout.class);
    target.diqutext = Utils.findRequiredViewAsType(source, R.id.diqutext, "field 'diqutext'", TextView.class);
  }

  @Override
  public void unbind() {
    PrefectureAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTextView_btn = null;
    target.Authenticationclose = null;
    target.dizhiLayout = null;
    target.diqutext = null;
  }
}
