/*
 * Connects CustomNewsFragment's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id under source and assigns the matching field. unbind
 * clears the same fields so that the fragment holds no views afterwards, and it can succeed only
 * once per binding.
 */
package com.cyrano.somnambulist.ui_custom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomNewsFragment_ViewBinding implements Unbinder {
  private CustomNewsFragment target;

  /**
   * Each lookup requires a view with that id and type under source; the quoted text names the
   * field in the error raised otherwise.
   */
  public CustomNewsFragment_ViewBinding(CustomNewsFragment target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_head, "field 'topLayout'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'tvNewspaper'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.tagsuggest = Utils.findRequiredViewAsType(source, R.id.tagsuggest, "field 'tagsuggest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomNewsFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.imgLogo = null;
    target.imgSearch = null;
    target.tvNewspaper = null;
    target.mIndicator = null;
    target.imgAll = null;
    target.mViewPager = null;
    target.mStatusView = null;
    target.tagsuggest = null;
  }
}
