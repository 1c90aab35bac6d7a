/*
 * Finds four views of the large-picture fragment's layout by id and stores them in the fragment's
 * fields, then clears those fields on unbind. The constructor needs the inflated layout as source,
 * and each lookup throws if its view is absent or has another type. Note that imgBack is filled
 * from the img_resize id.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ViewPagerLargerPictureFragment_ViewBinding implements Unbinder {
  private ViewPagerLargerPictureFragment target;

  @UiThread
  public ViewPagerLargerPictureFragment_ViewBinding(ViewPagerLargerPictureFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvSavePicture = Utils.findRequiredViewAsType(source, R.id.tv_save_picture, "field 'tvSavePicture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerLargerPictureFragment target = this.target;
    // Unbinding works once: target is nulled on the next line, so a second call ends here with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.viewPager = null;
    target.tvPosition = null;
    target.tvSavePicture = null;
  }
}
