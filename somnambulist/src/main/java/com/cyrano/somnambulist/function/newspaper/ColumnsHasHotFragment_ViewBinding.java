/*
 * Wires the page-image fragment's four views by id onto its fields and clears them on unbind; a
 * missing view or wrong type fails at binding time.
 */
package com.cyrano.somnambulist.function.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ColumnsHasHotFragment_ViewBinding implements Unbinder {
  private ColumnsHasHotFragment target;

  public ColumnsHasHotFragment_ViewBinding(ColumnsHasHotFragment target, View source) {
    this.target = target;

    target.columns_iv = Utils.findRequiredViewAsType(source, R.id.columns_iv, "field 'columns_iv'", ImageView.class);
    target.show_view = Utils.findRequiredViewAsType(source, R.id.clickview, "field 'show_view'", ImageView.class);
    target.tempClickShowView = Utils.findRequiredViewAsType(source, R.id.temp_click_view, "field 'tempClickShowView'", ImageView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layType'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ColumnsHasHotFragment target = this.target;
    // A second unbind throws; afterwards the fragment's view fields are null, so later code such
    // as its delayed hide must check them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columns_iv = null;
    target.show_view = null;
    target.tempClickShowView = null;
    target.layType = null;
  }
}
