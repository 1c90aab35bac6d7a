/*
 * Binds PersonAuthenticateActivity's form: the title, four text inputs, an area text and an
 * activation button. Three views get listeners: the area text, the activation button and the back
 * image. Each forwards the clicked view to the same onViewClicked(View), so one handler serves all
 * three. unbind may run once; it nulls the seven fields and detaches the three listeners.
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

public class PersonAuthenticateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind as the marker that bindings are cleared.
   */
  private PersonAuthenticateActivity target;

  /**
   * References to the three clickable views, kept so unbind can remove their listeners. The back
   * image has no activity field.
   */
  private View textAreaView;

  private View personActivationView;

  private View backImageView;

  @UiThread
  public PersonAuthenticateActivity_ViewBinding(PersonAuthenticateActivity target) {
    // Looks up views under the window's decor view, which works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthenticateActivity_ViewBinding(final PersonAuthenticateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    // The area text is both a field and a click target, so it is found once and the same instance
    // is used for both.
    view = Utils.findRequiredView(source, R.id.text_area, "field 'mTextArea' and method 'onViewClicked'");
    target.mTextArea = Utils.castView(view, R.id.text_area, "field 'mTextArea'", TextView.class);
    textAreaView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables
    // clicking after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    // The text_street id is cast to EditText, so the layout must use an EditText there or the bind
    // throws IllegalStateException.
    target.mTextStreet = Utils.findRequiredViewAsType(source, R.id.text_street, "field 'mTextStreet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.person_activation, "field 'mPersonActivation' and method 'onViewClicked'");
    target.mPersonActivation = Utils.castView(view, R.id.person_activation, "field 'mPersonActivation'", TextView.class);
    personActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach a listener; nothing is stored on the activity for it.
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
    PersonAuthenticateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.mTitle = null;
    target.mEditName = null;
    target.mEditMobile = null;
    target.mTextArea = null;
    target.mEditAddress = null;
    target.mTextStreet = null;
    target.mPersonActivation = null;

    // Each removed listener held the activity through the captured target.
    textAreaView.setOnClickListener(null);
    textAreaView = null;
    personActivationView.setOnClickListener(null);
    personActivationView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
