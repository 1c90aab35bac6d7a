/*
 * Binds PersonCollectActivity's list, refresh layout, title, right-hand title text, edit layout,
 * delete and select-all texts, seven fields in all. The back view is the only view given a click
 * listener here, and it calls the no-argument onViewClicked(). mChooseDelete, mAllChoose and
 * mTitleRightEdit are stored as fields without listeners in this class. unbind may run once.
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

public class PersonCollectActivity_ViewBinding implements Unbinder {
  private PersonCollectActivity target;

  /**
   * Kept only so unbind can detach the back listener; the activity has no field for this view.
   */
  private View backView;

  @UiThread
  public PersonCollectActivity_ViewBinding(PersonCollectActivity target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCollectActivity_ViewBinding(final PersonCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent or has the wrong widget type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleRightEdit = Utils.findRequiredViewAsType(source, R.id.title_right_edit, "field 'mTitleRightEdit'", TextView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mChooseDelete = Utils.findRequiredViewAsType(source, R.id.choose_delete, "field 'mChooseDelete'", TextView.class);
    target.mAllChoose = Utils.findRequiredViewAsType(source, R.id.all_choose, "field 'mAllChoose'", TextView.class);
    // Uses the back id rather than back_image, so the layout must contain a view with that id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw at the check.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitle = null;
    target.mTitleRightEdit = null;
    target.mEditLayout = null;
    target.mChooseDelete = null;
    target.mAllChoose = null;

    // Detaching the listener releases the activity it captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
