/*
 * Declares the view and presenter pair for the read-selection list. The presenter refreshes the
 * list, holds a selected position and subposition, fetches an item's audio chapters, saves a
 * response as cache, saves history records and loads local data. The view receives cached and
 * fresh lists separately, a request to play an item's chapters from a position, messages and a
 * play-error signal.
 */
package com.cyrano.somnambulist.ui.fragment.read.select;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

public interface ReadSelectContract {
    interface View extends IBaseView {
        void updateCacheView(List<ReadListResult.DataBean> list);

        void updateView(List<ReadListResult.DataBean> list);

        void playMusic(ReadListResult.DataBean.ListBean item, List<ReadListResult.DataBean.ListBean.Chapter> list, int position, boolean isShowToast);

        void showMessage(String s);

        void getPlayError();
    }

    interface Presenter extends IPresenter<View> {
        void refresh();

        List<ReadListResult.DataBean> getList();

        void getAudioChapterList(ReadListResult.DataBean dataBean, boolean isStartPlay);

        void setPosition(int position, ReadListResult.DataBean.ListBean subposition);

        int getPosition();

        void setSubposition(int subposition);

        int getSubposition();

        void saveCache(BaseResponse<ReadListResult> response);

        void saveHistoryRecord(ReadListResult.DataBean.ListBean listBean);

        void loadLocalData();
    }
}
