/*
 * Binds FindEnsureOrderActivity's annotated fields to views looked up by id in the given root, or
 * in the window decor view for the one-argument constructor, and wires click handlers that forward
 * to the activity's two onViewClicked overloads. The reduce and plus buttons share one handler
 * that switches on the clicked id, while the back image calls the no-argument overload. References
 * to the three clickable views are kept so unbind can detach their listeners as well as clear
 * every bound field.
 */
package com.cyrano.zgjsb.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindEnsureOrderActivity_ViewBinding implements Unbinder {
  private FindEnsureOrderActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131624203;

  private View view2131624205;

  private View view2131624092;

  @UiThread
  public FindEnsureOrderActivity_ViewBinding(FindEnsureOrderActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindEnsureOrderActivity_ViewBinding(final FindEnsureOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCreditsValue = Utils.findRequiredViewAsType(source, R.id.credits_value, "field 'mCreditsValue'", TextView.class);
    // Reduce is both a bound field and a click source, so the view is fetched once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.reduce, "field 'mReduce' and method 'onViewClicked'");
    target.mReduce = Utils.castView(view, R.id.reduce, "field 'mReduce'", ImageView.class);
    view2131624203 = view;
    // The debounced listener ignores repeated clicks in quick succession and passes the clicked
    // view on, which lets the shared handler tell reduce from plus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus, "field 'mPlus' and method 'onViewClicked'");
    target.mPlus = Utils.castView(view, R.id.plus, "field 'mPlus'", ImageView.class);
    view2131624205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSumCredits = Utils.findRequiredViewAsType(source, R.id.sum_credits, "field 'mSumCredits'", TextView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mSubmitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'mSubmitOrder'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.address_username, "field 'mUsername'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.address_message_layout, "field 'mMessageLayout'", RelativeLayout.class);
    target.mAddressTag = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'mAddressTag'", TextView.class);
    // The back image has no field, only a listener that calls the no-argument overload.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view2131624092 = view;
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
    FindEnsureOrderActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImageView = null;
    target.mImageCover = null;
    target.mName = null;
    target.mCreditsValue = null;
    target.mReduce = null;
    target.mNumber = null;
    target.mPlus = null;
    target.mSumCredits = null;
    target.mAddressLayout = null;
    target.mSubmitOrder = null;
    target.mUsername = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mMessageLayout = null;
    target.mAddressTag = null;

    // Removing the listeners drops their captured references to the activity along with the view
    // references.
    view2131624203.setOnClickListener(null);
    view2131624203 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
  }
}
