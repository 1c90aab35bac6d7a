/*
 * Pairs a presenter that fetches one advice item by its article id with a view that shows its
 * content, its reply time, or an error text.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;

public interface AdviceHistoryReadActivityContract {

    interface Presenter extends BasePresenter {
        void getAdviceDetail(String articleId);
    }

    interface View extends BaseView {

        void updateReplyContent(String replyTime);

        void updateContent(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean resultBean);

        void getDataError(String err);
    }
}
