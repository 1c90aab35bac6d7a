/*
 * Binds PersonAddressManagerActivity's back image, title, refresh layout, address list and button.
 * Only the back image gets a click listener here, and it calls the no-argument onViewClicked().
 * mButton is bound as a field but given no listener in this class. unbind may run once; it nulls
 * the five fields and detaches the single listener.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonAddressManagerActivity_ViewBinding implements Unbinder {
  private PersonAddressManagerActivity target;

  /**
   * Stored separately from mBackImage so unbind can still remove the listener after that field is
   * nulled.
   */
  private View backImageView;

  @UiThread
  public PersonAddressManagerActivity_ViewBinding(PersonAddressManagerActivity target) {
    // Uses the decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAddressManagerActivity_ViewBinding(final PersonAddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // The same found view is cast into mBackImage and gets the listener, so both bindings share
    // one instance.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImage' and method 'onViewClicked'");
    target.mBackImage = Utils.castView(view, R.id.back_image, "field 'mBackImage'", ImageView.class);
    backImageView = view;
    // The clicked view is not forwarded, because the handler called here takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The refreshLayout id must resolve to a SwipeRefreshLayout; any other type throws
    // IllegalStateException.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'mAddressRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.mBackImage = null;
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mAddressRecyclerView = null;
    target.mButton = null;

    // Clears the listener that holds the activity, so the view no longer keeps it alive.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
