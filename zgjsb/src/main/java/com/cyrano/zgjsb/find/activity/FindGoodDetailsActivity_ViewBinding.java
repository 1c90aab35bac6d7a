/*
 * Connects FindGoodDetailsActivity's six display views to their fields and sends clicks on the
 * back image and the exchange button to onViewClicked and onExchangeClicked. The two clickable
 * views are kept privately, because the activity has no fields for them, so that unbind can remove
 * their listeners. unbind nulls the fields, detaches both listeners and refuses a second call.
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

public class FindGoodDetailsActivity_ViewBinding implements Unbinder {
  private FindGoodDetailsActivity target;

  private View backImageView;

  private View exchangeView;

  @UiThread
  public FindGoodDetailsActivity_ViewBinding(FindGoodDetailsActivity target) {
    // Builds the binding against the decor view, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGoodDetailsActivity_ViewBinding(final FindGoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if any of these ids is absent or not of the requested widget class, with
    // the field named in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCreditsValue = Utils.findRequiredViewAsType(source, R.id.credits_value, "field 'mCreditsValue'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
    target.mStock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'mStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The exchange button only triggers a method; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onExchangeClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodDetailsActivity target = this.target;
    // Guards against double unbinding: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImageCover = null;
    target.mName = null;
    target.mCreditsValue = null;
    target.mCategoryName = null;
    target.mStock = null;

    backImageView.setOnClickListener(null);
    backImageView = null;

    // Clearing the listener before dropping the reference leaves the view holding no callback into
    // the activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
