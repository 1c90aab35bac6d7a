/*
 * Fetches one page of magazine search results for the current user and passes them to a view. When
 * the status code is 100, the view gets the magazines and their page info. Any other status clears
 * the list. An error clears the list and shows the network layout. Loading is hidden on every
 * path, and showing it is left outside this presenter.
 */
package com.cyrano.zgjsb.search.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.bean.search.SearchMagazineResponse;
import com.cyrano.zgjsb.search.contract.SearchMagazineContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 描述：杂志搜索列表
 */

public class SearchMagazinePresenter implements SearchMagazineContract.Presenter {

    /**
     * The view that receives the magazine results. It is set once in the constructor.
     */
    private SearchMagazineContract.View mView;

    public SearchMagazinePresenter(SearchMagazineContract.View view) {
        mView = view;
    }

    /**
     * 获取搜索杂志列表
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     */
    public void getSearchMagazineList(String keyword, int pageNum, String pageSize) {
        // Each call sends its own request. Nothing in this presenter cancels or orders overlapping
        // requests, so replies update the view in whatever order they arrive.
        ApiManager.getPersonService()
                .getSearchMagazineList(ParamsFactory.getSearchMagazineList(PersonUtil.getCurrentUserId(), keyword, String.valueOf(pageNum), pageSize))
                .compose(new ThreadScheduler<SearchMagazineResponse>())
                .subscribe(new AdoreSubscriber<SearchMagazineResponse>() {
                    @Override
                    public void onNext(SearchMagazineResponse magazineResponse) {
                        SearchMagazineResponse.Result result = magazineResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<MagazineListItem> magazineList = result.getMagazineList();
                            PageInfo pageInfo = result.getPageInfo();
                            // The page info comes from the same result as the list, so the two
                            // always describe the same page.
                            mView.updateMagazineList(magazineList,pageInfo);
                        } else {
                            // A non-100 status empties the shown magazines instead of keeping a
                            // stale page.
                            mView.clearMagazineList();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearMagazineList();
                        mView.hideLoading();
                        // The network layout is shown only after the list has been cleared and
                        // loading has been hidden.
                        mView.showNetworkLayout();
                    }
                });
    }
}
