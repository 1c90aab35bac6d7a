/*
 * Connects three clickable rows of a PersonJobChooseDialog layout (cancel, man and female) so that
 * each tap passes the tapped view to the dialog's single onViewClicked handler, which can then
 * branch on which view it got. The constructor finds each row in the given source view and keeps a
 * reference to it so that unbind can detach its listener later. unbind works only once: it clears
 * target first, so a second call throws.
 */
package com.cyrano.zgjsb.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonJobChooseDialog_ViewBinding implements Unbinder {
  private PersonJobChooseDialog target;

  private View itemCancelView;

  private View itemManView;

  private View itemFemaleView;

  @UiThread
  public PersonJobChooseDialog_ViewBinding(final PersonJobChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the method
    // that needed the view. The one local variable is reused for each of the three rows.
    view = Utils.findRequiredView(source, R.id.item_cancel, "method 'onViewClicked'");
    itemCancelView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_man, "method 'onViewClicked'");
    itemManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_female, "method 'onViewClicked'");
    itemFemaleView = view;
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
    PersonJobChooseDialog target = this.target;
    // Clearing target before anything else makes this null check the guard against unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog, and nulling the
    // fields drops this object's hold on the views.
    itemCancelView.setOnClickListener(null);
    itemCancelView = null;
    itemManView.setOnClickListener(null);
    itemManView = null;
    itemFemaleView.setOnClickListener(null);
    itemFemaleView = null;
  }
}
