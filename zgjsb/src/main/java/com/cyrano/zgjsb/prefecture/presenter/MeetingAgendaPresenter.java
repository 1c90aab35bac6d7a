/*
 * Loads one page of a meeting's agenda items, ten at a time, and hands the list to
 * view.updateAgendaAdapter.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.MeetingAgendaResponse;
import com.cyrano.zgjsb.prefecture.contract.MeetingAgendaContract;

import java.util.List;

public class MeetingAgendaPresenter implements MeetingAgendaContract.Presenter {

    MeetingAgendaContract.View view;
    /**
     * Page size, passed as an int together with meeting_id and pageNum.
     */
    final int LIMIT = 10;

    public MeetingAgendaPresenter(MeetingAgendaContract.View view) {
        this.view = view;
    }

    /**
     * Every page, page 1 included, goes through the single updateAgendaAdapter call, so appending
     * or replacing is left to the view. Only status code 100 reaches the view, and there is no
     * onError override.
     */
    public void getMeetingAgenda(int meeting_id, int pageNum) {
        ApiManager.getPrefectureService()
                .getMeetingAgenda(ParamsFactory.getMeetingAgenda(meeting_id, pageNum, LIMIT))
                .compose(new ThreadScheduler<MeetingAgendaResponse>())
                .subscribe(new AdoreSubscriber<MeetingAgendaResponse>() {
                    @Override
                    public void onNext(MeetingAgendaResponse response) {
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> list = response.getResult().getMeeting_schedule_list();
                            view.updateAgendaAdapter(list);
                        }
                    }
                });

    }
}
