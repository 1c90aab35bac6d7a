/*
 * Connects a MagazineDirectoryActivity to its layout. Fourteen activity fields are filled by view
 * id, and five views get a click listener that forwards to onViewClicked. bookshelf_layout and
 * download_layout are both fields and click targets, while back_image, history_image and
 * subscribe_layout are click targets only. unbind nulls the fields, detaches the five listeners,
 * and may run only once.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.read.view.ShadowImageView;

public class MagazineDirectoryActivity_ViewBinding implements Unbinder {
  private MagazineDirectoryActivity target;

  /**
   * The five listener views are kept here only so unbind can detach them; their order does not
   * match the order they are bound in.
   */
  private View bookshelfLayoutView;

  private View backImageView;

  private View historyImageView;

  private View subscribeLayoutView;

  private View downloadLayoutView;

  @UiThread
  public MagazineDirectoryActivity_ViewBinding(MagazineDirectoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineDirectoryActivity_ViewBinding(final MagazineDirectoryActivity target, View source) {
    this.target = target;

    View view;
    // Cast to ShadowImageView, so the view under image_background must be that class or a
    // subclass.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'backgroundImage'", ShadowImageView.class);
    target.mBookshelf = Utils.findRequiredViewAsType(source, R.id.bookshelf, "field 'mBookshelf'", TextView.class);
    target.mBookshelfImage = Utils.findRequiredViewAsType(source, R.id.bookshelf_image, "field 'mBookshelfImage'", ImageView.class);
    // Found once and used both as mBookshelfLayout and as the click target, so the field and
    // bookshelfLayoutView are the same object.
    view = Utils.findRequiredView(source, R.id.bookshelf_layout, "field 'mBookshelfLayout' and method 'onViewClicked'");
    target.mBookshelfLayout = Utils.castView(view, R.id.bookshelf_layout, "field 'mBookshelfLayout'", LinearLayout.class);
    bookshelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.magazine_description, "field 'mDescription'", TextView.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.download, "field 'mDownload'", TextView.class);
    // Same pattern for the download layout: one view serves as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.download_layout, "field 'mDownloadLayout' and method 'onViewClicked'");
    target.mDownloadLayout = Utils.castView(view, R.id.download_layout, "field 'mDownloadLayout'", LinearLayout.class);
    downloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining fields are display-only; none of them gets a listener.
    target.mDownloadImage = Utils.findRequiredViewAsType(source, R.id.download_image, "field 'mDownloadImage'", ImageView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'coverImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.magazine_name, "field 'mNameText'", TextView.class);
    target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'mSubscribe'", TextView.class);
    target.mVolume = Utils.findRequiredViewAsType(source, R.id.magazine_volume, "field 'mVolume'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The subscribe text and image are fields, while their clickable parent subscribe_layout is
    // bound further down with no field.
    target.mSubscribeImage = Utils.findRequiredViewAsType(source, R.id.subscribe_image, "field 'mSubscribeImage'", ImageView.class);
    // Click-only views: the activity sees them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_image, "method 'onViewClicked'");
    historyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_layout, "method 'onViewClicked'");
    subscribeLayoutView = view;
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
    MagazineDirectoryActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fourteen fields is cleared.
    target.backgroundImage = null;
    target.mBookshelf = null;
    target.mBookshelfImage = null;
    target.mBookshelfLayout = null;
    target.mDescription = null;
    target.mDownload = null;
    target.mDownloadLayout = null;
    target.mDownloadImage = null;
    target.coverImage = null;
    target.mNameText = null;
    target.mSubscribe = null;
    target.mVolume = null;
    target.mRecycler = null;
    target.mSubscribeImage = null;

    // Each listener is removed before its view reference is dropped; the order among the five does
    // not matter.
    bookshelfLayoutView.setOnClickListener(null);
    bookshelfLayoutView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    historyImageView.setOnClickListener(null);
    historyImageView = null;
    subscribeLayoutView.setOnClickListener(null);
    subscribeLayoutView = null;
    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
  }
}
