/*
 * Fetches a YearMonthDay result from getHisItemTime and reports it to the view. Status code 100
 * passes the whole object to updateSearchTime; any other status sends its status message to
 * getDateError.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

public class NewspaperPresenter extends BasePresenter<NewspaperContract.View> {

    public NewspaperPresenter(NewspaperContract.View view) {
        attachView(view);
    }

    public void getHisItem() {
        ApiManager.getNewspaperService().getHisItemTime(ParamFactory.getSearchTimeParams())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<YearMonthDay>() {
                    @Override
                    public void onNext(YearMonthDay yearMonthDay) {
                        if (100 == yearMonthDay.getResult().getStatus_info().getStatus_code()) {
                            mRootView.updateSearchTime(yearMonthDay);
                        } else {
                            mRootView.getDateError(yearMonthDay.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request also ends in getDateError, with the throwable's
                        // message, so the view hears of every outcome through one of its two
                        // callbacks.
                        mRootView.getDateError(t.getMessage());
                    }
                });
    }

}
