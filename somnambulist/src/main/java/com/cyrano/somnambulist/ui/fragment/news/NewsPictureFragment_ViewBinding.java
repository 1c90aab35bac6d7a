/*
 * Binds the picture fragment's list, status view and refresh layout to the views with matching ids
 * in the root view, and unbind clears those fields. The constructor must run before the fragment
 * uses these views, and unbind may be called only once per binding.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class NewsPictureFragment_ViewBinding implements Unbinder {
    private NewsPictureFragment target;

    public NewsPictureFragment_ViewBinding(NewsPictureFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsPictureFragment target = this.target;
        // Clearing the target before the fields makes a repeated unbind fail here rather than run
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
