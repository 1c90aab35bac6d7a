/*
 * Presenter for the ranking activity that only keeps the View passed in; it makes no service
 * calls.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.find.contract.FindRankingActivityContract;

public class FindRankingActivityPresenter implements FindRankingActivityContract.Presenter{
    private FindRankingActivityContract.View  mView;
    public FindRankingActivityPresenter(FindRankingActivityContract.View mView) {
        this.mView = mView;
    }
}
