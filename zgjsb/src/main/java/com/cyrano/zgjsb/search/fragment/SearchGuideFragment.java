/*
 * Shows the search start page: hot-keyword tags loaded by the presenter, and up to ten recent
 * searches read from the GreenDao SearchHistory table, newest first. A click on a tag or on a
 * history row passes its keyword to the listener set by the host. Deleting a history row removes
 * it from the database and queries the list again. initView must create the history adapter before
 * initData fills it.
 */
package com.cyrano.zgjsb.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.person.info.KeywordsInfo;
import com.cyrano.zgjsb.bean.person.other.SearchHistory;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.SearchHistoryDao;
import com.cyrano.zgjsb.search.adapter.SearchHistoryAdapter;
import com.cyrano.zgjsb.search.contract.SearchGuideContract;
import com.cyrano.zgjsb.search.presenter.SearchGuidePresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索词条
 */

public class SearchGuideFragment extends BaseFragment implements SearchGuideContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;

    /**
     * Backing list for the tag adapter; a tag click's position indexes into it.
     */
    private List<KeywordsInfo> mKeywordsInfoList;
    /**
     * Set by the host through setOnTagClickListener; clicks do nothing while it is null.
     */
    private OnGuideFragmentTagClickListener mTagClickListener;

    private SearchHistoryAdapter mHistoryAdapter;
    private SearchHistoryDao mSearchHistoryDao;

    /**
     * Result of the latest history query, at most ten rows, newest first.
     */
    private List<SearchHistory> mSearchHistories;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_guide;
    }

    @Override
    protected void initView(View root) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new SearchHistoryAdapter(null);
        mRecyclerView.setAdapter(mHistoryAdapter);
    }

    @Override
    protected void initData() {
        SearchGuidePresenter searchGuidePresenter = new SearchGuidePresenter(this);
        searchGuidePresenter.getHotKeywords();

        // The DAO is fetched before refreshSearchHistories, which queries through it.
        mSearchHistoryDao = GreenDaoManager.getInstance().getSession().getSearchHistoryDao();
        refreshSearchHistories();
    }

    private void refreshSearchHistories() {
        // With 15 saved searches, only the 10 with the latest CreateTime are shown.
        mSearchHistories = mSearchHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.CreateTime)
                .limit(10).list();
        mHistoryAdapter.setNewData(mSearchHistories);
    }

    @Override
    protected void initEvent() {
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null, so the row is checked before its keyword is used.
                SearchHistory searchHistory = (SearchHistory) adapter.getItem(position);
                if (mTagClickListener != null && searchHistory != null) {
                    mTagClickListener.onTagClick(searchHistory.getKeyword());
                }
            }
        });

        mHistoryAdapter.setOnDeleteClickListener(new SearchHistoryAdapter.onSearchDeleteClickListener() {
            @Override
            public void onSearchDeleteClick(SearchHistory searchHistory) {
                // Re-querying after the delete keeps the list in line with the table, so an older
                // entry can move up into the top ten.
                mSearchHistoryDao.delete(searchHistory);
                refreshSearchHistories();
            }
        });
    }

    @Override
    public void updateHotKeywords(List<KeywordsInfo> keywords) {
        // Kept so the tag click handler can map a position back to its keyword.
        mKeywordsInfoList = keywords;
        setUpChildViews();
    }

    /**
     * 动态添加标签
     */
    private void setUpChildViews() {
        KeywordsAdapter keywordsAdapter = new KeywordsAdapter(mKeywordsInfoList);
        // Skips setup if the flow layout is not bound when the keywords arrive.
        if (null != mFlowLayout) {
            mFlowLayout.setAdapter(keywordsAdapter);
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    KeywordsInfo keywordsInfo = mKeywordsInfoList.get(position);
                    if (null != mTagClickListener) {
                        mTagClickListener.onTagClick(keywordsInfo.getKeywords());
                    }
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });
        }
    }

    public void setOnTagClickListener(OnGuideFragmentTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }

    /**
     * Host callback that receives the chosen keyword text.
     */
    public interface OnGuideFragmentTagClickListener {
        void onTagClick(String keyword);
    }

    /**
     * Inflates item_search_hot for each hot keyword and shows its text.
     */
    private class KeywordsAdapter extends TagAdapter<KeywordsInfo> {
        public KeywordsAdapter(List<KeywordsInfo> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, KeywordsInfo keywordsInfo) {
            // Inflated against the parent for its layout params but not attached, so the flow
            // layout adds the view itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_hot, parent, false);
            TextView keywordName = (TextView) view.findViewById(R.id.keyword_name);
            keywordName.setText(keywordsInfo.getKeywords());
            return view;
        }
    }
}
