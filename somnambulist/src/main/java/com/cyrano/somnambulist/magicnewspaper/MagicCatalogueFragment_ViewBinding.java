/*
 * Generated ButterKnife binder: it looks up the fragment's list, refresh layout and status view by
 * id and assigns them to its fields. unbind nulls those fields and the target reference, and a
 * second unbind throws IllegalStateException.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class MagicCatalogueFragment_ViewBinding implements Unbinder {
    private MagicCatalogueFragment target;


    public MagicCatalogueFragment_ViewBinding(MagicCatalogueFragment target, View source) {
        this.target = target;


        // findRequiredViewAsType fails at bind time if an id is missing or has the wrong view
        // type; the quoted field name appears in that error.
        target.mCatalogueListView = Utils.findRequiredViewAsType(source, R.id.catalogueListView, "field 'mCatalogueListView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        MagicCatalogueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mCatalogueListView = null;
        target.mRefreshLayout = null;
        target.mMultipleStatusView = null;

    }
}
