/*
 * Binds SearchActivity's keyword edit text, back image, search text, clear icon and result frame
 * into its fields, and makes back-image clicks call onViewClicked(). Only the back image gets a
 * listener here; the search text and the clear icon are bound as fields only.
 */
package com.cyrano.zgjsb.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backImageView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // This activity form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mKeywordName = Utils.findRequiredViewAsType(source, R.id.keyword_name, "field 'mKeywordName'", EditText.class);
    // A single lookup feeds both the mBackImage field and the listener. castView checks that the
    // view is an ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImage' and method 'onViewClicked'");
    target.mBackImage = Utils.castView(view, R.id.back_image, "field 'mBackImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
    target.mSearchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'mSearchClear'", ImageView.class);
    target.mSearchFrameLayout = Utils.findRequiredViewAsType(source, R.id.search_frame_layout, "field 'mSearchFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbinding. this.target
    // was cleared first, so a repeat call throws.
    target.mKeywordName = null;
    target.mBackImage = null;
    target.mSearch = null;
    target.mSearchClear = null;
    target.mSearchFrameLayout = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
