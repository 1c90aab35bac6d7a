/*
 * Loads the page list of a newspaper issue for the news reading screen, either for a given item id
 * or for the newest issue of the current user. It sends the same requests and handles the same
 * response type as ColumnsReadActivityPresenter; only the view callback differs, updateNewsInfo. A
 * status code of 100 forwards the page list; any other code makes no view call, so the screen
 * keeps whatever it showed before.
 */
package com.cyrano.zgjsb.home.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.ColumnsReadColumnsResponse;
import com.cyrano.zgjsb.home.contract.NewsReadActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class NewsReadActivityPresenter implements NewsReadActivityContract.Presenter {
    private NewsReadActivityContract.View view;


    public NewsReadActivityPresenter(NewsReadActivityContract.View view) {
        this.view = view;
    }

    /**
     * item_id selects the issue; the user id is taken from PersonUtil each time the request is
     * built.
     */
    @Override
    public void getNewsInfo(String item_id) {
        ApiManager.getHomeService().getColumnsReadResult(ParamsFactory.getNewsPaperParam(PersonUtil.getCurrentUserId(), item_id))
                .compose(new ThreadScheduler<ColumnsReadColumnsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse response) {
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            view.updateNewsInfo(response.getResult().getPage_list_info());
                        }
                    }
                });
    }

    /**
     * Sends only the user id, to the newest-issue endpoint; the result goes through the same view
     * callback as getNewsInfo.
     */
    @Override
    public void getNewsNewInfo() {
        ApiManager.getHomeService().getColumnsReadNewResult(ParamsFactory.getNewsPaperNewParam(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<ColumnsReadColumnsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse response) {
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            view.updateNewsInfo(response.getResult().getPage_list_info());


                        }
                    }
                });
    }
}
