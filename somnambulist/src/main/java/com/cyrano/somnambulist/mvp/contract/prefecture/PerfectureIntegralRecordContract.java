/*
 * Pairs a credits record view with a presenter that loads account info and detail pages through
 * initData and loadMore, and exposes getTotalPage; the view receives account data, a numbered page
 * of detail entries, a loadEnd signal or a plain message.
 */
package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.UserCreditDetailsListResult;
import com.cyrano.somnambulist.function.bean.UserCreditsAccountInfoResult;

import java.util.List;

/**
 * 奖励记录界面
 */

public interface PerfectureIntegralRecordContract {

    interface View extends IBaseView {

        void updateView(UserCreditsAccountInfoResult.UserCreditsAccountInfoBean user_info);

        void updateView(int page, List<UserCreditDetailsListResult.CreditsDetailListBean> creditsDetailList);

        void loadEnd();

        void showMessage(String message);
    }

    interface Presenter extends IPresenter<View> {

        void initData();

        void loadMore();

        int getTotalPage();
    }
}
