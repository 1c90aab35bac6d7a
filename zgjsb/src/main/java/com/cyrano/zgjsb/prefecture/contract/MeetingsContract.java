/*
 * View callbacks for a meeting list: one replaces the items and one appends more, with no
 * all-loaded flag or failure callback; the presenter adds no methods.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.MeetingsMessageResponse;

import java.util.List;

public interface MeetingsContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateListAdapter(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meetingListBeen);

        void addListAdapter(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meetingListBeen);
    }
}
