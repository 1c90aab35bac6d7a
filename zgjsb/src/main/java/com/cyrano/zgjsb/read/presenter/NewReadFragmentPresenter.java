/*
 * Loads the magazine and audio category lists from the read service for the view's pickers, and
 * posts the user's chosen categories back to the server. Each request goes through ApiManager's
 * read service, is composed with a ThreadScheduler, and is handled in an AdoreSubscriber whose
 * onNext acts only when the status code is 100. getMagazineClass drops one class name from the
 * picker list and saves that item through the GreenDao session instead. The two doUserChooseClass
 * overloads both clear the first-show picker flag on success and set it again on other codes. They
 * differ in where they record the choice and in whether they notify the view.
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
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.read.contract.NewReadFragmentContract;
import com.cyrano.zgjsb.utils.GeneSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewReadFragmentPresenter implements NewReadFragmentContract.Presenter{
    private final NewReadFragmentContract.View view;
    private static final int TOTAL_CLASS_NUM = 4;
    private int magazineCount = 0;
    private int audioCount = 0;
    private HashMap<String, List<MagazineListItem>> magazineMap;
    private HashMap<String, List<AudioListItem>> audioMap;
    private List<String> magazineClassNames = new ArrayList<>();
    private List<String> audioClassNames = new ArrayList<>();
    private int magazineClassSize = 0;
    private int audioClassSize = 0;

    /**
     * Holds the filtered magazine classes from the latest successful, non-empty response. This
     * same list instance is handed to setMagazinePickerData, so the view gets the object that is
     * cleared and refilled on each later load.
     */
    private List<MagazineClassItem> mTotalMagazineClassItems;
    private List<MagazineClassItem> mDefaultClassItems;

    public NewReadFragmentPresenter(NewReadFragmentContract.View view) {
        this.view = view;
        magazineMap = new HashMap<>();
        audioMap = new HashMap<>();
        mTotalMagazineClassItems = new ArrayList<>();
        // Initial capacity 3 only sizes the backing array; the list starts empty.
        mDefaultClassItems = new ArrayList<>(3);
    }

    @Override
    public void getMagazineClass() {    //获取分类，用户选择时使用
        ApiManager.getReadService().getMagazineClass(ParamsFactory.getMagazineClass()).compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<MagazineClassResponse>() {
                    @Override
                    public void onNext(MagazineClassResponse magazineClassResponse) {

                        // The loader is hidden before the status check, so it closes even when the
                        // code is not 100 or the list is empty.
                        view.hideLoading();
                        if (magazineClassResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            List<MagazineClassItem> magazineClassItems = magazineClassResponse.getResult().getClassX();
                            // An empty list leaves the previous classes in place and does not
                            // refresh the picker.
                            if (magazineClassItems.size() > 0) {
                                //存取服务器返回的分类，处理，废除“五星名刊”
                                mTotalMagazineClassItems.clear();
                                for (MagazineClassItem item : magazineClassItems) {
                                    // Calling equals on the literal keeps this null-safe: an item
                                    // whose class name is null is kept in the picker list.
                                    if (!"五星名刊".equals(item.getClassName())) {
                                        mTotalMagazineClassItems.add(item);
                                    } else {
                                        // The excluded class goes to the local database and never
                                        // reaches the picker.
                                        GreenDaoManager.getInstance().getSession().getMagazineClassItemDao().save(item);
                                    }
                                }


                                //设置选择器数据
                                view.setMagazinePickerData(mTotalMagazineClassItems);


                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loader; the picker keeps whatever it
                        // last showed.
                        view.hideLoading();
                    }
                });
    }

    /**用户选择分类后调用接口，传服务器，得到返回判断是否成功
     */
    @Override
    public void doUserChooseClass(String classString, String classStringAudio) {
        // The params are built once for the log and again for the request, so the current user id
        // is read twice.
        LogUtils.e(ParamsFactory.getMagazineAndAudioChooseClass(PersonUtil.getCurrentUserId(), classString, classStringAudio));


        ApiManager.getReadService().getMagazineChooseClass(ParamsFactory.getMagazineAndAudioChooseClass(PersonUtil.getCurrentUserId(), classString, classStringAudio)).compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<PostResponse>() {
                    @Override
                    public void onNext(PostResponse magazineDataResponse) {
                        // On code 100 the flag is cleared and both strings are stored before the
                        // view is told. Any other code sets the flag back to true so the picker is
                        // offered again. Transport errors go to AdoreSubscriber's own onError,
                        // since none is overridden here.
                        if (magazineDataResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            new SettingsSharedPreferences(App.getContext()).setIsFirstShowMagazinePicker(false);
                            new GeneSharedPreferences(App.getContext()).saveSelectedMagazineClass(classString);
                            new GeneSharedPreferences(App.getContext()).saveSelectedAudioClass(classStringAudio);

                            // Called only after all three preference writes, so the view can read
                            // the saved classes here.
                            view.saveUserChooseClassAfter();
                        } else {
                            new SettingsSharedPreferences(App.getContext()).setIsFirstShowMagazinePicker(true);
                        }
                    }
                });

    }

    //获取 “听”list
    public  void getAudioClass(){
        // Audio classes are passed to the view unfiltered, with no local database write.
        ApiManager.getReadService().getAudioClass(ParamsFactory.getListenClassList())
                .compose(new ThreadScheduler<>()).subscribe(new AdoreSubscriber<AudioClassResponse>() {
            @Override
            public void onNext(AudioClassResponse audioClassResponse) {
                view.hideLoading();

                AudioClassResponse.Result result  = audioClassResponse.getResult();
                if(result.getStatusInfo().getStatusCode() == 100){
                    List<AudioClassItem> classXList  = result.getClassX();

                    // An empty result leaves the audio picker unchanged.
                    if (classXList.size() > 0) {
                        view.setAudioPickerData(classXList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        });
    }

    /**
     * This overload stores the choice on the member info rather than in GeneSharedPreferences, and
     * on success it does not call back into the view.
     */
    public void doUserChooseClass(String classString) {
        LogUtils.e(ParamsFactory.getMagazineChooseClass(PersonUtil.getCurrentUserId(), classString));

        ApiManager.getReadService().getMagazineChooseClass(ParamsFactory.getMagazineChooseClass(PersonUtil.getCurrentUserId(), classString)).compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<PostResponse>() {
                    @Override
                    public void onNext(PostResponse postResponse) {
                        if (postResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            new SettingsSharedPreferences(App.getContext()).setIsFirstShowMagazinePicker(false);
                            PersonUtil.getMemberInfo().setUserChooseClass(classString);

                        } else if (postResponse.getResult().getStatusInfo().getStatusCode() == 338) {
                            view.LoadingOutTime();

                        } else {
                            new SettingsSharedPreferences(App.getContext()).setIsFirstShowMagazinePicker(true);
                        }
                    }
                });
    }
}
