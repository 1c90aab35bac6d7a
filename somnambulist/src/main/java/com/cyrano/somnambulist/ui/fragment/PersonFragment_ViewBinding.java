/*
 * Connects PersonFragment's view fields and its click handler to views under a root view. The
 * constructor looks up each id, throws with a message naming the field or method if the view is
 * missing or has the wrong type, stores it in the fragment, and sends clicks on fifteen views to
 * onViewClicked through debouncing listeners. Each clickable view is also kept here so unbind can
 * detach its listener. unbind may be called once; it nulls the fragment's fields and drops every
 * listener.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PersonFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can clear them; notification,
   * modify_message and tv_login are also stored in fragment fields.
   */
  private View notificationClickView;
  private View modifyMessageClickView;
  private View loginClickView;
  private View bookshelfClickView;
  private View collectionClickView;
  private View commentClickView;
  private View historyClickView;
  private View contributeClickView;
  private View integralClickView;
  private View bikeClickView;
  private View activationClickView;
  private View ercodeClickView;
  private View helpClickView;
  private View settingsClickView;
  private View subscribeClickView;

  /**
   * The source view must contain every id listed here; a missing one makes Utils.findRequiredView
   * throw, and the whole constructor fails.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.notification, "field 'mNotificationView' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, on a
    // mismatch; the same view then also gets the click listener.
    target.mNotificationView = Utils.castView(view, R.id.notification, "field 'mNotificationView'", ImageView.class);
    notificationClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks so one tap triggers one
    // onViewClicked; it passes the clicked view on, and the fragment switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, because the fragment field is declared as View.
    target.newMessageIcon = Utils.findRequiredView(source, R.id.view_new_message, "field 'newMessageIcon'");
    // Field-only bindings get no listener, so unbind only has to null the field.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.modify_message, "field 'tvModifyMessage' and method 'onViewClicked'");
    target.tvModifyMessage = Utils.castView(view, R.id.modify_message, "field 'tvModifyMessage'", TextView.class);
    modifyMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvActivationState = Utils.findRequiredViewAsType(source, R.id.tv_activation_state, "field 'tvActivationState'", TextView.class);
    // From here on, views are bound for clicks only; the fragment keeps no field for them, so the
    // reference stored here is the only one.
    view = Utils.findRequiredView(source, R.id.tab_bookshelf, "method 'onViewClicked'");
    bookshelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_collection, "method 'onViewClicked'");
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_comment, "method 'onViewClicked'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_history, "method 'onViewClicked'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_contribute, "method 'onViewClicked'");
    contributeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_integral, "method 'onViewClicked'");
    integralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_bike, "method 'onViewClicked'");
    bikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_activation, "method 'onViewClicked'");
    activationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ercode, "method 'onViewClicked'");
    ercodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_help, "method 'onViewClicked'");
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_settings, "method 'onViewClicked'");
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_subscribe, "method 'onViewClicked'");
    subscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Sets this.target to null before clearing anything, so a repeat call throws
   * IllegalStateException instead of touching released views.
   */
  @Override
  public void unbind() {
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields, which is why PersonFragment null-checks newMessageIcon
    // and tvActivationState in callbacks that can arrive later.
    target.mNotificationView = null;
    target.newMessageIcon = null;
    target.mAvatarView = null;
    target.tvModifyMessage = null;
    target.tvLogin = null;
    target.tvName = null;
    target.tvActivationState = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind, and nulling the
    // references releases the views from this object.
    notificationClickView.setOnClickListener(null);
    notificationClickView = null;
    modifyMessageClickView.setOnClickListener(null);
    modifyMessageClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    bookshelfClickView.setOnClickListener(null);
    bookshelfClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    contributeClickView.setOnClickListener(null);
    contributeClickView = null;
    integralClickView.setOnClickListener(null);
    integralClickView = null;
    bikeClickView.setOnClickListener(null);
    bikeClickView = null;
    activationClickView.setOnClickListener(null);
    activationClickView = null;
    ercodeClickView.setOnClickListener(null);
    ercodeClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    settingsClickView.setOnClickListener(null);
    settingsClickView = null;
    subscribeClickView.setOnClickListener(null);
    subscribeClickView = null;
  }
}
