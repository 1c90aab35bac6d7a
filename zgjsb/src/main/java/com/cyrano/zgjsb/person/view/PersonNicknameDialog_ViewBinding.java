/*
 * Connects a PersonNicknameDialog to its layout by assigning the nickname EditText into the
 * dialog's mNickNameEdit field and making the item_somesure row call onViewClicked with no
 * argument. unbind nulls both the field and the row's listener, and it may run only once.
 */
package com.cyrano.zgjsb.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonNicknameDialog_ViewBinding implements Unbinder {
  private PersonNicknameDialog target;

  private View itemSomesureView;

  @UiThread
  public PersonNicknameDialog_ViewBinding(final PersonNicknameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view to EditText, and it throws if the id is missing
    // or the view has another type.
    target.mNickNameEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_edit, "field 'mNickNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_somesure, "method 'onViewClicked'");
    itemSomesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonNicknameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's mNickNameEdit is null, so the dialog must not read it past that
    // point.
    target.mNickNameEdit = null;

    itemSomesureView.setOnClickListener(null);
    itemSomesureView = null;
  }
}
