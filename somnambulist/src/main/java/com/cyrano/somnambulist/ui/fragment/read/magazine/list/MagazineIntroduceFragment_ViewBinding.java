/*
 * Binds MagazineIntroduceFragment's views and clicks by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.ObservableScrollView;

/**
 * Wires MagazineIntroduceFragment to its layout: the constructor fills the fragment's view fields
 * from source and routes clicks on nine views to onViewClicked, and unbind undoes both. It must
 * run after the layout is inflated, and unbind may run only once.
 */
public class MagazineIntroduceFragment_ViewBinding implements Unbinder {
  private MagazineIntroduceFragment target;

  /**
   * These nine fields keep each clickable view so unbind can detach its listener, including
   * tv_play and tv_past, which have no field on the fragment.
   */
  private View viewTvAddBookshelf;

  private View viewTvDropdown;

  private View viewTvOriginalAppearance;

  private View viewTvPlay;

  private View viewTvPast;

  private View viewView3;

  private View viewView4;

  private View viewView5;

  private View viewViewDownload;

  public MagazineIntroduceFragment_ViewBinding(final MagazineIntroduceFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, stored on the fragment where a field
    // exists, kept in its own binding field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, so each id bound here must exist in the layout with that type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // findRequiredView checks only that the view exists, not its type; the text names the field
    // and method for the error it throws.
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = view;
    viewView3 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once; the clicked view is passed as p0, so one handler serves all nine
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.viewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.image01 = Utils.findRequiredViewAsType(source, R.id.image_01, "field 'image01'", ImageView.class);
    target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tv_name_01, "field 'tvName01'", TextView.class);
    target.tvSubInfo = Utils.findRequiredViewAsType(source, R.id.tv_sub_info, "field 'tvSubInfo'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    // view_download is bound like view3, with the fragment field and the binding field pointing at
    // the same view.
    view = Utils.findRequiredView(source, R.id.view_download, "field 'viewDownload' and method 'onViewClicked'");
    target.viewDownload = view;
    viewViewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4' and method 'onViewClicked'");
    target.view4 = view;
    viewView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view5, "field 'view5' and method 'onViewClicked'");
    target.view5 = view;
    viewView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dropdown, "field 'tvDropdown' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws on mismatch, so one
    // lookup serves both the field and the click binding.
    target.tvDropdown = Utils.castView(view, R.id.tv_dropdown, "field 'tvDropdown'", TextView.class);
    viewTvDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_original_appearance, "field 'tvOriginalAppearance' and method 'onViewClicked'");
    target.tvOriginalAppearance = Utils.castView(view, R.id.tv_original_appearance, "field 'tvOriginalAppearance'", TextView.class);
    viewTvOriginalAppearance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.tv_add_bookshelf, "field 'tvAddBookshelf' and method 'onViewClicked'");
    target.tvAddBookshelf = Utils.castView(view, R.id.tv_add_bookshelf, "field 'tvAddBookshelf'", TextView.class);
    viewTvAddBookshelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_play and tv_past are bound only for clicks, so the binding field is the one reference
    // kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_play, "method 'onViewClicked'");
    viewTvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_past, "method 'onViewClicked'");
    viewTvPast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MagazineIntroduceFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null, which makes any
    // later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree; any use of them
    // after unbind sees null.
    target.tvName = null;
    target.imgBack = null;
    target.view3 = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.container = null;
    target.viewContainer = null;
    target.image01 = null;
    target.tvName01 = null;
    target.tvSubInfo = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.viewDownload = null;
    target.view4 = null;
    target.view5 = null;
    target.tvIntroduce = null;
    target.tvDropdown = null;
    target.tvDirectory = null;
    target.tvOriginalAppearance = null;
    target.view2 = null;
    target.recyclerView = null;
    target.viewBottom = null;
    target.tvAddBookshelf = null;

    // Each anonymous listener captures target, so removing them stops the views from holding the
    // fragment.
    viewTvAddBookshelf.setOnClickListener(null);
    viewTvAddBookshelf = null;

    viewTvDropdown.setOnClickListener(null);
    viewTvDropdown = null;

    viewTvOriginalAppearance.setOnClickListener(null);
    viewTvOriginalAppearance = null;

    viewTvPlay.setOnClickListener(null);
    viewTvPlay = null;

    viewTvPast.setOnClickListener(null);
    viewTvPast = null;

    viewView3.setOnClickListener(null);
    viewView3 = null;

    viewView4.setOnClickListener(null);
    viewView4 = null;

    viewView5.setOnClickListener(null);
    viewView5 = null;

    viewViewDownload.setOnClickListener(null);
    viewViewDownload = null;
  }
}
