/*
 * Fills the fields of a single-image article row holder with the views found by resource ID under
 * the row's root, including the ImageView that receives the cover picture, and nulls them all on
 * unbind. ButterKnife.bind in the holder's constructor builds it, so every lookup runs once when a
 * row is inflated.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class NewsRecycleViewAdapter$Article1ViewHolder_ViewBinding implements Unbinder {
  private NewsRecycleViewAdapter.Article1ViewHolder target;

  @UiThread
  public NewsRecycleViewAdapter$Article1ViewHolder_ViewBinding(
      NewsRecycleViewAdapter.Article1ViewHolder target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, naming the field from the
    // quoted text.
    target.single_title = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'single_title'", TextView.class);
    target.intro_title = Utils.findRequiredViewAsType(source, R.id.plain_intro_title, "field 'intro_title'", TextView.class);
    target.viceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'viceTitle'", TextView.class);
    target.single_name = Utils.findRequiredViewAsType(source, R.id.single_name, "field 'single_name'", TextView.class);
    target.single_image = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'single_image'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecycleViewAdapter.Article1ViewHolder target = this.target;
    // Because target is cleared right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.single_title = null;
    target.intro_title = null;
    target.viceTitle = null;
    target.single_name = null;
    target.single_image = null;
    target.content = null;
  }
}
