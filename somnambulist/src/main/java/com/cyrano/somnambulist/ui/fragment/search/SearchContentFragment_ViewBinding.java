/*
 * Connects SearchContentFragment's annotated view fields to its inflated layout through
 * ButterKnife. The constructor looks up each id under the given root view and assigns the result
 * to the fragment's package-private field. unbind later clears those fields.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or has the wrong view type, so the layout
    // must contain all seven ids.
    target.viewLabelArticle = Utils.findRequiredView(source, R.id.view_label_article, "field 'viewLabelArticle'");
    target.viewLabelMagazine = Utils.findRequiredView(source, R.id.view_label_magazine, "field 'viewLabelMagazine'");
    target.viewLabelListen = Utils.findRequiredView(source, R.id.view_label_listen, "field 'viewLabelListen'");
    target.itemArticle = Utils.findRequiredViewAsType(source, R.id.tv_item_article, "field 'itemArticle'", TextView.class);
    target.itemMagazine = Utils.findRequiredViewAsType(source, R.id.tv_item_magazine, "field 'itemMagazine'", TextView.class);
    target.itemListen = Utils.findRequiredViewAsType(source, R.id.tv_item_listen, "field 'itemListen'", TextView.class);
    target.vpSearchContent = Utils.findRequiredViewAsType(source, R.id.vp_search_content, "field 'vpSearchContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchContentFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding the old views. Code that reads them after
    // unbind sees null.
    target.viewLabelArticle = null;
    target.viewLabelMagazine = null;
    target.viewLabelListen = null;
    target.itemArticle = null;
    target.itemMagazine = null;
    target.itemListen = null;
    target.vpSearchContent = null;
  }
}
