/*
 * Declares a view that receives batches of subscription items with PageInfo, an empty-state signal
 * and loading, hidden and timeout signals; the presenter adds nothing.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.info.UserSubscribeListItem;

import java.util.List;

public interface PersonSubscribeContract {
    interface View extends BaseView {

        void updateSubscribeList(List<UserSubscribeListItem> articleListItemList, PageInfo pageInfo);

        void showEmptyView();

        void showLoading();

        void hideLoading();

        void LoadingOutTime();
    }

    interface Presenter extends BasePresenter {

    }
}
