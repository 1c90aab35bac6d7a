/*
 * Requests the chapter list for one audio item and pushes it to the play screen's view. Parameters
 * come from getAudioChapterListNoPageLimit with only the item id, so each call is a single fetch
 * for that item with no page number.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.AudioChapterListResponse;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.read.contract.AudioPlayActivityContract;

import java.util.List;

public class AudioPlayActivityPresenter implements AudioPlayActivityContract.Presenter{

    private AudioPlayActivityContract.View mView;

    public AudioPlayActivityPresenter(AudioPlayActivityContract.View view) {
        this.mView = view;
    }

    public void getAudioListByItemId(String itemId) {

        ApiManager.getReadService()
                .getAudioChapter(ParamsFactory.getAudioChapterListNoPageLimit(itemId))
                .compose(new ThreadScheduler<AudioChapterListResponse>())
                .subscribe(new AdoreSubscriber<AudioChapterListResponse>() {
                    @Override
                    public void onNext(AudioChapterListResponse audioChapterListResponse) {
                        StatusInfo statusInfo = audioChapterListResponse.getResult().getStatusInfo();

                        // Any status other than 100, and any stream error, produces no view call,
                        // so the view is not notified that the fetch did not succeed.
                        if(statusInfo.getStatusCode() == 100 ){//获取数据成功

                            //获取音频文件列表
                            List<AudioChapterListItem> audioChapterList = audioChapterListResponse.getResult().getAudioChapterList();
                            mView.updateAudioChapterListAdapter(audioChapterList);

                        }
                    }
                });
    }
}
