/*
 * Binds AudioListFragment's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AudioListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it there makes a second unbind throw rather than touch the
   * fragment again.
   */
  private AudioListFragment target;

  public AudioListFragment_ViewBinding(AudioListFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, so the
    // fragment's layout must hold a RecyclerView and a SwipeRefreshLayout under these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AudioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding onto views that are being torn down.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
