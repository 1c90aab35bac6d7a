/*
 * Runs a combined search over articles, magazines and audio as a fixed chain of three requests.
 * The view's loading state is shown once at the start of the article step and hidden only when the
 * audio step finishes. Each step starts the next from both its onNext and its onError, so one
 * failed step does not stop the others. The view gets a list only when a response carries status
 * code 100, and the network layout appears only if the last request fails.
 */
package com.cyrano.zgjsb.search.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.bean.search.SearchArticleResponse;
import com.cyrano.zgjsb.bean.search.SearchAudioResponse;
import com.cyrano.zgjsb.bean.search.SearchMagazineResponse;
import com.cyrano.zgjsb.search.contract.SearchAllContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class SearchAllPresenter implements SearchAllContract.Presenter{

    /**
     * The single view that every step of the chain reports to. It is set once in the constructor.
     */
    private SearchAllContract.View mView;

    public SearchAllPresenter(SearchAllContract.View view) {
        mView = view;
    }

    /**
     * Entry point of the chain. The keyword, pageNum and pageSize values are passed on unchanged
     * to the magazine and audio steps, and pageNum is turned into a string only when the request
     * parameters are built.
     */
    public void getSearchArticleList(final String keyword, final int pageNum, final String pageSize) {
        mView.showLoading();
        ApiManager.getPersonService()
                .getSearchArticleList(ParamsFactory.getSearchArticleList(PersonUtil.getCurrentUserId(), keyword, String.valueOf(pageNum), pageSize))
                .compose(new ThreadScheduler<SearchArticleResponse>())
                .subscribe(new AdoreSubscriber<SearchArticleResponse>() {
                    @Override
                    public void onNext(SearchArticleResponse articleResponse) {
                        SearchArticleResponse.Result result = articleResponse.getResult();
                        // 100 is the success code checked in every response in these presenters.
                        // Any other code leaves the article list untouched, but the chain still
                        // goes on.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<MagazineArticleListItem> magazineArticleList = result.getMagazineArticleList();
                            mView.updateArticleList(magazineArticleList);
                        }
                        // Starting the magazine request only after this response arrives means the
                        // three requests run one after another, not in parallel.
                        getSearchMagazineList(keyword, pageNum, pageSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed article request is passed over without showing an error, and
                        // the chain moves on to magazines.
                        getSearchMagazineList(keyword, pageNum, pageSize);
                    }
                });
    }

    /**
     * When this method is called directly it shows no loading but still ends in hideLoading
     * through the audio step.
     */
    public void getSearchMagazineList(final String keyword, final int pageNum, final String pageSize) {
        ApiManager.getPersonService()
                .getSearchMagazineList(ParamsFactory.getSearchMagazineList(PersonUtil.getCurrentUserId(), keyword, String.valueOf(pageNum), pageSize))
                .compose(new ThreadScheduler<SearchMagazineResponse>())
                .subscribe(new AdoreSubscriber<SearchMagazineResponse>() {
                    @Override
                    public void onNext(SearchMagazineResponse magazineResponse) {
                        SearchMagazineResponse.Result result = magazineResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<MagazineListItem> magazineList = result.getMagazineList();
                            mView.updateMagazineList(magazineList);
                        }
                        // The audio step runs whether or not the magazine status was 100.
                        getSearchAudioList(keyword, pageNum, pageSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getSearchAudioList(keyword, pageNum, pageSize);
                    }
                });
    }

    /**
     * This is the last step of the chain. Both of its outcomes hide the loading state shown at the
     * start of the article step.
     */
    public void getSearchAudioList(String keyword, int pageNum, String pageSize) {
        ApiManager.getPersonService()
                .getSearchAudioList(ParamsFactory.getSearchAudioList(PersonUtil.getCurrentUserId(), keyword, String.valueOf(pageNum), pageSize))
                .compose(new ThreadScheduler<SearchAudioResponse>())
                .subscribe(new AdoreSubscriber<SearchAudioResponse>() {
                    @Override
                    public void onNext(SearchAudioResponse audioResponse) {
                        SearchAudioResponse.Result result = audioResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<AudioListItem> audioList = result.getAudioList();
                            mView.updateAudioList(audioList);

                        }
                        // Loading is hidden even when the status is not 100, so the view never
                        // stays in a loading state after a reply.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Only a failure of this last request shows the network layout. Earlier
                        // failures in the chain do not show it.
                        mView.showNetworkLayout();
                    }
                });
    }
}
