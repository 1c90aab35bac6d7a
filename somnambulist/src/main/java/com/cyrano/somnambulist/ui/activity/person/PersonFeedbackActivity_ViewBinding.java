/*
 * Assigns the four views that PersonFeedbackActivity marks with @BindView, searching the
 * activity's decor view when no source is given. Each lookup fails at once if its id is missing or
 * the view has another type.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonFeedbackActivity_ViewBinding implements Unbinder {
  private PersonFeedbackActivity target;

  public PersonFeedbackActivity_ViewBinding(PersonFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonFeedbackActivity_ViewBinding(PersonFeedbackActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.rcvChoseImg = Utils.findRequiredViewAsType(source, R.id.rcv_chose_img, "field 'rcvChoseImg'", RecyclerView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btSend'", Button.class);
  }

  @Override
  public void unbind() {
    PersonFeedbackActivity target = this.target;
    // The activity attaches its own click and text listeners, so unbind only nulls the fields. It
    // clears target first and throws if called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etInputContent = null;
    target.rcvChoseImg = null;
    target.btSend = null;
  }
}
