/*
 * Butter Knife-style binding for NotifyDialog. The constructor looks up the four views in source
 * by id and assigns them to the dialog's fields. unbind clears those fields again and may run only
 * once.
 */
package com.cyrano.zgjsb.home.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  @UiThread
  public NotifyDialog_ViewBinding(NotifyDialog target, View source) {
    this.target = target;

    // The description string is used in the exception thrown when the view is missing or has
    // another type.
    target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'notifyTitle'", TextView.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'notifyContent'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyDialog target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyTitle = null;
    target.notifyContent = null;
    target.cancel = null;
    target.sure = null;
  }
}
