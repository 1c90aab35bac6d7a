/*
 * Gives the view one callback that receives the meeting schedule list; the presenter interface
 * adds no methods to BasePresenter.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.MeetingAgendaResponse;

import java.util.List;

public interface MeetingAgendaContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateAgendaAdapter(List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> meetingScheduleListBeen);
    }
}
