/*
 * Looks up the title text, call button and info image in the fragment's view and assigns them to
 * its fields; unbind later sets them back to null.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AdInvestmentFragment_ViewBinding implements Unbinder {
  private AdInvestmentFragment target;

  public AdInvestmentFragment_ViewBinding(AdInvestmentFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so the layout must contain all three
    // views.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.btCallPhone = Utils.findRequiredViewAsType(source, R.id.bt_phone_call, "field 'btCallPhone'", Button.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'imgInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdInvestmentFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.btCallPhone = null;
    target.imgInfo = null;
  }
}
