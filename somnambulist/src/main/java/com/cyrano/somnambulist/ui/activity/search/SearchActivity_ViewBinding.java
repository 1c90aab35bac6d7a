/*
 * Fills SearchActivity's annotated view fields from a view tree and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor uses the activity window's decor
 * view as the root, and the two-argument one looks up each id there and casts it to the field's
 * type. unbind nulls every field and the stored target, so it can run only once.
 */
package com.cyrano.somnambulist.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.SearchBubbleView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when an id is missing
    // or its view has another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.laySearchAbout = Utils.findRequiredViewAsType(source, R.id.lay_search_about, "field 'laySearchAbout'", ScrollView.class);
    // tvHotRecommend is bound to id text1 and tvSearchHistory to tv_text, matching the BindView
    // annotations on those fields.
    target.tvHotRecommend = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tvHotRecommend'", TextView.class);
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvSearchHistory'", TextView.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    target.laySearchHot = Utils.findRequiredViewAsType(source, R.id.lay_search_hot, "field 'laySearchHot'", SearchBubbleView.class);
    target.laySearchHistory = Utils.findRequiredViewAsType(source, R.id.lay_search_history, "field 'laySearchHistory'", SearchBubbleView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearchInput = null;
    target.tvSearch = null;
    target.laySearchAbout = null;
    target.tvHotRecommend = null;
    target.tvSearchHistory = null;
    target.tvClearHistory = null;
    target.laySearchHot = null;
    target.laySearchHistory = null;
  }
}
