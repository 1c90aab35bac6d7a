/*
 * Binds the feedback screen. The title, contact and content inputs, and the submit button become
 * activity fields. Submit, back and two navigation rows each call onViewClicked(View). unbind sets
 * the four fields to null, removes the four listeners, and may run only once.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonSuggestActivity_ViewBinding implements Unbinder {
  private PersonSuggestActivity target;

  private View btnDoSuggestView;

  private View backImageView;

  private View layoutToNewsView;

  private View layoutToFeedbackView;

  @UiThread
  public PersonSuggestActivity_ViewBinding(PersonSuggestActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSuggestActivity_ViewBinding(final PersonSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Both inputs must be EditTexts, or findRequiredViewAsType throws.
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    // The submit button is both a TextView field and a click target, so it is found once and cast.
    view = Utils.findRequiredView(source, R.id.btn_do_suggest, "field 'mBtnDoSuggest' and method 'onViewClicked'");
    target.mBtnDoSuggest = Utils.castView(view, R.id.btn_do_suggest, "field 'mBtnDoSuggest'", TextView.class);
    btnDoSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_image, layout_to_news and layout_to_feedback are click-only, so the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two navigation rows reach the shared handler with their own ids.
    view = Utils.findRequiredView(source, R.id.layout_to_news, "method 'onViewClicked'");
    layoutToNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_to_feedback, "method 'onViewClicked'");
    layoutToFeedbackView = view;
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
    PersonSuggestActivity target = this.target;
    // A repeated unbind throws here, because target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContact = null;
    target.mContent = null;
    target.mBtnDoSuggest = null;

    // Listeners are removed through the fields kept here, since only mBtnDoSuggest exists on the
    // activity as well.
    btnDoSuggestView.setOnClickListener(null);
    btnDoSuggestView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    layoutToNewsView.setOnClickListener(null);
    layoutToNewsView = null;
    layoutToFeedbackView.setOnClickListener(null);
    layoutToFeedbackView = null;
  }
}
