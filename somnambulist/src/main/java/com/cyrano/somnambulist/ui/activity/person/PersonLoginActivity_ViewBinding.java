/*
 * Binds view1, imgBack and tvTitle of PersonLoginActivity from its layout. Back-arrow taps go
 * through a debouncing listener to the no-argument onViewClicked(). unbind() clears the three
 * fields and the listener, and it may be called only once.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonLoginActivity_ViewBinding implements Unbinder {
  private PersonLoginActivity target;

  private View view2131296777;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view.
   */
  public PersonLoginActivity_ViewBinding(PersonLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonLoginActivity_ViewBinding(final PersonLoginActivity target, View source) {
    this.target = target;

    View view;
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // One lookup serves both the field and the click binding. castView then checks that the found
    // view is an ImageView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonLoginActivity target = this.target;
    // this.target is null only after an earlier unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.imgBack = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
