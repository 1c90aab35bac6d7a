/*
 * Connects the more-magazines activity to its recycler, swipe-refresh layout, back icon and title
 * text. Binding uses either the window's decor view or a caller-given view as the root. In both
 * cases each view is looked up by id and must exist with the expected type. unbind nulls all four
 * fields and then rejects any further call.
 */
package com.cyrano.zgjsb.home.activitis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MoreMagazineActivity_ViewBinding implements Unbinder {
  private MoreMagazineActivity target;

  @UiThread
  public MoreMagazineActivity_ViewBinding(MoreMagazineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMagazineActivity_ViewBinding(MoreMagazineActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The field is named back but is looked up under the back_image id.
    target.back = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMagazineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.back = null;
    target.title = null;
  }
}
