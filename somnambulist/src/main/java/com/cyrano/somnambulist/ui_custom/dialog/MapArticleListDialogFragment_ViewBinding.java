/*
 * Looks up the fragment's three views by id in the inflated layout and stores them in its bound
 * fields, then clears those fields again on unbind. Each lookup requires the view to exist and to
 * have the given type, and names the field in the failure message.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

/**
 * 图文列表弹窗的视图绑定
 */
public class MapArticleListDialogFragment_ViewBinding implements Unbinder {
    private MapArticleListDialogFragment target;

    public MapArticleListDialogFragment_ViewBinding(MapArticleListDialogFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MapArticleListDialogFragment target = this.target;
        // unbind may be called only once; a second call throws because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.statusView = null;
        target.rcvList = null;
    }
}
