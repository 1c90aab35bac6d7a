/*
 * Connects the three views of an AudioPlayDialogListAdapter chapter row to its holder's fields,
 * looking each up by id in the row view, and clears those fields again on unbind.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AudioPlayDialogListAdapter$AudioDialogHolder_ViewBinding implements Unbinder {
  private AudioPlayDialogListAdapter.AudioDialogHolder target;

  @UiThread
  public AudioPlayDialogListAdapter$AudioDialogHolder_ViewBinding(
      AudioPlayDialogListAdapter.AudioDialogHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mPlaying = Utils.findRequiredViewAsType(source, R.id.playing, "field 'mPlaying'", ImageView.class);
    target.mChapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'mChapterName'", TextView.class);
    target.mDownloadStatus = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'mDownloadStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayDialogListAdapter.AudioDialogHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaying = null;
    target.mChapterName = null;
    target.mDownloadStatus = null;
  }
}
