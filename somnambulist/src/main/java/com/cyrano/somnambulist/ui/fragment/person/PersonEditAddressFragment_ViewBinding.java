/*
 * Binds PersonEditAddressFragment's views: the constructor looks up five input views into the
 * fragment's fields and routes clicks on the region view and the save text to the fragment's
 * onViewClicked. unbind() must follow the constructor and runs only once; it clears those fields
 * and listeners.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonEditAddressFragment_ViewBinding implements Unbinder {
  private PersonEditAddressFragment target;

  private View viewRegion;

  private View viewSave;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than leaving
   * a null field. The debouncing listener drops clicks that arrive while a click is still being
   * handled, so a quick double tap on save calls onViewClicked once.
   */
  public PersonEditAddressFragment_ViewBinding(final PersonEditAddressFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_region, "method 'onViewClicked'");
    viewRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonEditAddressFragment target = this.target;
    // A second unbind() throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.tvRegion = null;
    target.etAddress = null;
    target.etPostalCode = null;

    // Detaching the listeners stops the anonymous listeners from keeping the fragment reachable
    // through the views.
    viewRegion.setOnClickListener(null);
    viewRegion = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
