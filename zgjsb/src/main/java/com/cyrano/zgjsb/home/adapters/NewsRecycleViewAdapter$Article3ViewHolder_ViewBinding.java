/*
 * Looks up the title, intro, vice-title, page line, three image slots and clickable container of a
 * three-image article row by resource ID and assigns them to the Article3ViewHolder fields, then
 * nulls those fields on unbind. ButterKnife.bind builds it when the holder is constructed, so all
 * eight lookups happen once per inflated row.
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

public class NewsRecycleViewAdapter$Article3ViewHolder_ViewBinding implements Unbinder {
  private NewsRecycleViewAdapter.Article3ViewHolder target;

  @UiThread
  public NewsRecycleViewAdapter$Article3ViewHolder_ViewBinding(
      NewsRecycleViewAdapter.Article3ViewHolder target, View source) {
    this.target = target;

    target.three_title = Utils.findRequiredViewAsType(source, R.id.three_image_title, "field 'three_title'", TextView.class);
    target.intro_title = Utils.findRequiredViewAsType(source, R.id.plain_intro_title, "field 'intro_title'", TextView.class);
    target.viceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'viceTitle'", TextView.class);
    target.three_name = Utils.findRequiredViewAsType(source, R.id.three_image_name, "field 'three_name'", TextView.class);
    // The three ImageViews are filled in order one, two, three; the adapter loads article images
    // at indexes 0, 1 and 2 into them respectively.
    target.three_image1 = Utils.findRequiredViewAsType(source, R.id.three_image_one, "field 'three_image1'", ImageView.class);
    target.three_image2 = Utils.findRequiredViewAsType(source, R.id.three_image_two, "field 'three_image2'", ImageView.class);
    target.three_image3 = Utils.findRequiredViewAsType(source, R.id.three_image_three, "field 'three_image3'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecycleViewAdapter.Article3ViewHolder target = this.target;
    // A second unbind finds target already null and throws, since the line below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.three_title = null;
    target.intro_title = null;
    target.viceTitle = null;
    target.three_name = null;
    target.three_image1 = null;
    target.three_image2 = null;
    target.three_image3 = null;
    target.content = null;
  }
}
