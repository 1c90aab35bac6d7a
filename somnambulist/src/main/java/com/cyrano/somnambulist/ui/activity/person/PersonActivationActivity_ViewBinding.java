/*
 * Binds each view field of PersonActivationActivity to its view by id and clears those fields
 * again on unbind. The constructor looks up every id in the given source view and assigns the
 * result to the matching field. unbind drops the target and sets all those fields back to null,
 * and may be called only once per binding.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonActivationActivity_ViewBinding implements Unbinder {
  private PersonActivationActivity target;

  /**
   * With no source given, every lookup searches the whole window, starting from its decor view.
   */
  public PersonActivationActivity_ViewBinding(PersonActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivationActivity_ViewBinding(PersonActivationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, raises an error whose
    // text names the field given here.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layActivationByCode = Utils.findRequiredViewAsType(source, R.id.lay_activation_by_code, "field 'layActivationByCode'", ConstraintLayout.class);
    target.etInputCodeOnly = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCodeOnly'", EditText.class);
    target.activationByCode = Utils.findRequiredViewAsType(source, R.id.tv_activation_by_code, "field 'activationByCode'", TextView.class);
    target.layActivationByInfo = Utils.findRequiredViewAsType(source, R.id.lay_activation_by_info, "field 'layActivationByInfo'", ConstraintLayout.class);
    target.layCode = Utils.findRequiredViewAsType(source, R.id.lay_code, "field 'layCode'", LinearLayout.class);
    // lay_city is bound as a RelativeLayout, so the layout must declare that view with that type
    // or a subclass.
    target.layFromCity = Utils.findRequiredViewAsType(source, R.id.lay_city, "field 'layFromCity'", RelativeLayout.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.etInputInfoCode = Utils.findRequiredViewAsType(source, R.id.et_input_info_code, "field 'etInputInfoCode'", EditText.class);
    target.etInputInfoName = Utils.findRequiredViewAsType(source, R.id.et_input_info_name, "field 'etInputInfoName'", EditText.class);
    target.etInputInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_input_info_phone, "field 'etInputInfoPhone'", EditText.class);
    target.etInputInfoOffice = Utils.findRequiredViewAsType(source, R.id.et_input_info_office, "field 'etInputInfoOffice'", EditText.class);
    target.etInputInfoAddress = Utils.findRequiredViewAsType(source, R.id.et_input_info_address, "field 'etInputInfoAddress'", EditText.class);
    target.activationByInfo = Utils.findRequiredViewAsType(source, R.id.tv_activation_by_info, "field 'activationByInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonActivationActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity.
    this.target = null;

    // After this point, activity code that touches these fields sees null.
    target.imgBack = null;
    target.layActivationByCode = null;
    target.etInputCodeOnly = null;
    target.activationByCode = null;
    target.layActivationByInfo = null;
    target.layCode = null;
    target.layFromCity = null;
    target.tvFrom = null;
    target.etInputInfoCode = null;
    target.etInputInfoName = null;
    target.etInputInfoPhone = null;
    target.etInputInfoOffice = null;
    target.etInputInfoAddress = null;
    target.activationByInfo = null;
  }
}
