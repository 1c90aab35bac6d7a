/*
 * Looks up the close icon, the edit text and the two RecyclerViews for the my and local category
 * lists in source, and stores them in IndustryClassChoseDialogFragment's fields. Each lookup fails
 * with the quoted field name when the id is missing or the type does not match. unbind clears the
 * target first, so a second call throws IllegalStateException, and then nulls each view field.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class IndustryClassChoseDialogFragment_ViewBinding implements Unbinder {
  private IndustryClassChoseDialogFragment target;

  public IndustryClassChoseDialogFragment_ViewBinding(IndustryClassChoseDialogFragment target,
      View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rcvMyClass = Utils.findRequiredViewAsType(source, R.id.rcv_my_class, "field 'rcvMyClass'", RecyclerView.class);
    target.rcvLocalClass = Utils.findRequiredViewAsType(source, R.id.rcv_local_class, "field 'rcvLocalClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndustryClassChoseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvEdit = null;
    target.rcvMyClass = null;
    target.rcvLocalClass = null;
  }
}
