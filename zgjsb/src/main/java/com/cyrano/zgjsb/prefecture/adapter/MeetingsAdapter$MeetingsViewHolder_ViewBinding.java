/*
 * Attaches the seven views of a meeting row to the holder's fields: the cover and status images,
 * the name, time, sponsor and address texts, and the clickable card. It detaches them again on
 * unbind. Each view is found by id under the row's root and checked against the field's type, and
 * a missing one makes the lookup fail. unbind nulls the target first, so any later call throws
 * IllegalStateException instead of clearing twice.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MeetingsAdapter$MeetingsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here means the bindings were already
   * cleared.
   */
  private MeetingsAdapter.MeetingsViewHolder target;

  @UiThread
  public MeetingsAdapter$MeetingsViewHolder_ViewBinding(MeetingsAdapter.MeetingsViewHolder target,
      View source) {
    this.target = target;

    target.meetings_img = Utils.findRequiredViewAsType(source, R.id.meetings_img, "field 'meetings_img'", ImageView.class);
    target.meetings_status = Utils.findRequiredViewAsType(source, R.id.meetings_status, "field 'meetings_status'", ImageView.class);
    target.meetings_name = Utils.findRequiredViewAsType(source, R.id.meetings_name, "field 'meetings_name'", TextView.class);
    target.meetings_time = Utils.findRequiredViewAsType(source, R.id.meetings_time, "field 'meetings_time'", TextView.class);
    target.meetings_from = Utils.findRequiredViewAsType(source, R.id.meetings_from, "field 'meetings_from'", TextView.class);
    target.meetings_address = Utils.findRequiredViewAsType(source, R.id.meetings_address, "field 'meetings_address'", TextView.class);
    target.meetings_card = Utils.findRequiredViewAsType(source, R.id.meetings_card, "field 'meetings_card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingsAdapter.MeetingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetings_img = null;
    target.meetings_status = null;
    target.meetings_name = null;
    target.meetings_time = null;
    target.meetings_from = null;
    target.meetings_address = null;
    target.meetings_card = null;
  }
}
