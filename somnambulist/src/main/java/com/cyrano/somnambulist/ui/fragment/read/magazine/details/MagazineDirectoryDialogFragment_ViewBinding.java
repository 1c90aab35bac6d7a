/*
 * Connects the dialog's layout to its fields and click handler. The constructor looks up the
 * container and recycler views by id, failing if either is absent. It routes clicks on the
 * container and the close button to onViewClicked through debouncing listeners, which ignore rapid
 * repeat clicks. The two clickable views are kept so unbind can detach their listeners and clear
 * the fragment's view fields.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class MagazineDirectoryDialogFragment_ViewBinding implements Unbinder {
  private MagazineDirectoryDialogFragment target;

  private View view7f090101;

  private View view7f090538;

  public MagazineDirectoryDialogFragment_ViewBinding(final MagazineDirectoryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onViewClicked'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", ConstraintLayout.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view7f090538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MagazineDirectoryDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.recyclerView = null;

    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
  }
}
