/*
 * Binds SpecialArticleReadDetailsActivity's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Writes each view reference straight into the activity's package-visible fields. The field names
 * and view ids here must therefore match both the activity and its layout, and renaming either
 * side means editing both the constructor and unbind.
 */
public class SpecialArticleReadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private SpecialArticleReadDetailsActivity target;

  /**
   * The convenience form searches the whole window's decor view, so it must run after the content
   * view is set or every required lookup fails.
   */
  public SpecialArticleReadDetailsActivity_ViewBinding(SpecialArticleReadDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw, naming the quoted field,
   * when the id is absent from source or the view has the wrong class. A layout missing any of
   * these ids therefore fails at bind time instead of leaving a null field.
   */
  public SpecialArticleReadDetailsActivity_ViewBinding(SpecialArticleReadDetailsActivity target, View source) {
    this.target = target;

    target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field 'mAppbarlay'", AppBarLayout.class);
    target.mArticleBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field 'mArticleBack'", ImageView.class);
    target.mArticleSetting = Utils.findRequiredViewAsType(source, R.id.article_setting, "field 'mArticleSetting'", ImageView.class);
    // The layout must declare this id with the custom list class, or a subclass of it, or the
    // typed check throws.
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'mCommentList'", CustomListView.class);
    target.mLikeState = Utils.findRequiredViewAsType(source, R.id.like_state, "field 'mLikeState'", ImageView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'", TextView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.bofangIcon, "field 'iconPlay'", ImageView.class);
    // Plain findRequiredView with no cast, so any view type with this id is accepted for this
    // field.
    target.imgLikeBg = Utils.findRequiredView(source, R.id.img_bg, "field 'imgLikeBg'");
    target.redTitleTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field 'redTitleTopText'", TextView.class);
    target.textTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field 'textTitleStr'", TextView.class);
    target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_timeText, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // Likewise untyped, so the comment input frame may be any kind of view.
    target.mCommentIssueFrame = Utils.findRequiredView(source, R.id.view_comment, "field 'mCommentIssueFrame'");
    target.mCommentState = Utils.findRequiredViewAsType(source, R.id.img_comment_state, "field 'mCommentState'", ImageView.class);
    target.mCollectState = Utils.findRequiredViewAsType(source, R.id.img_collect_state, "field 'mCollectState'", ImageView.class);
    target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'", LinearLayout.class);
    target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'mWebViewLayout'", FrameLayout.class);
    target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment_list, "field 'layComment'", LinearLayout.class);
    target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mShareLinear'", ImageView.class);
    target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.lay_recommend_list, "field 'layoutRecommend'", LinearLayout.class);
    target.mRecommendListView = Utils.findRequiredViewAsType(source, R.id.recommend_listview, "field 'mRecommendListView'", CustomListView.class);
    target.layBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative, "field 'layBottomMenu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target locally so its fields can still be cleared after the binding itself is
    // emptied.
    SpecialArticleReadDetailsActivity target = this.target;
    // A second call throws, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the view references held by the activity; any use of these fields
    // after unbinding sees null.
    target.mAppbarlay = null;
    target.mArticleBack = null;
    target.mArticleSetting = null;
    target.mCommentList = null;
    target.mLikeState = null;
    target.mLikeNum = null;
    target.iconPlay = null;
    target.imgLikeBg = null;
    target.redTitleTopText = null;
    target.textTitleStr = null;
    target.synopsisTopText = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.mCommentIssueFrame = null;
    target.mCommentState = null;
    target.mCollectState = null;
    target.mHeaders = null;
    target.mWebViewLayout = null;
    target.mNeScrollView = null;
    target.layComment = null;
    target.mShareLinear = null;
    target.layoutRecommend = null;
    target.mRecommendListView = null;
    target.layBottomMenu = null;
  }
}
