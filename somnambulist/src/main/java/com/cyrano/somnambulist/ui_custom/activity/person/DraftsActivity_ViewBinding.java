/*
 * Binds DraftsActivity's view fields to their layout ids and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. Each lookup uses ButterKnife's required-view helper, which fails with an error
 * naming the field when the id is missing or has the wrong type.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class DraftsActivity_ViewBinding implements Unbinder {

    private DraftsActivity target;

    public DraftsActivity_ViewBinding(DraftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DraftsActivity_ViewBinding(DraftsActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.tvChoseAll = Utils.findRequiredViewAsType(source, R.id.tv_chose_all, "field 'tvChoseAll'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'groupEdit'", Group.class);

    }

    @Override
    public void unbind() {
        DraftsActivity target = this.target;
        // unbind works once. A second call throws because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.imgBack = null;
        target.tvEdit = null;
        target.refreshLayout = null;
        target.statusView = null;
        target.rcvList = null;
        target.tvChoseAll = null;
        target.tvDelete = null;
        target.groupEdit = null;

    }
}
