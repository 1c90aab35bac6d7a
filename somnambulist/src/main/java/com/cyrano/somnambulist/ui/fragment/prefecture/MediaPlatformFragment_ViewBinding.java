/*
 * Looks up MediaPlatformFragment's refresh layout, status view and rcv_media_platform list in the
 * inflated layout, stores them in its fields, and clears them again on unbind.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class MediaPlatformFragment_ViewBinding implements Unbinder {
    private MediaPlatformFragment target;

    public MediaPlatformFragment_ViewBinding(MediaPlatformFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so all three views
        // must be in the layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.rcvMediaPlatform = Utils.findRequiredViewAsType(source, R.id.rcv_media_platform, "field 'rcvMediaPlatform'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MediaPlatformFragment target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mStatusView = null;
        target.rcvMediaPlatform = null;
    }
}
