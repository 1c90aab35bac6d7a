/*
 * Connects the views of a CustomSpecialFragment layout, including its list, refresh layout and
 * status view, to the fragment's fields, and clears them later. The constructor fills each field
 * from the root view by id. unbind can run only once and then nulls every field again.
 */
package com.cyrano.somnambulist.ui_custom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class CustomSpecialFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CustomSpecialFragment target;

  public CustomSpecialFragment_ViewBinding(CustomSpecialFragment target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong view type throws, with the quoted field name
    // in the message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_head, "field 'topLayout'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'tvNewspaper'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tagsuggest = Utils.findRequiredViewAsType(source, R.id.tagsuggest, "field 'tagsuggest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomSpecialFragment target = this.target;
    // The check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on mRefreshLayout and mStatusView skip late presenter
    // callbacks.
    target.topLayout = null;
    target.imgLogo = null;
    target.imgSearch = null;
    target.tvNewspaper = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
    target.tagsuggest = null;
  }
}
