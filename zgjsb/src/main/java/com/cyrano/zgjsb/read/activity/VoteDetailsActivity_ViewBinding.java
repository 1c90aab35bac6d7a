/*
 * Binds the title text and the right-hand title image of the vote details screen to the activity
 * and routes back-view clicks to its onViewClicked. unbind, allowed once after construction, nulls
 * the activity reference, both fields and the back listener.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class VoteDetailsActivity_ViewBinding implements Unbinder {
  private VoteDetailsActivity target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View backView;

  @UiThread
  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target) {
    // Searches the whole activity content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailsActivity_ViewBinding(final VoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The right title image is only stored as a field; no click is wired to it here.
    target.mTitleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'mTitleRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so the handler cannot tell its source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailsActivity target = this.target;
    // Throws on a second call since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleRightImage = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
