/*
 * Connects ReadFragment's @BindView fields to the views of its inflated layout, and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind sets every one of those fields back to null so the fragment keeps no views after
 * teardown. The fields cannot be private, because this class in the same package assigns them
 * directly.
 */
package com.cyrano.zgjsb.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.cyrano.zgjsb.R;

public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  @UiThread
  public ReadFragment_ViewBinding(ReadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
    // has another type, so a layout without one of these ids fails here at bind time.
    target.magazineRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_magazine, "field 'magazineRecyclerView'", RecyclerView.class);
    target.listenRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_listen, "field 'listenRecyclerView'", RecyclerView.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", ImageView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.className, "field 'mClassName'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MultiSnapRecyclerView.class);
    target.mMagazineTopLayout = Utils.findRequiredViewAsType(source, R.id.magazine_top_layout, "field 'mMagazineTopLayout'", LinearLayout.class);
    target.mFragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'mFragmentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.findScrollView = Utils.findRequiredViewAsType(source, R.id.find_scrollview, "field 'findScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFragment target = this.target;
    // target is cleared straight away, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be freed while the fragment
    // instance lives on.
    target.magazineRecyclerView = null;
    target.listenRecyclerView = null;
    target.mFab = null;
    target.mClassName = null;
    target.mMore = null;
    target.mRecycler = null;
    target.mMagazineTopLayout = null;
    target.mFragmentLayout = null;
    target.mRefreshLayout = null;
    target.findScrollView = null;
  }
}
