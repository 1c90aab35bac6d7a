/*
 * Binds PersonCommentActivity's title, right-hand title text, list, edit layout, refresh layout,
 * select-all and delete texts. Four views get click listeners: the right-hand title text,
 * select-all, delete and back image. Each passes the clicked view to onViewClicked(View), so a
 * single handler serves all four. unbind may run once; it nulls the seven fields and removes the
 * four listeners.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it to mark the bindings as cleared.
   */
  private PersonCommentActivity target;

  /**
   * Holds the four clickable views so unbind can detach their listeners after the activity's
   * fields are nulled. backImageView has no field on the activity.
   */
  private View titleRightEditView;

  private View allChooseView;

  private View chooseDeleteView;

  private View backImageView;

  @UiThread
  public PersonCommentActivity_ViewBinding(PersonCommentActivity target) {
    // This overload roots the search at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCommentActivity_ViewBinding(final PersonCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Found once as a plain View; the same instance is cast into mTitleRightEdit and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'mTitleRightEdit' and method 'onViewClicked'");
    target.mTitleRightEdit = Utils.castView(view, R.id.title_right_edit, "field 'mTitleRightEdit'", TextView.class);
    titleRightEditView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicking after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Select-all and delete below follow the same pattern: one lookup feeds both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.all_choose, "field 'mAllChoose' and method 'onViewClicked'");
    target.mAllChoose = Utils.castView(view, R.id.all_choose, "field 'mAllChoose'", TextView.class);
    allChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_delete, "field 'mChooseDelete' and method 'onViewClicked'");
    target.mChooseDelete = Utils.castView(view, R.id.choose_delete, "field 'mChooseDelete'", TextView.class);
    chooseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for the listener; no field is assigned for the back image.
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
    PersonCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of running again.
    this.target = null;

    target.mTitle = null;
    target.mTitleRightEdit = null;
    target.mRecyclerView = null;
    target.mEditLayout = null;
    target.mRefreshLayout = null;
    target.mAllChoose = null;
    target.mChooseDelete = null;

    // Each listener captured target, so removing them stops the views from keeping the activity
    // reachable.
    titleRightEditView.setOnClickListener(null);
    titleRightEditView = null;
    allChooseView.setOnClickListener(null);
    allChooseView = null;
    chooseDeleteView.setOnClickListener(null);
    chooseDeleteView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
