/*
 * Contract for one ranking tab. The view receives the current user's own ranking, the ranking
 * list, or a failure signal, and the presenter interface adds no methods.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.find.info.SelfUserCreditsRanking;
import com.cyrano.zgjsb.bean.find.info.UserCreditsRankingListItem;

import java.util.List;

public interface FindRankingFragmentContract {
    interface View extends BaseView {
        void updateTotalRanking(SelfUserCreditsRanking userCreditsRanking);

        void updateRankingList(List<UserCreditsRankingListItem> list);

        void showFailed();
    }

    interface Presenter extends BasePresenter {

    }
}
