/*
 * Binds headerTitle and attaches the img_back click that PersonEditAddressActivity declares with
 * @OnClick, searching the decor view when only the activity is given. The click goes through a
 * DebouncingOnClickListener, which drops rapid repeat taps before calling onViewClicked.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonEditAddressActivity_ViewBinding implements Unbinder {
  private PersonEditAddressActivity target;

  private View imgBackView;

  public PersonEditAddressActivity_ViewBinding(PersonEditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonEditAddressActivity_ViewBinding(final PersonEditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The clicked view is kept so unbind can later remove its listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonEditAddressActivity target = this.target;
    // unbind clears the target, the bound field and the click listener once; a second call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
