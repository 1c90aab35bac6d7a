/*
 * Declares the two sides of the audio list screen: a View fed with list items, chapter data and
 * messages, and a Presenter typed to that View. The screen drives the Presenter for refresh,
 * paging, chapter lookup, position tracking and history saving.
 */
package com.cyrano.somnambulist.ui.activity.read.audio.list;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

public interface AudioListContract {
    interface View extends IBaseView {
        void updateView(boolean clear, List<ReadListResult.DataBean.ListBean> list);

        void playMusic(ReadListResult.DataBean.ListBean bean, List<ReadListResult.DataBean.ListBean.Chapter> list, int showNotifyPosition, boolean isRestart);

        void loadEnd();

        void showMessage(String message);
    }

    /**
     * Bound to this View type through IPresenter, so an implementation attaches only views that
     * provide these callbacks.
     */
    interface Presenter extends IPresenter<View> {
        void refresh();

        void loadMore();

        void setPage(int page);

        void getChapterListById(ReadListResult.DataBean.ListBean bean, int position, boolean isRestart);

        void setPosition(int position);

        int getPosition();

        void saveHistoryRecord(ReadListResult.DataBean.ListBean bean);
    }
}
