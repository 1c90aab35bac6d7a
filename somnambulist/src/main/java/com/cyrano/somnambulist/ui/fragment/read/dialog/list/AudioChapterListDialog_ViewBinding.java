/*
 * Binds AudioChapterListDialog's views and clicks by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.dialog.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AudioChapterListDialog_ViewBinding implements Unbinder {
  private AudioChapterListDialog target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewView;

  public AudioChapterListDialog_ViewBinding(final AudioChapterListDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no RecyclerView under this id.
    target.rcvAudioList = Utils.findRequiredViewAsType(source, R.id.rcv_audio_list, "field 'rcvAudioList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewView = view;
    // The debouncing base drops repeat clicks that come in quick succession, so onViewClicked
    // doesn't run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AudioChapterListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAudioList = null;

    // Removing the listener ends the view's reference back to the dialog through the anonymous
    // listener.
    viewView.setOnClickListener(null);
    viewView = null;
  }
}
