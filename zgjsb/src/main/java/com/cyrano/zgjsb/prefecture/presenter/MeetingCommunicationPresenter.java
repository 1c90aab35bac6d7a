/*
 * Fetches one page of group messages for a meeting and sends the messages with their page info to
 * the view. On any other status it shows the server's status message instead.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.prefecture.GroupMessageListResponse;
import com.cyrano.zgjsb.prefecture.contract.MeetingCommunicationContract;
import com.cyrano.zgjsb.prefecture.mvc.GroupMessageListItem;

import java.util.List;

public class MeetingCommunicationPresenter implements MeetingCommunicationContract.Presenter {
    /**
     * The only field. It is set once in the constructor and read from the response callback.
     */
    private MeetingCommunicationContract.View mView;

    public MeetingCommunicationPresenter(MeetingCommunicationContract.View view) {
        mView = view;
    }

    /**
     * No page size is sent from here: ParamsFactory.getMeetingMessage receives only the meeting id
     * and the page number.
     */
    public void getGroupMeetingList(String meetingId, int pageNum) {
        ApiManager.getPrefectureService()
                .getGroupMessageList(ParamsFactory.getMeetingMessage(meetingId, pageNum))
                .compose(new ThreadScheduler<GroupMessageListResponse>())
                .subscribe(new AdoreSubscriber<GroupMessageListResponse>() {
                    @Override
                    public void onNext(GroupMessageListResponse response) {
                        GroupMessageListResponse.ResultBean result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<GroupMessageListItem> groupMessageList = response.getResult().getGroupMessageList();
                            PageInfo pageInfo = result.getPageInfo();
                            // The list and the page info are passed on as they are; this handler
                            // does not inspect the page info or check it for null.
                            mView.updateMeetingList(groupMessageList, pageInfo);
                        } else {
                            // Prefixes the server's status message with a fixed label for the
                            // meeting communication section. No onError override exists, so only
                            // non-100 responses produce this toast.
                            mView.showResponseToast("会议交流：" + result.getStatusInfo().getStatusMessage());
                        }
                    }
                });
    }
}
