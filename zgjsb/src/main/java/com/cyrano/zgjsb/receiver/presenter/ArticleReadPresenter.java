/*
 * Fetches one article's details over the network and hands them to the view given at construction.
 * getDataFromNet uses its selector to pick the home, person or read service, then composes the
 * request with ThreadScheduler. In each branch the subscriber unwraps the result and calls the
 * matching load method on the view, but only when the status code is 100. Nothing is returned to
 * the caller, and onNext is the only subscriber method overridden here.
 */
package com.cyrano.zgjsb.receiver.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.NewsPaperArticleResponse;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.read.MagazineArticleResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.bean.receiver.DynamicArticleResponse;
import com.cyrano.zgjsb.bean.receiver.info.DynamicArticleInfo;
import com.cyrano.zgjsb.receiver.contract.ArticleReadContract;

public class ArticleReadPresenter implements ArticleReadContract.Presenter {
    private ArticleReadContract.View mView;

    public ArticleReadPresenter(ArticleReadContract.View view) {
        mView = view;
    }

    /**
     * Selector values: 0 requests a newspaper article and 2 a dynamic article; every other value,
     * including 1 and negatives, requests a magazine article. The method returns at once, and the
     * view is called later from the subscriber.
     */
    public void getDataFromNet(int which, String articleId) {
        if (which == 0) {
            ApiManager.getHomeService().getNewspaperItemArticleInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                    .compose(new ThreadScheduler<NewsPaperArticleResponse>())
                    .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                        @Override
                        public void onNext(NewsPaperArticleResponse response) {
                            NewsPaperArticleResponse.ResultBean result = response.getResult();
                            // Any status code other than 100 stops here, so the view gets no
                            // callback for that request. The same rule holds in all three
                            // branches.
                            if (result.getStatus_info().getStatusCode() == 100) {
                                NewspaperArticleInfo articleInfo = result.getNewspaper_article_info();
                                mView.loadArticleInfo(articleInfo);
                            }
                        }
                    });
        } else if (which == 2) {
            // The dynamic branch builds its parameters with the same factory method as the
            // newspaper branch but sends them to the person service.
            ApiManager.getPersonService().getDynamicArticleInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                    .compose(new ThreadScheduler<DynamicArticleResponse>())
                    .subscribe(new AdoreSubscriber<DynamicArticleResponse>() {
                        @Override
                        public void onNext(DynamicArticleResponse response) {
                            DynamicArticleResponse.Result result = response.getResult();
                            if (result.getStatusInfo().getStatusCode() == 100) {
                                DynamicArticleInfo dynamicArticleInfo = result.getDynamicArticleInfo();
                                mView.loadDynamicArticleInfo(dynamicArticleInfo);
                            }
                        }
                    });
        } else {
            // Only the magazine branch builds its parameters with a different factory method than
            // the other two branches.
            ApiManager.getReadService().
                    getMagazineItemArticleInfo(ParamsFactory.getMagazineArticlesReadParamInfoApi(articleId))
                    .compose(new ThreadScheduler<MagazineArticleResponse>())
                    .subscribe(new AdoreSubscriber<MagazineArticleResponse>() {
                        @Override
                        public void onNext(MagazineArticleResponse response) {
                            MagazineArticleResponse.Result result = response.getResult();
                            if (result.getStatusInfo().getStatusCode() == 100) {
                                MagazineArticleInfo articleInfo = result.getMagazineArticleInfo();
                                mView.loadMagazineArticleInfo(articleInfo);
                            }
                        }
                    });
        }
    }
}
