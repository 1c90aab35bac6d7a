/*
 * Looks up the fragment's list, status view and refresh layout by id inside the given root view
 * and stores them in the fragment's fields, then clears those fields again on unbind. The
 * constructor has to run before the fragment uses any of these views, and each binding instance
 * can be unbound only once.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class LiveReviewFragment_ViewBinding implements Unbinder {
    private LiveReviewFragment target;

    public LiveReviewFragment_ViewBinding(LiveReviewFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveReviewFragment target = this.target;
        // The target is read and nulled before the fields are cleared, so a second unbind call
        // fails here instead of clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
