/*
 * Butter Knife binding for PersonAccountActivity. It finds six views by id, writes them straight
 * into the activity's fields, and unbind clears them again. The popup's views are not bound here;
 * the activity looks them up itself.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonAccountActivity_ViewBinding implements Unbinder {
  private PersonAccountActivity target;

  public PersonAccountActivity_ViewBinding(PersonAccountActivity target) {
    // Without an explicit source view, ids are searched in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAccountActivity_ViewBinding(PersonAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.accountClose = Utils.findRequiredViewAsType(source, R.id.accountClose, "field 'accountClose'", LinearLayout.class);
    target.Switch1 = Utils.findRequiredViewAsType(source, R.id.Switch1, "field 'Switch1'", Switch.class);
    target.Switch2 = Utils.findRequiredViewAsType(source, R.id.Switch2, "field 'Switch2'", Switch.class);
    target.bangdingshoujihao = Utils.findRequiredViewAsType(source, R.id.bangdingshoujihao, "field 'bangdingshoujihao'", RelativeLayout.class);
    target.xiugaimima = Utils.findRequiredViewAsType(source, R.id.xiugaimima, "field 'xiugaimima'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonAccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountClose = null;
    target.Switch1 = null;
    target.Switch2 = null;
    target.bangdingshoujihao = null;
    target.xiugaimima = null;
    target.tvPhone = null;
  }
}
