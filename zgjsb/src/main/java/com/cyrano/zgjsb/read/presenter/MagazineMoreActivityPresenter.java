/*
 * Loads the magazine category list for the current user and hands it to the view's updateTabs. The
 * request is built from PersonUtil's current user id and logged before it is sent. Only a status
 * code of 100 reaches the view.
 */
package com.cyrano.zgjsb.read.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.read.contract.MagazineMoreActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class MagazineMoreActivityPresenter implements MagazineMoreActivityContract.Presenter {

    private MagazineMoreActivityContract.View mView;

    public MagazineMoreActivityPresenter(MagazineMoreActivityContract.View view) {
        mView = view;
    }


    public void getAllData() {
        LogUtils.e(ParamsFactory.getMagazineAllData(PersonUtil.getCurrentUserId()));
        ApiManager.getReadService().getMagazineAllData(ParamsFactory.getMagazineAllData(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<ReadResponse>())
                .subscribe(new AdoreSubscriber<ReadResponse>() {
                    @Override
                    public void onNext(ReadResponse readResponse) {
                        ReadResponse.Result result = readResponse.getResult();
                        // A non-100 status or a stream error leaves the tabs as they were, because
                        // there is no failure callback.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<ReadResponse.Result.MagazineClassItemResult>  magazineClassItemResult = result.getMagazineClassItemResult();
                            // The category list is passed as it is, so the view may receive null
                            // or an empty list.
                            mView.updateTabs(magazineClassItemResult);
                        }
                    }
                });
    }
}
