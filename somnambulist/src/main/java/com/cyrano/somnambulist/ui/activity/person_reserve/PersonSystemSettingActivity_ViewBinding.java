/*
 * Looks up the settings screen's views in the activity window, stores them in the annotated
 * fields, and clears them again in unbind. It attaches no listeners: PersonSystemSettingActivity
 * registers itself in initListener, so that method has to run after binding or the fields are
 * still null. After unbind every field is null, which is why doClear's result callback checks
 * tvCacheSize and layoutClear before using them.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonSystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a second unbind finds it null and throws.
   */
  private PersonSystemSettingActivity target;

  public PersonSystemSettingActivity_ViewBinding(PersonSystemSettingActivity target) {
    // Binds against the decor view, so the activity's content layout must already be set when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSystemSettingActivity_ViewBinding(PersonSystemSettingActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view whose class does not match the declared
    // type, fails at bind time with the quoted field name in the error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.switchDayNight = Utils.findRequiredViewAsType(source, R.id.switch_day_night, "field 'switchDayNight'", ImageButton.class);
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", ImageButton.class);
    target.switchGSMPlay = Utils.findRequiredViewAsType(source, R.id.switch_gsm_play, "field 'switchGSMPlay'", ImageButton.class);
    target.switchWifiPlay = Utils.findRequiredViewAsType(source, R.id.switch_wifi_play, "field 'switchWifiPlay'", ImageButton.class);
    target.layoutClear = Utils.findRequiredViewAsType(source, R.id.lay_clear, "field 'layoutClear'", RelativeLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.layoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layoutAgreement'", RelativeLayout.class);
    target.layoutOtherSDK = Utils.findRequiredViewAsType(source, R.id.layout_other_sdk, "field 'layoutOtherSDK'", RelativeLayout.class);
    target.layoutAbout = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonSystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    target.imgBack = null;
    target.layoutUser = null;
    target.imgAvatar = null;
    target.switchDayNight = null;
    target.switchMessage = null;
    target.switchGSMPlay = null;
    target.switchWifiPlay = null;
    target.layoutClear = null;
    target.tvCacheSize = null;
    target.layoutAgreement = null;
    target.layoutOtherSDK = null;
    target.layoutAbout = null;
    target.tvLogout = null;
  }
}
