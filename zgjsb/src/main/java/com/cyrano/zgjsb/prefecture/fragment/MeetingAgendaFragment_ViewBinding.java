/*
 * Binds MeetingAgendaFragment's agendaRv to the view with id agenda_rv inside source, and unbind
 * clears that field so the view is no longer held.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;

public class MeetingAgendaFragment_ViewBinding implements Unbinder {
    private MeetingAgendaFragment target;

    @UiThread
    public MeetingAgendaFragment_ViewBinding(MeetingAgendaFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if agenda_rv is missing or is not a
        // PullToRefreshRecyclerView.
        target.agendaRv = Utils.findRequiredViewAsType(source, R.id.agenda_rv, "field 'agendaRv'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingAgendaFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agendaRv = null;
    }
}
