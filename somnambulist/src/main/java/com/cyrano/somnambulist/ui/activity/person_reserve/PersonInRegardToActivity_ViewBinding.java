/*
 * Finds every view the about screen uses inside the activity's window and stores each one in its
 * annotated field. It also routes taps on the agreement text to onViewClicked. unbind reverses all
 * of this by nulling the fields and detaching the listener, and it may run only once.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonInRegardToActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding and nulled in unbind, so a second unbind can detect that
   * the bindings were already released.
   */
  private PersonInRegardToActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View userAgreementView;

  public PersonInRegardToActivity_ViewBinding(PersonInRegardToActivity target) {
    // Binds against the window's decor view, so the activity's content layout has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInRegardToActivity_ViewBinding(final PersonInRegardToActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type fails at bind time, and the
    // quoted field name appears in the error message.
    target.inregardtoClose = Utils.findRequiredViewAsType(source, R.id.inregardtoClose, "field 'inregardtoClose'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mAppNameVersion = Utils.findRequiredViewAsType(source, R.id.appName_version, "field 'mAppNameVersion'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
    target.mWebsite = Utils.findRequiredViewAsType(source, R.id.website, "field 'mWebsite'", TextView.class);
    target.mWeibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'mWeibo'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement' and method 'onViewClicked'");
    target.mUserAgreement = Utils.castView(view, R.id.user_agreement, "field 'mUserAgreement'", TextView.class);
    userAgreementView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap opens the agreement screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonInRegardToActivity target = this.target;
    // Calling unbind twice is an error; after the first call every view field of the activity is
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inregardtoClose = null;
    target.mIcon = null;
    target.mAppNameVersion = null;
    target.mMobile = null;
    target.mWebsite = null;
    target.mWeibo = null;
    target.mWechat = null;
    target.mUserAgreement = null;

    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
