/*
 * Fetches one page of audio search results for the current user and passes them to a view. If the
 * status code is 100, the view receives the audio list with its page info. Any other code clears
 * the list. An error clears the list and also shows the network layout. Loading is hidden after
 * every outcome.
 */
package com.cyrano.zgjsb.search.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.search.SearchAudioResponse;
import com.cyrano.zgjsb.search.contract.SearchAudioContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 描述：音频搜索列表
 */

public class SearchAudioPresenter implements SearchAudioContract.Presenter{

    /**
     * The view that receives the audio results. It is set once in the constructor.
     */
    private SearchAudioContract.View mView;

    public SearchAudioPresenter(SearchAudioContract.View view) {
        mView = view;
    }

    /**
     * pageNum is turned into a string for the request parameters, while pageSize is passed on as
     * given.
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
                            PageInfo pageInfo = result.getPageInfo();
                            mView.updateAudioList(audioList,pageInfo);

                        } else {
                            // A non-100 status clears the list rather than leaving results from an
                            // earlier keyword on screen.
                            mView.clearAudioList();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearAudioList();
                        mView.hideLoading();
                        // The network layout is shown only on a request error, not on a non-100
                        // status.
                        mView.showNetworkLayout();
                    }
                });
    }
}
