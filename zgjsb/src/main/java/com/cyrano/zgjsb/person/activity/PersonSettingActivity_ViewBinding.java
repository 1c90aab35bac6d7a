/*
 * Binds the settings screen. It fills nine activity fields: title, three row layouts, cache size
 * text, two status images, version text and logout button. Five views (three rows, logout and
 * back) call onViewClicked(View). Rows that are both a field and a click target are found once and
 * also kept here as plain Views for unbinding. unbind sets all nine fields to null, removes the
 * five listeners, and may run only once.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonSettingActivity_ViewBinding implements Unbinder {
  private PersonSettingActivity target;

  private View addressLayoutView;

  private View cacheLayoutView;

  private View playDownloadLayoutView;

  private View loginOutView;

  private View backImageView;

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target) {
    // Uses the window's decor view as the root, so setContentView must have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingActivity_ViewBinding(final PersonSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // castView throws if address_layout is not a LinearLayout, so changing its container type in
    // the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout' and method 'onViewClicked'");
    target.mAddressLayout = Utils.castView(view, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_layout, "field 'mCacheLayout' and method 'onViewClicked'");
    target.mCacheLayout = Utils.castView(view, R.id.cache_layout, "field 'mCacheLayout'", LinearLayout.class);
    cacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cache_size, play_download_image and item_jump are display-only, with no listener attached.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    // The field mPlayDownloadStatus is looked up by the id play_download_image. The id, not the
    // field name, decides which view is bound.
    target.mPlayDownloadStatus = Utils.findRequiredViewAsType(source, R.id.play_download_image, "field 'mPlayDownloadStatus'", ImageView.class);
    target.mItemJump = Utils.findRequiredViewAsType(source, R.id.item_jump, "field 'mItemJump'", ImageView.class);
    // The whole play/download row is the click target, not the status image inside it.
    view = Utils.findRequiredView(source, R.id.play_download_layout, "field 'mPlayDownloadLayout' and method 'onViewClicked'");
    target.mPlayDownloadLayout = Utils.castView(view, R.id.play_download_layout, "field 'mPlayDownloadLayout'", LinearLayout.class);
    playDownloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVersion is display-only. Whatever text it shows is set by the activity.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // The logout button is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'mLoginOut' and method 'onViewClicked'");
    target.mLoginOut = Utils.castView(view, R.id.login_out, "field 'mLoginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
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
    PersonSettingActivity target = this.target;
    // A second unbind throws here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are released first, while the listener views below are still kept
    // here.
    target.mTitle = null;
    target.mAddressLayout = null;
    target.mCacheLayout = null;
    target.mCacheSize = null;
    target.mPlayDownloadStatus = null;
    target.mItemJump = null;
    target.mPlayDownloadLayout = null;
    target.mVersion = null;
    target.mLoginOut = null;

    // Each listener is removed through the field kept here, then that field is cleared.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView = null;
    playDownloadLayoutView.setOnClickListener(null);
    playDownloadLayoutView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
