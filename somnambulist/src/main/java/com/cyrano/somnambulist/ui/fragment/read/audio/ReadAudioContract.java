/*
 * Connects the audio list screen with its presenter. The presenter refreshes the list and fetches
 * chapter pages, answering through updateView, updateCacheView for cached data, playMusic and
 * showMessage. The view keeps two position values in the presenter, asks it for the first group
 * with content, and asks it to save history.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

public interface ReadAudioContract {
    interface View extends IBaseView {
        void updateView(List<ReadListResult.DataBean> list);

        void updateCacheView(List<ReadListResult.DataBean> list);

        void playMusic(ReadListResult.DataBean.ListBean bean, List<ReadListResult.DataBean.ListBean.Chapter> list, int page, boolean isStartPlay);

        void showMessage(String message);
    }

    interface Presenter extends IPresenter<View> {
        void refresh();

        void getNextChapter(ReadListResult.DataBean.ListBean listBean, boolean isStartPlay);

        int getContentStartIndex();

        void setPosition(int position);

        int getPosition();

        void setSubPosition(int subPosition);

        int getSubPosition();

        void saveHistoryRecord(ReadListResult.DataBean.ListBean listBean);
    }
}
