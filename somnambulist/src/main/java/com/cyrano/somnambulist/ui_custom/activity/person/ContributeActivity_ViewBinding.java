/*
 * Connects ContributeActivity's eight view fields to the views with matching ids in its layout and
 * clears them again on unbind.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ContributeActivity_ViewBinding implements Unbinder {
  private ContributeActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ContributeActivity_ViewBinding(ContributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view is missing or has another type, and the quoted string
   * names the field in that error.
   */
  public ContributeActivity_ViewBinding(ContributeActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvDrafts = Utils.findRequiredViewAsType(source, R.id.tv_drafts, "field 'tvDrafts'", TextView.class);
    target.etInputTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'etInputTitle'", EditText.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.rcvImgList = Utils.findRequiredViewAsType(source, R.id.rcv_img_list, "field 'rcvImgList'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_contribute_history, "field 'tvHistory'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_contribute_save, "field 'tvSave'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_contribute_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ContributeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvDrafts = null;
    target.etInputTitle = null;
    target.etInputContent = null;
    target.rcvImgList = null;
    target.tvHistory = null;
    target.tvSave = null;
    target.tvSend = null;
  }
}
