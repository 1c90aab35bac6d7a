/*
 * Binds MemberDetailsActivity's annotated fields to views in its layout and clears them again; the
 * header views that the activity inflates itself are not handled here. The one-argument
 * constructor uses the decor view as the root, and each lookup throws if an id is missing or the
 * view has the wrong class. unbind nulls the target and every field, and a second call throws.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
    private MemberDetailsActivity target;

    @UiThread
    public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
        // The decor view reaches every id in the layout, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bgMember = Utils.findRequiredViewAsType(source, R.id.bg_member, "field 'bgMember'", ImageView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.mTopMemberName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTopMemberName'", TextView.class);
        target.mAttentionView = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mAttentionView'", TextView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberDetailsActivity target = this.target;
        // A null target means unbind already ran, so the repeated call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.statusView = null;
        // Once refreshLayout and statusView are null, the activity's updateList and closeAnimation
        // return early at their null checks.
        target.refreshLayout = null;
        target.bgMember = null;
        target.layoutTop = null;
        target.mTopMemberName = null;
        target.mAttentionView = null;
        target.topBack = null;
    }
}
