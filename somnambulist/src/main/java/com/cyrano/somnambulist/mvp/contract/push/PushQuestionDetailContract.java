/*
 * Defines a question detail screen: the presenter loads a question and its question list by
 * question id and user id, and submits an answer passed as idStr with the same ids. The view has
 * getDataError and seenError as two separate error callbacks, plus sendSuccess for a finished
 * submission.
 */
package com.cyrano.somnambulist.mvp.contract.push;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.push.QuestionInfoBean;
import com.cyrano.somnambulist.function.push.QuestionListBean;

import java.util.List;

public interface PushQuestionDetailContract {

    interface View extends IBaseView {

        void updateQuestionDetail(QuestionInfoBean questionInfo, List<QuestionListBean> question_list);

        void getDataError(boolean isNetError, String errorMsg);

        void seenError(boolean isNetError, String errorMsg);

        void sendSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void getQuestionDetail(String questionId, String userId);

        void sendAnswer(String idStr, String questionId, String userId);
    }
}
