/*
 * Handles the drafts list: the presenter loads pages and deletes a chosen draft by edit id, and
 * the refreshable view receives pages, a deletion message, or an error tagged with its page.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.contribute.DraftListBean;

import java.util.List;

public interface DraftsListContract {
    interface View extends IRefreshBaseView{
        void deleteItemSuccess(String message);
        void getDataError(int page,boolean isLoadData,String message);

        void updateDraftsList(int page, List<DraftListBean> data, PageInfo pageInfo);
    }
    interface Presenter extends IPresenter<DraftsListContract.View>{
        void getDraftsList(int page);
        void deleteChoseDraftsItem(String editId);
    }
}
