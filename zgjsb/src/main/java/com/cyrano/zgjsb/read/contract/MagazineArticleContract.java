/*
 * Declares view callbacks for one magazine article screen. They show the article, report collect
 * and comment outcomes, deliver a paged comment list, and signal list states: load-more complete,
 * load-more end, list cleared, support success and loading timeout. The presenter interface
 * declares no methods of its own.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;

import java.util.List;

public interface MagazineArticleContract {
    interface View extends BaseView {
        void updateArticleInfo(MagazineArticleInfo result);
        void collectSuccess(String result);
        void collectFailed();
        void updateCommentList(List<CommentListItem> result, PageInfo pageInfo);
        void commentSuccess(String result);
        void commentFailed(String result);
        void loadMoreComplete();
        void loadMoreEnd();
        void clearList();
        void supportSuccess();

        void LoadingOutTime();
    }

    interface Presenter extends BasePresenter {
    }
}
