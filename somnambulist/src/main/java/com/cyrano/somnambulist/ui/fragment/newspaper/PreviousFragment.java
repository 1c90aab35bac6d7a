/*
 * Lists past newspaper issues in a pull-to-refresh list and passes taps on an issue to other
 * screens through the event bus. initData creates the presenter. The presenter then fetches
 * history for the current range on the first lazy load, on pull-to-refresh, on load-more and
 * whenever updateRange is called. Results come back through the NewsHistoryContract.View
 * callbacks, which swap the list data, show the content state and stop both refresh indicators.
 * onSupportVisible fetches again while nothing has arrived yet.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.newspaper.model.HistoryItemListBean;
import com.cyrano.somnambulist.function.newspaper.presenter.NewsHistoryContract;
import com.cyrano.somnambulist.function.newspaper.presenter.NewsHistoryPresenter;
import com.cyrano.somnambulist.ui.adapter.newspaper.NewspaperHistoryAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.List;

public class PreviousFragment extends BaseFragment implements NewsHistoryContract.View {

    @BindView(R.id.previousListView)
    RecyclerView mPreviousListView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    NewspaperHistoryAdapter mPreviousFragmentAdapter;
    private short mMusicViewState = 0;
    List<HistoryItemListBean> dataList;
    /**
     * Null until updateRange is called. Every fetch, whether first load, refresh, load-more or
     * retry, passes this value to the presenter unchanged.
     */
    private String mRange;
    private NewsHistoryPresenter mHistoryPresenter;

    public static PreviousFragment newInstance(){
        PreviousFragment fragment = new PreviousFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mHistoryPresenter = new NewsHistoryPresenter(this);
    }

    /**
     * Retries whenever the page becomes visible with no list yet. An error never sets mData, so a
     * failed first load is tried again on the next visit.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (this.mData==null || this.mData.size()==0){
            if (TextUtils.isEmpty(mRange)){
                lazyLoadData();
            }else{
                updateRange(mRange);
            }
        }

    }
    /**
     * The last list the presenter delivered. It is used only as the "already loaded" check in
     * onSupportVisible.
     */
    private List<HistoryItemListBean> mData;
    /**
     * 加载view刷新
      */
    @Override
    public void updateAdapter(List<HistoryItemListBean> data) {
        this.mData = data;
        // setNewData replaces the whole list, so load-more results are shown in place of the old
        // rows, not added after them.
        mPreviousFragmentAdapter.setNewData(data);
        mMultipleStatusView.showContent();
        refreshAndLoadFinish();
    }


    @Override
    public void getDateError(String msg) {
        // On error the current rows and status view stay as they were; only the spinners stop.
        ToastUtils.showShort(msg);
        refreshAndLoadFinish();
    }

    @Override
    public void updateAdapterWithLastedPubDate(List<HistoryItemListBean> data, String thisLatestDate) {
        // The date is set before the data so rows bound by setNewData already see it.
        mPreviousFragmentAdapter.setLastedPubDate(thisLatestDate);
        updateAdapter(data);
    }

    /**
     * 刷新 加载完成
     */
    @Override
    public void refreshAndLoadFinish() {
        // Can be called after the view is unbound, when refreshLayout has been cleared.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView() {
        // Starts in the empty state until the first updateAdapter switches to content.
        mMultipleStatusView.showEmpty();
        mPreviousListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPreviousFragmentAdapter = new NewspaperHistoryAdapter(dataList);
        mPreviousListView.setAdapter(mPreviousFragmentAdapter);
        mPreviousListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_previous;
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load-more both send the current range; which page to fetch is left
                // to the presenter's two methods.
                mHistoryPresenter.getDataForHistoryNew(mRange);
            }
        });//触发刷新加载数据的事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mHistoryPresenter.getDataForHistoryNewMore(mRange);
            }
        });
        //监听报纸目录
        mPreviousFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Event code 0 carries the tapped issue for the column view and code 1 for the
                // catalogue, so receivers tell the two apart by that code.
                HistoryItemListBean book = mPreviousFragmentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.typeareaLinearBtn:
                        //栏目
                        EventBusUtils.sendEvent(new Event<>(0, book));
                        break;
                    case R.id.catalogueLinearBtn:
                        //目录
                        EventBusUtils.sendEvent(new Event<>(1, book));
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        mHistoryPresenter.getDataForHistoryNew(mRange);
    }

    /**
     * Stores the range first so later refresh, load-more and visibility retries use it, then
     * fetches at once.
     */
    public void updateRange(String range) {
        this.mRange = range;
        mHistoryPresenter.getDataForHistoryNew(mRange);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
