/*
 * Fetches the article list for one page of a newspaper item and hands it to the fragment's view.
 * getColumnsNewsInfo builds the request from the current user id, the item id and the page id,
 * then sends it through the home service. Only a result with status code 100 reaches
 * view.showView.
 */
package com.cyrano.zgjsb.home.presenter;

import android.util.Log;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.ColumnsReadNewsResponse;
import com.cyrano.zgjsb.home.contract.ColumnsFragmentContract;
import com.cyrano.zgjsb.utils.PersonUtil;

/**
 * 报纸阅读中栏目
 */

public class ColumnsFragmentPresenter implements ColumnsFragmentContract.Presenter {
    /**
     * View given at construction; every result callback writes to it, so it has to stay usable
     * while a request is in flight.
     */
    private ColumnsFragmentContract.View view;

    public ColumnsFragmentPresenter(ColumnsFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getColumnsNewsInfo(final String item_id, String page_id) {
        Log.e("aaaaaaaaa", page_id+"");
        ApiManager.getHomeService().getColumnsNewsResult(ParamsFactory.getZgbxbLayoutListInfo(PersonUtil.getCurrentUserId(),
                item_id,page_id))
                .compose(new ThreadScheduler<ColumnsReadNewsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadNewsResponse>() {
                    @Override
                    public void onNext(ColumnsReadNewsResponse response) {
                        // Any status code other than 100 is dropped here, so the view gets no call
                        // for that response.
                        if(response.getResult().getStatus_info().getStatusCode()== 100){
                            response.getResult().getNewspaper_article_list();
                            view.showView(response.getResult().getNewspaper_article_list());
                        }
                    }
                });
    }


}
