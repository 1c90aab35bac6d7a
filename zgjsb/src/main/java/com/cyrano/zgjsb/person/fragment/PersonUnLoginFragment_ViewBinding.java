/*
 * Butter Knife binding for PersonUnLoginFragment. The constructor finds the login prompt in the
 * given root view and assigns it to the fragment's field, failing if the id is missing or has the
 * wrong type; unbind clears it.
 */
package com.cyrano.zgjsb.person.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonUnLoginFragment_ViewBinding implements Unbinder {
  private PersonUnLoginFragment target;

  @UiThread
  public PersonUnLoginFragment_ViewBinding(PersonUnLoginFragment target, View source) {
    this.target = target;

    target.mToLoginView = Utils.findRequiredViewAsType(source, R.id.person_to_login, "field 'mToLoginView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonUnLoginFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToLoginView = null;
  }
}
