/*
 * Binds the search fragment's four annotated view fields to the views with matching ids in the
 * given layout, failing if any is missing, and unbind nulls those fields again.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class SearchArticleFragment_ViewBinding implements Unbinder {
    private SearchArticleFragment target;

    public SearchArticleFragment_ViewBinding(SearchArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name is used in that error message.
        target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
        target.rcvArticleList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvArticleList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchArticleFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchNumber = null;
        target.refreshLayout = null;
        target.statusView = null;
        target.rcvArticleList = null;
    }
}
