/*
 * Defines the view and presenter pair for the combined search results screen. The view can show or
 * hide loading, show a network-error layout, and receive separate article, magazine and audio
 * lists. The presenter adds nothing to BasePresenter.
 */
package com.cyrano.zgjsb.search.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import java.util.List;

public interface SearchAllContract {
    /**
     * View
     */
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showNetworkLayout();

        void updateArticleList(List<MagazineArticleListItem> magazineArticleList);

        void updateMagazineList(List<MagazineListItem> magazineList);

        void updateAudioList(List<AudioListItem> audioList);

    }

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

    }
}
