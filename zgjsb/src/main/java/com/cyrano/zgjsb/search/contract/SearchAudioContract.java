/*
 * Pairs a paged audio search view with its presenter. The view can clear its list, and each update
 * carries a PageInfo so paging state arrives with the items.
 */
package com.cyrano.zgjsb.search.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;

import java.util.List;

/**
 * 搜索音频列表Contract
 */
public interface SearchAudioContract {
    /**
     * View
     */
    interface View extends BaseView {
        void clearAudioList();

        void showLoading();

        void hideLoading();

        void showNetworkLayout();

        void updateAudioList(List<AudioListItem> audioList, PageInfo pageInfo);
    }

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

    }
}
