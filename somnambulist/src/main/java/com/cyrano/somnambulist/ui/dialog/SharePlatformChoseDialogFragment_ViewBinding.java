/*
 * Binds SharePlatformChoseDialogFragment's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Holds the fragment from construction until unbind. The constructor assigns each bound field from
 * the source view, and unbind sets them back to null.
 */
public class SharePlatformChoseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private SharePlatformChoseDialogFragment target;

  /**
   * All fifteen fields are assigned in this one pass, so the fragment must declare them
   * non-private for this to compile.
   */
  public SharePlatformChoseDialogFragment_ViewBinding(SharePlatformChoseDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted field name is used in that message.
    target.layoutPlatform1 = Utils.findRequiredViewAsType(source, R.id.layout_platform1, "field 'layoutPlatform1'", LinearLayout.class);
    target.layoutPlatform2 = Utils.findRequiredViewAsType(source, R.id.layout_platform2, "field 'layoutPlatform2'", LinearLayout.class);
    target.layoutPlatform3 = Utils.findRequiredViewAsType(source, R.id.layout_platform3, "field 'layoutPlatform3'", LinearLayout.class);
    target.layoutPlatform4 = Utils.findRequiredViewAsType(source, R.id.layout_platform4, "field 'layoutPlatform4'", LinearLayout.class);
    target.layoutPlatform5 = Utils.findRequiredViewAsType(source, R.id.layout_platform5, "field 'layoutPlatform5'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The layShare field is bound to the platform_list id, a HorizontalScrollView.
    target.layShare = Utils.findRequiredViewAsType(source, R.id.platform_list, "field 'layShare'", HorizontalScrollView.class);
    // laySetting must be a ConstraintLayout in the layout, or binding fails.
    target.laySetting = Utils.findRequiredViewAsType(source, R.id.lay_setting, "field 'laySetting'", ConstraintLayout.class);
    target.laySizeSet = Utils.findRequiredViewAsType(source, R.id.layout_size_set, "field 'laySizeSet'", LinearLayout.class);
    target.layModelSet = Utils.findRequiredViewAsType(source, R.id.layout_model_set, "field 'layModelSet'", LinearLayout.class);
    target.imgModelSet = Utils.findRequiredViewAsType(source, R.id.img_model_set, "field 'imgModelSet'", ImageView.class);
    target.tvModelSet = Utils.findRequiredViewAsType(source, R.id.tv_model_set, "field 'tvModelSet'", TextView.class);
    target.layLineSet = Utils.findRequiredViewAsType(source, R.id.layout_line_set, "field 'layLineSet'", LinearLayout.class);
    target.imgLineSet = Utils.findRequiredViewAsType(source, R.id.img_line_set, "field 'imgLineSet'", ImageView.class);
    target.tvLineSet = Utils.findRequiredViewAsType(source, R.id.tv_line_set, "field 'tvLineSet'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePlatformChoseDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    // Afterwards the fragment keeps no references to views from the unbound layout.
    target.layoutPlatform1 = null;
    target.layoutPlatform2 = null;
    target.layoutPlatform3 = null;
    target.layoutPlatform4 = null;
    target.layoutPlatform5 = null;
    target.tvCancel = null;
    target.layShare = null;
    target.laySetting = null;
    target.laySizeSet = null;
    target.layModelSet = null;
    target.imgModelSet = null;
    target.tvModelSet = null;
    target.layLineSet = null;
    target.imgLineSet = null;
    target.tvLineSet = null;
  }
}
