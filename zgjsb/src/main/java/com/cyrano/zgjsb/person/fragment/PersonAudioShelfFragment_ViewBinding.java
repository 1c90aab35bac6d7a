/*
 * Wires the audio shelf fragment's recycler view, edit bar, select-all and delete buttons, and
 * swipe refresh layout to its fields by view id through ButterKnife. The constructor fills all
 * five fields from the inflated source view. unbind sets them back to null and may run only once
 * per binding.
 */
package com.cyrano.zgjsb.person.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonAudioShelfFragment_ViewBinding implements Unbinder {
  private PersonAudioShelfFragment target;

  @UiThread
  public PersonAudioShelfFragment_ViewBinding(PersonAudioShelfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception, naming the quoted field, if the id is
    // missing or the view has another type, so the layout must hold all five ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mAllChoose = Utils.findRequiredViewAsType(source, R.id.all_choose, "field 'mAllChoose'", TextView.class);
    target.mChooseDelete = Utils.findRequiredViewAsType(source, R.id.choose_delete, "field 'mChooseDelete'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAudioShelfFragment target = this.target;
    // A second unbind reaches this check because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditLayout = null;
    target.mAllChoose = null;
    target.mChooseDelete = null;
    target.mRefreshLayout = null;
  }
}
