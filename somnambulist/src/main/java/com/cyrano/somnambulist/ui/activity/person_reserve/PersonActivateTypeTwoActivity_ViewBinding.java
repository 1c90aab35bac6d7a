/*
 * Assigns PersonActivateTypeTwoActivity's address layout, address text, close layout and jihuo3
 * button from its layout, and nulls them when unbound. When only the activity is passed, views are
 * found under its window's decor view. Every id is required: a missing view or a view of the wrong
 * class makes the constructor throw, so the activity can use these fields without null checks
 * until unbind runs.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonActivateTypeTwoActivity_ViewBinding implements Unbinder {
  private PersonActivateTypeTwoActivity target;

  public PersonActivateTypeTwoActivity_ViewBinding(PersonActivateTypeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivateTypeTwoActivity_ViewBinding(PersonActivateTypeTwoActivity target,
      View source) {
    this.target = target;

    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.addressTextStr = Utils.findRequiredViewAsType(source, R.id.addressTextStr, "field 'addressTextStr'", TextView.class);
    target.personActivateClose = Utils.findRequiredViewAsType(source, R.id.personActivateClose, "field 'personActivateClose'", LinearLayout.class);
    target.jihuo3 = Utils.findRequiredViewAsType(source, R.id.jihuo3, "field 'jihuo3'", Button.class);
  }

  @Override
  public void unbind() {
    PersonActivateTypeTwoActivity target = this.target;
    // Because target is nulled on the first call, unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.addressTextStr = null;
    target.personActivateClose = null;
    target.jihuo3 = null;
  }
}
