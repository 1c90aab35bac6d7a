/*
 * Butter Knife binding for PersonLoginFragment. The constructor looks up the four annotated views
 * in the source view and casts each to its field type. It also attaches debounced click listeners
 * to the activation link and the login layout, and both listeners forward to onViewClicked. unbind
 * clears the fields and removes the listeners, and it may run only once.
 */
package com.cyrano.zgjsb.person.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;

public class PersonLoginFragment_ViewBinding implements Unbinder {
  private PersonLoginFragment target;

  /**
   * Kept so that unbind can detach the listener from the activation link.
   */
  private View view2131624756;

  /**
   * Kept so that unbind can detach the listener from the login layout.
   */
  private View view2131624755;

  @UiThread
  public PersonLoginFragment_ViewBinding(final PersonLoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type, and the quoted text names the field in
    // that error.
    target.mPersonAvatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'mPersonAvatar'", RoundedImageView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mPersonName'", TextView.class);
    target.mPersonActivation = Utils.findRequiredViewAsType(source, R.id.person_activation, "field 'mPersonActivation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_to_activation, "field 'mPersonToActivation' and method 'onViewClicked'");
    target.mPersonToActivation = Utils.castView(view, R.id.person_to_activation, "field 'mPersonToActivation'", TextView.class);
    view2131624756 = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_layout, "method 'onViewClicked'");
    view2131624755 = view;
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
    PersonLoginFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonAvatar = null;
    target.mPersonName = null;
    target.mPersonActivation = null;
    target.mPersonToActivation = null;

    view2131624756.setOnClickListener(null);
    view2131624756 = null;
    view2131624755.setOnClickListener(null);
    view2131624755 = null;
  }
}
