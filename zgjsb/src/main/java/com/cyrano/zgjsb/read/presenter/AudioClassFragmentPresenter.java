/*
 * Fetches one page of audio items for a chosen audio class from the read service and hands the
 * result to the fragment's view. The request runs through ThreadScheduler and an AdoreSubscriber.
 * On status code 100 the view gets the item list and the page info. Any other code, or an error on
 * the stream, calls loadDataFailed.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.AudioResourceResponse;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.read.contract.AudioClassFragmentContract;

import java.util.List;

public class AudioClassFragmentPresenter implements AudioClassFragmentContract.Presenter {

    private AudioClassFragmentContract.View mView;

    public AudioClassFragmentPresenter(AudioClassFragmentContract.View view) {
        this.mView = view;
    }


    @Override
    public void getAudioClassResource(AudioClassItem item, int currentPageNum) {

        // Each request asks for a fixed page size of 16. The caller supplies the page number, and
        // item supplies the class id, so item must be non-null.
        ApiManager.getReadService()
                .getAudioClassResource(ParamsFactory
                        .getListenClassItemList(item.getClassId(), currentPageNum, 16))
                .compose(new ThreadScheduler<AudioResourceResponse>())
                .subscribe(new AdoreSubscriber<AudioResourceResponse>() {
                    @Override
                    public void onNext(AudioResourceResponse audioResourceResponse) {

                        AudioResourceResponse.Result result = audioResourceResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        // Only status 100 counts as success; any other code returned by the server
                        // is reported to the view as a failure, the same as a stream error.
                        if (statusCode == 100) {

                            PageInfo pageInfo = result.getPageInfo();
                            List<AudioListItem> magazineList = result.getAudioList();

                            mView.updateAudioAdapter(magazineList, pageInfo);

                        }else{
                            mView.loadDataFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.loadDataFailed();
                    }
                });

    }
}
