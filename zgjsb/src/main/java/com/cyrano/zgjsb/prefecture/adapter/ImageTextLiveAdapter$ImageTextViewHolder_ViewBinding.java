/*
 * Assigns the text and picture fields of ImageTextLiveAdapter.ImageTextViewHolder the views with
 * the matching ids, and sets them back to null on unbind.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ImageTextLiveAdapter$ImageTextViewHolder_ViewBinding implements Unbinder {
  private ImageTextLiveAdapter.ImageTextViewHolder target;

  @UiThread
  public ImageTextLiveAdapter$ImageTextViewHolder_ViewBinding(
      ImageTextLiveAdapter.ImageTextViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view has a different class.
    target.imageTextContent = Utils.findRequiredViewAsType(source, R.id.image_text_content, "field 'imageTextContent'", TextView.class);
    target.imageTextPicture = Utils.findRequiredViewAsType(source, R.id.image_text_picture, "field 'imageTextPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextLiveAdapter.ImageTextViewHolder target = this.target;
    // A second unbind throws because target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTextContent = null;
    target.imageTextPicture = null;
  }
}
