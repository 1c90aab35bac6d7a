/*
 * Fetches one page of newspaper-style article titles for a category and passes it to the view. A
 * single request goes through the prefecture service on ThreadScheduler threads and is resolved in
 * onNext. Status code 100 means data: page 1 replaces the list, and later pages append with a
 * load-more flag. Any other code reports failure using the caller's load-more flag. No page
 * counter is kept here, so the caller must supply and track the page number.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.prefecture.contract.NewspaperStyleContract;

import java.util.List;

/**
 * 报纸样式
 */

public class NewspaperStylePresenter implements NewspaperStyleContract.Presenter {
    NewspaperStyleContract.View view;
    /**
     * Page size sent with every request.
     */
    private final int LIMIT = 10;

    public NewspaperStylePresenter(NewspaperStyleContract.View view) {
        this.view = view;
    }

    public void getNewspaperStyleList(int category_id, final int pagenum,
                                      final boolean isLoaderMore) {
        ApiManager.getPrefectureService().getDynamicChildList(
                ParamsFactory.getArticleArrodi(category_id, pagenum, LIMIT))
                .compose(new ThreadScheduler<DynamicChildResponse>())
                .subscribe(new AdoreSubscriber<DynamicChildResponse>() {

                    @Override
                    public void onNext(DynamicChildResponse dynamicChildResponse) {
                        if (dynamicChildResponse.getResult().getStatus_info().getStatus_code() == 100) {//有数据
                            List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen
                                    = dynamicChildResponse.getResult().getNewspaper_news_title();
                            if (pagenum == 1) {
                                view.updateListAdapter(newspaperNewsTitleBeen);
                            } else {
                                // Compares the requested page with the server's total, e.g. page 3
                                // of 3 gives true, page 4 of 3 gives false.
                                boolean canLoadMore = pagenum
                                        <= dynamicChildResponse.getResult().getPage_info().getTotal_page_num();
                                view.addListAdapter(newspaperNewsTitleBeen, canLoadMore);
                            }
                        } else {//无数据
                            view.failListAdapter(isLoaderMore);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base subscriber's handling; the view gets no
                        // callback from here.
                        super.onError(e);
                    }
                });
    }
}
