/*
 * Copies the three views of ItemArticleListFragment out of an inflated layout into its fields, and
 * clears them again. The constructor looks up each id in source and casts it to the field's type,
 * failing if a required view is missing. unbind may run once: it nulls target, so a second call
 * throws. Afterwards the fragment's view fields are null, which updateList and closeAnimation
 * check for.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class ItemArticleListFragment_ViewBinding implements Unbinder {
  private ItemArticleListFragment target;

  public ItemArticleListFragment_ViewBinding(ItemArticleListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ItemArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
