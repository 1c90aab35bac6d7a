/*
 * Binds PersonAddressAddActivity's address form: the title, name, phone and address inputs, the
 * area text and its layout, and a save button. The save button and back image each get a listener
 * calling onViewClicked(View) with the clicked view. unbind, allowed once, nulls the seven fields
 * and detaches both listeners.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonAddressAddActivity_ViewBinding implements Unbinder {
  private PersonAddressAddActivity target;

  /**
   * Holds the save and back views so unbind can remove their listeners. The back image exists only
   * here, not on the activity.
   */
  private View saveView;

  private View backImageView;

  @UiThread
  public PersonAddressAddActivity_ViewBinding(PersonAddressAddActivity target) {
    // Searches the decor view, which requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAddressAddActivity_ViewBinding(final PersonAddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mPersonName'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    // mAreaLayout is taken from the tag3 id and must be a LinearLayout, or castView throws
    // IllegalStateException.
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'mAreaLayout'", LinearLayout.class);
    // Fetched as a plain View so the same object is both cast into mSaveView and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSaveView' and method 'onViewClicked'");
    target.mSaveView = Utils.castView(view, R.id.save, "field 'mSaveView'", TextView.class);
    saveView = view;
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
    PersonAddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null assignment comes before the field clearing, so a repeated unbind fails at the check
    // rather than clearing again.
    this.target = null;

    target.mTitle = null;
    target.mPersonName = null;
    target.mPhoneNumber = null;
    target.mArea = null;
    target.mAddress = null;
    target.mAreaLayout = null;
    target.mSaveView = null;

    // Detaching the listeners releases their captured reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
