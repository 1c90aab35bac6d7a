/*
 * Looks up the two views that PersonAddressActivity marks with @BindView and assigns them to its
 * fields. The one-argument constructor searches the activity's decor view, and
 * findRequiredViewAsType fails if an id is missing or has the wrong view type.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class PersonAddressActivity_ViewBinding implements Unbinder {
  private PersonAddressActivity target;

  public PersonAddressActivity_ViewBinding(PersonAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAddressActivity_ViewBinding(PersonAddressActivity target, View source) {
    this.target = target;

    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonAddressActivity target = this.target;
    // unbind works only once: it nulls target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.imgBack = null;
  }
}
