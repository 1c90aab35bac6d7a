/*
 * Looks up every view field of LiveReviewDetailActivity inside a view tree and assigns it, then
 * clears those fields again on unbind. The constructor does all lookups at once, so the activity's
 * layout must already be in place; a missing id or a view of the wrong class stops binding with an
 * exception. The instance holds the activity in target until unbind, which nulls each field it set
 * and can succeed only once.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class LiveReviewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here is how a repeated unbind is
   * detected.
   */
  private LiveReviewDetailActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set, or the required lookups cannot find their ids.
   */
  public LiveReviewDetailActivity_ViewBinding(LiveReviewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all these ids. Lookups run in field order and stop
   * at the first failure, leaving earlier fields assigned and later ones untouched.
   */
  public LiveReviewDetailActivity_ViewBinding(LiveReviewDetailActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is absent or the view
    // is not an ImageView; it plays no part in the lookup itself.
    target.imgLiveCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgLiveCover'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_live_info, "field 'tvLiveInfo'", TextView.class);
    target.layLiveList = Utils.findRequiredViewAsType(source, R.id.layout_live_list, "field 'layLiveList'", ConstraintLayout.class);
    target.tvImgList = Utils.findRequiredViewAsType(source, R.id.tv_img_list, "field 'tvImgList'", TextView.class);
    target.tvTextList = Utils.findRequiredViewAsType(source, R.id.tv_text_list, "field 'tvTextList'", TextView.class);
    target.layLiveReview = Utils.findRequiredViewAsType(source, R.id.lay_live_review, "field 'layLiveReview'", FrameLayout.class);
    // Two refresh-layout and status-view pairs are bound, one from the img_ ids and one from the
    // text_ ids, each from its own id.
    target.imgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.img_refreshLayout, "field 'imgRefreshLayout'", SmartRefreshLayout.class);
    target.imgStatusView = Utils.findRequiredViewAsType(source, R.id.img_status_view, "field 'imgStatusView'", MultipleStatusView.class);
    target.rcvImgList = Utils.findRequiredViewAsType(source, R.id.rcv_img_list, "field 'rcvImgList'", RecyclerView.class);
    target.liveHaveMore = Utils.findRequiredViewAsType(source, R.id.live_have_more, "field 'liveHaveMore'", TextView.class);
    target.layUserTalk = Utils.findRequiredViewAsType(source, R.id.lay_user_talk, "field 'layUserTalk'", FrameLayout.class);
    target.textRefreshLayout = Utils.findRequiredViewAsType(source, R.id.text_refreshLayout, "field 'textRefreshLayout'", SmartRefreshLayout.class);
    target.textStatusView = Utils.findRequiredViewAsType(source, R.id.text_status_view, "field 'textStatusView'", MultipleStatusView.class);
    target.rcvTextList = Utils.findRequiredViewAsType(source, R.id.rcv_text_list, "field 'rcvTextList'", RecyclerView.class);
    target.talkHaveMore = Utils.findRequiredViewAsType(source, R.id.talk_have_more, "field 'talkHaveMore'", TextView.class);
    target.imgToBottom = Utils.findRequiredViewAsType(source, R.id.img_to_bottom, "field 'imgToBottom'", ImageButton.class);
    // Bound with findRequiredView rather than the typed form, so the field receives a plain View
    // and no class check is made.
    target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
    target.imgSupport = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgSupport'", ImageView.class);
    target.tvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_number, "field 'tvSupportNum'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveReviewDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the activity reachable for the nulling below.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later use of these
    // fields in the activity meets null.
    target.imgLiveCover = null;
    target.imgBack = null;
    target.tvLiveName = null;
    target.tvLiveInfo = null;
    target.layLiveList = null;
    target.tvImgList = null;
    target.tvTextList = null;
    target.layLiveReview = null;
    target.imgRefreshLayout = null;
    target.imgStatusView = null;
    target.rcvImgList = null;
    target.liveHaveMore = null;
    target.layUserTalk = null;
    target.textRefreshLayout = null;
    target.textStatusView = null;
    target.rcvTextList = null;
    target.talkHaveMore = null;
    target.imgToBottom = null;
    target.viewComment = null;
    target.imgSupport = null;
    target.tvSupportNum = null;
    target.imgShare = null;
  }
}
