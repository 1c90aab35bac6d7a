/*
 * Fills ten view fields of an AddAdviceActivity by id from a root view: the back image, a chosen
 * image, the title, content, name and phone inputs, and several text labels. No click listeners
 * are attached here, so every interaction on this screen is wired elsewhere. The one-argument
 * constructor uses the activity window's decor view as the root, so it must run after the layout
 * has been set. unbind nulls every field and throws if it runs twice.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class AddAdviceActivity_ViewBinding implements Unbinder {
  private AddAdviceActivity target;

  @UiThread
  public AddAdviceActivity_ViewBinding(AddAdviceActivity target) {
    // The decor view is the root of the whole window, so any id placed in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdviceActivity_ViewBinding(AddAdviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain all ten views.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImg'", ImageView.class);
    // choseImg is bound as a RoundedImageView from the makeramen library, not as a plain
    // ImageView.
    target.choseImg = Utils.findRequiredViewAsType(source, R.id.chose_img, "field 'choseImg'", RoundedImageView.class);
    target.tvChoseText = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChoseText'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvReadChose = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvReadChose'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvSendNow = Utils.findRequiredViewAsType(source, R.id.tv_send_now, "field 'tvSendNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes the null check above reject a second unbind.
    this.target = null;

    target.backImg = null;
    target.choseImg = null;
    target.tvChoseText = null;
    target.etTitle = null;
    target.etContent = null;
    target.etName = null;
    target.etPhone = null;
    target.tvReadChose = null;
    target.tvAgreement = null;
    target.tvSendNow = null;
  }
}
