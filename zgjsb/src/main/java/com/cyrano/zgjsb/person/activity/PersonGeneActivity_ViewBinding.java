/*
 * Binds PersonGeneActivity's title, right-hand title text and two lists, and puts click listeners
 * on the right-hand title text and the back image. Both listeners pass the clicked view to
 * onViewClicked(View). unbind may run once; it nulls the four fields and detaches both listeners.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonGeneActivity_ViewBinding implements Unbinder {
  private PersonGeneActivity target;

  /**
   * Lets unbind remove the listener after mTitleRightEdit is nulled on the activity.
   */
  private View titleRightEditView;

  /**
   * The back image has no activity field; this is the only reference used to detach it.
   */
  private View backImageView;

  @UiThread
  public PersonGeneActivity_ViewBinding(PersonGeneActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonGeneActivity_ViewBinding(final PersonGeneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Found once, then cast into the field and given the listener, so both bindings share the
    // instance.
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'mTitleRightEdit' and method 'onViewClicked'");
    target.mTitleRightEdit = Utils.castView(view, R.id.title_right_edit, "field 'mTitleRightEdit'", TextView.class);
    titleRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top and bottom lists must both be RecyclerViews, or the bind throws
    // IllegalStateException naming the field.
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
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
    PersonGeneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw.
    this.target = null;

    target.mTitle = null;
    target.mTitleRightEdit = null;
    target.mRecyclerViewTop = null;
    target.mRecyclerViewBottom = null;

    // Each listener held the activity through the captured target; removing them breaks that link.
    titleRightEditView.setOnClickListener(null);
    titleRightEditView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
