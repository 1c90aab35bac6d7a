/*
 * Loads the user credits ranking list for a given ranking type and feeds it to the ranking
 * fragment's view. getUserIntegralRanking sends the current user id and the type through the find
 * service. On status code 100 it updates the list and then the user's own ranking entry, in that
 * order. Any other status code, and any error that reaches onError, calls showFailed instead.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.find.RankingResponse;
import com.cyrano.zgjsb.bean.find.info.UserCreditsRankingListItem;
import com.cyrano.zgjsb.find.contract.FindRankingFragmentContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FindRankingFragmentPresenter implements FindRankingFragmentContract.Presenter {

    private FindRankingFragmentContract.View mView;

    public FindRankingFragmentPresenter(FindRankingFragmentContract.View mView) {
        this.mView = mView;
    }

    /**
     * rankingType is passed unchanged to ParamsFactory.getUserCreditsRanking; this presenter
     * places no limit on its values.
     */
    public void getUserIntegralRanking(int rankingType) {
        ApiManager.getFindService().getUserIntegralRanking(ParamsFactory.getUserCreditsRanking(PersonUtil.getCurrentUserId(),rankingType))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<RankingResponse>() {
                    @Override
                    public void onNext(RankingResponse rankingResponse) {
                        RankingResponse.Result result = rankingResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<UserCreditsRankingListItem> rankingList = result.getUserCreditsRankingList();
                            mView.updateRankingList(rankingList);
                            mView.updateTotalRanking(result.getSelfUserCreditsRanking());
                        } else {
                            mView.showFailed();
                        }
                    }

                    // Overrides the subscriber's error path, so a failed request shows the same
                    // failure state as a non-100 status.
                    @Override
                    public void onError(Throwable e) {
                        mView.showFailed();
                    }
                });
    }
}
