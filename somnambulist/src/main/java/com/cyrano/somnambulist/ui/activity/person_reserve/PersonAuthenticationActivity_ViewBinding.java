/*
 * Binds the result image, the two result texts and the close layout of
 * PersonAuthenticationActivity, and nulls them on unbind. Views come from the window's decor view
 * unless a root view is passed. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonAuthenticationActivity_ViewBinding implements Unbinder {
  private PersonAuthenticationActivity target;

  public PersonAuthenticationActivity_ViewBinding(PersonAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthenticationActivity_ViewBinding(PersonAuthenticationActivity target,
      View source) {
    this.target = target;

    target.mAResultImg = Utils.findRequiredViewAsType(source, R.id.aResultImg, "field 'mAResultImg'", ImageView.class);
    target.mAResultTextStr = Utils.findRequiredViewAsType(source, R.id.aResultTextStr, "field 'mAResultTextStr'", TextView.class);
    target.mAResultTextTimeStr = Utils.findRequiredViewAsType(source, R.id.aResultTextTimeStr, "field 'mAResultTextTimeStr'", TextView.class);
    // The close field is filled from the pHistoryClose id, so that id must exist in this
    // activity's layout even though the field name differs.
    target.mAuthenticationClose = Utils.findRequiredViewAsType(source, R.id.pHistoryClose, "field 'mAuthenticationClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonAuthenticationActivity target = this.target;
    // Repeated unbind calls throw because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAResultImg = null;
    target.mAResultTextStr = null;
    target.mAResultTextTimeStr = null;
    target.mAuthenticationClose = null;
  }
}
