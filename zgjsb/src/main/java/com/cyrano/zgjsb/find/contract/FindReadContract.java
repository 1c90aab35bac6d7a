/*
 * Contract for a reading task screen. The view gets reading task info, success or failure (with a
 * message) of getting credits, and a flag to show or hide loading.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.find.ReadCreditsTaskResponse;

public interface FindReadContract {
    interface View extends BaseView {
        void getCreditsSuccess();

        void getCreditsFailed(String msg);

        void updateReadListInfo(ReadCreditsTaskResponse.Result readInfo);
        void showLoading(boolean show);
    }

    interface Presenter extends BasePresenter {

    }
}
