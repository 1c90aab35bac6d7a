/*
 * Defines how the chapter list dialog and its presenter talk: the presenter pushes the whole
 * chapter list once, then single pages as they arrive, and reports which page numbers are taken so
 * the view can avoid asking twice.
 */
package com.cyrano.somnambulist.ui.fragment.read.dialog.list;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;
import java.util.Set;

public interface AudioChapterListContract {
    interface View extends IBaseView {
        void updateView(List<ReadListResult.DataBean.ListBean.Chapter> chapters);

        /**
         * Delivers one fetched page; page numbers start at 1, as in the presenter.
         */
        void updateView(int page, List<ReadListResult.DataBean.ListBean.Chapter> chapters);

        void showMessage(String message);
    }

    interface Presenter extends IPresenter<View> {
        Set<Integer> getLoadedPage();

        boolean loadedPage(int page);

        void loadPage(int page);
    }
}
