/*
 * Binds the three ButterKnife-annotated views of ItemNewsFragment from the inflated layout and
 * clears them again. The constructor looks up each view by id, casts it to the field's type and
 * fails if it is missing. unbind sets the fields to null, which is why the fragment's presenter
 * callbacks check those views for null.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class ItemNewsFragment_ViewBinding implements Unbinder {
    private ItemNewsFragment target;

    public ItemNewsFragment_ViewBinding(ItemNewsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ItemNewsFragment target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
    }
}
