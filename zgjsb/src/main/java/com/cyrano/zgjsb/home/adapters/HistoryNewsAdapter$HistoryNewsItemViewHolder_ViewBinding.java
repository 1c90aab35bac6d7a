/*
 * Binds the four TextView fields of a history row holder to the views inside that row, and clears
 * them on unbind. There is only a two-argument constructor, since a holder has no window of its
 * own; the holder passes its item view as the source. Each lookup throws if the id is missing or
 * the view is not a TextView.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class HistoryNewsAdapter$HistoryNewsItemViewHolder_ViewBinding implements Unbinder {
  private HistoryNewsAdapter.HistoryNewsItemViewHolder target;

  @UiThread
  public HistoryNewsAdapter$HistoryNewsItemViewHolder_ViewBinding(HistoryNewsAdapter.HistoryNewsItemViewHolder target,
      View source) {
    this.target = target;

    target.page_name = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'page_name'", TextView.class);
    target.page_time = Utils.findRequiredViewAsType(source, R.id.page_time, "field 'page_time'", TextView.class);
    target.news_read = Utils.findRequiredViewAsType(source, R.id.history_news_read, "field 'news_read'", TextView.class);
    target.columns_read = Utils.findRequiredViewAsType(source, R.id.history_columns_read, "field 'columns_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryNewsAdapter.HistoryNewsItemViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_name = null;
    target.page_time = null;
    target.news_read = null;
    target.columns_read = null;
  }
}
