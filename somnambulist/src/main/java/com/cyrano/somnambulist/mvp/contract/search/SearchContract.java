package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.util.List;

/**
 * Declares the search home screen and its presenter, which cover hot recommendations and a saved
 * keyword history. deleteSearchKeyword takes an isDeleteAll flag together with a keyword, and
 * getDataError takes a flag named isClearHistory.
 */
public interface SearchContract {
    interface View extends IBaseView {
        void showSearchHotRecommend(List<String> hotRecommendList);

        void updateSearchHistory(List<String> searchHistoryList);

        void getDataError(boolean isClearHistory, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getSearchHotRecommend();

        void getSearchHistory();

        void saveSearchKeyword(String keyword);

        void deleteSearchKeyword(boolean isDeleteAll, String keyword);
    }
}
