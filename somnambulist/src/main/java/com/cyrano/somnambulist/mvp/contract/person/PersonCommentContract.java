/*
 * Shows the user's own comments page by page and lets one be deleted; the view receives each page
 * with its paging info or an error tagged with the page.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MemberUserCommentListResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface PersonCommentContract {
    interface View extends IBaseView {
        void showCommentData(int page, List<MemberUserCommentListResponse.ResultBean.CommentListBean> data, PageInfo pageInfo);

        void getCommentDataError(boolean isLoadData,int page, String message);

        void closeAnimation();
    }
    interface Presenter extends IPresenter<View> {
        void getCommentData(int page);
        /**
         * Deletion needs several ids plus a token, and the view has no success callback of its own
         * for it.
         */
        void deleteComment(String newsId,String token,String articleId,String commentId,String typeId);
    }
}
