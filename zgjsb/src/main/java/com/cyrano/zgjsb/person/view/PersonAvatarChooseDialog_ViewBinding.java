/*
 * Wires the avatar chooser dialog's camera, gallery and cancel items to its onViewClicked method
 * through ButterKnife. Each item gets its own debouncing listener. The views are kept in fields so
 * that unbind can remove those listeners and release the dialog.
 */
package com.cyrano.zgjsb.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonAvatarChooseDialog_ViewBinding implements Unbinder {
  private PersonAvatarChooseDialog target;

  private View itemCameraView;

  private View itemGalleryView;

  private View itemCancelView;

  @UiThread
  public PersonAvatarChooseDialog_ViewBinding(final PersonAvatarChooseDialog target, View source) {
    this.target = target;

    View view;
    // All three items call the same onViewClicked with the tapped view, so that method must tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.item_camera, "method 'onViewClicked'");
    itemCameraView = view;
    // DebouncingOnClickListener ignores a repeat tap that comes in before the current one is
    // handled, so a quick double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_gallery, "method 'onViewClicked'");
    itemGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cancel, "method 'onViewClicked'");
    itemCancelView = view;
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
    PersonAvatarChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that reference the dialog; after that,
    // the view fields are released.
    itemCameraView.setOnClickListener(null);
    itemCameraView = null;
    itemGalleryView.setOnClickListener(null);
    itemGalleryView = null;
    itemCancelView.setOnClickListener(null);
    itemCancelView = null;
  }
}
