/*
 * Declares a view that receives batches of ArticleCollectInfo with their PageInfo, plus loading,
 * hidden and timed-out loading signals; the presenter adds nothing to BasePresenter.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.info.ArticleCollectInfo;

import java.util.List;

public interface PersonCollectContract {
    interface View extends BaseView{
        void updateFavoritesList(List<ArticleCollectInfo> articleListItemList, PageInfo pageInfo);

        void showLoading();

        void LoadingOutTime();

        void hideLoading();
    }
    interface Presenter extends BasePresenter {
    }
}
