/*
 * Connects NewsFragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor casts each view to its field's type, and the quoted field
 * name appears in the error raised when a view is missing or has the wrong type. unbind nulls the
 * same fields, so the fragment keeps no references into a destroyed view hierarchy.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; it is cleared first, so a second unbind throws
   * IllegalStateException.
   */
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mAllType = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAllType'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'mToolbar'", ConstraintLayout.class);
    target.layTwoCode = Utils.findRequiredViewAsType(source, R.id.icon_two_code, "field 'layTwoCode'", FrameLayout.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'laySearch'", FrameLayout.class);
    // Every view here is required; a layout without one of these ids fails at bind time, not at
    // first use.
    target.layPlayAudio = Utils.findRequiredViewAsType(source, R.id.icon_play_audio, "field 'layPlayAudio'", FrameLayout.class);
    target.imgAudioState = Utils.findRequiredViewAsType(source, R.id.img_audio_state, "field 'imgAudioState'", ImageView.class);
    target.mlogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mlogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mAllType = null;
    target.mViewPager = null;
    target.mStatusView = null;
    target.mToolbar = null;
    target.layTwoCode = null;
    target.laySearch = null;
    target.layPlayAudio = null;
    target.imgAudioState = null;
    target.mlogo = null;
  }
}
