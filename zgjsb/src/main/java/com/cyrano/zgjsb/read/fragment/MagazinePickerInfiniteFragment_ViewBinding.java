/*
 * Binds the picker fragment's dropdown image, title, magazine list, audio list and submit button.
 * Clicks on the submit and close buttons both go to onViewClicked with the clicked view. unbind
 * may run only once after construction. It nulls the fragment reference and all five fields, then
 * detaches both listeners.
 */
package com.cyrano.zgjsb.read.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MagazinePickerInfiniteFragment_ViewBinding implements Unbinder {
  private MagazinePickerInfiniteFragment target;

  /**
   * These two view fields are held only so unbind can remove the listeners set on them.
   */
  private View submitButtonView;

  private View closeButtonView;

  @UiThread
  public MagazinePickerInfiniteFragment_ViewBinding(final MagazinePickerInfiniteFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type.
    target.mImgDropdown = Utils.findRequiredViewAsType(source, R.id.img_dropdown, "field 'mImgDropdown'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewMagazine = Utils.findRequiredViewAsType(source, R.id.recycler_view_magazine, "field 'mRecyclerViewMagazine'", RecyclerView.class);
    target.mRecyclerViewAudio = Utils.findRequiredViewAsType(source, R.id.recycler_view_audio, "field 'mRecyclerViewAudio'", RecyclerView.class);
    // Submit is looked up once for both its field and its click handler; castView then checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit and close share this handler, which receives the clicked view to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // The close button gets a click handler but is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    closeButtonView = view;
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
    MagazinePickerInfiniteFragment target = this.target;
    // Because target is cleared just below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgDropdown = null;
    target.mTvTitle = null;
    target.mRecyclerViewMagazine = null;
    target.mRecyclerViewAudio = null;
    target.mSubmitButton = null;

    // Listeners are detached before the view references are dropped, so they release their hold on
    // the fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
