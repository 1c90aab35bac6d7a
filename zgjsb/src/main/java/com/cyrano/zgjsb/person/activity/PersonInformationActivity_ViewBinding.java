/*
 * Binds PersonInformationActivity's title, avatar image, six profile row layouts and their value
 * texts from a root view. Clicks on every row and on the back image go to the single
 * onViewClicked(View), which switches on the view id. Each clickable view is also held in its own
 * field, so unbind() can detach its listener even though the back image has no activity field.
 * unbind() clears the target first, so a second call throws instead of touching cleared views.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  private PersonInformationActivity target;

  private View infoAvatarLayoutView;

  private View infoNicknameLayoutView;

  private View infoSexLayoutView;

  private View infoPhoneLayoutView;

  private View infoBirthdayLayoutView;

  private View infoCareerLayoutView;

  private View backImageView;

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(final PersonInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersonAvatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'mPersonAvatar'", RoundedImageView.class);
    // Looked up as a plain View first, so one reference serves the typed field, the listener and
    // the copy kept for unbind().
    view = Utils.findRequiredView(source, R.id.info_avatar_layout, "field 'mInfoAvatarLayout' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, and the field is named in the error
    // message.
    target.mInfoAvatarLayout = Utils.castView(view, R.id.info_avatar_layout, "field 'mInfoAvatarLayout'", LinearLayout.class);
    infoAvatarLayoutView = view;
    // The debouncing listener filters rapid repeat taps and passes the clicked view on, so the
    // activity's switch can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_nickname_layout, "field 'mInfoNicknameLayout' and method 'onViewClicked'");
    target.mInfoNicknameLayout = Utils.castView(view, R.id.info_nickname_layout, "field 'mInfoNicknameLayout'", LinearLayout.class);
    infoNicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonSex = Utils.findRequiredViewAsType(source, R.id.person_sex, "field 'mPersonSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_sex_layout, "field 'mInfoSexLayout' and method 'onViewClicked'");
    target.mInfoSexLayout = Utils.castView(view, R.id.info_sex_layout, "field 'mInfoSexLayout'", LinearLayout.class);
    infoSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'mPersonPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_phone_layout, "field 'mInfoPhoneLayout' and method 'onViewClicked'");
    target.mInfoPhoneLayout = Utils.castView(view, R.id.info_phone_layout, "field 'mInfoPhoneLayout'", LinearLayout.class);
    infoPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonBirth = Utils.findRequiredViewAsType(source, R.id.person_birth, "field 'mPersonBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_birthday_layout, "field 'mInfoBirthdayLayout' and method 'onViewClicked'");
    target.mInfoBirthdayLayout = Utils.castView(view, R.id.info_birthday_layout, "field 'mInfoBirthdayLayout'", LinearLayout.class);
    infoBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_career_layout, "field 'mInfoCareerLayout' and method 'onViewClicked'");
    target.mInfoCareerLayout = Utils.castView(view, R.id.info_career_layout, "field 'mInfoCareerLayout'", LinearLayout.class);
    infoCareerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Value text for the career row, which the job picker and updateOccupation write.
    target.mPersonJob = Utils.findRequiredViewAsType(source, R.id.person_job, "field 'mPersonJob'", TextView.class);
    // The back image has no activity field; only this binding keeps it, for unbind().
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
    PersonInformationActivity target = this.target;
    // Guards against a second unbind(); target is cleared before any other field, so the check
    // holds on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, dropping its references to the views.
    target.mTitle = null;
    target.mPersonAvatar = null;
    target.mInfoAvatarLayout = null;
    target.mPersonName = null;
    target.mInfoNicknameLayout = null;
    target.mPersonSex = null;
    target.mInfoSexLayout = null;
    target.mPersonPhone = null;
    target.mInfoPhoneLayout = null;
    target.mPersonBirth = null;
    target.mInfoBirthdayLayout = null;
    target.mInfoCareerLayout = null;
    target.mPersonJob = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    infoAvatarLayoutView.setOnClickListener(null);
    infoAvatarLayoutView = null;
    infoNicknameLayoutView.setOnClickListener(null);
    infoNicknameLayoutView = null;
    infoSexLayoutView.setOnClickListener(null);
    infoSexLayoutView = null;
    infoPhoneLayoutView.setOnClickListener(null);
    infoPhoneLayoutView = null;
    infoBirthdayLayoutView.setOnClickListener(null);
    infoBirthdayLayoutView = null;
    infoCareerLayoutView.setOnClickListener(null);
    infoCareerLayoutView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
