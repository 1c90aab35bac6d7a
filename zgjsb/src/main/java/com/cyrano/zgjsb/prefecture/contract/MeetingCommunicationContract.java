/*
 * Lets the view receive a page of group message items with its PageInfo and show a toast for a
 * response message; the presenter adds nothing.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.prefecture.mvc.GroupMessageListItem;

import java.util.List;

public interface MeetingCommunicationContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateMeetingList(List<GroupMessageListItem> messageListItemList, PageInfo pageInfo);

        void showResponseToast(String msg);

    }
}
