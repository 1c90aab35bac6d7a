/*
 * Connects a push article detail view to a presenter that fetches content by content id and user
 * id, and answers with updateArticleContent or getDataError carrying a network flag and message.
 */
package com.cyrano.somnambulist.mvp.contract.push;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.push.ArticleInfoBean;

public interface PushArticleDetailContract {

    interface View extends IBaseView {

        void updateArticleContent(ArticleInfoBean articleBean);

        void getDataError(boolean isNetError, String errorMsg);
    }

    interface Presenter extends IPresenter<View> {

        void getArticleContent(String contentId, String userId);
    }
}
