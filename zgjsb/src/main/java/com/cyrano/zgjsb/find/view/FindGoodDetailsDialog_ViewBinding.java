/*
 * ButterKnife Unbinder that wires FindGoodDetailsDialog's @BindView fields and @OnClick handler to
 * views in a given root view. The constructor looks up each required view by id and casts it to
 * the field's type. It attaches a DebouncingOnClickListener to the plus and reduce views, and each
 * listener forwards to onViewClicked. unbind clears every field and listener, and may be called
 * only once.
 */
package com.cyrano.zgjsb.find.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindGoodDetailsDialog_ViewBinding implements Unbinder {
  private FindGoodDetailsDialog target;

  /**
   * The plus and reduce views are kept so that unbind can remove their click listeners.
   */
  private View plusView;
  private View reduceView;

  @UiThread
  public FindGoodDetailsDialog_ViewBinding(final FindGoodDetailsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.plus, "field 'mPlus' and method 'onViewClicked'");
    target.mPlus = Utils.castView(view, R.id.plus, "field 'mPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reduce, "field 'mReduce' and method 'onViewClicked'");
    target.mReduce = Utils.castView(view, R.id.reduce, "field 'mReduce'", ImageView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDialogGoodsBtn = Utils.findRequiredViewAsType(source, R.id.dialog_goods_btn, "field 'mDialogGoodsBtn'", TextView.class);
    target.mDialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'mDialogImage'", ImageView.class);
    target.mDialogCredits = Utils.findRequiredViewAsType(source, R.id.dialog_credits, "field 'mDialogCredits'", TextView.class);
    target.mSumCredits = Utils.findRequiredViewAsType(source, R.id.dialog_sum_credits, "field 'mSumCredits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodDetailsDialog target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlus = null;
    target.mNumber = null;
    target.mReduce = null;
    target.mDialogGoodsBtn = null;
    target.mDialogImage = null;
    target.mDialogCredits = null;
    target.mSumCredits = null;

    // Removing the listeners drops the references they hold to the dialog.
    plusView.setOnClickListener(null);
    plusView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
  }
}
