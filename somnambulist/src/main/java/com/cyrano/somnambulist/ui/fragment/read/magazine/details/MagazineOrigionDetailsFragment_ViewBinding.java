/*
 * Binds the views of a MagazineOrigionDetailsFragment layout to the fragment's fields, and sends
 * clicks on seven of them to the fragment's single onViewClicked method through debouncing
 * listeners. The constructor looks up each required view in the source hierarchy and casts it
 * where a typed field is needed. It also keeps each clickable view in its own field so that unbind
 * can later remove that view's listener. unbind is meant to run once after the constructor: it
 * clears the fragment's fields and the listeners, and it throws if called a second time.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.CannotSlidingZoomRecyclerViewPager;

public class MagazineOrigionDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private MagazineOrigionDetailsFragment target;

  /**
   * Each clickable view is kept here only so that unbind can remove its click listener. The
   * fragment's own references to these views are nulled before the listeners are removed.
   */
  private View pastView;

  private View previewView;

  private View directoryView;

  private View downloadView;

  private View prevView;

  private View nextView;

  private View nameView;

  /**
   * If any id is missing from the source layout, or its view has the wrong type, the Utils lookup
   * fails at once. The layout passed as source must therefore contain every id used here.
   */
  public MagazineOrigionDetailsFragment_ViewBinding(final MagazineOrigionDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CannotSlidingZoomRecyclerViewPager.class);
    // An untyped lookup followed by castView is used where the view also needs a click listener.
    // The untyped reference is then kept for setOnClickListener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_past, "field 'tvPast' and method 'onViewClicked'");
    target.tvPast = Utils.castView(view, R.id.tv_past, "field 'tvPast'", TextView.class);
    pastView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked only once. Every listener passes the tapped view,
    // so the fragment tells the seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directory, "field 'tvDirectory' and method 'onViewClicked'");
    target.tvDirectory = Utils.castView(view, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
    directoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The download label and icon get no listener of their own. Taps on the download area are
    // handled by viewDownload below.
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    // viewDownload is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_download, "field 'viewDownload' and method 'onViewClicked'");
    target.viewDownload = view;
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views with no click handling.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
    target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  /**
   * The order matters. target is cleared first, so a repeated call throws IllegalStateException
   * before it touches anything. Then the fragment's fields are nulled, and last the listeners are
   * removed.
   */
  @Override
  public void unbind() {
    MagazineOrigionDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPast = null;
    target.tvPreview = null;
    target.tvDirectory = null;
    target.tvDownload = null;
    target.imgDownload = null;
    target.viewDownload = null;
    target.view1 = null;
    target.view2 = null;
    target.tvPrev = null;
    target.tvNext = null;
    target.tvName = null;
    target.view3 = null;
    target.view5 = null;

    // Removing the listeners stops a late click from calling onViewClicked on a fragment whose
    // views are gone, and drops each listener's reference to the fragment.
    pastView.setOnClickListener(null);
    pastView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    directoryView.setOnClickListener(null);
    directoryView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
