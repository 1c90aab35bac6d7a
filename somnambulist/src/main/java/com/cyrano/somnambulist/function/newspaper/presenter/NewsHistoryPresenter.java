/*
 * Loads the paged list of past newspaper issues for the current user, either the whole history or
 * the results for a search key, and pushes it to the attached view. getDataForHistoryNew always
 * restarts at page 1 and replaces the list. getDataForHistoryNewMore moves to the next page and
 * appends, but only after a first load has set the total page count. Both methods share index,
 * page and data, so refresh and load-more must be called with the same search key, or pages of two
 * different queries end up in one list.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.newspaper.model.HistoryItemListBean;
import com.cyrano.somnambulist.function.newspaper.model.HistoryNewsResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsHistoryPresenter extends BasePresenter<NewsHistoryContract.View> {
    /**
     * Page last requested, counted from 1, and sent to the server as a string through index + "".
     */
    private int index = 1;// 当前加载到的页码
    /**
     * Total pages from the last successful response. It stays 0 until one arrives, which blocks
     * load-more, because index 2 is never <= 0.
     */
    private int page = 0;// 历史报纸的总页数
    /**
     * Page size sent as a string with every request, so each page holds at most 31 items.
     */
    private String pageLimit = "31";// 单页加载 31 条
    /**
     * One list shared by refresh and load-more and handed to the view each time; it is created by
     * the first successful page-1 load.
     */
    private List<HistoryItemListBean> data;

    public NewsHistoryPresenter(NewsHistoryContract.View view) {
        attachView(view);
    }

    /**
     * 首次进入或下拉刷新时加载，默认每页上限31条
     */
    public void getDataForHistoryNew(String searchKey) {
        // Reset before the endpoint is chosen, so both branches request page 1 and later load-more
        // calls count on from here.
        index = 1;
        // A null or empty key selects the plain history endpoint; any other key selects the search
        // endpoint with the same user, page size and page parameters.
        if (TextUtils.isEmpty(searchKey)) {
            ApiManager.getNewspaperService().getHistoryNewsResult(ParamFactory.getNewsHistoryParam(AppInfoManager.getUserId(), pageLimit, index + ""))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                        @Override
                        public void onNext(HistoryNewsResponse historyNewsResponse) {
                            super.onNext(historyNewsResponse);
                            // Only status code 100 updates page and data; any other code leaves
                            // the previous list on screen and just ends the refresh.
                            if (historyNewsResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                page = historyNewsResponse.getResult().getPage_info().getTotal_page_num();
                                if (data == null) {
                                    data = new ArrayList<HistoryItemListBean>();
                                }
                                // The list is cleared rather than replaced, so the view keeps the
                                // same list instance it received earlier.
                                data.clear();
                                data.addAll(historyNewsResponse.getResult().getHistory_item_list());
                                // Only the plain history path passes the publication date of the
                                // first item on the new page along with the list; the search path
                                // calls updateAdapter without it.
                                if (data.isEmpty()) {
                                    mRootView.updateAdapter(data);
                                } else {
                                    String pubDate = historyNewsResponse.getResult().getHistory_item_list().get(0).getPub_date();
                                    mRootView.updateAdapterWithLastedPubDate(data, pubDate);
                                }
                            }
                            // Called on every outcome, success or not, so the view is always told
                            // that the request finished.
                            mRootView.refreshAndLoadFinish();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.refreshAndLoadFinish();
                        }
                    });
        } else {
            ApiManager.getNewspaperService().getSearchHistoryNewsResult(ParamFactory.getSearchHisItemParams(searchKey, AppInfoManager.getUserId(), pageLimit, index + ""))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                        @Override
                        public void onNext(HistoryNewsResponse historyNewsResponse) {
                            if (historyNewsResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                page = historyNewsResponse.getResult().getPage_info().getTotal_page_num();
                                if (data == null) {
                                    data = new ArrayList<HistoryItemListBean>();
                                }
                                data.clear();
                                data.addAll(historyNewsResponse.getResult().getHistory_item_list());
                                mRootView.updateAdapter(data);
                            }
                            mRootView.refreshAndLoadFinish();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.refreshAndLoadFinish();
                        }
                    });
        }

    }

    /**
     * 加载更多(上拉加载) 加载更多历史报纸列表数据
     */
    public void getDataForHistoryNewMore(String searchKey) {
        // 页码加1
        index++;
        // 判断请求的页码，是否小于请求后的返回结果中的最大页码，如不比最大页码小，说明没有更多了，不用再去加载
        if (index <= page) {
            // Example: a first load reports 3 pages, so the next two calls request pages 2 and 3.
            // The call after that makes index 4, which fails the check and only ends the loading
            // state.
            if (TextUtils.isEmpty(searchKey)) {
                ApiManager.getNewspaperService().getHistoryNewsResult(ParamFactory.getNewsHistoryParam(AppInfoManager.getUserId(), pageLimit, index + ""))
                        .compose(new IoMainScheduler<>())
                        .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                            @Override
                            public void onNext(HistoryNewsResponse historyNewsResponse) {
                                if (historyNewsResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                    // page is read again from each response, so if the server's
                                    // total changes, load-more can go further or stop sooner.
                                    page = historyNewsResponse.getResult().getPage_info().getTotal_page_num();
                                    // data is never null here: page only becomes positive in the
                                    // same block that creates data, so index <= page shows that a
                                    // first load succeeded.
                                    data.addAll(historyNewsResponse.getResult().getHistory_item_list());
                                    mRootView.updateAdapter(data);
                                } else {
                                    index--;
                                }
                                mRootView.refreshAndLoadFinish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                index--;
                                mRootView.refreshAndLoadFinish();
                            }
                        });
            } else {
                ApiManager.getNewspaperService().getSearchHistoryNewsResult(ParamFactory.getSearchHisItemParams(searchKey, AppInfoManager.getUserId(), pageLimit, index + ""))
                        .compose(new IoMainScheduler<>())
                        .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                            @Override
                            public void onNext(HistoryNewsResponse historyNewsResponse) {
                                if (historyNewsResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                    page = historyNewsResponse.getResult().getPage_info().getTotal_page_num();
                                    data.addAll(historyNewsResponse.getResult().getHistory_item_list());
                                    mRootView.updateAdapter(data);
                                } else {
                                    index--;
                                }
                                mRootView.refreshAndLoadFinish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                index--;
                                mRootView.refreshAndLoadFinish();
                            }
                        });
            }
        } else {
            // When all pages are loaded the view still gets refreshAndLoadFinish, so its loading
            // state ends without a request.
            mRootView.refreshAndLoadFinish();
        }

    }
}
