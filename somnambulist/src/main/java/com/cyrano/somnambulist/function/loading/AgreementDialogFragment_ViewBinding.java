/*
 * Copies the agreement dialog's four text views from an inflated view tree into the fragment's
 * fields, and clears those fields again on unbind. The constructor must run first. Unbind can run
 * only once: it nulls the stored target, so a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.function.loading;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * 用户使用协议
 */
public class AgreementDialogFragment_ViewBinding implements Unbinder {

  private AgreementDialogFragment target;

  @UiThread
  public AgreementDialogFragment_ViewBinding(AgreementDialogFragment target, View source) {
    this.target = target;

    // The title is looked up by R.id.text, not by a tv_ id. findRequiredViewAsType throws if any
    // of these ids is absent from source or is not a TextView.
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.text, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils
        .findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvKnow = Utils
        .findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.tvExit = Utils
        .findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvKnow = null;
    target.tvExit = null;
  }
}
