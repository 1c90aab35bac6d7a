/*
 * Wires the views of PersonSubscribeActivity to its bound fields and clears them again. The
 * one-argument constructor searches the activity's whole window decor view. The two-argument one
 * looks up each id under the given source and stores the typed view, and fails with the quoted
 * field name if a view is missing or of the wrong type. unbind drops the target reference first,
 * so a second call throws, and then nulls every bound field.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonSubscribeActivity_ViewBinding implements Unbinder {
    private PersonSubscribeActivity target;

    @UiThread
    public PersonSubscribeActivity_ViewBinding(PersonSubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonSubscribeActivity_ViewBinding(PersonSubscribeActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_activation_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonSubscribeActivity target = this.target;
        // A null target means unbind already ran; throwing makes a repeated unbind visible instead
        // of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.mRefreshLayout = null;
        target.mStatusView = null;
        target.recyclerView = null;
    }
}
