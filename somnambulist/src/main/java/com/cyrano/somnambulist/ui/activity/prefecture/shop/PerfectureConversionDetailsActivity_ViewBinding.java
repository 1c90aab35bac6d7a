/*
 * Binds the three text views of PerfectureConversionDetailsActivity and routes clicks on the back
 * image to the activity's onViewClicked. unbind nulls those fields and detaches the listener.
 * Binding must run after the layout is set, since every id is looked up in the current view tree
 * and a missing one throws.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PerfectureConversionDetailsActivity_ViewBinding implements Unbinder {
    private PerfectureConversionDetailsActivity target;
  /**
   * Stored so unbind can remove the click listener added here.
   */
  private View imgBackView;

    public PerfectureConversionDetailsActivity_ViewBinding(PerfectureConversionDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listener can call it. The listener keeps the activity
     * reachable until unbind removes it.
     */
    public PerfectureConversionDetailsActivity_ViewBinding(final PerfectureConversionDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // A missing img_back id throws here with an error naming method onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
        PerfectureConversionDetailsActivity target = this.target;
        // A second unbind throws, because target was already cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tvTitle = null;
        target.tvGoodsInfo = null;
        target.tvUserInfo = null;

    // Runs after the fields are nulled. Once the listener is removed, back-image clicks stop
    // calling into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    }
}
