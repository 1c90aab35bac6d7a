/*
 * Connects FindExchangeDetailsActivity's display fields to its layout. The constructor resolves
 * thirteen required views: the order state and value, the goods name and cover image, the credit
 * value, the recipient's name, phone and address, the order and tracking numbers, and the refresh
 * layout. Only the back image gets a click listener, which forwards to onViewClicked. unbind
 * clears every field and that listener, and it can run only once because target is nulled first.
 */
package com.cyrano.zgjsb.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindExchangeDetailsActivity_ViewBinding implements Unbinder {
  private FindExchangeDetailsActivity target;

  private View backImageView;

  @UiThread
  public FindExchangeDetailsActivity_ViewBinding(FindExchangeDetailsActivity target) {
    // With this overload the activity's decor view is the search root, so call it after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindExchangeDetailsActivity_ViewBinding(final FindExchangeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong type throws at bind time
    // and names the target field in the message, so layout and fields must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
    target.mOrderValue = Utils.findRequiredViewAsType(source, R.id.order_value, "field 'mOrderValue'", TextView.class);
    target.mGoodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'mGoodName'", TextView.class);
    target.mImageCoverLayout = Utils.findRequiredViewAsType(source, R.id.image_cover_layout, "field 'mImageCoverLayout'", LinearLayout.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.mCreditsValue = Utils.findRequiredViewAsType(source, R.id.credits_value, "field 'mCreditsValue'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mTrackingNumber = Utils.findRequiredViewAsType(source, R.id.tracking_number, "field 'mTrackingNumber'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // This view is kept only in backImageView, not in the activity, because it needs a click
    // listener but no field.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing wrapper ignores repeated taps until the main thread posts the re-enable, so
    // onViewClicked runs once per burst.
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
    FindExchangeDetailsActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind fail fast
    // with IllegalStateException instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, so code that runs in the activity after unbind must not
    // touch them.
    target.mTitle = null;
    target.mOrderState = null;
    target.mOrderValue = null;
    target.mGoodName = null;
    target.mImageCoverLayout = null;
    target.mImageCover = null;
    target.mCreditsValue = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mUserAddress = null;
    target.mOrderNumber = null;
    target.mTrackingNumber = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops the reference from the view back to the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
