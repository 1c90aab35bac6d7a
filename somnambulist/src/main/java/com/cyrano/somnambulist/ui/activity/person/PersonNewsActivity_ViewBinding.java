/*
 * Looks up the back arrow, refresh layout, status view and message list of PersonNewsActivity into
 * its fields. It fails at once if any id is missing or has a different view class. Nothing here
 * binds clicks, because the activity attaches its own listeners. unbind() sets the four fields to
 * null and throws if it is called a second time.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class PersonNewsActivity_ViewBinding implements Unbinder {
  private PersonNewsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public PersonNewsActivity_ViewBinding(PersonNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonNewsActivity_ViewBinding(PersonNewsActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonNewsActivity target = this.target;
    // this.target is null only after an earlier unbind(), which makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.layoutRefresh = null;
    target.mStatusView = null;
    target.rcvNews = null;
  }
}
