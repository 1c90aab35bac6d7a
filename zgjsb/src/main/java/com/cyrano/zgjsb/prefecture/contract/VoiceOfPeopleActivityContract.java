/*
 * Pairs presenter calls for the first page and the next page of a special module's article list,
 * keyed by an id string, with view callbacks for results and failure.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.VoiceListResponse;

import java.util.List;

public interface VoiceOfPeopleActivityContract {

    interface Presenter extends BasePresenter {
        void getDataNew(String specialIdMainActivity);

        void getDataNewMore(String specialIdMainActivity);
    }

    interface View extends BaseView {

        void updateAdapter(List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> specialmoduleArticleListBeen, boolean reachedEnd);

        void failAdapter(boolean isLoadMore, String err_msg);

    }
}
