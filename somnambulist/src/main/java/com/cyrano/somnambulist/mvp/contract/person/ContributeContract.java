/*
 * Submits a user contribution: the presenter sends the title, content, ids, link, picture info and
 * files with a token, while the view shows progress and gets either success or an error flagged as
 * real or not.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.io.File;
import java.util.List;

public interface ContributeContract {
    interface View extends IBaseView{
        void commitSuccess();
        void commitError(boolean isRealError,String message);
        void showProgress(Boolean show);
    }
    interface Presenter extends IPresenter<ContributeContract.View>{
        void commitToServer(String title, String content, String resourceId, String channelId, String linkUrl,
                            String pictureResource,String userId,List<File> filePath,String token);
    }
}
