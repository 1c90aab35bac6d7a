/*
 * Binds the fragment's views from the inflated layout root onto its fields and sends clicks on
 * four of them to the fragment's single onViewClicked handler, then undoes both in unbind. The
 * constructor looks each view up by id, casting it where the field has a specific type. For each
 * clickable view it also keeps a private reference, so unbind can detach the listener even after
 * the fragment's fields are nulled. unbind is meant to run once after construction; a second call
 * throws.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.ObservableScrollView;

public class MagazineArticleItemFragment_ViewBinding implements Unbinder {
  private MagazineArticleItemFragment target;

  /**
   * These four fields hold only the views that got a click listener, and exist only so unbind can
   * remove those listeners.
   */
  private View tvTitleView;

  private View imgPlayView;

  private View tvMagazineInfoView;

  private View viewCollectView;

  public MagazineArticleItemFragment_ViewBinding(final MagazineArticleItemFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent from the layout or the view has another type; the
    // quoted string names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
    // One lookup serves both the field cast and the listener, so the click handler is attached to
    // exactly the view stored in tvTitle.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'tvViceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_magazine_info, "field 'tvMagazineInfo' and method 'onViewClicked'");
    target.tvMagazineInfo = Utils.castView(view, R.id.tv_magazine_info, "field 'tvMagazineInfo'", TextView.class);
    tvMagazineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutWebView = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'layoutWebView'", LinearLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect' and method 'onViewClicked'");
    // viewCollect is a plain View field, so it is assigned without a cast.
    target.viewCollect = view;
    viewCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MagazineArticleItemFragment target = this.target;
    // Clearing target right after this check is what makes a second unbind fail here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.viewBackground = null;
    target.tvIntroTitle = null;
    target.tvTitle = null;
    target.tvViceTitle = null;
    target.imgPlay = null;
    target.tvMagazineInfo = null;
    target.layoutWebView = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.viewCollect = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    tvMagazineInfoView.setOnClickListener(null);
    tvMagazineInfoView = null;
    viewCollectView.setOnClickListener(null);
    viewCollectView = null;
  }
}
