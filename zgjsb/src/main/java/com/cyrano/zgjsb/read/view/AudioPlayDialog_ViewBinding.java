/*
 * Wires an AudioPlayDialog to its layout: the constructor finds the play-list count text and the
 * RecyclerView by id and stores them in the dialog's fields. It also hooks the play_listen view so
 * that a click calls onViewClicked(). unbind undoes all of this, and may run only once.
 */
package com.cyrano.zgjsb.read.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AudioPlayDialog_ViewBinding implements Unbinder {
  private AudioPlayDialog target;

  /**
   * Kept only so that unbind can detach the click listener from this same view.
   */
  private View playListenView;

  @UiThread
  public AudioPlayDialog_ViewBinding(final AudioPlayDialog target, View source) {
    this.target = target;

    View view;
    target.mPlayListNumber = Utils.findRequiredViewAsType(source, R.id.play_list_number, "field 'mPlayListNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.play_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.play_listen, "method 'onViewClicked'");
    playListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayDialog target = this.target;
    // A second call to unbind fails here instead of clearing a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayListNumber = null;
    target.mRecyclerView = null;

    playListenView.setOnClickListener(null);
    playListenView = null;
  }
}
