/*
 * Binds the title, RecyclerView and SmartRefreshLayout fields of
 * PerfectureConversionRecordActivity, and connects the back image to onViewClicked through a
 * debouncing listener. unbind reverses this exactly once: it clears target, nulls the three fields
 * and removes the listener, and throws if called again. The activity's updateView and
 * closeAnimation check layoutRefresh for null because unbind sets it to null.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PerfectureConversionRecordActivity_ViewBinding implements Unbinder {
    private PerfectureConversionRecordActivity target;
  /**
   * Held only so unbind can detach the click listener it set.
   */
  private View imgBackView;

    public PerfectureConversionRecordActivity_ViewBinding(PerfectureConversionRecordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * source must already hold the inflated layout. Each lookup that finds no view for its id
     * throws, naming the field or method it was for.
     */
    public PerfectureConversionRecordActivity_ViewBinding(final PerfectureConversionRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layoutRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
      // The debouncing listener filters out rapid repeated clicks, so a double tap on back calls
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
        PerfectureConversionRecordActivity target = this.target;
        // target is cleared first, so a repeated unbind throws IllegalStateException instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tvTitle = null;
        target.recyclerView = null;
        target.layoutRefresh = null;

    // Removing the listener ensures later clicks on the back image no longer call into the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    }
}
