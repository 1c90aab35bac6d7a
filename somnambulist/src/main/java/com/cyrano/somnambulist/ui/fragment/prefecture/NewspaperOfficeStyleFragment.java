/*
 * Paged list of newspaper office articles with pull to refresh and load more. Its request carries
 * the current user id from AppInfoManager, the fixed value "5", the page and the page_size
 * resource. getList sends one page through IoMainScheduler. On success it stops the spinners,
 * checks the status code, updates totalPage and load more, and replaces or appends articles. On
 * failure it rolls back pageNumber. The refresh and load-more handlers share pageNumber, which
 * always holds the last page requested.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.NewspaperOfficeStyleResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.ui.adapter.prefecture.NewspaperOfficeStyleAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 报社风采列表
 */
public class NewspaperOfficeStyleFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView mStatusView;
    /**
     * Found with findViewById in initView, so all three view fields are null until that runs.
     */
    private RecyclerView rcvList;

    private NewspaperOfficeStyleAdapter adapter;
    private int pageNumber = 1;
    /**
     * Starts at 1 so load more stays off until a response reports further pages; keeps its last
     * value when page info is missing.
     */
    private int totalPage = 1;

    public static NewspaperOfficeStyleFragment newInstance() {
        NewspaperOfficeStyleFragment fragment = new NewspaperOfficeStyleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chose_topic_list;
    }

    @Override
    protected void initView() {
        View view = getView();
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mStatusView = view.findViewById(R.id.status_view);
        rcvList = view.findViewById(R.id.rcv_chose_topic);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first successful page fills it.
        adapter = new NewspaperOfficeStyleAdapter(null);
        rcvList.setAdapter(adapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void lazyLoadData() {
        getList(pageNumber);
    }

    /**
     * page is final so the callbacks compare it with pageNumber, which a later refresh or load
     * more may already have changed.
     */
    private void getList(final int page) {
        ApiManager.getPrefectService().getNewspaperOfficeStyleListInfo(ParamFactory.getOfficeStyleListParams(AppInfoManager.getUserId(), "5", page, getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<NewspaperOfficeStyleResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewspaperOfficeStyleResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewspaperOfficeStyleResultBean> response) {
                        // Before initView has run, the answer is dropped.
                        if (mRefreshLayout == null) return;
                        // Runs before the status check, so the spinner stops even when the reply
                        // is turned into an error.
                        closeAnimation();
                        // A status code other than 100 is passed to onError with the server
                        // message, giving the same rollback and toast as a network failure.
                        if (100 != response.getResult().getStatus_info().getStatus_code()) {
                            onError(new Exception(response.getResult().getStatus_info().getStatus_message()));
                            return;
                        }
                        PageInfo pageInfo = response.getResult().getPage_info();
                        if (pageInfo != null) {
                            totalPage = pageInfo.getTotal_page_num();
                        }
                        // Page 2 of 5 keeps load more on; page 5 of 5 turns it off.
                        mRefreshLayout.setEnableLoadMore(page < totalPage);
                        // Page 1 replaces what was shown, so a refresh discards earlier pages;
                        // later pages append, and a null list is skipped.
                        if (page == 1) {
                            adapter.setNewData(response.getResult().getNews_article_list());
                        } else if (response.getResult().getNews_article_list() != null) {
                            adapter.addData(response.getResult().getNews_article_list());
                        }
                        // The empty view shows only when nothing at all is loaded, not when one
                        // page comes back empty.
                        if (adapter.getData().size() != 0) {
                            mStatusView.showContent();
                        } else {
                            mStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRefreshLayout == null) return;
                        closeAnimation();
                        // Only the page still awaited is rolled back: a failed page 4 returns
                        // pageNumber to 3 so the next load more asks for 4 again. Stale failures
                        // and page 1 leave it alone.
                        if (page == pageNumber && page > 1) pageNumber--;
                        if (adapter.getData().size() == 0) mStatusView.showEmpty();
                        // The toast shows the server status message when the failure came from the
                        // status check above.
                        ToastStaticUtils.showShortMessage(t.getMessage());
                    }
                });
    }

    private void closeAnimation() {
        // Each spinner is stopped only if it is running, so both callbacks can call this whatever
        // started the request.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so getList and the rollback in onError both see the page being
        // loaded.
        pageNumber++;
        getList(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the reply replace all loaded data.
        pageNumber = 1;
        getList(pageNumber);
    }
}
