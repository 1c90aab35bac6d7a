/*
 * Defines the subscription home tab: one presenter call loads a user's page of data, and the view
 * receives a top list of accounts and a paged daily list, with follow updates addressed by list
 * position.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;

import java.util.List;

public interface NewsSubscribeFragmentContract {
    interface Presenter extends IPresenter<NewsSubscribeFragmentContract.View>{
        void getAttentionHomeData(String userId, int page);
    }

    interface View extends IBaseView {
        void updateTopList(List<SubscribeListResult.OfficialListBean> officialData);

        void getDataError();

        /**
         * Both follow-status callbacks take a list position, so the view's lists must stay in the
         * order they were delivered.
         */
        void updateMemberFollowStatus(int position);

        void updateDailyList(int page, List<SubscribeArticleDailyListResult.OfficialListBean> officialRecommendListBeans,
                             PageInfo pageInfo);

        void updateMemberTopFollowStatus(int position);

        void closeAnimation();
    }
}
