/*
 * Declares a view that receives batches of opinion items with their PageInfo and shows or hides
 * loading; the presenter adds nothing to BasePresenter.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonFeedbackResponse;

import java.util.List;

public interface PersonFeedbackContract {
    interface View extends BaseView{
        void updateOpinionList(List<PersonFeedbackResponse.Result.OpinionListItem> opinionListItemList, PageInfo pageInfo);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
    }
}
