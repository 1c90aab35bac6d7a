/*
 * Binds the nine views of NewsModuleClassChoseDialogFragment from source. The ids text_other and
 * text_local fill the fields tvOther and tvLocal. bgOther and bgLocal are looked up with
 * findRequiredView and no type check because their fields are plain View; every other lookup also
 * checks the type. A missing view fails with the quoted field name. unbind clears the target
 * first, so a second call throws IllegalStateException, and then nulls every field so the fragment
 * stops holding the views.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class NewsModuleClassChoseDialogFragment_ViewBinding implements Unbinder {
  private NewsModuleClassChoseDialogFragment target;

  public NewsModuleClassChoseDialogFragment_ViewBinding(
      NewsModuleClassChoseDialogFragment target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rcvMyClass = Utils.findRequiredViewAsType(source, R.id.rcv_my_class, "field 'rcvMyClass'", RecyclerView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'tvOther'", TextView.class);
    target.bgOther = Utils.findRequiredView(source, R.id.bg_other, "field 'bgOther'");
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.text_local, "field 'tvLocal'", TextView.class);
    target.bgLocal = Utils.findRequiredView(source, R.id.bg_local, "field 'bgLocal'");
    target.rcvOtherClass = Utils.findRequiredViewAsType(source, R.id.rcv_other_class, "field 'rcvOtherClass'", RecyclerView.class);
    target.rcvLocalClass = Utils.findRequiredViewAsType(source, R.id.rcv_local_class, "field 'rcvLocalClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsModuleClassChoseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvEdit = null;
    target.rcvMyClass = null;
    target.tvOther = null;
    target.bgOther = null;
    target.tvLocal = null;
    target.bgLocal = null;
    target.rcvOtherClass = null;
    target.rcvLocalClass = null;
  }
}
