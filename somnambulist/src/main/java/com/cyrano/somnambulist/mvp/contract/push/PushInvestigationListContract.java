/*
 * Defines a refreshable questionnaire list loaded one page per publishId; the view gets the page
 * number, its QuestionnaireListBean entries and PageInfo, or an error carrying the page number, a
 * network flag and a message.
 */
package com.cyrano.somnambulist.mvp.contract.push;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.push.QuestionnaireListBean;

import java.util.List;

public interface PushInvestigationListContract {

    interface View extends IRefreshBaseView {

        void updateContentList(int page, List<QuestionnaireListBean> content_list, PageInfo pageInfo);

        void getDataError(boolean isNetError, int page, String errorMsg);
    }

    interface Presenter extends IPresenter<View> {

        void getPushContentList(String publishId, int page);
    }
}
