/*
 * Loads the column information for one newspaper item and reports it to the attached view. The
 * constructor attaches the view, so mRootView is set before getNewColumnsInfo can run. That method
 * sends item_id as a request parameter, passes the reply through IoMainScheduler, and ends in
 * exactly one view call: updateColumnsInfo or showMessage.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;

public class ColumnsReadPresenter extends BasePresenter<ColumnsReadContract.View> {
    public ColumnsReadPresenter(ColumnsReadContract.View view) {
        super.attachView(view);
    }


    public void getNewColumnsInfo(final String item_id) {
        ApiManager.getNewspaperService().getMagicColumnsReadNewResult(ParamFactory.getMagicNewsPaperNewParam(item_id))
                .compose(new IoMainScheduler<ColumnsReadColumnsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse columnsResponse) {
                        //请求结果成功
                        if (columnsResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                            // Only status code 100 reaches here; every other code, and every error
                            // in onError below, leads to the same showMessage call, so the view
                            // cannot tell these cases apart.
                            mRootView.updateColumnsInfo(columnsResponse.getResult());
                        } else {
                            mRootView.showMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage();
                    }
                });
    }
}
