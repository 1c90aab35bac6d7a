/*
 * Binds the views of an AudioPlayActivity to its fields and routes clicks on eight of them to the
 * activity's single onViewClicked handler, which gets the clicked view and must branch on its id.
 * The constructor looks up each view under the given root and stores it in the matching target
 * field. For each clickable view it also keeps a reference in a private field, so that unbind can
 * later detach the listener. unbind reverses the binding and may run only once.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private AudioPlayActivity target;

  /**
   * Each view field holds one clickable view, only so that unbind can remove its listener.
   */
  private View view2131624151;

  private View view2131624152;

  private View view2131624153;

  private View view2131624158;

  private View view2131624157;

  private View view2131624156;

  private View view2131624155;

  private View view2131624092;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.last, "field 'mPre' and method 'onViewClicked'");
    target.mPre = Utils.castView(view, R.id.last, "field 'mPre'", ImageView.class);
    view2131624151 = view;
    // The debouncing listener ignores a repeated click until the earlier one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startOrStop, "field 'mStartOrStop' and method 'onViewClicked'");
    target.mStartOrStop = Utils.castView(view, R.id.startOrStop, "field 'mStartOrStop'", ImageView.class);
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    view2131624153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_list_button, "field 'mPlayListButton' and method 'onViewClicked'");
    target.mPlayListButton = Utils.castView(view, R.id.play_list_button, "field 'mPlayListButton'", ImageView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timers_button, "field 'mTimersButton' and method 'onViewClicked'");
    target.mTimersButton = Utils.castView(view, R.id.timers_button, "field 'mTimersButton'", ImageView.class);
    view2131624157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click listener, so no private reference is kept; unbind only nulls their
    // target fields.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mCurrentPosition = Utils.findRequiredViewAsType(source, R.id.current_position, "field 'mCurrentPosition'", TextView.class);
    target.mChapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'mChapterName'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.audio_image_cover, "field 'mCoverImage'", ImageView.class);
    target.mItemNameText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mItemNameText'", TextView.class);
    target.mAudioPlayBackground = Utils.findRequiredViewAsType(source, R.id.audio_play_background, "field 'mAudioPlayBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.download_button, "field 'mDownloadButton' and method 'onViewClicked'");
    target.mDownloadButton = Utils.castView(view, R.id.download_button, "field 'mDownloadButton'", ImageView.class);
    view2131624156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookshelf_button, "field 'mBookshelfButton' and method 'onViewClicked'");
    target.mBookshelfButton = Utils.castView(view, R.id.bookshelf_button, "field 'mBookshelfButton'", ImageView.class);
    view2131624155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_image has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view2131624092 = view;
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
    AudioPlayActivity target = this.target;
    // target is read and cleared before any other work, so a second unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null and must not be used.
    target.mPre = null;
    target.mStartOrStop = null;
    target.mNext = null;
    target.mPlayListButton = null;
    target.mTimersButton = null;
    target.mSeekBar = null;
    target.mCurrentPosition = null;
    target.mChapterName = null;
    target.mDuration = null;
    target.mCoverImage = null;
    target.mItemNameText = null;
    target.mAudioPlayBackground = null;
    target.mDownloadButton = null;
    target.mBookshelfButton = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target.
    view2131624151.setOnClickListener(null);
    view2131624151 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
    view2131624155.setOnClickListener(null);
    view2131624155 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
  }
}
