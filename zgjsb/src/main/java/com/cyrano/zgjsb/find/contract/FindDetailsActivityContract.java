/*
 * Screen contract for a paged credits detail list. The view receives list items with page info and
 * shows or hides loading and network-error states. The presenter declares no methods.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsDetailListItem;

import java.util.List;

public interface FindDetailsActivityContract {
    interface View extends BaseView {
        void updateDetailsList(List<CreditsDetailListItem> list, PageInfo pageInfo);
        void showLoading();
        void hideLoading();
        void showNetworkError();
    }

    interface Presenter extends BasePresenter {

    }
}
