/*
 * Presenter that loads newspaper dates and issue lists through ApiManager and reports them to the
 * attached MagicNewspaperContract.View. Each request runs through IoMainScheduler and an
 * AdoreSubscriber, and a status code of 100 in the response is taken as success. Results are
 * delivered to mRootView as a date range, an error message, or the item id of the first issue
 * returned.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

import java.util.List;

public class MagicNewspaperPresenter extends BasePresenter<MagicNewspaperContract.View> {

    public MagicNewspaperPresenter(MagicNewspaperContract.View view) {
        // The view is attached at construction, so mRootView is set before any request is made.
        attachView(view);
    }

    public void getHisItem() {
        ApiManager.getNewspaperService().getHisItemTime(ParamFactory.getSearchTimeParams())
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<YearMonthDay>() {
            @Override
            public void onNext(YearMonthDay str) {
                // Non-100 responses send the server's status message to getDateError; a failed
                // request sends the exception message there too.
                if (100 == str.getResult().getStatus_info().getStatus_code()) {
                    mRootView.updateSearchTime(str);
                } else {
                    mRootView.getDateError(str.getResult().getStatus_info().getStatus_message());
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.getDateError(e.getMessage());
            }
        });
    }

    /**
     * 未指定年份时查询近期报纸，否则按年份查询，并展示返回的第一期报纸。
     * @param year 当前查询年份
     */
    public void getDataForHistoryNew(String year) {
        if (TextUtils.isEmpty(year)) {
            // The recent-issue branch has no onError override, so its failures go to
            // AdoreSubscriber's own handling; only the year branch shows a toast.
            ApiManager.getNewspaperService().getMagicHistoryNewsResult(ParamFactory.getMagicSearchTimeParams("31", "1"))
                    .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<MagicHistoryNewsResponse>() {
                @Override
                public void onNext(MagicHistoryNewsResponse hisRsp) {
                    super.onNext(hisRsp);
                    if (hisRsp.getResult().getStatusInfo().getStatus_code() == 100) {
                        hisRsp.getResult().getPageInfo().getTotal_page_num();
                        List<HistoryItemListBean> list = hisRsp.getResult().getHistoryItemList();
                        if (list != null && list.size() > 0) {
                            // Only the first entry is used, and its item id is what the view
                            // receives; an empty or null list sends nothing.
                            String listTitle = list.get(0).getItem_id();
                            mRootView.updateNewspaperAll(listTitle);
                        }
                    }
                }
            });
        } else {
            ApiManager.getNewspaperService().getMagicSearchHistoryNewsResult(ParamFactory.getSearchHisItemParams(year, "31", "1"))
                    .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<MagicHistoryNewsResponse>() {
                @Override
                public void onNext(MagicHistoryNewsResponse hisRsp) {
                    if (hisRsp.getResult().getStatusInfo().getStatus_code() == 100) {
                        List<HistoryItemListBean> list = hisRsp.getResult().getHistoryItemList();
                        if (list != null && list.size() > 0) {
                            String listTitle = list.get(0).getItem_id();
                            mRootView.updateNewspaperAll(listTitle);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Shows the exception message as a toast after the base handling runs.
                    ToastUtils.showShort(e.getMessage());
                }
            });
        }
    }
}
