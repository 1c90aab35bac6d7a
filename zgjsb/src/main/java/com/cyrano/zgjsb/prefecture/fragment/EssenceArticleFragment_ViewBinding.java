/*
 * Connects EssenceArticleFragment's essenceRv field to the essence_rv view of the inflated layout,
 * and releases it on unbind.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;

public class EssenceArticleFragment_ViewBinding implements Unbinder {
  private EssenceArticleFragment target;

  @UiThread
  public EssenceArticleFragment_ViewBinding(EssenceArticleFragment target, View source) {
    this.target = target;

    // Throws at bind time if essence_rv is absent or is not a PullToRefreshRecyclerView.
    target.essenceRv = Utils.findRequiredViewAsType(source, R.id.essence_rv, "field 'essenceRv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssenceArticleFragment target = this.target;
    // Unbinding twice throws, because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the list view after unbind.
    target.essenceRv = null;
  }
}
