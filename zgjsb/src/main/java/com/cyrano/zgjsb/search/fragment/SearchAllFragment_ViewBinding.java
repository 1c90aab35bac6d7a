/*
 * Connects SearchAllFragment's view fields and click handler to a layout. The constructor looks up
 * each required view by id and assigns it to the matching field. It then attaches click listeners
 * to the refresh and check-network buttons, which forward to onViewClicked. unbind undoes all of
 * this, nulling every field and listener, and may run only once per binding.
 */
package com.cyrano.zgjsb.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which marks the bindings as cleared.
     */
    private SearchAllFragment target;

    /**
     * The two button views are kept so that unbind can remove their listeners.
     */
    private View btnRefreshView;
    private View btnCheckNetworkView;

    /**
     * Must run on the UI thread. Each lookup fails with an error naming the quoted field or method
     * when the id is missing from source or the view has another type, so the layout must contain
     * every one of these ids.
     */
    @UiThread
    public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
        this.target = target;

        target.mArticleKeyword = Utils.findRequiredViewAsType(source,
                R.id.article_keyword, "field 'mArticleKeyword'", TextView.class);
        target.mArticleRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.article_recycler_view, "field 'mArticleRecyclerView'", RecyclerView.class);
        target.mArticleSearchMore = Utils.findRequiredViewAsType(source,
                R.id.article_search_more, "field 'mArticleSearchMore'", TextView.class);
        target.mArticleSearchLayout = Utils.findRequiredViewAsType(source,
                R.id.article_search_layout, "field 'mArticleSearchLayout'", LinearLayout.class);
        target.mMagazineKeyword = Utils.findRequiredViewAsType(source,
                R.id.magazine_keyword, "field 'mMagazineKeyword'", TextView.class);
        target.mMagazineRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.magazine_recycler_view, "field 'mMagazineRecyclerView'", RecyclerView.class);
        target.mMagazineSearchMore = Utils.findRequiredViewAsType(source,
                R.id.magazine_search_more, "field 'mMagazineSearchMore'", TextView.class);
        target.mMagazineSearchLayout = Utils.findRequiredViewAsType(source,
                R.id.magazine_search_layout, "field 'mMagazineSearchLayout'", LinearLayout.class);
        target.mAudioKeyword = Utils.findRequiredViewAsType(source,
                R.id.audio_keyword, "field 'mAudioKeyword'", TextView.class);
        target.mAudioRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.audio_recycler_view, "field 'mAudioRecyclerView'", RecyclerView.class);
        target.mAudioSearchMore = Utils.findRequiredViewAsType(source,
                R.id.audio_search_more, "field 'mAudioSearchMore'", TextView.class);
        target.mAudioSearchLayout = Utils.findRequiredViewAsType(source,
                R.id.audio_search_layout, "field 'mAudioSearchLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.layEmpty = Utils.findRequiredViewAsType(source,
                R.id.lay_empty, "field 'layEmpty'", FrameLayout.class);
        target.bgEmpty = Utils.findRequiredViewAsType(source,
                R.id.bg_empty, "field 'bgEmpty'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_search_empty, "field 'mEmptyLayout'", LinearLayout.class);
        target.mNetworkLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_network_error, "field 'mNetworkLayout'", LinearLayout.class);

        // The buttons need only the View type, so they are looked up without a type check.
        btnRefreshView = Utils.findRequiredView(source, R.id.btn_refresh,
                "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, then hands the view to onViewClicked.
        btnRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        btnCheckNetworkView = Utils.findRequiredView(source, R.id.btn_check_network,
                "method 'onViewClicked'");
        // Forwards to the same handler; onViewClicked tells the two buttons apart by view id.
        btnCheckNetworkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be cleared first; a second call finds null
        // and throws IllegalStateException.
        SearchAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these run, the fragment's views are null, which is what the null checks in its
        // update callbacks guard against.
        target.mArticleKeyword = null;
        target.mArticleRecyclerView = null;
        target.mArticleSearchMore = null;
        target.mArticleSearchLayout = null;
        target.mMagazineKeyword = null;
        target.mMagazineRecyclerView = null;
        target.mMagazineSearchMore = null;
        target.mMagazineSearchLayout = null;
        target.mAudioKeyword = null;
        target.mAudioRecyclerView = null;
        target.mAudioSearchMore = null;
        target.mAudioSearchLayout = null;
        target.mRefreshLayout = null;
        target.layEmpty = null;
        target.bgEmpty = null;
        target.mEmptyLayout = null;
        target.mNetworkLayout = null;

        // Removing the listeners drops the references the buttons hold, through the anonymous
        // listeners, back to the fragment.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
        btnCheckNetworkView.setOnClickListener(null);
        btnCheckNetworkView = null;
    }
}
