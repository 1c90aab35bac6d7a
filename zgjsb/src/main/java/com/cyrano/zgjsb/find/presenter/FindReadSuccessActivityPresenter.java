/*
 * Loads a list of magazine column details and passes it to the read-success activity's view. The
 * request uses the fixed parameters "480" and "1" from ParamsFactory.getMagazineList, so every
 * call asks for the same data, and no user id is sent.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.find.MagazinePushResponse;
import com.cyrano.zgjsb.find.contract.FindReadSuccessActivityContract;

import java.util.List;

public class FindReadSuccessActivityPresenter implements FindReadSuccessActivityContract.Presenter{
    private FindReadSuccessActivityContract.View  mView;

    public FindReadSuccessActivityPresenter(FindReadSuccessActivityContract.View mView) {
        this.mView = mView;
    }

    public void getMagazinePushList() {
        ApiManager.getFindService().getMagazinePushList(ParamsFactory.getMagazineList("480","1"))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<MagazinePushResponse>() {
                    @Override
                    public void onNext(MagazinePushResponse magazinePushResponse) {
                        MagazinePushResponse.Result result = magazinePushResponse.getResult();
                        // Only status code 100 reaches the view. The list is read from the
                        // ColumnInfo nested in the result, so getColumnInfo must be non-null on
                        // that path.
                        if(result.getStatusInfo().getStatusCode() == 100){
                            List<MagazinePushResponse.Result.ColumnInfo.ColumnDetail> columnDetailList = result.getColumnInfo().getColumndetail();
                            mView.updateMagazineList(columnDetailList);
                        }
                    }
                });
    }
}
