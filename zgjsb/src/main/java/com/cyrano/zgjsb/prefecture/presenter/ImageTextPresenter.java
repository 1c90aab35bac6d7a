/*
 * Requests a page of live text-and-image messages for a meeting. It hands the view the message
 * list, the meeting info and the total page count together in a single getImageTextInfo call.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.ImageTextStatusResponse;
import com.cyrano.zgjsb.prefecture.contract.ImageTextContract;

public class ImageTextPresenter implements ImageTextContract.Presenter {
    ImageTextContract.View view;
    /**
     * Page size is kept as a string because getLiveStatus receives all three parameters as
     * strings.
     */
    private final String LIMIT = "10";

    public ImageTextPresenter(ImageTextContract.View view){
        this.view = view;
    }

    /**
     * meeting_id and index are turned into strings with +"". Only status code 100 leads to
     * getImageTextInfo. There is no onError override, so failures give the view no callback from
     * this class.
     */
    public void getLiveStatus(int meeting_id, int index) {
        ApiManager.getPrefectureService()
                .getLiveStatus(ParamsFactory.getLiveStatus(meeting_id+"", index+"", LIMIT))
                .compose(new ThreadScheduler<ImageTextStatusResponse>())
                .subscribe(new AdoreSubscriber<ImageTextStatusResponse>() {
                    @Override
                    public void onNext(ImageTextStatusResponse response) {
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            view.getImageTextInfo(response.getResult().getMeeting_live_message_list()
                            ,response.getResult().getMeeting_info(),
                                    response.getResult().getPage_info().getTotal_page_num());
                        }
                    }
                });
    }
}
