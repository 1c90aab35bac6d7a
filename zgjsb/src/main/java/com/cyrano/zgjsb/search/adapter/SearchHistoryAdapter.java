/*
 * Lists saved search keywords, one per row, and reports taps on a row's delete icon to the
 * listener given through setOnDeleteClickListener. The adapter itself changes no data, so any
 * removal and refresh must happen in that listener.
 */
package com.cyrano.zgjsb.search.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.person.other.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {
    /**
     * Public and settable directly as well as through setOnDeleteClickListener; null means delete
     * taps are ignored.
     */
    public onSearchDeleteClickListener mDeleteClickListener;

    public SearchHistoryAdapter(@Nullable List<SearchHistory> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchHistory item) {
        helper.setText(R.id.search_keyword, item.getKeyword());
        helper.getView(R.id.search_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered, a delete tap does nothing.
                        if (mDeleteClickListener != null) {
                            mDeleteClickListener.onSearchDeleteClick(item);
                        }
                    }
                });
    }

    public void setOnDeleteClickListener(onSearchDeleteClickListener listener) {
        this.mDeleteClickListener = listener;
    }

    public interface onSearchDeleteClickListener {
        void onSearchDeleteClick(SearchHistory history);
    }
}
