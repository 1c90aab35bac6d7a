/*
 * Declares the view and presenter pair for a magazine's introduction screen. The presenter loads
 * the magazine details and the original-image thumbnails and answers through the two updateView
 * overloads. It exposes the cached details, id and PDF path, maps a catalog position to audio
 * playback, reports the playing article's catalog position as a Flowable, starts a download and
 * adds the magazine to the bookshelf.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.list;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.SecondLevelPosition;

import java.util.List;

import io.reactivex.Flowable;

public interface MagazineIntroduceContract {
    interface View extends IBaseView {
        void updateView(MagazineDetailsResult.DataBean data);

        void updateView(List<MagazineOrigionImageListResult.ItemThumbListBean> list);

        void playMusic(int position, int subPosition);

        void playMusic(int position);

        void addBookshelfSuccess();

        void showMessage(String error);
    }

    interface Presenter extends IPresenter<View> {
        void initData();

        MagazineDetailsResult.DataBean getMagazineDetails();

        String getMagazineId();

        String getPdfUrl();

        void playMusic(List<MagazineArticleListResult.ArticleCatalogBean> list, int position, int subPosition);

        /**
         * The implementation in this document emits (-1, -1) when no article in the catalog has
         * the given id.
         */
        Flowable<SecondLevelPosition> getCurrentPlayPosition(String playSourceId);

        void download();

        void addBookshelf();
    }
}
