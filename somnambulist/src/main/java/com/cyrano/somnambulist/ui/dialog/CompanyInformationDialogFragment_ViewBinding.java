/*
 * Looks up the close text, cover image and info RecyclerView in the source view and assigns them
 * to the company dialog's fields. unbind releases the target and nulls those fields.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class CompanyInformationDialogFragment_ViewBinding implements Unbinder {
  private CompanyInformationDialogFragment target;

  public CompanyInformationDialogFragment_ViewBinding(CompanyInformationDialogFragment target,
      View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.rcvInfo = Utils.findRequiredViewAsType(source, R.id.rcv_info, "field 'rcvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyInformationDialogFragment target = this.target;
    // unbind is allowed once. The target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's hold on the views once they are gone.
    target.tvClose = null;
    target.imgCover = null;
    target.rcvInfo = null;
  }
}
