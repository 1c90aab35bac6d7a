/*
 * Pairs a view and presenter for one custom news article: the presenter fetches it by article,
 * class and user id and replies through the content or the error callback.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;

public interface CustomNewsArticleDetailContract {
    interface View extends IBaseView{
        void updateArticleContent(ArticleInfoBean bean);
        void getArticleDetailError(boolean isLoadData,String message);
    }
    interface Presenter extends IPresenter<CustomNewsArticleDetailContract.View>{
        void getArticleDetail(String articleId,String classId,String userId);
    }
}
