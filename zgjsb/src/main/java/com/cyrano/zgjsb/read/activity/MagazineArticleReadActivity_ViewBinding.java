/*
 * Connects a MagazineArticleReadActivity to its layout. Sixteen activity fields are filled by view
 * id, and nine views get a click listener that forwards the click to onViewClicked. Each view with
 * a listener is also kept here so unbind can detach it. unbind nulls the activity fields first,
 * then removes the listeners and drops the stored views, and it may run only once.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MagazineArticleReadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private MagazineArticleReadActivity target;

  /**
   * One field per view with a click listener, held only so unbind can detach it; there are nine,
   * layout_comment included.
   */
  private View backImageView;

  private View imgCollectionButtonView;

  private View imgShareButtonView;

  private View readCommentNumView;

  private View supportImageView;

  private View textCommentButtonView;

  private View articleSettingView;

  private View articleCommentView;

  /**
   * layout_comment has a listener but no activity field, so this is the only handle on it.
   */
  private View layoutCommentView;

  @UiThread
  public MagazineArticleReadActivity_ViewBinding(MagazineArticleReadActivity target) {
    // Uses the window's decor view as the root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineArticleReadActivity_ViewBinding(final MagazineArticleReadActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    // Found once as a plain View and then cast for the field, so mBackImage, the clicked view and
    // backImageView are the same object.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImage' and method 'onViewClicked'");
    target.mBackImage = Utils.castView(view, R.id.back_image, "field 'mBackImage'", ImageView.class);
    backImageView = view;
    // All nine listeners call the same onViewClicked with the clicked view, so that method has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collection_button, "field 'mImgCollectionButton' and method 'onViewClicked'");
    target.mImgCollectionButton = Utils.castView(view, R.id.img_collection_button, "field 'mImgCollectionButton'", ImageView.class);
    imgCollectionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_button, "field 'mImgShareButton' and method 'onViewClicked'");
    target.mImgShareButton = Utils.castView(view, R.id.img_share_button, "field 'mImgShareButton'", ImageView.class);
    imgShareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Web view container, comment list container and comment recycler are only looked up; no
    // adapter or layout manager is set here.
    target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'mWebViewLayout'", LinearLayout.class);
    target.mViewListComment = Utils.findRequiredViewAsType(source, R.id.view_list_comment, "field 'mViewListComment'", LinearLayout.class);
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mSupportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout, "field 'mSupportLayout'", LinearLayout.class);
    // The comment-count text is itself clickable and also stored as mReadCommentNum.
    view = Utils.findRequiredView(source, R.id.read_comment_num, "field 'mReadCommentNum' and method 'onViewClicked'");
    target.mReadCommentNum = Utils.castView(view, R.id.read_comment_num, "field 'mReadCommentNum'", TextView.class);
    readCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The support image is clickable, while support_number next to it is display-only.
    view = Utils.findRequiredView(source, R.id.support_image, "field 'mSupportImage' and method 'onViewClicked'");
    target.mSupportImage = Utils.castView(view, R.id.support_image, "field 'mSupportImage'", ImageView.class);
    supportImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Support count, scroll view and comment size are display-only lookups.
    target.mSupportNumber = Utils.findRequiredViewAsType(source, R.id.support_number, "field 'mSupportNumber'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mCommentSize = Utils.findRequiredViewAsType(source, R.id.comment_size, "field 'mCommentSize'", TextView.class);
    // The text comment button and the two image buttons below each get a field as well as a
    // listener.
    view = Utils.findRequiredView(source, R.id.text_comment_button, "field 'mTextCommentButton' and method 'onViewClicked'");
    target.mTextCommentButton = Utils.castView(view, R.id.text_comment_button, "field 'mTextCommentButton'", TextView.class);
    textCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_setting, "field 'mArticleSetting' and method 'onViewClicked'");
    target.mArticleSetting = Utils.castView(view, R.id.article_setting, "field 'mArticleSetting'", ImageView.class);
    articleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_comment, "field 'mArticleComment' and method 'onViewClicked'");
    target.mArticleComment = Utils.castView(view, R.id.article_comment, "field 'mArticleComment'", ImageView.class);
    articleCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only: nothing on the activity refers to this layout, only layoutCommentView.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    layoutCommentView = view;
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
    MagazineArticleReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // All sixteen activity fields are set to null; the views themselves stay in the hierarchy.
    target.mBackImage = null;
    target.mTitle = null;
    target.mImgCollectionButton = null;
    target.mImgShareButton = null;
    target.mWebViewLayout = null;
    target.mViewListComment = null;
    target.mCommentRecyclerView = null;
    target.mSupportLayout = null;
    target.mReadCommentNum = null;
    target.mSupportImage = null;
    target.mSupportNumber = null;
    target.mScrollView = null;
    target.mCommentSize = null;
    target.mTextCommentButton = null;
    target.mArticleSetting = null;
    target.mArticleComment = null;

    // Each listener is detached before its reference is dropped. Every listener view is non-null
    // here because the constructor requires each one.
    backImageView.setOnClickListener(null);
    backImageView = null;
    imgCollectionButtonView.setOnClickListener(null);
    imgCollectionButtonView = null;
    imgShareButtonView.setOnClickListener(null);
    imgShareButtonView = null;
    readCommentNumView.setOnClickListener(null);
    readCommentNumView = null;
    supportImageView.setOnClickListener(null);
    supportImageView = null;
    textCommentButtonView.setOnClickListener(null);
    textCommentButtonView = null;
    articleSettingView.setOnClickListener(null);
    articleSettingView = null;
    articleCommentView.setOnClickListener(null);
    articleCommentView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
