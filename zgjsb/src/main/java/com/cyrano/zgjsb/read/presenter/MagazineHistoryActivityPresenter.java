/*
 * Fetches the list of past issues for one magazine by magazine id and passes it to the view. The
 * single request goes through ThreadScheduler and AdoreSubscriber. updateHistoryItemListItem is
 * called only when the status code is 100 and the list has at least one item.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.MagazineHistoryResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineHistoryListItem;
import com.cyrano.zgjsb.read.contract.MagazineHistoryActivityContract;

import java.util.List;

public class MagazineHistoryActivityPresenter implements MagazineHistoryActivityContract.Presenter {
    private MagazineHistoryActivityContract.View mView;
    public MagazineHistoryActivityPresenter(MagazineHistoryActivityContract.View view) {
        mView = view;
    }

    @Override
    public void getMagazineHistory(String magazineId) {
        ApiManager.getReadService().getMagazineHistory(ParamsFactory.getMagazineHistory(magazineId))
                .compose(new ThreadScheduler<MagazineHistoryResponse>())
                .subscribe(new AdoreSubscriber<MagazineHistoryResponse>() {
                    @Override
                    public void onNext(MagazineHistoryResponse historyResponse) {
                        // Status and list are both read before the check, so a null result throws
                        // whatever the status. An empty or null list, a non-100 status, or a
                        // stream error gives no view callback from this presenter.
                        StatusInfo statusInfo = historyResponse.getResult().getStatusInfo();
                        List<MagazineHistoryListItem> historyItemList = historyResponse.getResult().getHistoryItemList();
                        if (statusInfo.getStatusCode() == 100) {
                            if (historyItemList != null && historyItemList.size() > 0) {
                                mView.updateHistoryItemListItem(historyItemList);
                            }
                        }
                    }
                });
    }


}
