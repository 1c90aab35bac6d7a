/*
 * Connects FindOrderDetailsActivity's views to its fields and its two buttons to their handlers.
 * The submit view serves twice: it is stored as the mSubmitOrder field, which the activity enables
 * and disables, and it also carries the listener that calls onSubmitClicked. The back image only
 * calls onViewClicked. The private view fields exist so that unbind can detach both listeners
 * after nulling the activity's fields.
 */
package com.cyrano.zgjsb.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindOrderDetailsActivity_ViewBinding implements Unbinder {
  private FindOrderDetailsActivity target;

  private View backImageView;

  private View submitOrderView;

  @UiThread
  public FindOrderDetailsActivity_ViewBinding(FindOrderDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindOrderDetailsActivity_ViewBinding(final FindOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the affected field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mSumCredits = Utils.findRequiredViewAsType(source, R.id.sum_credits, "field 'mSumCredits'", TextView.class);
    target.mUsableCredits = Utils.findRequiredViewAsType(source, R.id.usable_credits, "field 'mUsableCredits'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.address_username, "field 'mUsername'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view object ends up in
    // mSubmitOrder and submitOrderView.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'mSubmitOrder' and method 'onSubmitClicked'");
    // castView checks the already found view against TextView and throws a descriptive error if
    // the type does not match.
    target.mSubmitOrder = Utils.castView(view, R.id.submit_order, "field 'mSubmitOrder'", TextView.class);
    submitOrderView = view;
    // Debouncing drops taps that arrive before the main thread re-enables clicks, which adds to
    // the activity's own disabling of the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOrderDetailsActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImageCover = null;
    target.mName = null;
    target.mNumber = null;
    target.mSumCredits = null;
    target.mUsableCredits = null;
    target.mUsername = null;
    target.mPhone = null;
    target.mAddress = null;
    // After this the activity can no longer toggle the submit button, so callbacks from the
    // presenter that arrive after unbind would find the field null.
    target.mSubmitOrder = null;

    backImageView.setOnClickListener(null);
    backImageView = null;

    // Detaches the submit listener so the view keeps no path back to the unbound activity.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
