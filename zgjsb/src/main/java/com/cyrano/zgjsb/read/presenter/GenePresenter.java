/*
 * Builds the lists of preference classes a user can pick from and submits the user's choice to the
 * read service. getMagazineClass and getAudioClass each fetch one catalogue, drop one excluded
 * entry, and wrap the rest as ClassItem with a type flag of 0 for magazine classes and 1 for audio
 * classes. Each then calls updateAllGene. doUserChooseClass posts both selections for the current
 * user. On status 100 it stores them and clears the first-show picker flag in shared preferences
 * before notifying the view.
 */
package com.cyrano.zgjsb.read.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.read.AudioClassResponse;
import com.cyrano.zgjsb.bean.read.MagazineClassResponse;
import com.cyrano.zgjsb.bean.read.PostResponse;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.ClassItem;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.read.contract.GeneContract;
import com.cyrano.zgjsb.utils.GeneSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class GenePresenter implements GeneContract.Presenter {

    private GeneContract.View mView;

    public GenePresenter(GeneContract.View view) {
        this.mView = view;
    }


    public void getMagazineClass() {

        ApiManager.getReadService()
                .getMagazineClass(ParamsFactory.getMagazineClass())
                .compose(new ThreadScheduler<MagazineClassResponse>())
                .subscribe(new AdoreSubscriber<MagazineClassResponse>() {
                    @Override
                    public void onNext(MagazineClassResponse magazineClassResponse) {

                        int statusCode = magazineClassResponse.getResult().getStatusInfo().getStatusCode();

                        if (statusCode == 100) {
                            List<MagazineClassItem> magazineClassItems = magazineClassResponse.
                                    getResult().getClassX();

                            ArrayList<ClassItem> classItems = new ArrayList<>();

                            // The item with class id "479" is skipped by string comparison, which
                            // also tolerates a null id because the literal is the receiver.
                            for (MagazineClassItem item : magazineClassItems) {

                                //过滤掉 ClassID 为 479 的分类
                                if (!"479".equals(item.getClassId())) {

                                    ClassItem c = new ClassItem(0, item.getClassId(), item.getClassName());
                                    classItems.add(c);
                                }
                            }

                            // updateAllGene is called with the whole list even when every item was
                            // filtered out, so the view may receive an empty list.
                            mView.updateAllGene(classItems);
                        }

                    }

                });
    }


    public void getAudioClass() {

        ApiManager.getReadService()
                .getAudioClass(ParamsFactory.getListenClassList())
                .compose(new ThreadScheduler<AudioClassResponse>())
                .subscribe(new AdoreSubscriber<AudioClassResponse>() {
                    @Override
                    public void onNext(AudioClassResponse audioClassResponse) {

                        AudioClassResponse.Result result = audioClassResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        if (statusCode == 100) {

                            //听书分类列表
                            List<AudioClassItem> audioClassItems = result.getClassX();
                            ArrayList<ClassItem> classItems = new ArrayList<>();

                            // The size check only skips the loop; updateAllGene still runs below,
                            // with an empty list, when the server returns no classes.
                            if (audioClassItems.size() > 0) {
                                for (AudioClassItem item : audioClassItems) {

                                    //过滤掉 重磅推荐 分类
                                    if (!"重磅推荐".equals(item.getClassName())) {

                                        // The class with the excluded label is dropped by exact
                                        // name match. The remaining classes are tagged with 1
                                        // rather than the 0 used for magazine classes, so the two
                                        // kinds stay distinguishable in one ClassItem list.
                                        ClassItem c = new ClassItem(1, item.getClassId(), item.getClassName());
                                        classItems.add(c);
                                    }
                                }
                            }

                            mView.updateAllGene(classItems);
                        }

                    }

                });
    }


    /**
     * 用户选择喜好基因
     */
    public void doUserChooseClass(String selectedMagazineClass, String selectedAudioClass) {
        // Builds the same parameters as the request below and logs them at error level through
        // LogUtils before sending.
        LogUtils.e(ParamsFactory.getMagazineAndAudioChooseClass(PersonUtil.getCurrentUserId(), selectedMagazineClass, selectedAudioClass));

        ApiManager.getReadService()
                .getMagazineChooseClass(ParamsFactory.getMagazineAndAudioChooseClass(PersonUtil.getCurrentUserId(), selectedMagazineClass, selectedAudioClass))
                .compose(new ThreadScheduler<PostResponse>())
                .subscribe(new AdoreSubscriber<PostResponse>() {
                    @Override
                    public void onNext(PostResponse postResponse) {
                        // Only status 100 writes local state. The three preference writes happen
                        // before updateGeneSuccess, so the saved selections are in place when the
                        // view is notified.
                        if (postResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            // Setting the flag to false marks the picker as already shown, and the
                            // two selection strings are stored exactly as passed in.
                            new SettingsSharedPreferences(App.getContext()).setIsFirstShowMagazinePicker(false);
                            new GeneSharedPreferences(App.getContext()).saveSelectedMagazineClass(selectedMagazineClass);
                            new GeneSharedPreferences(App.getContext()).saveSelectedAudioClass(selectedAudioClass);
                            mView.updateGeneSuccess();

                        } else if (postResponse.getResult().getStatusInfo().getStatusCode() == 338) {

                            // Status 338 goes to LoadingOutTime; any other non-100 code, or a
                            // stream error, gives no view call.
                            mView.LoadingOutTime();

                        }

                    }

                });

    }


}
