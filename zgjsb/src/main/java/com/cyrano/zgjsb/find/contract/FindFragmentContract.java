/*
 * Contract for a screen showing a paged list of credit goods and the user's credit account info.
 * The view has one hideLoading for ending either load, and the presenter adds no methods.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.bean.find.info.UserCreditsAccountInfo;

import java.util.List;

public interface FindFragmentContract {
    interface View extends BaseView {
        void updateCreditsList(List<CreditsGoodsListItem> list, PageInfo pageInfo);
        void updateUserCreditsInfo(UserCreditsAccountInfo accountInfo);
        void hideLoading();
    }

    interface Presenter extends BasePresenter {

    }
}
