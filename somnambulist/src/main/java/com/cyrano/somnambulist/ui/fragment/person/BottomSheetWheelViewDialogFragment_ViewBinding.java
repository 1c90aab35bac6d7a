/*
 * Connects BottomSheetWheelViewDialogFragment to its layout. The constructor looks up the wheel
 * and the cancel button in source, stores the wheel in the fragment, and routes cancel clicks to
 * onViewClicked through a DebouncingOnClickListener. unbind reverses this and may run only once; a
 * second call finds target null and throws.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.cyrano.somnambulist.R;

public class BottomSheetWheelViewDialogFragment_ViewBinding implements Unbinder {
  private BottomSheetWheelViewDialogFragment target;

  private View view7f09051d;

  public BottomSheetWheelViewDialogFragment_ViewBinding(final BottomSheetWheelViewDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BottomSheetWheelViewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview = null;

    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
  }
}
