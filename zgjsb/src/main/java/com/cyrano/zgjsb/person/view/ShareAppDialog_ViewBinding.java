/*
 * Looks up the four ShareAppDialog views in a root view by id, casts them, and assigns them to the
 * dialog's fields. unbind clears those fields again and may run only once.
 */
package com.cyrano.zgjsb.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ShareAppDialog_ViewBinding implements Unbinder {
  private ShareAppDialog target;

  @UiThread
  public ShareAppDialog_ViewBinding(ShareAppDialog target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing from source or the
    // view has another type.
    target.shareWeiXin = Utils.findRequiredViewAsType(source, R.id.lay_weixin, "field 'shareWeiXin'", LinearLayout.class);
    target.shareWeiXinCircle = Utils.findRequiredViewAsType(source, R.id.lay_weixin_circle, "field 'shareWeiXinCircle'", LinearLayout.class);
    target.shareWeiBo = Utils.findRequiredViewAsType(source, R.id.lay_weibo, "field 'shareWeiBo'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppDialog target = this.target;
    // target is set to null right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWeiXin = null;
    target.shareWeiXinCircle = null;
    target.shareWeiBo = null;
    target.cancel = null;
  }
}
