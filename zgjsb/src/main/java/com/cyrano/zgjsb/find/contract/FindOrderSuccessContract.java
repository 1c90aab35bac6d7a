/*
 * Contract for a screen that refreshes the usable credit balance, passed as a string, and shows a
 * paged credit goods list. The presenter declares nothing beyond its base.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;

import java.util.List;

public interface FindOrderSuccessContract {
    interface View extends BaseView {
        void updateCreditsList(List<CreditsGoodsListItem> list, PageInfo pageInfo);
        void updateUsableCredits(String usableCredits);
    }

    interface Presenter extends BasePresenter {

    }
}
