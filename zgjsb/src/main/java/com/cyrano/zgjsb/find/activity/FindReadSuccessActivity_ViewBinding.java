/*
 * Connects FindReadSuccessActivity's title, read value text and recycler view to its fields and
 * wires btn_back to onViewClicked. unbind reverses this by nulling the three fields, detaching the
 * back listener and clearing target, so a second call throws.
 */
package com.cyrano.zgjsb.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindReadSuccessActivity_ViewBinding implements Unbinder {
  private FindReadSuccessActivity target;

  private View btnBackView;

  @UiThread
  public FindReadSuccessActivity_ViewBinding(FindReadSuccessActivity target) {
    // Looks up views under the window's decor view, which requires the layout to be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindReadSuccessActivity_ViewBinding(final FindReadSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mReadValue = Utils.findRequiredViewAsType(source, R.id.read_value, "field 'mReadValue'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is stored only in this class because it needs a listener but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindReadSuccessActivity target = this.target;
    // The fields and listener are released only after this guard, so the cleanup runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mReadValue = null;
    target.mRecyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
