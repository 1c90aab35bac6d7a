/*
 * Manages one contribution: the presenter loads it by id, resubmits edited content, or deletes it,
 * and the view receives the content, a load error, or an operation result.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.contribute.ArticleInfoBean;

public interface ContributeDetailContract {
    interface View extends IBaseView {
        void updateContent(ArticleInfoBean articleInfoBean);
        void getDataError(boolean isLoadData,String message);
        void operateItemSuccess(String message);
        void operateItemError(boolean operateType,String message);
    }

    interface Presenter extends IPresenter<ContributeDetailContract.View> {
        void getContributeDetail(String contributeId);
        /**
         * Content comes before title here, unlike the order used in ContributeContract.
         */
        void commitToServer(String content, String title, String status, String type, String id);
        void deleteItem(String contributeId);
    }
}
