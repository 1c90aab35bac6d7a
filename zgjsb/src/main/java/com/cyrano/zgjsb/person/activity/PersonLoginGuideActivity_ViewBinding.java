/*
 * Wires the four buttons of the login guide screen to the activity's onViewClicked(View) through
 * ButterKnife, and removes that wiring on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one takes any root view. Each view is found by id,
 * kept in a field and given a listener that passes the clicked view on. unbind may run once, and
 * after it the activity gets none of these clicks.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonLoginGuideActivity_ViewBinding implements Unbinder {
  private PersonLoginGuideActivity target;

  private View loginWeChatView;

  private View loginPhoneView;

  private View registerPhoneView;

  private View justBrowseView;

  @UiThread
  public PersonLoginGuideActivity_ViewBinding(PersonLoginGuideActivity target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLoginGuideActivity_ViewBinding(final PersonLoginGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes "method
    // 'onViewClicked'" when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.login_weChat, "method 'onViewClicked'");
    loginWeChatView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a reset posted to the
    // main thread has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that one handler can tell the four buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "method 'onViewClicked'");
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_phone, "method 'onViewClicked'");
    registerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.just_browse, "method 'onViewClicked'");
    justBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLoginGuideActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the views' reference back to the activity held by the anonymous
    // classes.
    loginWeChatView.setOnClickListener(null);
    loginWeChatView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    registerPhoneView.setOnClickListener(null);
    registerPhoneView = null;
    justBrowseView.setOnClickListener(null);
    justBrowseView = null;
  }
}
