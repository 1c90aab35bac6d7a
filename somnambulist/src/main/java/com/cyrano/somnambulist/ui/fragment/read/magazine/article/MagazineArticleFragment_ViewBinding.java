/*
 * Binds MagazineArticleFragment's views and clicks by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.CannotSlidingViewpager;

public class MagazineArticleFragment_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind clears it so a second call throws.
   */
  private MagazineArticleFragment target;

  /**
   * The five clickable views are kept so unbind can remove its listeners from exactly these views.
   */
  private View viewTvPrev;

  private View viewTvDirectory;

  private View viewTvNext;

  private View viewViewDownload;

  private View viewTvPast;

  public MagazineArticleFragment_ViewBinding(final MagazineArticleFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time when an id is missing or has another type, so the layout
    // must provide every view bound here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CannotSlidingViewpager.class);
    // The view is found once and used twice: cast to a TextView for the field, and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
    target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
    viewTvPrev = view;
    // All five listeners forward the tapped view to the same onViewClicked, and that view is the
    // only thing telling one button from another in the shared handler; the debouncing base drops
    // repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directory, "field 'tvDirectory' and method 'onViewClicked'");
    target.tvDirectory = Utils.castView(view, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
    viewTvDirectory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views, bound with no type check and no listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    // The download area is bound as a plain View, not cast, and serves both as a field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.view_download, "field 'viewDownload' and method 'onViewClicked'");
    target.viewDownload = view;
    viewViewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_past, "field 'tvPast' and method 'onViewClicked'");
    target.tvPast = Utils.castView(view, R.id.tv_past, "field 'tvPast'", TextView.class);
    viewTvPast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MagazineArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; listener removal below goes through the saved view references,
    // which stay valid after the target's fields are cleared.
    target.viewPager = null;
    target.tvPrev = null;
    target.tvDirectory = null;
    target.tvNext = null;
    target.view1 = null;
    target.view3 = null;
    target.tvDownload = null;
    target.viewDownload = null;
    target.imgDownload = null;
    target.view2 = null;
    target.tvPast = null;
    target.view5 = null;
    target.layoutAction = null;

    // Removing each listener ends the view's link back to the fragment through the anonymous
    // class.
    viewTvPrev.setOnClickListener(null);
    viewTvPrev = null;

    viewTvDirectory.setOnClickListener(null);
    viewTvDirectory = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    viewViewDownload.setOnClickListener(null);
    viewViewDownload = null;

    viewTvPast.setOnClickListener(null);
    viewTvPast = null;
  }
}
