/*
 * View callbacks for a reading screen that shows company, newspaper or dynamic articles, a paged
 * comment list with load-more states, a feedback reply, and the results of support, collect and
 * comment actions. The presenter adds no methods.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.prefecture.CompanyReadResponse;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;
import com.cyrano.zgjsb.bean.prefecture.ReplyListBean;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;

import java.util.List;

public interface FinalReadContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateFeedbackView(ReplyListBean replyListBean);

        void loadMoreComplete();

        void loadMoreEnd();

        /**
         * Receives one page of comments together with the PageInfo for that page.
         */
        void updateCommentList(List<CommentListItem> commentData, PageInfo pageInfo);

        /**
         * Each of the three updateWebView methods takes a different article type, one per article
         * source.
         */
        void updateWebViewCompany(CompanyReadResponse.ResultBean.ArticleInfoBean data);

        void updateWebViewNewspaper(NewspaperArticleInfo data);

        void updateWebViewDynamic(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean data);

        void clearList();

        void supportSuccess();

        void collectFailed();

        void commentFailed(String msg);

        void commentSuccess(String msg);

        void LoadingOutTime();

        void collectSuccess(String msg);

    }
}
