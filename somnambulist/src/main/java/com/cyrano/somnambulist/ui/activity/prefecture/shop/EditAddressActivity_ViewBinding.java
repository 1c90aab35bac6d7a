/*
 * Binds EditAddressActivity's title text view and wires the back image to the activity's
 * onViewClicked. unbind undoes both, once. Apart from the target field, the stored title view and
 * the click listener are its only links between activity and views, so unbind drops the listener
 * before dropping the stored view.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;
  /**
   * Kept only so unbind can detach the listener installed on it.
   */
  private View imgBackView;

    public EditAddressActivity_ViewBinding(EditAddressActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Describing the lookup as a method means a missing img_back id fails binding with an error
    // naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
      // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does
      // not call onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tvTitle = null;

    // Detaching the listener stops later clicks from reaching an unbound activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    }
}
