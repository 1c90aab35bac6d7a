package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.CommentPaperListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

/**
 * Declares the commented newspaper list screen and its presenter. getCommentPaperList takes a page
 * number. updateCommentPaperList and getDataError both carry a page back, the first with a
 * PageInfo and the second with a network-error flag.
 */
public interface CommentNewspaperContract {
    interface View extends IRefreshBaseView {
        void updateCommentPaperList(List<CommentPaperListResultBean.NewspaperListBean> list, int pageNum, PageInfo pageInfo);

        void getDataError(boolean isNetError, int pageNum, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getCommentPaperList(int pageNum);
    }
}
