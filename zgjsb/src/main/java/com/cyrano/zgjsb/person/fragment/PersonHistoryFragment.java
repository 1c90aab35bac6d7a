/*
 * Shows a paged list of the reader's article history from the local greenDAO database, keeping
 * either today's reads or earlier reads depending on the type argument. getInstance puts the type
 * into the arguments, and initView reads it back and wires up the list, the adapter, the empty
 * view and pull-to-refresh. initData, the load-more listener and onRefresh all call
 * setUpHistoryData with the page index held in mCurrentOffset. Each page fetches up to 30 rows,
 * newest first, and attaches each row's images before filtering the rows by day. Page 0 replaces
 * the adapter data and later pages append to it.
 */
package com.cyrano.zgjsb.person.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;
import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.ArticleImageListItemDao;
import com.cyrano.zgjsb.database.greendao.ReadHistoryInfoDao;
import com.cyrano.zgjsb.person.adapter.PersonHistoryAdapter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PersonHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Key under which getInstance stores the type in the arguments bundle and under which initView
     * reads it back.
     */
    private static final String TYPE = "type";

    public static final String TYPE_TODAY = "type_today";//今日阅读
    public static final String TYPE_BEFORE = "type_before";//往日阅读
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private PersonHistoryAdapter mHistoryAdapter;
    private String mType;
    /**
     * Zero-based page index: onRefresh resets it to 0 and each load-more request increments it.
     */
    private int mCurrentOffset = 0;
    /**
     * Rows per page: page n starts at row n * 30, so page 2 covers rows 60 to 89.
     */
    private final int PAGE_LIMIT = 30;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_person_history;
    }

    @Override
    protected void initView(View view) {

        // Arguments exist only when the fragment is built through getInstance, and mType must be
        // non-null because setUpHistoryData calls mType.equals.
        mType = getArguments().getString(TYPE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        mHistoryAdapter = new PersonHistoryAdapter(null);
        mRecyclerView.setAdapter(mHistoryAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Binding comes before setEmptyView because the layout-id form of setEmptyView inflates
        // against the bound RecyclerView.
        mHistoryAdapter.bindToRecyclerView(mRecyclerView);
        mHistoryAdapter.setEmptyView(R.layout.layout_empty_history);
    }

    @Override
    protected void initData() {
        setUpHistoryData(mCurrentOffset);

    }

    private void setUpHistoryData(int currentOffset) {
        // Clears the footer's loading state before each query so a later scroll can request the
        // next page again.
        mHistoryAdapter.loadMoreComplete();
        // Rows with a read time of 0 are excluded, and the rest are sorted newest first and cut to
        // one page.
        List<ReadHistoryInfo> list = GreenDaoManager.getInstance().getSession().getReadHistoryInfoDao()
                .queryBuilder()
                .where(ReadHistoryInfoDao.Properties.ReadTime.notEq(0))
                .orderDesc(ReadHistoryInfoDao.Properties.ReadTime)
                .offset(currentOffset * PAGE_LIMIT)
                .limit(PAGE_LIMIT)
                .list();

        // An empty page means no more rows, so the end footer is shown and the refresh spinner
        // stops; the adapter keeps whatever it already shows.
        if (list == null || 0 == list.size()) {
            mHistoryAdapter.loadMoreEnd();
            mRefreshLayout.setRefreshing(false);
        } else {
            for (ReadHistoryInfo item : list) {
                // Runs one query per row, so up to 30 extra lookups per page, matching image rows
                // by MagazineArticleId.
                List<ArticleImageListItem> ImageListItems = GreenDaoManager.getInstance().getSession().getArticleImageListItemDao()
                        .queryBuilder()
                        .where(ArticleImageListItemDao.Properties.MagazineArticleId.eq(item.getArticle_id()))
                        .list();
                Log.e("size","size"+ImageListItems.size());
                item.setArticleImageList(ImageListItems);
            }

            ArrayList<ReadHistoryInfo> todayReadList = new ArrayList<>();//今日阅读历史
            ArrayList<ReadHistoryInfo> beforeReadList = new ArrayList<>();//往日阅读历史
            for (int i = 0; i < list.size(); i++) {
                ReadHistoryInfo articleListItem = list.get(i);
                long readTime = articleListItem.getReadTime();
                // Only element 0 of the formatted array is compared with the same element for the
                // current time, and equal values count as the same day.
                String[] strings = FhfxUtil.formatReadTime(readTime);
                String[] currentString = FhfxUtil.formatReadTime(System.currentTimeMillis());
                if (strings[0].equals(currentString[0])) {
                    //同一天
                    todayReadList.add(articleListItem);
                } else {
                    beforeReadList.add(articleListItem);
                }
            }

            // Only one of the two lists reaches the adapter. If all 30 rows of page 0 are from
            // earlier days, the today tab gets an empty list while load-more stays enabled.
            if (mType.equals(TYPE_TODAY)) {

                // Any page after 0 appends, so pages accumulate in read-time order.
                if (currentOffset > 0) {
                    mHistoryAdapter.addData(todayReadList);
                } else {
                    mHistoryAdapter.setNewData(todayReadList);
                }
            } else {

                if (currentOffset > 0) {
                    mHistoryAdapter.addData(beforeReadList);
                } else {
                    mHistoryAdapter.setNewData(beforeReadList);
                }
            }
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initEvent() {


        mHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is advanced before loading and is never stepped back when a page comes
                // back empty.
                mCurrentOffset++;
                setUpHistoryData(mCurrentOffset);
            }
        }, mRecyclerView);

    }

    /**
     * Pass TYPE_TODAY or TYPE_BEFORE; any other value behaves as TYPE_BEFORE because only
     * TYPE_TODAY is checked.
     */
    public static SupportFragment getInstance(String type) {

        PersonHistoryFragment fragment = new PersonHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        mCurrentOffset = 0;
        // Clearing the data first means an empty first page leaves the empty view showing instead
        // of stale rows.
        mHistoryAdapter.setNewData(null);
        setUpHistoryData(mCurrentOffset);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the fragment becomes visible it reloads from page 0, so newly read articles
        // appear.
        onRefresh();
    }
}
