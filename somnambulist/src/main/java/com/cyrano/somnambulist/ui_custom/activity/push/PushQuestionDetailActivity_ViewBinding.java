/*
 * Binds the question activity's view fields to views looked up by id in a root view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor finds each id and casts it to the field's type, failing if a view is
 * absent or of another type. unbind nulls every field and may be called only once per binding.
 */
package com.cyrano.somnambulist.ui_custom.activity.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PushQuestionDetailActivity_ViewBinding implements Unbinder {
  private PushQuestionDetailActivity target;

  public PushQuestionDetailActivity_ViewBinding(PushQuestionDetailActivity target) {
    // Delegates with the decor view, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PushQuestionDetailActivity_ViewBinding(PushQuestionDetailActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the failure message when the id is missing or the view has
    // the wrong type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_settings, "field 'imgSetting'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvContent'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.groupContent = Utils.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PushQuestionDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null check in showProgress sees that progressBar is gone and
    // returns early.
    target.imgBack = null;
    target.imgSetting = null;
    target.tvTitle = null;
    target.tvFrom = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvSure = null;
    target.groupContent = null;
    target.progressBar = null;
    target.rcvList = null;
    target.scrollView = null;
  }
}
