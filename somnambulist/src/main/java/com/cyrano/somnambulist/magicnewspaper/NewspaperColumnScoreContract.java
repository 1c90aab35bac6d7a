/*
 * The contract between the page-scoring dialog and its presenter. The view receives a success
 * signal or a message, and the presenter submits a score; subscribe attaches the view and
 * unsubscribe detaches it.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.base.BaseMagicPresenter;
import com.cyrano.somnambulist.base.BaseView;

public interface NewspaperColumnScoreContract {

    interface View extends BaseView {

        void submitScoreSuccess();

        void showMessage(String message);
    }

    interface Presenter extends BaseMagicPresenter {

        void submitScore(float score);

        void subscribe(View view);

        void unsubscribe();

    }

}
