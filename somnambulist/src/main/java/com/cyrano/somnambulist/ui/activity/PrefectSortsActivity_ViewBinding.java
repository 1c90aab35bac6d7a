/*
 * Butter Knife binding for PrefectSortsActivity. It looks up the title TextView and the back
 * ImageView in a root view and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package com.cyrano.somnambulist.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PrefectSortsActivity_ViewBinding implements Unbinder {
  private PrefectSortsActivity target;

  public PrefectSortsActivity_ViewBinding(PrefectSortsActivity target) {
    // With no root given, it searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrefectSortsActivity_ViewBinding(PrefectSortsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another view type, so the layout
    // must contain both views.
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrefectSortsActivity target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTitle = null;
    target.back = null;
  }
}
