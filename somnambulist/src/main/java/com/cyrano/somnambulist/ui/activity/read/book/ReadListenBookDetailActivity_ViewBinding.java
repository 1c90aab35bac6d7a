/*
 * Binds ReadListenBookDetailActivity's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.activity.read.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Holds the activity from construction until unbind. Each required lookup throws when its id is
 * missing or the view has another type, and the message names the field.
 */
public class ReadListenBookDetailActivity_ViewBinding implements Unbinder {
  private ReadListenBookDetailActivity target;

  public ReadListenBookDetailActivity_ViewBinding(ReadListenBookDetailActivity target) {
    // The decor view is the search root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReadListenBookDetailActivity_ViewBinding(ReadListenBookDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    // viewBookCover is bound as a plain View, with no cast.
    target.viewBookCover = Utils.findRequiredView(source, R.id.view_book_cover, "field 'viewBookCover'");
    target.tvTotalPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_total_play_count, "field 'tvTotalPlayCount'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvArtistChapter = Utils.findRequiredViewAsType(source, R.id.tv_artist_chapter, "field 'tvArtistChapter'", TextView.class);
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'playProgress'", SeekBar.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.imgPlayTime = Utils.findRequiredViewAsType(source, R.id.img_play_time, "field 'imgPlayTime'", ImageView.class);
    // The three lay* fields are bound to the img_last, img_control and img_next ids as ImageViews.
    target.layPlayLast = Utils.findRequiredViewAsType(source, R.id.img_last, "field 'layPlayLast'", ImageView.class);
    target.layPlayControl = Utils.findRequiredViewAsType(source, R.id.img_control, "field 'layPlayControl'", ImageView.class);
    target.layPlayNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'layPlayNext'", ImageView.class);
    target.tvPlayList = Utils.findRequiredViewAsType(source, R.id.tv_play_list, "field 'tvPlayList'", TextView.class);
    target.imgPlayList = Utils.findRequiredViewAsType(source, R.id.img_play_list, "field 'imgPlayList'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadListenBookDetailActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer refers to
    // the views. A new binding needs a line in both places.
    target.imgBack = null;
    target.imgBook = null;
    target.viewBookCover = null;
    target.tvTotalPlayCount = null;
    target.tvBookName = null;
    target.tvArtistChapter = null;
    target.playProgress = null;
    target.tvNowTime = null;
    target.tvTotalTime = null;
    target.tvPlayTime = null;
    target.imgPlayTime = null;
    target.layPlayLast = null;
    target.layPlayControl = null;
    target.layPlayNext = null;
    target.tvPlayList = null;
    target.imgPlayList = null;
  }
}
