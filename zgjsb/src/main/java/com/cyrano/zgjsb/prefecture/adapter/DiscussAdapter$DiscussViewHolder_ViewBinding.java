/*
 * Assigns each field of DiscussAdapter.DiscussViewHolder the view with the matching id inside the
 * row's view, and sets those fields back to null on unbind.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class DiscussAdapter$DiscussViewHolder_ViewBinding implements Unbinder {
  private DiscussAdapter.DiscussViewHolder target;

  @UiThread
  public DiscussAdapter$DiscussViewHolder_ViewBinding(DiscussAdapter.DiscussViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different class, so the row layout must contain all six ids with these classes.
    target.discussRankImg = Utils.findRequiredViewAsType(source, R.id.discuss_rank_img, "field 'discussRankImg'", ImageView.class);
    target.discussRankTxt = Utils.findRequiredViewAsType(source, R.id.discuss_rank_txt, "field 'discussRankTxt'", TextView.class);
    target.discussName = Utils.findRequiredViewAsType(source, R.id.discuss_name, "field 'discussName'", TextView.class);
    target.discussSee = Utils.findRequiredViewAsType(source, R.id.discuss_see, "field 'discussSee'", TextView.class);
    target.discussTime = Utils.findRequiredViewAsType(source, R.id.discuss_time, "field 'discussTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussAdapter.DiscussViewHolder target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target and every field drops the references to the row's views held through the
    // holder.
    this.target = null;

    target.discussRankImg = null;
    target.discussRankTxt = null;
    target.discussName = null;
    target.discussSee = null;
    target.discussTime = null;
    target.content = null;
  }
}
