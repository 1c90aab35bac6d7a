/*
 * Binds the list activity's view fields from a root view and wires the back icon to onViewClicked
 * through a debouncing listener. Unlike the other fields, the back view is also kept in
 * imgBackView so unbind can detach its click listener. unbind clears every field and may run only
 * once.
 */
package com.cyrano.somnambulist.ui_custom.activity.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class SpecialListActivity_ViewBinding implements Unbinder {
  private SpecialListActivity target;

  private View imgBackView;

  public SpecialListActivity_ViewBinding(SpecialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialListActivity_ViewBinding(final SpecialListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back view is found as a plain View first, so the same reference can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that follow too closely after an accepted one, so a
    // quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'topLayout'", RelativeLayout.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", MultipleStatusView.class);
    target.refreshSmart = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'refreshSmart'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialListActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgBack = null;
    target.topLayout = null;
    target.tvSpecialName = null;
    target.viewStatus = null;
    target.refreshSmart = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which it captured
    // as the final target in the constructor.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
