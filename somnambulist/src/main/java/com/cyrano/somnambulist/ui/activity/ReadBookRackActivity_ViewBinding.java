/*
 * Binds the five views that ReadBookRackActivity needs from its layout to the activity's fields,
 * and clears them again. The constructor looks up each id under a root view and casts it to the
 * field's type. The one-argument form searches the window's decor view, so the content view must
 * already be set. unbind() nulls the same fields and can succeed only once per binding.
 */
package com.cyrano.somnambulist.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.ViewPagerSlide;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity until unbind() runs; null afterwards marks the binding as used up.
 */
public class ReadBookRackActivity_ViewBinding implements Unbinder {
  private ReadBookRackActivity target;

  /**
   * Uses the whole window as the search root, so every id must be somewhere in the activity's
   * current content.
   */
  public ReadBookRackActivity_ViewBinding(ReadBookRackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws if an id is absent or the view is not of the
   * requested class, and the quoted field name appears in that error.
   */
  public ReadBookRackActivity_ViewBinding(ReadBookRackActivity target, View source) {
    this.target = target;

    target.mReadBookTopTab = Utils.findRequiredViewAsType(source, R.id.readBookTopTab, "field 'mReadBookTopTab'", MagicIndicator.class);
    target.mRBookRackVPager = Utils.findRequiredViewAsType(source, R.id.rBookRackVPager, "field 'mRBookRackVPager'", ViewPagerSlide.class);
    target.mReadRedactLinear = Utils.findRequiredViewAsType(source, R.id.readRedactLinear, "field 'mReadRedactLinear'", LinearLayout.class);
    target.mReadAccomplishLinear = Utils.findRequiredViewAsType(source, R.id.readAccomplishLinear, "field 'mReadAccomplishLinear'", LinearLayout.class);
    target.mReadBookRackClose = Utils.findRequiredViewAsType(source, R.id.readBookRackclose, "field 'mReadBookRackClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookRackActivity target = this.target;
    // A second unbind() on the same binding throws here, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadBookTopTab = null;
    target.mRBookRackVPager = null;
    target.mReadRedactLinear = null;
    target.mReadAccomplishLinear = null;
    target.mReadBookRackClose = null;
  }
}
