/*
 * Fills PersonActivateTypeThreeActivity's address layout, address text, close layout and jihuo2
 * button fields from its views, and clears them again on unbind. The one-argument constructor
 * searches the activity window's decor view, while the other searches the view it is given. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent or the view
 * has another type, so the layout must contain all four.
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

public class PersonActivateTypeThreeActivity_ViewBinding implements Unbinder {
  private PersonActivateTypeThreeActivity target;

  public PersonActivateTypeThreeActivity_ViewBinding(PersonActivateTypeThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivateTypeThreeActivity_ViewBinding(PersonActivateTypeThreeActivity target,
      View source) {
    this.target = target;

    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.addressTextStr = Utils.findRequiredViewAsType(source, R.id.addressTextStr, "field 'addressTextStr'", TextView.class);
    target.personActivateClose = Utils.findRequiredViewAsType(source, R.id.personActivateClose, "field 'personActivateClose'", LinearLayout.class);
    target.jihuo2 = Utils.findRequiredViewAsType(source, R.id.jihuo2, "field 'jihuo2'", Button.class);
  }

  @Override
  public void unbind() {
    PersonActivateTypeThreeActivity target = this.target;
    // The target reference doubles as the bound flag: the first unbind clears it, so a second call
    // throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.addressTextStr = null;
    target.personActivateClose = null;
    target.jihuo2 = null;
  }
}
