/*
 * Binds NewspaperArticleReadActivity's fields to its layout and sends clicks on nine views to the
 * activity's single onViewClicked method. Each clickable view is kept in its own numbered field so
 * that unbind can later detach its listener. The listeners are DebouncingOnClickListener
 * instances, which ignore further clicks until the main thread re-enables them after the current
 * one. unbind runs once: it clears target first, then the activity fields, then each listener and
 * stored view.
 */
package com.cyrano.zgjsb.home.activitis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class NewspaperArticleReadActivity_ViewBinding implements Unbinder {
  private NewspaperArticleReadActivity target;

  /**
   * This and the eight fields below each hold a view that received a click listener in the
   * constructor. They exist only so unbind can remove those listeners, and unbind nulls them
   * afterwards.
   */
  private View view2131624092;

  private View view2131624710;

  private View view2131624293;

  private View view2131624294;

  private View view2131624295;

  private View view2131624292;

  private View view2131624296;

  private View view2131624290;

  private View view2131624279;

  @UiThread
  public NewspaperArticleReadActivity_ViewBinding(NewspaperArticleReadActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperArticleReadActivity_ViewBinding(final NewspaperArticleReadActivity target,
      View source) {
    this.target = target;

    View view;
    // Finding and casting are split here so the untyped view can be stored for unbind and given a
    // listener. The description string names both the field and the method, so a missing id
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImage' and method 'onViewClicked'");
    target.mBackImage = Utils.castView(view, R.id.back_image, "field 'mBackImage'", ImageView.class);
    view2131624092 = view;
    // All nine listeners forward to the same onViewClicked and pass it the clicked view, so the
    // activity must tell the buttons apart by that argument. target is final so that the anonymous
    // classes can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and they need no entry among
    // the numbered view fields.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSupportNumber = Utils.findRequiredViewAsType(source, R.id.support_number, "field 'mSupportNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.support_image, "field 'mSupportImage' and method 'onViewClicked'");
    target.mSupportImage = Utils.castView(view, R.id.support_image, "field 'mSupportImage'", ImageView.class);
    view2131624279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSupportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout, "field 'mSupportLayout'", LinearLayout.class);
    target.mCommentSize = Utils.findRequiredViewAsType(source, R.id.comment_size, "field 'mCommentSize'", TextView.class);
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mViewListComment = Utils.findRequiredViewAsType(source, R.id.view_list_comment, "field 'mViewListComment'", LinearLayout.class);
    target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'mWebViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.article_comment, "field 'mArticleComment' and method 'onViewClicked'");
    target.mArticleComment = Utils.castView(view, R.id.article_comment, "field 'mArticleComment'", ImageView.class);
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_comment_num, "field 'mReadCommentNum' and method 'onViewClicked'");
    target.mReadCommentNum = Utils.castView(view, R.id.read_comment_num, "field 'mReadCommentNum'", TextView.class);
    view2131624294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection_button, "field 'mImgCollectionButton' and method 'onViewClicked'");
    target.mImgCollectionButton = Utils.castView(view, R.id.img_collection_button, "field 'mImgCollectionButton'", ImageView.class);
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_button, "field 'mImgShareButton' and method 'onViewClicked'");
    target.mImgShareButton = Utils.castView(view, R.id.img_share_button, "field 'mImgShareButton'", ImageView.class);
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomRight = Utils.findRequiredViewAsType(source, R.id.bottom_right, "field 'mBottomRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_comment_button, "field 'mTextCommentButton' and method 'onViewClicked'");
    target.mTextCommentButton = Utils.castView(view, R.id.text_comment_button, "field 'mTextCommentButton'", TextView.class);
    view2131624290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_setting, "field 'mArticleSetting' and method 'onViewClicked'");
    target.mArticleSetting = Utils.castView(view, R.id.article_setting, "field 'mArticleSetting'", ImageView.class);
    view2131624710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These score views are only looked up; nothing here attaches listeners or state to them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutRatingScore = Utils.findRequiredViewAsType(source, R.id.layout_rating_score, "field 'layoutRatingScore'", FrameLayout.class);
    target.tipsScore = Utils.findRequiredViewAsType(source, R.id.tips_score, "field 'tipsScore'", TextView.class);
    target.tvSubmitScore = Utils.findRequiredViewAsType(source, R.id.tv_submit_score, "field 'tvSubmitScore'", TextView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", ConstraintLayout.class);
    // This view is only a click source: the activity gets no field for it, and only view2131624292
    // keeps it so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    view2131624292 = view;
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
    NewspaperArticleReadActivity target = this.target;
    // Clearing this.target before anything else makes a repeated call throw here, so it never
    // reaches the listener removal below, where the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImage = null;
    target.mTitle = null;
    target.mSupportNumber = null;
    target.mSupportImage = null;
    target.mSupportLayout = null;
    target.mCommentSize = null;
    target.mCommentRecyclerView = null;
    target.mViewListComment = null;
    target.mWebViewLayout = null;
    target.mArticleComment = null;
    target.mReadCommentNum = null;
    target.mImgCollectionButton = null;
    target.mImgShareButton = null;
    target.mBottomRight = null;
    target.mTextCommentButton = null;
    target.mArticleSetting = null;
    target.scrollView = null;
    target.layoutRatingScore = null;
    target.tipsScore = null;
    target.tvSubmitScore = null;
    target.layoutScore = null;

    // Removing each listener detaches the anonymous class, and with it the captured activity, from
    // the view before the stored reference is released.
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624279.setOnClickListener(null);
    view2131624279 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624294.setOnClickListener(null);
    view2131624294 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
    view2131624290.setOnClickListener(null);
    view2131624290 = null;
    view2131624710.setOnClickListener(null);
    view2131624710 = null;
    view2131624292.setOnClickListener(null);
    view2131624292 = null;
  }
}
