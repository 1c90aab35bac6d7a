/*
 * Sends an apply request for a group id and reports the result to the view. ParamsFactory builds
 * the parameters, and the call runs on ThreadScheduler threads. Status 100 triggers the success
 * callback, and any other status triggers the failure callback. onError is not overridden, so
 * network errors get only AdoreSubscriber's default handling and neither view callback runs.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.WaitingApplyResponse;
import com.cyrano.zgjsb.prefecture.contract.WaitingApplyContract;

/**
 *待申请
 *
 */

public class WaitingApplyPresenter implements WaitingApplyContract.Presenter {
    WaitingApplyContract.View view;

    public WaitingApplyPresenter(WaitingApplyContract.View view) {
        this.view = view;
    }

    public void setWaitingApplyRequest(final int group_id) {
        ApiManager.getPrefectureService().setWaitingApplyRequest(
                ParamsFactory.getApplyCommun(group_id))
                .compose(new ThreadScheduler<WaitingApplyResponse>())
                .subscribe(new AdoreSubscriber<WaitingApplyResponse>() {
                    @Override
                    public void onNext(WaitingApplyResponse waitingApplyResponse) {
                        // Success depends only on the status code; the response body is not passed
                        // on.
                        if (waitingApplyResponse.getResult().getStatus_info().getStatus_code() == 100) {//获取数据成功
                            view.getWaitingApplySuccess();
                        } else {
                            view.getWaitingApplyFail();
                        }
                    }
                });
    }
}
