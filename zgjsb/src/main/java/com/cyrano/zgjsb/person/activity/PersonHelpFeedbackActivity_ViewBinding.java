/*
 * Binds PersonHelpFeedbackActivity's title text, right-hand title text and WebView from a root
 * view, and routes clicks on the right-hand title text and the back image to the activity's
 * onViewClicked(View), passing the clicked view. Both clickable views are kept in fields so
 * unbind() can detach their listeners. unbind() then nulls every bound field and may run only
 * once.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.tencent.smtt.sdk.WebView;

public class PersonHelpFeedbackActivity_ViewBinding implements Unbinder {
  private PersonHelpFeedbackActivity target;

  private View titleRightEditView;

  private View backImageView;

  @UiThread
  public PersonHelpFeedbackActivity_ViewBinding(PersonHelpFeedbackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHelpFeedbackActivity_ViewBinding(final PersonHelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws if no view with this id exists under the root; the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'mTitleRightEdit' and method 'onViewClicked'");
    target.mTitleRightEdit = Utils.castView(view, R.id.title_right_edit, "field 'mTitleRightEdit'", TextView.class);
    titleRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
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
    PersonHelpFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleRightEdit = null;
    target.mWebView = null;

    titleRightEditView.setOnClickListener(null);
    titleRightEditView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
