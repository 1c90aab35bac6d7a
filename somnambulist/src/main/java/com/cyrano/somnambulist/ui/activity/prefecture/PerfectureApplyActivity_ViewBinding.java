/*
 * Binds PerfectureApplyActivity's single applyclose field to its LinearLayout by id, searching
 * from the window's decor view, and nulls it on unbind, which throws when the bindings have
 * already been cleared.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PerfectureApplyActivity_ViewBinding implements Unbinder {
  private PerfectureApplyActivity target;

  public PerfectureApplyActivity_ViewBinding(PerfectureApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectureApplyActivity_ViewBinding(PerfectureApplyActivity target, View source) {
    this.target = target;

    // Throws when applyclose is missing from the layout or is not a LinearLayout.
    target.applyclose = Utils.findRequiredViewAsType(source, R.id.applyclose, "field 'applyclose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerfectureApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyclose = null;
  }
}
