/*
 * Fills each annotated view field of PersonHelpActivity by finding its id under a root view and
 * casting it to the field's type. unbind sets every field back to null and forgets the activity,
 * which explains the null checks in the activity's callbacks.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonHelpActivity_ViewBinding implements Unbinder {
  private PersonHelpActivity target;

  /**
   * With no root given, the window's decor view is searched, so the layout must already be set.
   */
  public PersonHelpActivity_ViewBinding(PersonHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonHelpActivity_ViewBinding(PersonHelpActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTabLeft = Utils.findRequiredViewAsType(source, R.id.tab_left, "field 'mTabLeft'", OptRoundCardView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabRight = Utils.findRequiredViewAsType(source, R.id.tab_right, "field 'mTabRight'", OptRoundCardView.class);
    target.layAdviceRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layAdviceRefresh'", SmartRefreshLayout.class);
    target.layLeftRefresh = Utils.findRequiredViewAsType(source, R.id.left_refreshLayout, "field 'layLeftRefresh'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mLeftStatusView = Utils.findRequiredViewAsType(source, R.id.left_status_view, "field 'mLeftStatusView'", MultipleStatusView.class);
    target.rcvAdvice = Utils.findRequiredViewAsType(source, R.id.rcv_advice, "field 'rcvAdvice'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.addAdvice = Utils.findRequiredViewAsType(source, R.id.img_add_advice, "field 'addAdvice'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonHelpActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderTitle = null;
    target.mTvLeft = null;
    target.mTabLeft = null;
    target.mTvRight = null;
    target.mTabRight = null;
    target.layAdviceRefresh = null;
    target.layLeftRefresh = null;
    target.mStatusView = null;
    target.mLeftStatusView = null;
    target.rcvAdvice = null;
    target.img_back = null;
    target.addAdvice = null;
  }
}
