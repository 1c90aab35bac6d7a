/*
 * Butter Knife binding for PersonActivateTypeOneActivity: it assigns personActivateClose and
 * jihuo1 from the decor view or a given view, and unbind sets both back to null.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonActivateTypeOneActivity_ViewBinding implements Unbinder {
  private PersonActivateTypeOneActivity target;

  public PersonActivateTypeOneActivity_ViewBinding(PersonActivateTypeOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivateTypeOneActivity_ViewBinding(PersonActivateTypeOneActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so both views must
    // exist in the layout.
    target.personActivateClose = Utils.findRequiredViewAsType(source, R.id.personActivateClose, "field 'personActivateClose'", LinearLayout.class);
    target.jihuo1 = Utils.findRequiredViewAsType(source, R.id.jihuo1, "field 'jihuo1'", Button.class);
  }

  @Override
  public void unbind() {
    PersonActivateTypeOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind throws.
    this.target = null;

    target.personActivateClose = null;
    target.jihuo1 = null;
  }
}
