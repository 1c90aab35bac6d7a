package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;

import java.util.List;

/**
 * Declares the audio book search screen and its presenter. searchListenBookByKeyword takes a
 * keyword and a page. The view has updateKeyword for the term and updateListenBooks for the
 * results with PageInfo, and getDataError carries the page last.
 */
public interface SearchListenBookContract {
    interface View extends IRefreshBaseView {
        void updateKeyword(String keyword);

        void updateListenBooks(List<SearchAudioResultBean.AudioListBean> list, PageInfo pageInfo);

        void getDataError(boolean isNetError, String msg, int page);
    }

    interface Presenter extends IPresenter<View> {
        void searchListenBookByKeyword(String keyword, int page);
    }
}
