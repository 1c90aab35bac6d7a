/*
 * Loads one page of news titles for a category and pushes them to the view, replacing on page 1
 * and appending on later pages. ParamsFactory.getArticleArrodi packs the category id, page number
 * and page size into the request. A status code of 100 counts as success. Any other code, or a
 * thrown error, calls failListAdapter with isLoaderMore unchanged.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.prefecture.contract.DynamicChildContract;

import java.util.List;

public class DynamicChildPresenter implements DynamicChildContract.Presenter {
    DynamicChildContract.View view;
    /**
     * Fixed page size of ten, passed as the third request parameter.
     */
    private final int LIMIT = 10;

    public DynamicChildPresenter(DynamicChildContract.View view) {
        this.view = view;
    }


    public void getDynamicChildList(int category_id, final int pagenum, final boolean isLoaderMore) {
        ApiManager.getPrefectureService()
                .getDynamicChildList(ParamsFactory.getArticleArrodi(category_id, pagenum, LIMIT))
                .compose(new ThreadScheduler<DynamicChildResponse>())
                .subscribe(new AdoreSubscriber<DynamicChildResponse>() {
                    @Override
                    public void onNext(DynamicChildResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean>
                                    newspaperNewsTitleBeen = response.getResult().getNewspaper_news_title();
                            // A first page replaces whatever the adapter held, so reloading from
                            // page 1 starts with an empty list.
                            if (pagenum == 1) {
                                view.updateListAdapter(newspaperNewsTitleBeen);
                            } else {
                                // Example: pagenum 2 with total_page_num 2 gives true, and pagenum
                                // 3 with total 2 gives false.
                                boolean isRefresh = pagenum <= response.getResult().getPage_info().getTotal_page_num();
                                view.addListAdapter(newspaperNewsTitleBeen, isRefresh);
                            }
                        } else {
                            view.failListAdapter(isLoaderMore);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.failListAdapter(isLoaderMore);
                    }
                });


    }
}
