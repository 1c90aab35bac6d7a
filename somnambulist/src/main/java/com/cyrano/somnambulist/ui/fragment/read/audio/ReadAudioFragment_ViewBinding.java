/*
 * Binds ReadAudioFragment's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ReadAudioFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call throws IllegalStateException.
   */
  private ReadAudioFragment target;

  public ReadAudioFragment_ViewBinding(ReadAudioFragment target, View source) {
    this.target = target;

    // Throws with the quoted field text if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field leaves the fragment holding no reference to the recycler view.
    target.recyclerView = null;
  }
}
