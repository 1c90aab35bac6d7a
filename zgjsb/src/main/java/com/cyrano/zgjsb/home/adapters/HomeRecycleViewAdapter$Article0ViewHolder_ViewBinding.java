/*
 * Looks up the five views of one article row by id inside the row's root view and stores them in
 * the holder's fields, then nulls those fields again on unbind so the holder stops referencing the
 * row's views.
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

public class HomeRecycleViewAdapter$Article0ViewHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.Article0ViewHolder target;

  @UiThread
  public HomeRecycleViewAdapter$Article0ViewHolder_ViewBinding(HomeRecycleViewAdapter.Article0ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView; the quoted text
    // only names the field in that error message.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.plain_text_title, "field 'text_title'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.plain_text_name, "field 'text_name'", TextView.class);
    target.intro_title = Utils.findRequiredViewAsType(source, R.id.plain_intro_title, "field 'intro_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.viceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'viceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleViewAdapter.Article0ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.text_name = null;
    target.intro_title = null;
    target.content = null;
    target.viceTitle = null;
  }
}
