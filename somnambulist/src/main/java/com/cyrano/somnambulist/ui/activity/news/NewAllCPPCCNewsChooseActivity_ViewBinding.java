/*
 * Finds the six view fields of NewAllCPPCCNewsChooseActivity in a view tree when constructed and
 * nulls them again on unbind, holding the activity in target in between. All lookups are required,
 * so a missing id or a view of a mismatched class throws during construction.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class NewAllCPPCCNewsChooseActivity_ViewBinding implements Unbinder {
  private NewAllCPPCCNewsChooseActivity target;

  public NewAllCPPCCNewsChooseActivity_ViewBinding(NewAllCPPCCNewsChooseActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewAllCPPCCNewsChooseActivity_ViewBinding(NewAllCPPCCNewsChooseActivity target, View source) {
    this.target = target;

    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", TextView.class);
    // Three RecyclerView fields come from the ids gv_my_dynamic, gv_other_dynamic and
    // gv_other_area; each must be a RecyclerView or binding fails.
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.gv_my_dynamic, "field 'mMyGridView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mOtherGridView = Utils.findRequiredViewAsType(source, R.id.gv_other_dynamic, "field 'mOtherGridView'", RecyclerView.class);
    target.mOtherAreaGridView = Utils.findRequiredViewAsType(source, R.id.gv_other_area, "field 'mOtherAreaGridView'", RecyclerView.class);
    target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCloseImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewAllCPPCCNewsChooseActivity target = this.target;
    // Throws if unbind is called twice, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.mMyGridView = null;
    target.mRadioGroup = null;
    target.mOtherGridView = null;
    target.mOtherAreaGridView = null;
    target.mCloseImage = null;
  }
}
