/*
 * Declares a scoring contract in which the presenter submits a float and is attached to and
 * detached from a view through its own methods.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

/**
 *  指导学习 -- 报刊 -- 专栏目 -- 评分
 */
public interface NewspaperColumnScoreContract {
    interface View extends BaseView {
        void showMessage(String msg);
        void submitScoreSuccess();
    }

    interface Presenter extends BasePresenter {
        void submitScore(float articleId);

        void subscribe(View view);

        void unsubscribe();
     }
}
