/*
 * Connects NewReadFragment's annotated fields to views found by id under a source view, and routes
 * clicks on the retry and network-settings buttons to onViewClicked. The constructor does every
 * lookup up front and fails at once if a required view is missing or has the wrong type. unbind
 * reverses this: it nulls every bound field and detaches both click listeners, and it may be
 * called only once.
 */
package com.cyrano.zgjsb.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import shanyao.tabpagerindictor.TabPageIndicator;

public class NewReadFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks the binding as released.
     */
    private NewReadFragment target;

    /**
     * Kept so unbind can remove the listeners set on these buttons.
     */
    private View btnRefreshView;
    private View btnCheckNetworkView;

    @UiThread
    public NewReadFragment_ViewBinding(final NewReadFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message.
        target.tvChoseMagazine = Utils.findRequiredViewAsType(source, R.id.tv_magazine, "field 'tvChoseMagazine'", TextView.class);
        target.tvChoseListenBook = Utils.findRequiredViewAsType(source, R.id.tv_listenBook, "field 'tvChoseListenBook'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.layMagazine = Utils.findRequiredViewAsType(source, R.id.lay_magazine, "field 'layMagazine'", ConstraintLayout.class);
        target.magazinePageIndicator = Utils.findRequiredViewAsType(source, R.id.indictor_magazine_read, "field 'magazinePageIndicator'", TabPageIndicator.class);
        target.magazineGensAllImg = Utils.findRequiredViewAsType(source, R.id.gens_magazine_all, "field 'magazineGensAllImg'", ImageView.class);
        target.vpMagazineRead = Utils.findRequiredViewAsType(source, R.id.vp_new_magazine_read, "field 'vpMagazineRead'", ViewPager.class);
        target.layListen = Utils.findRequiredViewAsType(source, R.id.lay_listen, "field 'layListen'", ConstraintLayout.class);
        target.listenPageIndicator = Utils.findRequiredViewAsType(source, R.id.indictor_listen_read, "field 'listenPageIndicator'", TabPageIndicator.class);
        target.listenGensAllImg = Utils.findRequiredViewAsType(source, R.id.gens_listen_all, "field 'listenGensAllImg'", ImageView.class);
        target.vpListenRead = Utils.findRequiredViewAsType(source, R.id.vp_new_listen_read, "field 'vpListenRead'", ViewPager.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", ImageView.class);
        target.mNetworkLayout = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'mNetworkLayout'", LinearLayout.class);
        
        View view;
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        btnRefreshView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, then forwards
        // the rest to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check_network, "method 'onViewClicked'");
        btnCheckNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewReadFragment target = this.target;
        // A second call throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, showLoading and hideLoading skip their work because refreshLayout is null.
        target.tvChoseMagazine = null;
        target.tvChoseListenBook = null;
        target.refreshLayout = null;
        target.layMagazine = null;
        target.magazinePageIndicator = null;
        target.magazineGensAllImg = null;
        target.vpMagazineRead = null;
        target.layListen = null;
        target.listenPageIndicator = null;
        target.listenGensAllImg = null;
        target.vpListenRead = null;
        target.mFab = null;
        target.mNetworkLayout = null;
        // Removing the listeners means the buttons no longer hold a reference to the fragment.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
        btnCheckNetworkView.setOnClickListener(null);
        btnCheckNetworkView = null;

    }
}
