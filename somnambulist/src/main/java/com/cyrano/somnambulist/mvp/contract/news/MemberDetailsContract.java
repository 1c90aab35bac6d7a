/*
 * Describes a member's detail page: the presenter loads a page of data by type, and the view
 * receives the follow status plus that page's articles and official info together with paging
 * info.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface MemberDetailsContract {
    interface View extends IBaseView{
        void updateMemberFollowStatus(int status);
        void updateList(int page, List<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity> articles,
                        MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity officialInfo, PageInfo pageInfo);
        /**
         * Tells the view to end its loading animation.
         */
        void closeAnimation();
    }
    interface Presenter extends IPresenter<MemberDetailsContract.View>{
        void getMemberDetailsData(String type,int page);
    }
}
