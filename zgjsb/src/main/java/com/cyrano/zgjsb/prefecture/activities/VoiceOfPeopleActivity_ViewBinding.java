/*
 * Sets VoiceOfPeopleActivity's four view fields to views found by id, and unbind clears them
 * again.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;

public class VoiceOfPeopleActivity_ViewBinding implements Unbinder {
  private VoiceOfPeopleActivity target;

  @UiThread
  public VoiceOfPeopleActivity_ViewBinding(VoiceOfPeopleActivity target) {
    // Without a given root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceOfPeopleActivity_ViewBinding(VoiceOfPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted field name is used in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'imgBack'", ImageView.class);
    target.layWrite = Utils.findRequiredViewAsType(source, R.id.lay_write, "field 'layWrite'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceOfPeopleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgBack = null;
    target.layWrite = null;
    target.refreshView = null;
  }
}
