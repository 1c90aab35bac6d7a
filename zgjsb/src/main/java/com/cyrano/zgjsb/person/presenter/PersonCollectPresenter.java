/*
 * Loads the current user's saved articles page by page and removes single saved entries. List
 * results go to the view with their paging info; status 338 is reported through LoadingOutTime.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonCollectResponse;
import com.cyrano.zgjsb.bean.person.info.ArticleCollectInfo;
import com.cyrano.zgjsb.bean.read.CollectionResponse;
import com.cyrano.zgjsb.person.contract.PersonCollectContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class PersonCollectPresenter implements PersonCollectContract.Presenter {

    private PersonCollectContract.View mView;

    public PersonCollectPresenter(PersonCollectContract.View view) {
        mView = view;
    }

    /**
     * showLoading runs before the request, and hideLoading runs after every response and on error,
     * so the loading state is always cleared. Status 100 hands the article list and page info to
     * updateFavoritesList, and 338 calls LoadingOutTime. Any other status only hides the loading
     * state. The page number is sent as a string, so 2 becomes "2".
     */
    public void getPersonCollectList(int currentPage) {
        mView.showLoading();
        ApiManager
                .getPersonService()
                .getPersonCollectList(ParamsFactory.getPersonCollectListParam(PersonUtil.getCurrentUserId(), String.valueOf(currentPage)))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<PersonCollectResponse>() {
                    @Override
                    public void onNext(PersonCollectResponse response) {
                        PersonCollectResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<ArticleCollectInfo> articleCollectInfos = result.getArticleList();
                            PageInfo pageInfo = result.getPageInfo();
                            mView.updateFavoritesList(articleCollectInfos, pageInfo);
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            mView.LoadingOutTime();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Removal goes through the read service's collect endpoint, with the collect id, the fixed
     * argument "2" and the article's class type.
     */
    public void doPersonDeleteCollect(String collectId, String article_classType) {
        ApiManager
                .getReadService()
                .doMagazineArticleCollect(ParamsFactory.getArticleCollect(PersonUtil.getCurrentUserId(), collectId, "2", article_classType))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<CollectionResponse>() {
                    @Override
                    public void onNext(CollectionResponse response) {
                        CollectionResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {

                        }
                    }
                });
    }
}
