/*
 * Binds the time and description views of an agenda row to the holder's fields and clears them on
 * unbind. Each lookup is by id under the row's root view, with a type check. unbind can be called
 * only once: after the target is nulled, a second call throws IllegalStateException.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MeetingAgendaAdapter$MeetingAgendaViewHolder_ViewBinding implements Unbinder {
  private MeetingAgendaAdapter.MeetingAgendaViewHolder target;

  @UiThread
  public MeetingAgendaAdapter$MeetingAgendaViewHolder_ViewBinding(
      MeetingAgendaAdapter.MeetingAgendaViewHolder target, View source) {
    this.target = target;

    target.agendaTime = Utils.findRequiredViewAsType(source, R.id.agenda_time, "field 'agendaTime'", TextView.class);
    target.agendaDescription = Utils.findRequiredViewAsType(source, R.id.agenda_description, "field 'agendaDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAgendaAdapter.MeetingAgendaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agendaTime = null;
    target.agendaDescription = null;
  }
}
