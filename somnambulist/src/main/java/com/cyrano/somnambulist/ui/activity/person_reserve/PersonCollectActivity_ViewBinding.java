/*
 * Assigns PersonCollectActivity's indicator, back button, pager and background layout from its
 * layout, searching the window's decor view by default, and nulls them on unbind. Each lookup
 * throws if the id is missing or the view type differs, so initData can use all four without
 * checks.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonCollectActivity_ViewBinding implements Unbinder {
  private PersonCollectActivity target;

  public PersonCollectActivity_ViewBinding(PersonCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonCollectActivity_ViewBinding(PersonCollectActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
    target.mLinearLayoutBg = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutBg, "field 'mLinearLayoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonCollectActivity target = this.target;
    // The cleared target marks the binding as released, so a second unbind throws rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.imgBack = null;
    target.vpCollect = null;
    target.mLinearLayoutBg = null;
  }
}
