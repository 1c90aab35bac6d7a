/*
 * Loads the current user's meetings one page at a time and sends them to the view, replacing the
 * list on the first page and appending on later pages.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.MeetingsMessageResponse;
import com.cyrano.zgjsb.prefecture.contract.MeetingsContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class MeetingsPresenter implements MeetingsContract.Presenter {
    MeetingsContract.View view;
    final String LIMIT = "10";

    public MeetingsPresenter(MeetingsContract.View view) {
        this.view = view;
    }

    /**
     * pagenum arrives as a string and is passed straight to ParamsFactory with the page size and
     * the current user id.
     */
    public void getMeetingMessageList(String pagenum) {
        ApiManager.getPrefectureService()
                .getMeetingMessageList(ParamsFactory.getMeetingMessageList(pagenum, LIMIT,
                        PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<MeetingsMessageResponse>())
                .subscribe(new AdoreSubscriber<MeetingsMessageResponse>() {
                    @Override
                    public void onNext(MeetingsMessageResponse response) {
                        // A non-100 status gives no callback, and there is no onError override, so
                        // the presenter makes no view call for a failed page.
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            List<MeetingsMessageResponse.ResultBean.MeetingListBean> meeting_list  = response.getResult().getMeeting_list();
                            // Replace or append is chosen from the page number the server reports,
                            // not from the pagenum argument. Example: a response with
                            // current_page_num 1 calls updateListAdapter, and one with 2 calls
                            // addListAdapter.
                            if(response.getResult().getPage_info().getCurrent_page_num()==1){
                                view.updateListAdapter(meeting_list);
                            }else{
                                view.addListAdapter(meeting_list);
                            }
                        }
                    }
                });
    }
}
