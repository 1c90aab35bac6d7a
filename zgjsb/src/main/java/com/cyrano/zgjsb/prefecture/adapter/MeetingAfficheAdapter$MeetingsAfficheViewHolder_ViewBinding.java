/*
 * Wires the four views of a meeting-notice row into the holder's fields and clears them again. The
 * constructor looks up each view by id under the row's root and checks it against the field's
 * type, failing if one is missing. unbind nulls the same fields and can run only once: after the
 * target is cleared, a second call throws IllegalStateException.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MeetingAfficheAdapter$MeetingsAfficheViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MeetingAfficheAdapter.MeetingsAfficheViewHolder target;

  @UiThread
  public MeetingAfficheAdapter$MeetingsAfficheViewHolder_ViewBinding(
      MeetingAfficheAdapter.MeetingsAfficheViewHolder target, View source) {
    this.target = target;

    target.afficheName = Utils.findRequiredViewAsType(source, R.id.affiche_name, "field 'afficheName'", TextView.class);
    target.afficheTime = Utils.findRequiredViewAsType(source, R.id.affiche_time, "field 'afficheTime'", TextView.class);
    target.afficheContent = Utils.findRequiredViewAsType(source, R.id.affiche_content, "field 'afficheContent'", TextView.class);
    target.afficheCard = Utils.findRequiredViewAsType(source, R.id.affiche_card, "field 'afficheCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAfficheAdapter.MeetingsAfficheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.afficheName = null;
    target.afficheTime = null;
    target.afficheContent = null;
    target.afficheCard = null;
  }
}
