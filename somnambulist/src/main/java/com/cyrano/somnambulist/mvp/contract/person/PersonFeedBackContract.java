package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.io.File;
import java.util.List;

/**
 * Declares the feedback screen and its presenter. sendAdvice takes the text and a list of files,
 * and the view has a progress toggle and one result callback with success and internet-error
 * flags.
 */
public interface PersonFeedBackContract {
    interface View extends IBaseView {
        void showProgress(Boolean show);

        void sendAdviceResult(boolean isSuccess, boolean isInternetError, String error);
    }

    interface Presenter extends IPresenter<View> {
        void sendAdvice(String adviceContent, List<File> data);
    }
}
