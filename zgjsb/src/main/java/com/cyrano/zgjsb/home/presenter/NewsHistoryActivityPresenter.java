/*
 * Drives a history newspaper list with paging and search, plus a request for date data used in
 * searching. getDataForHistoryNew resets to page 1 and uses the plain history endpoint when params
 * is empty, or the search endpoint otherwise, replacing the list. getDataForHistoryNewMore
 * advances one page of 20 with the same endpoint choice and appends to the list. Both paths share
 * the paging fields, so a follow-up call needs the same params as the first load. getHisItem is
 * independent and reports either the date data or an error message.
 */
package com.cyrano.zgjsb.home.presenter;

import android.text.TextUtils;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.HistoryNewsResponse;
import com.cyrano.zgjsb.bean.home.info.HistoryItemListBean;
import com.cyrano.zgjsb.datepicker.entity.YearMonthDay;
import com.cyrano.zgjsb.home.contract.NewsHistoryActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsHistoryActivityPresenter implements NewsHistoryActivityContract.Presenter {
    private NewsHistoryActivityContract.View view;
    /**
     * Total pages from the latest successful response. While it is still 0,
     * getDataForHistoryNewMore sends nothing, because no index can be at most 0.
     */
    private int page = 0;
    /**
     * Last page requested, counted from 1; advanced before a follow-up request and rolled back
     * when that request fails.
     */
    private int index = 1;
    /**
     * List passed to the view; a first load clears and refills it, and follow-up loads append to
     * it.
     */
    private List<HistoryItemListBean> data;

    public NewsHistoryActivityPresenter(NewsHistoryActivityContract.View view) {
        this.view = view;
    }

    /**
     * Starts over: index is set to 1 before the request is built, so the first page is always
     * requested.
     */
    @Override
    public void getDataForHistoryNew(String params) {
        index = 1;

        // TextUtils.isEmpty treats null and "" alike, so either one means an unfiltered history
        // load.
        if (TextUtils.isEmpty(params))
            ApiManager.getHomeService().getHistoryNewsResult(ParamsFactory.getNewsHistoryParam(PersonUtil.getCurrentUserId(), "20",
                    index + ""))
                    .compose(new ThreadScheduler<HistoryNewsResponse>())
                    .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                        @Override
                        public void onNext(HistoryNewsResponse response) {
                            if (response.getResult().getStatus_info().getStatusCode() == 100) {
                                page = response.getResult().getPage_info().getTotalPageNum();
                                // The list is created once and then reused; clear drops the
                                // previous query's items before the new first page is added.
                                if (data == null)
                                    data = new ArrayList<>();
                                data.clear();
                                data.addAll(response.getResult().getHistory_item_list());
                                view.updataAdapter(data);
                            }
                        }
                    });
        else {
            // Search variant: sends the params text with the user id, the same page size "20" and
            // page 1.
            ApiManager.getHomeService().getSearchHistoryNewsResult(ParamsFactory.getSearchHisItemParams(params, PersonUtil.getCurrentUserId(), "20",
                    index + ""))
                    .compose(new ThreadScheduler<HistoryNewsResponse>())
                    .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                        @Override
                        public void onNext(HistoryNewsResponse response) {
                            if (response.getResult().getStatus_info().getStatusCode() == 100) {
                                page = response.getResult().getPage_info().getTotalPageNum();
                                if (data == null)
                                    data = new ArrayList<>();
                                data.clear();
                                data.addAll(response.getResult().getHistory_item_list());
                                view.updataAdapter(data);
                            }
                        }
                    });
        }


    }

    /**
     * With page at 3 and index at 3, the increment makes index 4, the check fails, and no request
     * is sent.
     */
    @Override
    public void getDataForHistoryNewMore(String params) {
        index++;

        if (index <= page) {
            if (TextUtils.isEmpty(params))
                ApiManager.getHomeService().getHistoryNewsResult(ParamsFactory.getNewsHistoryParam(PersonUtil.getCurrentUserId(), "20",
                        index + ""))
                        .compose(new ThreadScheduler<HistoryNewsResponse>())
                        .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                            @Override
                            public void onNext(HistoryNewsResponse response) {
                                // Status 100 appends the page and refreshes the total page count;
                                // any other code rolls index back so the next call retries the
                                // same page.
                                if (response.getResult().getStatus_info().getStatusCode() == 100) {

                                    page = response.getResult().getPage_info().getTotalPageNum();

                                    // Reaching here requires page > 0, which only a successful
                                    // first load sets, and that load also created the list being
                                    // appended to.
                                    data.addAll(response.getResult().getHistory_item_list());
                                    view.updataAdapter(data);
                                } else index--;
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Rolls the page back, then hands the error to the base
                                // subscriber.
                                index--;
                                super.onError(t);
                            }
                        });
            else
                ApiManager.getHomeService().getSearchHistoryNewsResult(ParamsFactory.getSearchHisItemParams(params, PersonUtil.getCurrentUserId(), "20",
                        index + ""))
                        .compose(new ThreadScheduler<HistoryNewsResponse>())
                        .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                            @Override
                            public void onNext(HistoryNewsResponse response) {
                                // Same handling as the unfiltered branch: append on 100, otherwise
                                // undo the page advance.
                                if (response.getResult().getStatus_info().getStatusCode() == 100) {

                                    page = response.getResult().getPage_info().getTotalPageNum();

                                    data.addAll(response.getResult().getHistory_item_list());
                                    view.updataAdapter(data);
                                } else index--;
                            }

                            @Override
                            public void onError(Throwable t) {
                                index--;
                                super.onError(t);
                            }
                        });
        }

    }

    /**
     * Requests date data with the fixed arguments "1" and "100" and passes the response on whole;
     * both success and failure reach the view.
     */
    @Override
    public void getHisItem() {
        ApiManager.getHomeService().getHisItemTime(ParamsFactory.getSearchTimeParams("1", "100"))
                .compose(new ThreadScheduler<YearMonthDay>())
                .subscribe(new AdoreSubscriber<YearMonthDay>() {
                    @Override
                    public void onNext(YearMonthDay response) {
                        // This response type names its code getStatus_code, but the rule is the
                        // same: 100 passes the whole response to updateSearchTime, and any other
                        // code sends the server's status message to getDateError.
                        if (100 == response.getResult().getStatus_info().getStatus_code()) {

                            view.updateSearchTime(response);
                        } else {
                            view.getDateError(response.getResult().getStatus_info().getStatus_message());
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request uses the same error callback with the throwable's
                        // message, which Throwable allows to be null.
                        view.getDateError(t.getMessage());
                    }
                });
    }

}
