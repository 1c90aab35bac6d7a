/*
 * Declares the presenter and view for the listen-book detail screen. The presenter loads audio
 * info by book id, loads chapter pages and saves history. The view receives messages and chapter
 * lists, either with the audio bean or with a page number.
 */
package com.cyrano.somnambulist.ui.activity.read.book;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

public interface ReadListenBookDetailContract {
    interface View extends IBaseView {
        void showMessage(String message);

        void updateView(List<ReadListResult.DataBean.ListBean.Chapter> chapterList, ReadListResult.DataBean.ListBean audio);

        void updateView(int currentPage, List<ReadListResult.DataBean.ListBean.Chapter> chapterList);
    }

    interface Presenter extends IPresenter<View> {
        void getAudioInfo(String bookId);

        void loadPage(int page);

        void saveHistoryRecord();
    }
}
