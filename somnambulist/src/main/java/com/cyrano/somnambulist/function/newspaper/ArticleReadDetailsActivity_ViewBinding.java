/*
 * Wires the article-detail activity's view fields to views from its inflated layout and later
 * releases them, following the ButterKnife binder pattern. The constructor looks up each view by
 * resource id under a source view and stores it, cast to the field's type, directly into the
 * activity's fields. unbind() nulls every one of those fields and drops the binder's own
 * reference. The activity must already have its content view set when the binder is built, and
 * unbind() may be called only once per binder.
 */
package com.cyrano.somnambulist.function.newspaper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release all bound
 * views through a single unbind() call.
 */
public class ArticleReadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is the marker that the bindings were
   * already cleared, checked at the start of unbind().
   */
  private ArticleReadDetailsActivity target;

  /**
   * Searches the activity's window decor view, so every id below must be in the layout the
   * activity has already set as its content; otherwise the first lookup fails.
   */
  public ArticleReadDetailsActivity_ViewBinding(ArticleReadDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search, so bindings can also be resolved against a view other than
   * the window's decor view.
   */
  public ArticleReadDetailsActivity_ViewBinding(ArticleReadDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class. A layout edit that drops or
    // retypes one of these views therefore fails here at bind time, not later as a null
    // dereference.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'", LinearLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field 'mAppbarlay'", AppBarLayout.class);
    // The declared class must match the layout's actual view class or one of its supertypes, so
    // swapping ObservableScrollView for a plain ScrollView in XML breaks this cast.
    target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
    target.mArticleBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field 'mArticleBack'", LinearLayout.class);
    target.mArticleSetting = Utils.findRequiredViewAsType(source, R.id.article_setting, "field 'mArticleSetting'", LinearLayout.class);
    target.redTitleTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field 'redTitleTopText'", TextView.class);
    target.collect_state_centre = Utils.findRequiredViewAsType(source, R.id.collect_state_centre, "field 'collect_state_centre'", ImageView.class);
    target.collect_num_centre = Utils.findRequiredViewAsType(source, R.id.collect_num_centre, "field 'collect_num_centre'", TextView.class);
    target.collect_linear_centre = Utils.findRequiredViewAsType(source, R.id.collect_linear_centre, "field 'collect_linear_centre'", LinearLayout.class);
    target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
    // Two separate RelativeLayouts with distinct ids, bottom_menu_relative and
    // bottom_menu_relative1; each needs its own entry in the layout.
    target.bottom_menu_relative = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative, "field 'bottom_menu_relative'", RelativeLayout.class);
    target.bottom_menu_relative1 = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative1, "field 'bottom_menu_relative1'", RelativeLayout.class);
    target.bottom_layout_imgqrCode = Utils.findRequiredViewAsType(source, R.id.bottom_layout_imgqrCode, "field 'bottom_layout_imgqrCode'", LinearLayout.class);
    target.operating = Utils.findRequiredViewAsType(source, R.id.operating, "field 'operating'", LinearLayout.class);
    target.mCommentLinear = Utils.findRequiredViewAsType(source, R.id.comment_linear, "field 'mCommentLinear'", LinearLayout.class);
    // The field name does not mirror the id here: mLikeLinear is bound to like_linear_centre.
    // Renaming either one means editing this line by hand.
    target.mLikeLinear = Utils.findRequiredViewAsType(source, R.id.like_linear_centre, "field 'mLikeLinear'", LinearLayout.class);
    target.mCollectLinear = Utils.findRequiredViewAsType(source, R.id.collect_linear, "field 'mCollectLinear'", LinearLayout.class);
    target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'mShareLinear'", LinearLayout.class);
    target.mFromView = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mFromView'", TextView.class);
    // Bound as the project's CustomListView type, not a framework ListView, so the layout must
    // declare that exact class.
    target.mCommentListview = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'mCommentListview'", CustomListView.class);
    target.mComment_location = Utils.findRequiredViewAsType(source, R.id.comment_location, "field 'mComment_location'", LinearLayout.class);
    target.mCommentState = Utils.findRequiredViewAsType(source, R.id.comment_state, "field 'mCommentState'", ImageView.class);
    target.mLikeState = Utils.findRequiredViewAsType(source, R.id.like_state, "field 'mLikeState'", ImageView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'", TextView.class);
    target.mCollectState = Utils.findRequiredViewAsType(source, R.id.collect_state, "field 'mCollectState'", ImageView.class);
    target.mCommentIssueFrame = Utils.findRequiredViewAsType(source, R.id.commentIssueFrame, "field 'mCommentIssueFrame'", LinearLayout.class);
    target.mContentBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_content_bottom, "field 'mContentBottomLayout'", RelativeLayout.class);
    // The id ends in "Bgs" while the field does not; the lookup goes only by
    // R.id.bodyTextLinearBgs.
    target.mBodyTextLinearBg = Utils.findRequiredViewAsType(source, R.id.bodyTextLinearBgs, "field 'mBodyTextLinearBg'", RelativeLayout.class);
    target.mInformationSourceRelative = Utils.findRequiredViewAsType(source, R.id.informationSourceRelative, "field 'mInformationSourceRelative'", RelativeLayout.class);
    target.mInformationSourceTextView = Utils.findRequiredViewAsType(source, R.id.informationSourceTextView, "field 'mInformationSourceTextView'", TextView.class);
    target.mQrCodeImage = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCodeImage'", ImageView.class);
    target.mDetailsTextBgColor = Utils.findRequiredViewAsType(source, R.id.detailsTextBgColor, "field 'mDetailsTextBgColor'", LinearLayout.class);
    target.textTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field 'textTitleStr'", TextView.class);
    target.informationSourceRelative_timeText = Utils.findRequiredViewAsType(source, R.id.informationSourceRelative_timeText, "field 'informationSourceRelative_timeText'", TextView.class);
    target.journalist = Utils.findRequiredViewAsType(source, R.id.journalist, "field 'journalist'", TextView.class);
    target.tvSubmitScore = Utils.findRequiredViewAsType(source, R.id.tv_submit_score, "field 'tvSubmitScore'", TextView.class);
    // The score area mixes a ConstraintLayout container with a custom SimpleRatingLayout below it;
    // both classes must match the layout exactly.
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", ConstraintLayout.class);
    target.layoutRatingScore = Utils.findRequiredViewAsType(source, R.id.layout_rating_score, "field 'layoutRatingScore'", SimpleRatingLayout.class);
    target.mSpecialLayout = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'mSpecialLayout'", FrameLayout.class);
    target.tvScoreTips = Utils.findRequiredViewAsType(source, R.id.tips_score, "field 'tvScoreTips'", TextView.class);
    // Lookups run in source order, so if any one throws, the fields above it stay assigned and the
    // fields below it stay unset.
    target.imageBottomView = Utils.findRequiredViewAsType(source, R.id.img_bottom_background, "field 'imageBottomView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local so the field can be cleared before the activity's fields
    // are reset.
    ArticleReadDetailsActivity target = this.target;
    // A second unbind() call finds target already null and throws, which makes a double release
    // show up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that, even if the activity outlives this binder, the binder no longer holds
    // the activity.
    this.target = null;

    // Nulling each field lets the activity drop its view hierarchy. Any code that reads these
    // fields after unbind() gets null, so callbacks that fire late must check for it.
    target.mToolbar = null;
    target.mHeaders = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppbarlay = null;
    target.mNeScrollView = null;
    target.mArticleBack = null;
    target.mArticleSetting = null;
    target.redTitleTopText = null;
    target.collect_state_centre = null;
    target.collect_num_centre = null;
    target.collect_linear_centre = null;
    target.synopsisTopText = null;
    target.bottom_menu_relative = null;
    target.bottom_menu_relative1 = null;
    target.bottom_layout_imgqrCode = null;
    target.operating = null;
    target.mCommentLinear = null;
    target.mLikeLinear = null;
    target.mCollectLinear = null;
    target.mShareLinear = null;
    target.mFromView = null;
    target.mCommentListview = null;
    target.mComment_location = null;
    target.mCommentState = null;
    target.mLikeState = null;
    target.mLikeNum = null;
    target.mCollectState = null;
    target.mCommentIssueFrame = null;
    target.mContentBottomLayout = null;
    target.mBodyTextLinearBg = null;
    target.mInformationSourceRelative = null;
    target.mInformationSourceTextView = null;
    target.mQrCodeImage = null;
    target.mDetailsTextBgColor = null;
    target.textTitleStr = null;
    target.informationSourceRelative_timeText = null;
    target.journalist = null;
    target.tvSubmitScore = null;
    target.layoutScore = null;
    target.layoutRatingScore = null;
    target.mSpecialLayout = null;
    target.tvScoreTips = null;
    // Every field assigned in the constructor is reset here; a new binding added above needs a
    // matching line in this block or its view stays referenced.
    target.imageBottomView = null;
  }
}
