/*
 * Binds the views of a CustomPushFragment layout to the fragment's fields and clears them again
 * later. The constructor looks up each view by id in the given root and stores it straight into
 * the matching fragment field. unbind reverses this only once: it drops the target first, so a
 * second call throws instead of running again.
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

public class CustomPushFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; null here means the bindings have already been cleared.
   */
  private CustomPushFragment target;

  public CustomPushFragment_ViewBinding(CustomPushFragment target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent from
    // source or the view has another type, and the quoted field name goes into that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_head, "field 'topLayout'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'tvNewspaper'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.tagsuggest = Utils.findRequiredViewAsType(source, R.id.tagsuggest, "field 'tagsuggest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomPushFragment target = this.target;
    // The target is read into a local and the field is nulled before any view field is cleared, so
    // a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the old view tree reachable after its
    // views are gone.
    target.topLayout = null;
    target.imgLogo = null;
    target.imgSearch = null;
    target.tvNewspaper = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mStatusView = null;
    target.tagsuggest = null;
  }
}
