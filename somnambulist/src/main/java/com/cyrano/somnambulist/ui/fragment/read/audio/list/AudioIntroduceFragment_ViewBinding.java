/*
 * Binds AudioIntroduceFragment's views and clicks by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.ObservableScrollView;

public class AudioIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a second unbind throws IllegalStateException instead of clearing twice.
   */
  private AudioIntroduceFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. view4, view5, tv_play and
   * tv_select are bound to no fragment field, so these fields are the only handles on them.
   */
  private View viewImgBack;

  private View viewView3;

  private View viewView4;

  private View viewView5;

  private View viewTvCancel;

  private View viewTvPlay;

  private View viewTvSelect;

  private View viewViewMask;

  /**
   * Each lookup throws with the quoted description if its id is missing, so a layout lacking any
   * listed id fails while binding rather than at first use.
   */
  public AudioIntroduceFragment_ViewBinding(final AudioIntroduceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView also checks that the found view is a TextView before assigning it.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // All eight click listeners call the one onViewClicked with the clicked view, which is how
    // that method tells them apart. The debouncing base class drops a repeat click that arrives
    // before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycler_select is looked up with a type check but gets no listener.
    target.recyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'recyclerSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask' and method 'onViewClicked'");
    // view_mask, like view3, is stored as a plain View without a cast.
    target.viewMask = view;
    viewViewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_container is only stored; no listener is attached.
    target.viewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = view;
    viewView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display fields from tv_title to recycler_view get no listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.image01 = Utils.findRequiredViewAsType(source, R.id.image_01, "field 'image01'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tv_name_01, "field 'tvName01'", TextView.class);
    target.tvSubInfo = Utils.findRequiredViewAsType(source, R.id.tv_sub_info, "field 'tvSubInfo'", TextView.class);
    target.tvChapterTotal = Utils.findRequiredViewAsType(source, R.id.tv_chapter_total, "field 'tvChapterTotal'", TextView.class);
    target.tvTotalPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_total_play_count, "field 'tvTotalPlayCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound for its click only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClicked'");
    viewView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view5, "method 'onViewClicked'");
    viewView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_play and tv_select also reach onViewClicked without having fields.
    view = Utils.findRequiredView(source, R.id.tv_play, "method 'onViewClicked'");
    viewTvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fifteen fragment fields are nulled first, then each of the eight listeners is removed.
    target.tvCancel = null;
    target.recyclerSelect = null;
    target.viewMask = null;
    target.viewContainer = null;
    target.imgBack = null;
    target.view3 = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.image01 = null;
    target.tvName = null;
    target.tvName01 = null;
    target.tvSubInfo = null;
    target.tvChapterTotal = null;
    target.tvTotalPlayCount = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener that captures target, so the view no
    // longer refers to the fragment.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    viewView3.setOnClickListener(null);
    viewView3 = null;

    viewView4.setOnClickListener(null);
    viewView4 = null;

    viewView5.setOnClickListener(null);
    viewView5 = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    viewTvPlay.setOnClickListener(null);
    viewTvPlay = null;

    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;

    viewViewMask.setOnClickListener(null);
    viewViewMask = null;
  }
}
