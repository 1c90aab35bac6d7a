/*
 * Loads the list of audio classes from the read service and passes a filtered subset to the view
 * as tabs. The subscriber keeps only the classes whose names equal one of three fixed class names,
 * keeps them in server order, and calls updateTabs with them. An empty class list or a non-100
 * status produces no view call.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.read.AudioClassResponse;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.read.contract.AudioMoreActivityContract;

import java.util.ArrayList;
import java.util.List;

public class AudioMoreActivityPresenter implements AudioMoreActivityContract.Presenter  {

    private AudioMoreActivityContract.View mView;

    public AudioMoreActivityPresenter(AudioMoreActivityContract.View view) {
        this.mView = view;
    }

    @Override
    public void getAudioClass() {

        ApiManager.getReadService()
                .getAudioClass(ParamsFactory.getListenClassList())
                .compose(new ThreadScheduler<AudioClassResponse>())
                .subscribe(new AdoreSubscriber<AudioClassResponse>() {
                    @Override
                    public void onNext(AudioClassResponse audioClassResponse) {

                        AudioClassResponse.Result result = audioClassResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        if(statusCode == 100){

                            List<AudioClassItem> audioClassItems = audioClassResponse.getResult().getClassX();

                            // Because of this size guard, an empty server list produces no
                            // updateTabs call at all. A non-empty list with no matching names
                            // still calls updateTabs, with an empty list.
                            if(audioClassItems.size() > 0){

                                //只选择名著传记和人文生活以及青春都市
                                ArrayList<AudioClassItem> list = new ArrayList<>();
                                for(int i = 0; i<audioClassItems.size(); i++){
                                    // Matching is exact string equality on getClassName, so a name
                                    // with extra whitespace or other wording is dropped, and a
                                    // null name would throw here.
                                    if(audioClassItems.get(i).getClassName().equals("人文生活") ||
                                            audioClassItems.get(i).getClassName().equals("名著传记") ||
                                            audioClassItems.get(i).getClassName().equals("青春都市")){

                                        list.add(audioClassItems.get(i));
                                    }
                                }

                                mView.updateTabs(list);
                            }
                        }
                    }
                });

    }
}
