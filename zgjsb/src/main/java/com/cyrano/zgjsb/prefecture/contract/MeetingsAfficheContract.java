/*
 * Gives the view one callback that replaces its list with meeting notice items; the presenter
 * interface declares no methods of its own.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.MeetingsAfficheResponse;

import java.util.List;

public interface MeetingsAfficheContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateListAdapter(List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> meetingNoticeListBeen);
    }
}
