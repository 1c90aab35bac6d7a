/*
 * Wires NewsReadActivity's view fields to the views of its layout through ButterKnife, and clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws an exception naming the field if
 * the id is missing or the view has another type. unbind can run only once after binding, because
 * it nulls the target before clearing the fields.
 */
package com.cyrano.zgjsb.home.activitis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import shanyao.tabpagerindictor.TabPageIndicator;

public class NewsReadActivity_ViewBinding implements Unbinder {
  private NewsReadActivity target;

  @UiThread
  public NewsReadActivity_ViewBinding(NewsReadActivity target) {
    // The decor view covers the whole window, so the activity's content must be set before this
    // runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsReadActivity_ViewBinding(NewsReadActivity target, View source) {
    this.target = target;

    target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.indictor_news_read, "field 'tabPageIndicator'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_news_read, "field 'vp'", ViewPager.class);
    target.news_all = Utils.findRequiredViewAsType(source, R.id.news_all, "field 'news_all'", ImageView.class);
    target.title_read = Utils.findRequiredViewAsType(source, R.id.title_read, "field 'title_read'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", CheckBox.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still held elsewhere.
    target.tabPageIndicator = null;
    target.vp = null;
    target.news_all = null;
    target.title_read = null;
    target.back = null;
    target.download = null;
    target.progressBar = null;
  }
}
