/*
 * Binds six views of the reading-history activity to its fields: the back icon, the
 * pull-to-refresh list, the read title, the download checkbox and two search text views. The
 * single-argument constructor delegates to the two-argument one with the activity's decor view, so
 * the content view has to be in place first. Every lookup is required and typed. unbind releases
 * the six references and clears the target, so a repeated unbind throws.
 */
package com.cyrano.zgjsb.home.activitis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class NewsHistoryActivity_ViewBinding implements Unbinder {
  private NewsHistoryActivity target;

  @UiThread
  public NewsHistoryActivity_ViewBinding(NewsHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsHistoryActivity_ViewBinding(NewsHistoryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.history_news_rv = Utils.findRequiredViewAsType(source, R.id.history_news_rv, "field 'history_news_rv'", PullToRefreshRecyclerView.class);
    target.title_read = Utils.findRequiredViewAsType(source, R.id.title_read, "field 'title_read'", TextView.class);
    // The download control is bound as a CheckBox, so the activity can read or set its checked
    // state through this field.
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CheckBox.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSearchTime = Utils.findRequiredViewAsType(source, R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.history_news_rv = null;
    target.title_read = null;
    target.download = null;
    target.tvSearch = null;
    target.tvSearchTime = null;
  }
}
