package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.QuestListResponse;

import java.util.List;

/**
 * Declares the help screen and its presenter. The view receives a paged list of advice entries
 * with the page number and PageInfo, as well as a question list. Its errors carry an int code and
 * a refresh flag. Only getAdviceList is declared on the presenter side.
 */
public interface PersonHelpContract {
    interface View extends IRefreshBaseView {
        void updateAdviceList(List<PersonAdviceListResultBean.OpinionListBean> list, int pageNum, PageInfo pageInfo);

        void getAdviceError(int code, boolean isRefresh, String msg);

        void updateQuestList(List<QuestListResponse.Result.ListBean> list);

        void showMessage(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getAdviceList(int page);
    }
}
