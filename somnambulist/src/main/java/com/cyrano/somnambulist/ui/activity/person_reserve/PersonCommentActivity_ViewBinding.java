/*
 * Connects the activity's annotated view fields to views found by id under a root view, and clears
 * them again on unbind. Each lookup throws if the id is missing or the view has another type, and
 * the error message names the field. unbind nulls every field once; a second call finds target
 * already cleared and throws.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonCommentActivity_ViewBinding implements Unbinder {
  private PersonCommentActivity target;

  public PersonCommentActivity_ViewBinding(PersonCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonCommentActivity_ViewBinding(PersonCommentActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvCommentList = Utils.findRequiredViewAsType(source, R.id.rcv_comment_list, "field 'rcvCommentList'", RecyclerView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", ConstraintLayout.class);
    target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    target.tvClearAll2 = Utils.findRequiredViewAsType(source, R.id.tv_clear_all2, "field 'tvClearAll2'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind always hits the
    // exception above.
    this.target = null;

    target.imgBack = null;
    target.tvEdit = null;
    target.tvCancel = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvCommentList = null;
    target.layoutEdit = null;
    target.tvClearAll = null;
    target.tvClearAll2 = null;
    target.tvDelete = null;
  }
}
