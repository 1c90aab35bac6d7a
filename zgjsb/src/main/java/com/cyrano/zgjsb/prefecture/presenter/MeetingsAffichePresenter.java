/*
 * Requests a page of notices for a meeting and passes them to view.updateListAdapter, using string
 * parameters throughout.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.MeetingsAfficheResponse;
import com.cyrano.zgjsb.prefecture.contract.MeetingsAfficheContract;

import java.util.List;

public class MeetingsAffichePresenter implements MeetingsAfficheContract.Presenter {
    MeetingsAfficheContract.View view;
    /**
     * Page size is a string because getMeetingAfficheInfo takes meeting_id and page_num as strings
     * too.
     */
    final String LIMIT = "10";

    public MeetingsAffichePresenter(MeetingsAfficheContract.View view) {
        this.view = view;
    }

    public void getMeetingAfficheInfo(String meeting_id, String page_num) {
        ApiManager.getPrefectureService()
                .getMeetingAfficheList(ParamsFactory.getMeetingAfficheInfo(meeting_id, page_num, LIMIT))
                .compose(new ThreadScheduler<MeetingsAfficheResponse>())
                .subscribe(new AdoreSubscriber<MeetingsAfficheResponse>() {
                    // Holds the last list this subscriber received. Each request creates a new
                    // subscriber, so the field carries no data from one request to the next.
                    List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> meeting_notice_list;
                    @Override
                    public void onNext(MeetingsAfficheResponse response) {
                        // Only status 100 reaches the view. page_num is not checked here, so every
                        // page goes through updateListAdapter.
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            meeting_notice_list = response.getResult().getMeeting_notice_list();
                            view.updateListAdapter(meeting_notice_list);
                        }
                    }
                });
    }
}
