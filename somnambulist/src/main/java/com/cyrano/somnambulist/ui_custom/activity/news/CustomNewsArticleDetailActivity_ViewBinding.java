/*
 * Binds the news article detail activity's views to its fields, and clears those fields again when
 * the binding is released. The one-argument constructor uses the window's decor view as the lookup
 * root. The two-argument constructor finds each id under that root and casts it to the field's
 * type, failing at once if a view is missing. unbind nulls every field so the activity stops
 * holding its views; it may run only once.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.smtt.sdk.WebView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

public class CustomNewsArticleDetailActivity_ViewBinding implements Unbinder {
    private CustomNewsArticleDetailActivity target;

    @UiThread
    public CustomNewsArticleDetailActivity_ViewBinding(CustomNewsArticleDetailActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found under it; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomNewsArticleDetailActivity_ViewBinding(CustomNewsArticleDetailActivity target, View source) {
        // The stored target lets unbind reach the fields; a non-null value also marks the binding
        // as still live.
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException if the id is absent or the
        // view is not of the given class; the quoted text names the field in that message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.article_back, "field 'imgBack'", ImageView.class);
        target.imgSetting = Utils.findRequiredViewAsType(source, R.id.article_setting, "field 'imgSetting'", ImageView.class);
        target.mHeaders = Utils.findRequiredViewAsType(source, R.id.headers, "field 'mHeaders'", LinearLayout.class);
        target.mAppbarlay = Utils.findRequiredViewAsType(source, R.id.appbarlay, "field 'mAppbarlay'", AppBarLayout.class);
        target.mNeScrollView = Utils.findRequiredViewAsType(source, R.id.neScrollView, "field 'mNeScrollView'", ObservableScrollView.class);
        target.tvTopText = Utils.findRequiredViewAsType(source, R.id.redTitleTopText, "field 'tvTopText'", TextView.class);
        target.tvTitleStr = Utils.findRequiredViewAsType(source, R.id.textTitleStr, "field 'tvTitleStr'", TextView.class);
        target.synopsisTopText = Utils.findRequiredViewAsType(source, R.id.synopsisTopText, "field 'synopsisTopText'", TextView.class);
        target.iconPlay = Utils.findRequiredViewAsType(source, R.id.bofangIcon, "field 'iconPlay'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_timeText, "field 'tvTime'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
        target.tvSendStar = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvSendStar'", TextView.class);
        target.layRating = Utils.findRequiredViewAsType(source, R.id.lay_rating, "field 'layRating'", SimpleRatingLayout.class);
        target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment_list, "field 'layComment'", LinearLayout.class);
        target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'mCommentList'", CustomListView.class);
        target.layBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layBottomMenu'", FrameLayout.class);
        // Uses findRequiredView without a class because this field is declared as a plain View, so
        // no cast is checked.
        target.mCommentIssueFrame = Utils.findRequiredView(source, R.id.view_comment, "field 'mCommentIssueFrame'");
        target.mCommentState = Utils.findRequiredViewAsType(source, R.id.img_comment_state, "field 'mCommentState'", ImageView.class);
        target.mCollectState = Utils.findRequiredViewAsType(source, R.id.img_collect_state, "field 'mCollectState'", ImageView.class);
        target.mShareLinear = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mShareLinear'", ImageView.class);
        // The layout must hold the com.tencent.smtt.sdk WebView class here, not the platform
        // WebView, or the typed lookup fails.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'mContentView'", WebView.class);
        target.emptyCommentView = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'emptyCommentView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing anything, so a
        // repeated call sees null and throws instead of clearing twice.
        CustomNewsArticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any access to the views through the activity yields null, so
        // code that runs after unbind must check for that.
        target.imgBack = null;
        target.imgSetting = null;
        target.mHeaders = null;
        target.mAppbarlay = null;
        target.mNeScrollView = null;
        target.tvTopText = null;
        target.tvTitleStr = null;
        target.synopsisTopText = null;
        target.iconPlay = null;
        target.tvTime = null;
        target.tvFrom = null;
        target.progress = null;
        target.tvSendStar = null;
        target.layRating = null;
        target.layComment = null;
        target.mCommentList = null;
        target.layBottomMenu = null;
        target.mCommentIssueFrame = null;
        target.mCommentState = null;
        target.mCollectState = null;
        target.mShareLinear = null;
        target.mContentView = null;
        target.emptyCommentView = null;
    }
}
