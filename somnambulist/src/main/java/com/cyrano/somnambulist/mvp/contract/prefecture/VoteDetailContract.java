package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.VoteDetailDataResultBean;
import com.cyrano.somnambulist.function.bean.VoteDetailListResultBean;

import java.util.List;

/**
 * Declares the vote detail screen and its presenter, covering the detail info, a countdown to the
 * end time, two paged lists and casting a vote. getVoteList picks a list with its isRank flag, and
 * the view has separate update and error callbacks for the rank list and the plain list, each
 * carrying the page.
 */
public interface VoteDetailContract {
    interface View extends IBaseView {
        void showVoteDetailContent(VoteDetailDataResultBean.ResultBean.VoteDataBean dataBean);

        void getVoteDetailError(boolean isNetError, String msg);

        /**
         * The countdown arrives as eight strings, two each for day, hour, minute and second, while
         * voteIsEnd is a separate signal with no arguments.
         */
        void updateShowTime(String day1, String day2, String hour1, String hour2, String minute1, String minute2, String second1, String second2);

        void voteIsEnd();

        /**
         * Takes the same isRank flag that getVoteList takes, so the view can tell which of the two
         * lists finished loading.
         */
        void closeAnimation(boolean isRank);

        void updateVoteRankList(int page, List<VoteDetailListResultBean.RankListBean> list, PageInfo pageInfo);

        void updateVoteList(int page, List<VoteDetailListResultBean.ManageListBean> list, PageInfo pageInfo);

        void getVoteRankListError(int page, boolean isNetError, String msg);

        void getVoteListError(int page, boolean isNetError, String msg);

        void showProgress(boolean show);

        /**
         * Reports the outcome of voteForCompany with a success flag, a network-error flag and a
         * message, and is declared next to showProgress.
         */
        void voteResult(boolean isSuccess, boolean isNetError, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getVoteDetailInfo(String voteId);

        void checkEndTimeInfo(String endTime);

        void getVoteList(boolean isRank, String voteId, int page);

        void voteForCompany(String companyId, String voteId);
    }
}
