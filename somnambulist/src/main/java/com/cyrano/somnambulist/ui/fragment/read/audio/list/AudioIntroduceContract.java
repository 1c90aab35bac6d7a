/*
 * Declares the audio introduction screen. The presenter loads item info and chapter pages through
 * getAudioInfo, initData and loadPage, and answers through the two updateView overloads, a region
 * list, a start number and messages. getCurrentPlayPosition returns a Flowable of Integer computed
 * from a file name and a chapter list, and getPageInfo exposes the paging state.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio.list;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

import io.reactivex.Flowable;

public interface AudioIntroduceContract {
    interface View extends IBaseView {
        void updateView(ReadListResult.DataBean.ListBean audioInfoBean);

        void updateView(List<ReadListResult.DataBean.ListBean.Chapter> chapterList);

        void updateRegionList(List<String> regionList);

        void updateStartNumber(int startNumber);

        void showMessage(String message);
    }

    interface Presenter extends IPresenter<View> {
        Flowable<Integer> getCurrentPlayPosition(String http_file_name, List<ReadListResult.DataBean.ListBean.Chapter> list);

        PageInfo getPageInfo();

        void getAudioInfo();

        void initData();

        ReadListResult.DataBean.ListBean getAudio();

        void saveHistoryRecord();

        void loadPage(int page);
    }
}
