/*
 * Binds the news home fragment's list, status view and refresh layout to views found by id in the
 * root view, and clears those fields again on unbind. The fragment can use these views only after
 * the constructor runs, and unbind is allowed once per instance.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class NewsHomeFragment_ViewBinding implements Unbinder {
    private NewsHomeFragment target;

    public NewsHomeFragment_ViewBinding(NewsHomeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsHomeFragment target = this.target;
        // Because the target is nulled first, any second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
