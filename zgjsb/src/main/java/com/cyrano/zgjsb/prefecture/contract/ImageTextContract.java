/*
 * Hands the view the live message list, the meeting info and an integer status in one callback;
 * the presenter declares nothing beyond BasePresenter.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.ImageTextStatusResponse;

import java.util.List;

public interface ImageTextContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void getImageTextInfo(List<ImageTextStatusResponse.ResultBean.MeetingLiveMessageListBean> meetingLiveMessageListBeen,
                              ImageTextStatusResponse.ResultBean.MeetingInfoBean meetingInfoBean, int newApiStatus);
    }
}
