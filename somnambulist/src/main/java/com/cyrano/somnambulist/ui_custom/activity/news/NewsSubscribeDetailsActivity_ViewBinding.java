/*
 * Fills the activity's view fields by looking up each id in a source view, which is the window's
 * decor view by default, and checking its type. unbind() sets the same fields back to null. The
 * header views inflated in initView are not covered here.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class NewsSubscribeDetailsActivity_ViewBinding implements Unbinder {
  private NewsSubscribeDetailsActivity target;

  public NewsSubscribeDetailsActivity_ViewBinding(NewsSubscribeDetailsActivity target) {
    // Looks up views in the decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsSubscribeDetailsActivity_ViewBinding(NewsSubscribeDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent or the
    // view has a different type, so a layout change that drops an id fails at bind time rather
    // than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bgMember = Utils.findRequiredViewAsType(source, R.id.bg_member, "field 'bgMember'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.mMemberName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mMemberName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.layoutSubscribeTop = Utils.findRequiredViewAsType(source, R.id.layout_subscribe_top, "field 'layoutSubscribeTop'", ConstraintLayout.class);
    target.layoutSubscribeTopName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'layoutSubscribeTopName'", TextView.class);
    target.layoutSubscribeTopDescription = Utils.findRequiredViewAsType(source, R.id.top_description, "field 'layoutSubscribeTopDescription'", TextView.class);
    target.layoutSubscribeTopAvatar = Utils.findRequiredViewAsType(source, R.id.top_avatar, "field 'layoutSubscribeTopAvatar'", ImageView.class);
    target.layoutSubscribeTopFans = Utils.findRequiredViewAsType(source, R.id.tv_top_count_fans, "field 'layoutSubscribeTopFans'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSubscribeDetailsActivity target = this.target;
    // Unbinding is single-use: a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the null checks in the activity's updateView methods make late
    // presenter callbacks return without touching views.
    target.recyclerView = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.bgMember = null;
    target.topBack = null;
    target.layoutTop = null;
    target.mMemberName = null;
    target.tvAttention = null;
    target.layoutSubscribeTop = null;
    target.layoutSubscribeTopName = null;
    target.layoutSubscribeTopDescription = null;
    target.layoutSubscribeTopAvatar = null;
    target.layoutSubscribeTopFans = null;
  }
}
