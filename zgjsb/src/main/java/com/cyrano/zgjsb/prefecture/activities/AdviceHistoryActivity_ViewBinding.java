/*
 * Connects AdviceHistoryActivity's four view fields to their views in the layout, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any root it is given. Each lookup throws if the id is missing or
 * the view has another type, and the message names the field.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AdviceHistoryActivity_ViewBinding implements Unbinder {
  private AdviceHistoryActivity target;

  @UiThread
  public AdviceHistoryActivity_ViewBinding(AdviceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceHistoryActivity_ViewBinding(AdviceHistoryActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImg'", ImageView.class);
    target.layRefresh = Utils.findRequiredViewAsType(source, R.id.lay_refresh, "field 'layRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_his, "field 'recyclerView'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceHistoryActivity target = this.target;
    // unbind works only once: the target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.layRefresh = null;
    target.recyclerView = null;
    target.layEmpty = null;
  }
}
