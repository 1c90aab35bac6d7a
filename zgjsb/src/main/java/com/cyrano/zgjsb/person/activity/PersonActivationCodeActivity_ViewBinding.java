/*
 * Wires a PersonActivationCodeActivity to its layout. The constructor looks up the title, code
 * input and activation button, stores them on the activity, and gives the activation button and
 * back image click listeners that both call onViewClicked(View). unbind reverses this exactly
 * once, nulling the activity's fields and detaching both listeners.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonActivationCodeActivity_ViewBinding implements Unbinder {
  private PersonActivationCodeActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's own field has been nulled.
   */
  private View personActivationView;

  /**
   * The back image has no activity field, so this reference is the only way to reach it during
   * unbind.
   */
  private View backImageView;

  @UiThread
  public PersonActivationCodeActivity_ViewBinding(PersonActivationCodeActivity target) {
    // The lookup starts from the window's decor view, so the content view must already be set;
    // otherwise each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivationCodeActivity_ViewBinding(final PersonActivationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersonCode = Utils.findRequiredViewAsType(source, R.id.person_code, "field 'mPersonCode'", EditText.class);
    // The view is found once as a plain View, so the same instance is cast into the field and
    // given the listener; a wrong widget type fails in castView.
    view = Utils.findRequiredView(source, R.id.person_activation, "field 'mPersonActivation' and method 'onViewClicked'");
    target.mPersonActivation = Utils.castView(view, R.id.person_activation, "field 'mPersonActivation'", TextView.class);
    personActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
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
    PersonActivationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw instead of
    // clearing views twice.
    this.target = null;

    target.mTitle = null;
    target.mPersonCode = null;
    target.mPersonActivation = null;

    // Each anonymous listener captures target, so detaching it stops the view tree from keeping
    // the activity reachable.
    personActivationView.setOnClickListener(null);
    personActivationView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
