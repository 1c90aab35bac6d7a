/*
 * Connects ContributeDetailActivity's @BindView fields to views found by id in the layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. findRequiredViewAsType throws when a view is missing
 * or has the wrong type, naming the field in its message. unbind nulls every field and forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ContributeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private ContributeDetailActivity target;

  public ContributeDetailActivity_ViewBinding(ContributeDetailActivity target) {
    // Uses the decor view, so the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ContributeDetailActivity_ViewBinding(ContributeDetailActivity target, View source) {
    this.target = target;

    // Each string names the field, and it appears in the exception if the view cannot be found or
    // cast.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSingleDelete = Utils.findRequiredViewAsType(source, R.id.tv_single_delete, "field 'tvSingleDelete'", TextView.class);
    target.groupBase = Utils.findRequiredViewAsType(source, R.id.group_base, "field 'groupBase'", Group.class);
    target.groupEditMore = Utils.findRequiredViewAsType(source, R.id.group_edit_more, "field 'groupEditMore'", Group.class);
    target.groupEditSingle = Utils.findRequiredViewAsType(source, R.id.group_edit_single, "field 'groupEditSingle'", Group.class);
  }

  @Override
  public void unbind() {
    ContributeDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still runs sees null views, which is why showProgress checks
    // progressBar for null.
    target.imgBack = null;
    target.tvEdit = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rcvList = null;
    target.progressBar = null;
    target.tvFunction = null;
    target.tvDelete = null;
    target.tvSingleDelete = null;
    target.groupBase = null;
    target.groupEditMore = null;
    target.groupEditSingle = null;
  }
}
