/*
 * Declares the view and presenter roles for the magazine detail screen. The presenter loads
 * download state and chapter lists and reports back through the view's updateView callbacks.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;

import java.util.ArrayList;

/**
 * 期刊页面详情页面能使用到的方法函数声明
 */

public interface MagazineOrigionDetailsContract {
    /**
     * A short argument selects the state overload, and an int selects the position overload.
     */
    interface View extends IBaseView {
        void updateView(short state);
        void updateView(int position);
    }

    interface Presenter extends IPresenter<View> {

        void getDownloadState(String item_id);

        ArrayList<MagazineArticleListResult.ArticleCatalogBean> getChapterList();

        void getChapterList(String magazineId);

        int getViewPagerTotal();
    }
}
