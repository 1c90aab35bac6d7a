/*
 * Fetches one page of article search results for the current user and passes them to a view. On
 * status 100 the view gets the articles together with their page info. On any other status or on
 * an error the view's list is cleared. Both outcomes end by hiding the loading state, which this
 * presenter never shows itself.
 */
package com.cyrano.zgjsb.search.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.search.SearchArticleResponse;
import com.cyrano.zgjsb.search.contract.SearchArticleContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 描述：文章搜索列表
 */

public class SearchArticlePresenter implements SearchArticleContract.Presenter {

    /**
     * The view that gets the results. It is set once in the constructor.
     */
    private SearchArticleContract.View mView;

    public SearchArticlePresenter(SearchArticleContract.View view) {
        mView = view;
    }

    /**
     * 获取搜索文章列表
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     */
    public void getSearchArticleList(String keyword, int pageNum, String pageSize) {
        // The user id comes from PersonUtil on each call, so every request reflects whoever is
        // signed in at that moment.
        ApiManager.getPersonService()
                .getSearchArticleList(ParamsFactory.getSearchArticleList(PersonUtil.getCurrentUserId(), keyword, String.valueOf(pageNum), pageSize))
                .compose(new ThreadScheduler<SearchArticleResponse>())
                .subscribe(new AdoreSubscriber<SearchArticleResponse>() {
                    @Override
                    public void onNext(SearchArticleResponse articleResponse) {
                        SearchArticleResponse.Result result = articleResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<MagazineArticleListItem> magazineArticleList = result.getMagazineArticleList();
                            PageInfo pageInfo = result.getPageInfo();
                            // The page info is passed along with the list so that the view can
                            // handle paging.
                            mView.updateArticleList(magazineArticleList,pageInfo);
                        } else {
                            // A non-100 status clears the shown articles instead of keeping
                            // results from an earlier search.
                            mView.clearArticleList();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearArticleList();
                        mView.hideLoading();
                        // A failed request empties the list first and then shows the network
                        // layout in place of the results.
                        mView.showNetworkLayout();
                    }
                });
    }
}
