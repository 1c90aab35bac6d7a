/*
 * Copies each required child view of a plain-text article row, found by resource ID under the
 * row's root view, into the matching Article0ViewHolder field, and clears those fields again on
 * unbind. The holder's constructor creates it through ButterKnife.bind, so the lookups run once
 * per inflated row, on the UI thread.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class NewsRecycleViewAdapter$Article0ViewHolder_ViewBinding implements Unbinder {
  private NewsRecycleViewAdapter.Article0ViewHolder target;

  @UiThread
  public NewsRecycleViewAdapter$Article0ViewHolder_ViewBinding(
      NewsRecycleViewAdapter.Article0ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this ID or the view is not of the given class;
    // the quoted text names the field in that error.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.plain_text_title, "field 'text_title'", TextView.class);
    target.intro_title = Utils.findRequiredViewAsType(source, R.id.plain_intro_title, "field 'intro_title'", TextView.class);
    target.viceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'viceTitle'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.plain_text_name, "field 'text_name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecycleViewAdapter.Article0ViewHolder target = this.target;
    // Nulling target right after this check makes unbind single-use: a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.intro_title = null;
    target.viceTitle = null;
    target.text_name = null;
    target.content = null;
  }
}
