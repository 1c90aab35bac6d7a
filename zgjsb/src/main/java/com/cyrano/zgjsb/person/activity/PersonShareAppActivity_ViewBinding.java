/*
 * Binds the share screen. The title, code image, share name and hint text go into activity fields.
 * The back and share buttons call onViewClicked(View). unbind sets the four fields to null,
 * removes both listeners, and may run only once.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonShareAppActivity_ViewBinding implements Unbinder {
  private PersonShareAppActivity target;

  private View backImageView;

  private View shareAppView;

  @UiThread
  public PersonShareAppActivity_ViewBinding(PersonShareAppActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonShareAppActivity_ViewBinding(final PersonShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mCodeImage must be an ImageView, or findRequiredViewAsType throws.
    target.mCodeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'mCodeImage'", ImageView.class);
    target.mShareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'mShareName'", TextView.class);
    // The field is shareHint, without the m prefix, and it is bound from the id tv_share_hint.
    target.shareHint = Utils.findRequiredViewAsType(source, R.id.tv_share_hint, "field 'shareHint'", TextView.class);
    // back_image and share_app are click-only, with no activity fields.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button reaches onViewClicked with the id share_app.
    view = Utils.findRequiredView(source, R.id.share_app, "method 'onViewClicked'");
    shareAppView = view;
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
    PersonShareAppActivity target = this.target;
    // Guards against a repeated unbind, because target becomes null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCodeImage = null;
    target.mShareName = null;
    target.shareHint = null;

    // Listeners are removed through the fields kept here.
    backImageView.setOnClickListener(null);
    backImageView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
  }
}
