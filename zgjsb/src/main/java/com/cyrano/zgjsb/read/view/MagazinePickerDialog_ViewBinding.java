/*
 * Connects a MagazinePickerDialog to its layout: the exit image, the recycler view and the submit
 * text are stored in the dialog's fields. The exit image and the skip text both forward clicks to
 * onViewClicked(View). The clicked view is passed along, so the dialog tells the two apart by its
 * id. unbind clears the fields, detaches both listeners, and may run only once.
 */
package com.cyrano.zgjsb.read.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MagazinePickerDialog_ViewBinding implements Unbinder {
  private MagazinePickerDialog target;

  private View magazinePickerExitView;

  private View skipTextView;

  @UiThread
  public MagazinePickerDialog_ViewBinding(final MagazinePickerDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that this same
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.magazine_picker_exit, "field 'mExitImage' and method 'onViewClicked'");
    target.mExitImage = Utils.castView(view, R.id.magazine_picker_exit, "field 'mExitImage'", ImageView.class);
    magazinePickerExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The submit text is bound as a field only; no click listener is set on it here.
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_text, "method 'onViewClicked'");
    skipTextView = view;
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
    MagazinePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitImage = null;
    target.mRecyclerView = null;
    target.mSubmitButton = null;

    // Listeners are removed before the stored views are dropped, so those views no longer hold the
    // dialog.
    magazinePickerExitView.setOnClickListener(null);
    magazinePickerExitView = null;
    skipTextView.setOnClickListener(null);
    skipTextView = null;
  }
}
