/*
 * Declares a view that receives batches of comment items with PageInfo, the outcome of a delete
 * (failure carries a message) and loading, hidden and timeout signals; the presenter adds nothing.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonCommentListResponse;

import java.util.List;

public interface PersonCommentContract {
    interface View extends BaseView{
        void updateCommentList(List<PersonCommentListResponse.Result.ArticleListItem> articleListItemList, PageInfo pageInfo);

        void deleteCommentFailed(String errorMsg);

        void deleteCommentSuccess();

        void showLoading();

        void hideLoading();

        void LoadingOutTime();
    }

    interface Presenter extends BasePresenter {

    }
}
