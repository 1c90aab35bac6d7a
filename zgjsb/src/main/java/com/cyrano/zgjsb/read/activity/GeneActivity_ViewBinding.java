/*
 * Binds GeneActivity's title edit label and its two grids, and sends clicks on the edit label and
 * the exit view to onViewClicked, which branches on the view id. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. unbind clears the bound
 * fields and both listeners, and throws if it is called a second time.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class GeneActivity_ViewBinding implements Unbinder {
  private GeneActivity target;

  /**
   * Kept only so that unbind can remove the listener; the exit view has no field in the activity.
   */
  private View view2131624250;

  private View view2131624248;

  @UiThread
  public GeneActivity_ViewBinding(GeneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneActivity_ViewBinding(final GeneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'mTitleRightEdit' and method 'onViewClicked'");
    target.mTitleRightEdit = Utils.castView(view, R.id.title_right_edit, "field 'mTitleRightEdit'", TextView.class);
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.magazine_picker_exit, "method 'onViewClicked'");
    view2131624248 = view;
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
    GeneActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRightEdit = null;
    target.mRecyclerViewTop = null;
    target.mRecyclerViewBottom = null;

    view2131624250.setOnClickListener(null);
    view2131624250 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;
  }
}
