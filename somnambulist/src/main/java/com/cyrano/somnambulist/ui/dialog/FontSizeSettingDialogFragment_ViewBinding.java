/*
 * Fills the view fields of FontSizeSettingDialogFragment by looking up each id in source. Each
 * lookup carries the quoted field name, which is used in the error raised when the view is missing
 * or has the wrong type. unbind nulls these fields so the fragment no longer holds the views.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class FontSizeSettingDialogFragment_ViewBinding implements Unbinder {
  private FontSizeSettingDialogFragment target;

  public FontSizeSettingDialogFragment_ViewBinding(FontSizeSettingDialogFragment target,
      View source) {
    this.target = target;

    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.laySize1 = Utils.findRequiredViewAsType(source, R.id.lay_size1, "field 'laySize1'", RelativeLayout.class);
    target.laySize2 = Utils.findRequiredViewAsType(source, R.id.lay_size2, "field 'laySize2'", RelativeLayout.class);
    target.laySize3 = Utils.findRequiredViewAsType(source, R.id.lay_size3, "field 'laySize3'", RelativeLayout.class);
    target.laySize4 = Utils.findRequiredViewAsType(source, R.id.lay_size4, "field 'laySize4'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    FontSizeSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws the
    // exception above.
    this.target = null;

    target.tvMinus = null;
    target.tvAdd = null;
    target.laySize1 = null;
    target.laySize2 = null;
    target.laySize3 = null;
    target.laySize4 = null;
    target.tvBack = null;
  }
}
