/*
 * Binds PerfectureGoodsListActivity's title view and sends back-image clicks to the activity's
 * onClick method. Unlike the sibling screens, the method called here is onClick rather than
 * onViewClicked. unbind clears the title field and the listener once; a second call throws
 * IllegalStateException.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PerfectureGoodsListActivity_ViewBinding implements Unbinder {
    private PerfectureGoodsListActivity target;
  /**
   * Kept only so unbind can detach the listener installed on the back image.
   */
  private View imgBackView;

    public PerfectureGoodsListActivity_ViewBinding(PerfectureGoodsListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PerfectureGoodsListActivity_ViewBinding(final PerfectureGoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing img_back id throws during binding, with an error that names method onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
        PerfectureGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tvTitle = null;

    // Detaching the listener stops later clicks from reaching the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    }
}
