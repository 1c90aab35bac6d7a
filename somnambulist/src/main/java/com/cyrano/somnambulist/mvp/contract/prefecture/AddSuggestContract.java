package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.io.File;
import java.util.List;

/**
 * Declares the suggestion screen and its presenter. sendSuggest takes two strings and a list of
 * image files, and the view has a progress toggle and one result with a success flag and message.
 */
public interface AddSuggestContract {
    interface View extends IBaseView {
        void showProgress(boolean show);

        void sendResult(boolean isSuccess, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void sendSuggest(String content, String suggest, List<File> imgPaths);
    }
}
