/*
 * Connects FindReadActivity's title, read-time text, rounded user avatar, recycler view and
 * refresh layout to its fields, and wires the back button to onViewClicked. The back view is
 * stored privately only so that unbind can detach its listener. unbind nulls all five fields and
 * throws if it is called again.
 */
package com.cyrano.zgjsb.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class FindReadActivity_ViewBinding implements Unbinder {
  private FindReadActivity target;

  private View btnBackView;

  @UiThread
  public FindReadActivity_ViewBinding(FindReadActivity target) {
    // The decor view overload only works once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindReadActivity_ViewBinding(final FindReadActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mReadTime = Utils.findRequiredViewAsType(source, R.id.read_time, "field 'mReadTime'", TextView.class);
    // The avatar must be a RoundedImageView from the roundedimageview library in the layout; any
    // other widget type fails the type check at bind time.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", RoundedImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Back is the only clickable view bound here; its debounced listener calls the no-argument
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindReadActivity target = this.target;
    // Guards against a second unbind; the activity's bound fields are null from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mReadTime = null;
    target.mUserAvatar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
