/*
 * Binds the picker fragment's submit button and list, and sends clicks on both the submit button
 * and the close view to one onViewClicked method. unbind, allowed once, nulls the fragment
 * reference and both fields and detaches both listeners.
 */
package com.cyrano.zgjsb.read.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MagazinePickerFragment_ViewBinding implements Unbinder {
  private MagazinePickerFragment target;

  /**
   * Both view fields exist only so unbind can remove the click listeners it set.
   */
  private View submitButtonView;

  private View pickerCloseView;

  @UiThread
  public MagazinePickerFragment_ViewBinding(final MagazinePickerFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView below checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks reach the same handler with the clicked view, so that handler must tell them
        // apart by the view.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.picker_close, "method 'onViewClicked'");
    pickerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazinePickerFragment target = this.target;
    // target is nulled right after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
    target.mRecyclerView = null;

    // Each listener is removed before its view reference is dropped, so neither keeps the fragment
    // reachable.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    pickerCloseView.setOnClickListener(null);
    pickerCloseView = null;
  }
}
