/*
 * Wires ColumnsReadActivity's view fields to views found in its layout and clears them on unbind.
 * Each lookup is a required, type-checked find by id.
 */
package com.cyrano.zgjsb.home.activitis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import shanyao.tabpagerindictor.TabPageIndicator;

/**
 * Binding runs in the constructor; the one-argument form searches from the window's decor view.
 */
public class ColumnsReadActivity_ViewBinding implements Unbinder {
  private ColumnsReadActivity target;

  @UiThread
  public ColumnsReadActivity_ViewBinding(ColumnsReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsReadActivity_ViewBinding(ColumnsReadActivity target, View source) {
    this.target = target;

    target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.indictor_columns_read, "field 'tabPageIndicator'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_columns_read, "field 'vp'", ViewPager.class);
    target.columns_all = Utils.findRequiredViewAsType(source, R.id.columns_all, "field 'columns_all'", ImageView.class);
    target.title_read = Utils.findRequiredViewAsType(source, R.id.title_read, "field 'title_read'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsReadActivity target = this.target;
    // unbind may run only once; after target is cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity no longer points at its views.
    target.tabPageIndicator = null;
    target.vp = null;
    target.columns_all = null;
    target.title_read = null;
    target.back = null;
    target.imgResize = null;
    target.tvScore = null;
  }
}
