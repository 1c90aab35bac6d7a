/*
 * Connects PrefectureReadActivity's view fields to views in its layout, and routes taps on ten
 * views to the activity's single onViewClicked(View). The constructor finds each required view
 * under the source view, stores it in the activity's field, and for clickable views sets a
 * debounced listener. It keeps each clickable view in its own private field so that unbind can
 * remove its listener later. unbind must be called at most once: it nulls the activity's view
 * fields and the listeners, and a second call throws.
 */
package com.cyrano.zgjsb.prefecture.activities;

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

public class PrefectureReadActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value means the bindings are already cleared.
   */
  private PrefectureReadActivity target;

  /**
   * Views holding listeners are kept here because two of them, back_image and layout_comment, have
   * no field on the activity to reach them through at unbind time.
   */
  private View supportImageView;
  private View discussSupportView;
  private View textCommentButtonView;
  private View articleCommentView;
  private View readCommentNumView;
  private View imgCollectionButtonView;
  private View imgShareButtonView;
  private View articleSettingView;
  private View backImageView;
  private View layoutCommentView;

  @UiThread
  public PrefectureReadActivity_ViewBinding(PrefectureReadActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrefectureReadActivity_ViewBinding(final PrefectureReadActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; it throws if the id is absent or the
    // type differs, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Lookup and cast are separate here because the raw View is also needed to set the listener
    // and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.support_image, "field 'supportImage' and method 'onViewClicked'");
    target.supportImage = Utils.castView(view, R.id.support_image, "field 'supportImage'", ImageView.class);
    supportImageView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so the activity must tell the
        // taps apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.supportNumber = Utils.findRequiredViewAsType(source, R.id.support_number, "field 'supportNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discuss_support, "field 'discussSupport' and method 'onViewClicked'");
    target.discussSupport = Utils.castView(view, R.id.discuss_support, "field 'discussSupport'", TextView.class);
    discussSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only get their field set, with no listener to remove later.
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout, "field 'supportLayout'", LinearLayout.class);
    target.commentSize = Utils.findRequiredViewAsType(source, R.id.comment_size, "field 'commentSize'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    target.viewListComment = Utils.findRequiredViewAsType(source, R.id.view_list_comment, "field 'viewListComment'", LinearLayout.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'webViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_comment_button, "field 'textCommentButton' and method 'onViewClicked'");
    target.textCommentButton = Utils.castView(view, R.id.text_comment_button, "field 'textCommentButton'", TextView.class);
    textCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_comment, "field 'articleComment' and method 'onViewClicked'");
    target.articleComment = Utils.castView(view, R.id.article_comment, "field 'articleComment'", ImageView.class);
    articleCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_comment_num, "field 'readCommentNum' and method 'onViewClicked'");
    target.readCommentNum = Utils.castView(view, R.id.read_comment_num, "field 'readCommentNum'", TextView.class);
    readCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection_button, "field 'imgCollectionButton' and method 'onViewClicked'");
    target.imgCollectionButton = Utils.castView(view, R.id.img_collection_button, "field 'imgCollectionButton'", ImageView.class);
    imgCollectionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_button, "field 'imgShareButton' and method 'onViewClicked'");
    target.imgShareButton = Utils.castView(view, R.id.img_share_button, "field 'imgShareButton'", ImageView.class);
    imgShareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRight = Utils.findRequiredViewAsType(source, R.id.bottom_right, "field 'bottomRight'", LinearLayout.class);
    target.layoutReadInteraction = Utils.findRequiredViewAsType(source, R.id.layout_read_interaction, "field 'layoutReadInteraction'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // The field name mArticleSetting differs from the id article_setting; the quoted text uses the
    // field name so that errors point at the activity's member.
    view = Utils.findRequiredView(source, R.id.article_setting, "field 'mArticleSetting' and method 'onViewClicked'");
    target.mArticleSetting = Utils.castView(view, R.id.article_setting, "field 'mArticleSetting'", ImageView.class);
    articleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layFeedback = Utils.findRequiredViewAsType(source, R.id.lay_feedback, "field 'layFeedback'", LinearLayout.class);
    target.feedbackName = Utils.findRequiredViewAsType(source, R.id.tv_feedback_name, "field 'feedbackName'", TextView.class);
    target.feedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'feedbackTime'", TextView.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'feedbackContent'", TextView.class);
    // back_image is bound for its click only; it sets no field on the activity, so only the
    // private reference can reach it.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_comment, like back_image, is bound for its click only.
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
    // Reads into a local before clearing the field, so the rest of unbind still reaches the
    // activity.
    PrefectureReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated or nested unbind hits the exception
    // above instead of running twice.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // stays alive.
    target.title = null;
    target.supportImage = null;
    target.supportNumber = null;
    target.discussSupport = null;
    target.supportLayout = null;
    target.commentSize = null;
    target.commentList = null;
    target.viewListComment = null;
    target.webViewLayout = null;
    target.textCommentButton = null;
    target.articleComment = null;
    target.readCommentNum = null;
    target.imgCollectionButton = null;
    target.imgShareButton = null;
    target.bottomRight = null;
    target.layoutReadInteraction = null;
    target.mScrollView = null;
    target.mArticleSetting = null;
    target.layFeedback = null;
    target.feedbackName = null;
    target.feedbackTime = null;
    target.feedbackContent = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the activity
    // through target; the private field is then nulled as well.
    supportImageView.setOnClickListener(null);
    supportImageView = null;
    discussSupportView.setOnClickListener(null);
    discussSupportView = null;
    textCommentButtonView.setOnClickListener(null);
    textCommentButtonView = null;
    articleCommentView.setOnClickListener(null);
    articleCommentView = null;
    readCommentNumView.setOnClickListener(null);
    readCommentNumView = null;
    imgCollectionButtonView.setOnClickListener(null);
    imgCollectionButtonView = null;
    imgShareButtonView.setOnClickListener(null);
    imgShareButtonView = null;
    articleSettingView.setOnClickListener(null);
    articleSettingView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
