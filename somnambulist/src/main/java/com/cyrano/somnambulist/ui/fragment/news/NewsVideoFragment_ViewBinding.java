/*
 * Finds NewsVideoFragment's RecyclerView and SmartRefreshLayout in the root view and assigns them
 * to the fragment when constructed, then nulls them on unbind. Construction throws if either id is
 * missing or has the wrong type, and unbind works only once.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class NewsVideoFragment_ViewBinding implements Unbinder {
  private NewsVideoFragment target;

  public NewsVideoFragment_ViewBinding(NewsVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of another class, and its message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
