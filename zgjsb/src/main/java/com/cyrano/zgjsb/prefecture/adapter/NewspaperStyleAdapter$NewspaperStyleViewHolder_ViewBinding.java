/*
 * Looks up eight views inside an inflated item view and assigns them to the view holder's fields,
 * then sets those fields back to null when unbind is called. Each lookup uses the required-view
 * helper, so a view that is missing from the layout or has the wrong type fails while binding. The
 * target reference doubles as a once-only guard, so unbind can succeed a single time per binding.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;

public class NewspaperStyleAdapter$NewspaperStyleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already released.
   */
  private NewspaperStyleAdapter.NewspaperStyleViewHolder target;

  @UiThread
  public NewspaperStyleAdapter$NewspaperStyleViewHolder_ViewBinding(NewspaperStyleAdapter.NewspaperStyleViewHolder target,
      View source) {
    this.target = target;

    target.style_img = Utils.findRequiredViewAsType(source, R.id.style_img, "field 'style_img'", RoundedImageView.class);
    target.number_img = Utils.findRequiredViewAsType(source, R.id.number_img, "field 'number_img'", ImageView.class);
    target.tx_style_time = Utils.findRequiredViewAsType(source, R.id.tx_style_time, "field 'tx_style_time'", TextView.class);
    target.user_avatar1 = Utils.findRequiredViewAsType(source, R.id.user_avatar1, "field 'user_avatar1'", RoundedImageView.class);
    target.user_avatar2 = Utils.findRequiredViewAsType(source, R.id.user_avatar2, "field 'user_avatar2'", RoundedImageView.class);
    target.user_avatar3 = Utils.findRequiredViewAsType(source, R.id.user_avatar3, "field 'user_avatar3'", RoundedImageView.class);
    target.style_more = Utils.findRequiredViewAsType(source, R.id.style_more, "field 'style_more'", ImageView.class);
    target.style_vote = Utils.findRequiredViewAsType(source, R.id.style_vote, "field 'style_vote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewspaperStyleAdapter.NewspaperStyleViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so a double release is reported
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.style_img = null;
    target.number_img = null;
    target.tx_style_time = null;
    target.user_avatar1 = null;
    target.user_avatar2 = null;
    target.user_avatar3 = null;
    target.style_more = null;
    target.style_vote = null;
  }
}
