/*
 * Binds the vote screen's views to the activity: cover image, contestant number input, phone
 * search image, result list and title. It also sends clicks on the back view to the activity's
 * onViewClicked, with short repeats debounced. unbind may run only after the constructor, and only
 * once. It clears the activity reference, nulls these five fields and removes the back click
 * listener.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  /**
   * Held only so unbind can detach the listener that captures the activity.
   */
  private View backView;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // Uses the decor view as the search root for all ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    // The contestant number field must be an EditText in the layout, or the type check throws
    // here.
    target.mContestantNumberEditText = Utils.findRequiredViewAsType(source, R.id.contestant_number, "field 'mContestantNumberEditText'", EditText.class);
    target.mPhoneSearch = Utils.findRequiredViewAsType(source, R.id.phone_search, "field 'mPhoneSearch'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Only the back view gets a click handler; the phone search image is just stored as a field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCover = null;
    target.mContestantNumberEditText = null;
    target.mPhoneSearch = null;
    target.mRecyclerView = null;
    target.mTitle = null;

    // Removing the listener first releases its hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
