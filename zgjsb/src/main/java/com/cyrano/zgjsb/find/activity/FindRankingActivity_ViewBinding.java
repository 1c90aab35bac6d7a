/*
 * Connects FindRankingActivity's views to its fields and routes three buttons to its onViewClicked
 * overloads. The fields cover the title, the tab layout and view pager, the current user's avatar,
 * nickname, number and value, and the content, network-error and refresh layouts. Back calls the
 * no-argument handler, while refresh and check-network pass the clicked view so that one method
 * can serve both. The three button views are held only here, so that unbind can remove their
 * listeners; unbind also nulls every field and may run once.
 */
package com.cyrano.zgjsb.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindRankingActivity_ViewBinding implements Unbinder {
  private FindRankingActivity target;

  private View btnBackView;

  private View btnRefreshView;

  private View btnCheckNetworkView;

  @UiThread
  public FindRankingActivity_ViewBinding(FindRankingActivity target) {
    // Binding against the decor view needs the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRankingActivity_ViewBinding(final FindRankingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong widget type stops binding with an exception that
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The four views that follow show the viewing user's own ranking entry, as their ranking_ ids
    // indicate, separate from the lists inside the pager.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.ranking_user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.ranking_nick_name, "field 'mNickName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.ranking_number, "field 'mNumber'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.ranking_value, "field 'mValue'", TextView.class);
    // The content and network-error layouts are both bound, so the activity can switch between
    // them.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mLayoutNetworkError = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'mLayoutNetworkError'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // This screen's back control is btn_back, not the back_image used by the exchange and goods
    // screens.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Refresh and check-network share one handler that takes the clicked view, so that handler
    // must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other listeners, this one debounces, so a tap on any bound button briefly ignores
    // taps on the rest.
    view = Utils.findRequiredView(source, R.id.btn_check_network, "method 'onViewClicked'");
    btnCheckNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw immediately.
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUserAvatar = null;
    target.mNickName = null;
    target.mNumber = null;
    target.mValue = null;
    target.mContentLayout = null;
    target.mLayoutNetworkError = null;
    target.mRefreshLayout = null;

    // Each button's listener is removed before its reference is dropped, releasing the anonymous
    // listener that holds the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnCheckNetworkView.setOnClickListener(null);
    btnCheckNetworkView = null;
  }
}
