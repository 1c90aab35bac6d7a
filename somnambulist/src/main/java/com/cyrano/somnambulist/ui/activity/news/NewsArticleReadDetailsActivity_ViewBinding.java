/*
 * Resolves the twenty-nine view fields of NewsArticleReadDetailsActivity from a view tree in one
 * pass at construction and sets them all back to null in unbind. The activity is held in target
 * between the two; unbind checks and clears it first, so it can succeed only once. Every lookup is
 * required, so each id, including those for the rating, comment list, official-info block and web
 * view container, must exist in the layout or construction throws.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.MyImageView;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

public class NewsArticleReadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private NewsArticleReadDetailsActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set.
   */
  public NewsArticleReadDetailsActivity_ViewBinding(NewsArticleReadDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the listed order; if one lookup throws, the fields before it stay set
   * and the rest keep their prior values.
   */
  public NewsArticleReadDetailsActivity_ViewBinding(NewsArticleReadDetailsActivity target,
      View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.mArticleBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field 'mArticleBack'", ImageView.class);
    target.mArticleSetting = Utils.findRequiredViewAsType(source, R.id.article_setting, "field 'mArticleSetting'", ImageView.class);
    target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'", ConstraintLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field 'mAppbarlay'", AppBarLayout.class);
    // Typed lookups also check the class, so the views behind these ids in the layout must be an
    // ObservableScrollView, SimpleRatingLayout, CustomListView and MyImageView respectively, or
    // subclasses of them.
    target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
    target.redTitleTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field 'redTitleTopText'", TextView.class);
    target.textTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field 'textTitleStr'", TextView.class);
    target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.bofangIcon, "field 'iconPlay'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_timeText, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.layRating = Utils.findRequiredViewAsType(source, R.id.lay_rating, "field 'layRating'", SimpleRatingLayout.class);
    target.tvRatingSend = Utils.findRequiredViewAsType(source, R.id.tv_ranking_send, "field 'tvRatingSend'", TextView.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment_list, "field 'layComment'", LinearLayout.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'mCommentList'", CustomListView.class);
    target.layBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu_relative, "field 'layBottomMenu'", RelativeLayout.class);
    // view_comment and view_bg are fetched untyped, so these two fields are plain View references
    // with no class check.
    target.mCommentIssueFrame = Utils.findRequiredView(source, R.id.view_comment, "field 'mCommentIssueFrame'");
    target.mCommentState = Utils.findRequiredViewAsType(source, R.id.img_comment_state, "field 'mCommentState'", ImageView.class);
    target.mCollectState = Utils.findRequiredViewAsType(source, R.id.img_collect_state, "field 'mCollectState'", ImageView.class);
    // img_share is bound as an ImageView here, so that id must name an ImageView in this
    // activity's layout.
    target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mShareLinear'", ImageView.class);
    target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'mWebViewLayout'", FrameLayout.class);
    target.emptyCommentView = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'emptyCommentView'", TextView.class);
    // img_cover must be a MyImageView in this layout, a different class from the one
    // LiveReviewDetailActivity's binding expects for the same id name.
    target.imgOfficialInfoCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgOfficialInfoCover'", MyImageView.class);
    target.tvOfficialName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvOfficialName'", TextView.class);
    target.tvOfficialState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvOfficialState'", TextView.class);
    target.layoutSubscribe = Utils.findRequiredViewAsType(source, R.id.layout_subscribe, "field 'layoutSubscribe'", ConstraintLayout.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBackground'");
  }

  @Override
  public void unbind() {
    NewsArticleReadDetailsActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its bound views; code that runs
    // later, such as a late callback, sees null in each field.
    target.progress = null;
    target.mArticleBack = null;
    target.mArticleSetting = null;
    target.mHeaders = null;
    target.layoutTop = null;
    target.mAppbarlay = null;
    target.mNeScrollView = null;
    target.redTitleTopText = null;
    target.textTitleStr = null;
    target.synopsisTopText = null;
    target.iconPlay = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.layRating = null;
    target.tvRatingSend = null;
    target.layComment = null;
    target.mCommentList = null;
    target.layBottomMenu = null;
    target.mCommentIssueFrame = null;
    target.mCommentState = null;
    target.mCollectState = null;
    target.mShareLinear = null;
    target.mWebViewLayout = null;
    target.emptyCommentView = null;
    target.imgOfficialInfoCover = null;
    target.tvOfficialName = null;
    target.tvOfficialState = null;
    target.layoutSubscribe = null;
    target.viewBackground = null;
  }
}
