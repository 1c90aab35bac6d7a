package com.cyrano.somnambulist.mvp.contract.read;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.util.List;

/**
 * Declares the magazine history item screen and its presenter. getChapterListById takes an item,
 * an index and a first-time flag. playMusic on the view carries the item, a chapter list, a
 * position and a flag named isFrist. The presenter also keeps a position through getPosition and
 * setPosition.
 */
public interface MagazineHistoryItemContract {
    interface View extends IBaseView {
        void playMusic(MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean bean, List<ReadListResult.DataBean.ListBean.Chapter> chapterList, int position, boolean isFrist);

        /**
         * The downloaded status is passed as a short, not a boolean.
         */
        void updateView(String itemId, short downloaded);
    }

    interface Presenter extends IPresenter<View> {
        void getChapterListById(MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean itemdetailBean, int index, boolean isFirst);

        int getPosition();

        void setPosition(int position);

        void saveHistoryRecord(String itemId);
    }
}
