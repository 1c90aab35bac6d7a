/*
 * Fetches one page of discussion items from the prefecture service and passes them to the view.
 * Page 1 replaces the list and later pages are appended. A non-100 status and a request error both
 * call view.failListAdapter with the caller's load-more flag, so the view can tell which kind of
 * load failed.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.DiscussResponse;
import com.cyrano.zgjsb.prefecture.contract.DiscussContract;

import java.util.List;

public class DiscussPresenter implements DiscussContract.Presenter {

    /**
     * Page size sent with every request.
     */
    final int LIMIT = 10;
    DiscussContract.View view;

    public DiscussPresenter(DiscussContract.View view){
        this.view = view;
    }

    /**
     * pagenum counts from 1. Page 1 goes to updateListAdapter and any other page goes to
     * addListAdapter.
     */
    public void getDiscussList(final int pagenum, final boolean isLoaderMore) {
        ApiManager.getPrefectureService()
                .getDiscussList(ParamsFactory.getDiscussListParams(pagenum, 3,
                        LIMIT))
                .compose(new ThreadScheduler<DiscussResponse>())
                .subscribe(new AdoreSubscriber<DiscussResponse>() {
                    @Override
                    public void onNext(DiscussResponse response) {
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            List<DiscussResponse.ResultBean.NewspaperListBean> newspaper_list
                                    = response.getResult().getNewspaper_list();
                            if(pagenum==1){
                                view.updateListAdapter(newspaper_list);
                            }else {
                                // Example: page 3 of a 5-page result gives true, and page 6 of 5
                                // gives false. The flag is handed to the view together with the
                                // appended items.
                                boolean isRefresh = pagenum<=response.getResult().getPage_info().getTotal_page_num();
                                view.addListAdapter(newspaper_list, isRefresh);
                            }
                        }else{
                            view.failListAdapter(isLoaderMore);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the base subscriber's handling still
                        // happens before the view is told.
                        super.onError(t);
                        view.failListAdapter(isLoaderMore);
                    }
                });
    }
}
