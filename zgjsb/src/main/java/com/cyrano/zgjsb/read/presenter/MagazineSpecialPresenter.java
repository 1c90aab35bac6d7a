/*
 * Loads one magazine special by special id for the current user and gives its info to the view.
 * The request runs through ThreadScheduler and AdoreSubscriber. updateInfo is called only when the
 * status code is 100; other codes and errors produce no view callback here.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.read.MagazineSpecialResponse;
import com.cyrano.zgjsb.read.contract.MagazineSpecialActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class MagazineSpecialPresenter implements MagazineSpecialActivityContract.Presenter {

    private MagazineSpecialActivityContract.View mView;

    public MagazineSpecialPresenter(MagazineSpecialActivityContract.View view) {
        mView = view;
    }

    public void getMagazineSpecialList(String specialId) {
        // Both the current user id and the special id go into the parameters, so the same special
        // can be requested per user.
        ApiManager.getReadService().getMagazineSpecialList(ParamsFactory.getMagazineSpecialList(
                PersonUtil.getCurrentUserId(), specialId))
                .compose(new ThreadScheduler<MagazineSpecialResponse>())
                .subscribe(new AdoreSubscriber<MagazineSpecialResponse>() {
                    @Override
                    public void onNext(MagazineSpecialResponse magazineSpecialResponse) {

                        MagazineSpecialResponse.Result result = magazineSpecialResponse.getResult();

                        // Precondition: result and its StatusInfo are non-null; the special info
                        // itself is forwarded without a null check.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            mView.updateInfo(result.getSpecialInfo());
                        }
                    }
                });
    }
}
