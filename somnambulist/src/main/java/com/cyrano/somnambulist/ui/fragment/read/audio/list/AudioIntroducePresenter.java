/*
 * Backs the audio introduction view: it keeps one audio item, fetches its details, records it in
 * play history and loads its chapter list one page at a time. attachView stores a weak reference
 * to the view and runs initData, which fetches the details and then, on an io thread, saves the
 * history record and loads page 1. The network answers are checked for status and non-empty data
 * before the view is updated on the main thread. The first successful page also supplies the
 * paging info used to build the range labels, and mAudio is shared by all of these steps.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio.list;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.AudioInfoResult;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.datepicker.utils.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description 音频介绍内容页 Presenter
 */
public class AudioIntroducePresenter implements AudioIntroduceContract.Presenter {

    /**
     * Held weakly and null after detachView, so every callback checks both the reference and get()
     * before touching the view.
     */
    private WeakReference<AudioIntroduceContract.View> mView = null;

    private ReadListResult.DataBean.ListBean mAudio = null;

    /**
     * Numeric id parsed from the item; 0 means the id was missing or not numeric, which makes
     * getAudioInfo do nothing.
     */
    private int mItemId = 0;

    /**
     * One-based page number passed to the chapter request; initData resets it to 1 and loadPage
     * overwrites it.
     */
    private int mPage = 1;

    /**
     * Set after the first successful page so the range list and mPageInfo are built only once.
     */
    private boolean loadedRegionList = false;

    private PageInfo mPageInfo = null;

    /**
     * A null item leaves mAudio null and mItemId 0; a non-numeric id is only logged and also
     * leaves mItemId at 0.
     */
    public AudioIntroducePresenter(ReadListResult.DataBean.ListBean audio){
        if (null == audio)
            return ;

        this.mAudio = audio;
        try {
            this.mItemId = Integer.parseInt(audio.getId());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void attachView(AudioIntroduceContract.View mView) {
        // The reference must be set before initData, because initData dereferences mView.
        this.mView = new WeakReference<>(mView);

        initData();
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public Flowable<Integer> getCurrentPlayPosition(String http_file_name, final List<ReadListResult.DataBean.ListBean.Chapter> list) {
        if (TextUtils.isEmpty(http_file_name) || list == null || list.isEmpty())
            return Flowable.just(0);

        return Flowable.just(http_file_name).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String http_file_name) throws Exception {
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getHttp_file_name(), http_file_name)){
                                return i;
                            }
                        }

                        return -1;
                    }
                });
    }

    @Override
    public PageInfo getPageInfo() {
        return mPageInfo;
    }

    @Override
    public void getAudioInfo() {
        // With no usable id there is nothing to request.
        if (mItemId == 0)
            return;

        ApiManager.getReadService().audioInfo(ParamFactory.getAudioInfo(""+mItemId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<AudioInfoResult>, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<AudioInfoResult> audioInfoResult) throws Exception {
                        // The details are applied only when the status code is 100 and the item
                        // info is present; any other answer maps to false and leaves the view
                        // untouched.
                        if (audioInfoResult != null && audioInfoResult.getResult() != null
                                && audioInfoResult.getResult().getStatus_info() != null
                                && 100 == audioInfoResult.getResult().getStatus_info().getStatus_code()
                                && audioInfoResult.getResult().getAudio_item_info() != null) {
                            synchronized (AudioIntroducePresenter.this) {
                            // Created on demand so the details can still be shown when the
                            // presenter started without an item.
                            if (mAudio == null){
                                mAudio = new ReadListResult.DataBean.ListBean();
                                mAudio.setId(""+mItemId);
                            }

                            AudioInfoResult.AudioItemInfoBean info = audioInfoResult.getResult().getAudio_item_info();
                            mAudio.setTitle(info.getItem_name());
                            mAudio.setImage(info.getCover_image());
                            mAudio.setAuthor(info.getBroadcaster());
                            mAudio.setTime(info.getFile_length());
                            // parseInt throws on a non-numeric count, which sends the stream to
                            // its error path so updateView is not called.
                            mAudio.setChapter_count(Integer.parseInt(info.getChapter_num()));
                            mAudio.setPlay_count(Integer.parseInt(info.getClick_count()));
                            }

                            return true;
                        }

                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Boolean>(){
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);
                        if (isSuccess && mView != null && mView.get() != null)
                            mView.get().updateView(mAudio);
                    }

                });
    }

    /**
     * Builds one "from-to" label per page. With 50 per page, 3 pages and 120 items the labels are
     * "1-50", "51-100" and "101-120". The last page always ends at the total item count, and 0 or
     * 1 pages give a single label starting at 1.
     */
    private List<String> getRegionList(PageInfo page){
        List<String> list = new ArrayList<>();

        if (page == null)
            return list;

        int i = 1;
        for (; i < page.getTotal_page_num(); i++) {
            list.add(page.getPage_limit_num()*(i-1)+1 + "-" + page.getPage_limit_num()*i);
        }

        list.add(page.getPage_limit_num()*(i-1)+1 + "-" + page.getTotal_item_num());

        return list;
    }

    @Override
    public void initData() {
        // Must run after attachView: mView is dereferenced here without a null check.
        if (null != mView.get() && mAudio != null) {
            getAudioInfo();
        }

        mPage = 1;

        // Moves the history save and the first page load off the calling thread.
        Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new AdoreObserver<Boolean>(){
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        saveHistoryRecord();

                        loadPages();
                    }
                });
    }

    @Override
    public ReadListResult.DataBean.ListBean getAudio() {
        return mAudio;
    }

    @Override
    public void saveHistoryRecord() {
        if (mAudio == null)
            return ;

        // Maps the item to a history entry on a computation thread. The last chapter always starts
        // at 0, and failures are dropped silently by the empty onError.
        Single.just(mAudio).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                .map(new Function<ReadListResult.DataBean.ListBean, HistoryAudio>() {
                    @Override
                    public HistoryAudio apply(ReadListResult.DataBean.ListBean listBean) throws Exception {
                        if (listBean == null)
                            return new HistoryAudio();

                        synchronized (AudioIntroducePresenter.this) {
                        HistoryAudio data = new HistoryAudio();
                        data.setAuthor(listBean.getAuthor());
                        data.setChapterNumber(listBean.getChapter_count());
                        data.setCover(listBean.getImage());
                        data.setViewTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
                        data.setId(listBean.getId());
                        data.setLastChapter(0);
                        data.setPlayCount(""+listBean.getPlay_count());
                        data.setTimeLength(listBean.getTime());
                        data.setTitle(listBean.getTitle());

                        return data;
                        }
                    }
                }).subscribe(new SingleObserver<HistoryAudio>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HistoryAudio s) {
                if (s == null)
                    return;

                HistoryRecordHelper.saveHistoryRecord(s);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void loadPage(int page) {
        // The page is stored first because loadPages reads mPage when it builds the request.
        this.mPage = page;
        Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new AdoreObserver<Boolean>(){
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        loadPages();
                    }
                });
    }

    private void loadPages(){
        // Online it requests page mPage with 50 chapters per page; offline it reads the stored
        // chapters for the same id, ignoring the page number.
        Observable<BaseResponse<ReadListResult>> observable = NetworkUtils.isConnected() ?
                DataProvider.getAudioDetails(mItemId, mPage, 50) :
                DataProvider.getLocalChapterListById(""+mItemId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ReadListResult> readListDataBaseResponse) {
                        super.onNext(readListDataBaseResponse);

                        if (mView != null && mView.get() != null && readListDataBaseResponse != null && readListDataBaseResponse.getResult() != null
                                && readListDataBaseResponse.getResult().getStatus_info() != null) {
                            // A success code is compared against the app resource. Any other code
                            // shows the server message, while a success with an empty chapter list
                            // shows nothing.
                            if (App.getContext().getResources().getInteger(R.integer.success_code) == readListDataBaseResponse.getResult().getStatus_info().getStatus_code()){
                                if (readListDataBaseResponse.getResult().getData() != null && readListDataBaseResponse.getResult().getData().size() != 0
                                        && readListDataBaseResponse.getResult().getData().get(0).getList() != null
                                        && readListDataBaseResponse.getResult().getData().get(0).getList().size() != 0
                                        && readListDataBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list() != null
                                        && readListDataBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list().size() != 0)  {
                                    mView.get().updateView(readListDataBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list());

                                    if (readListDataBaseResponse.getResult().getPage_info() != null)
                                        mView.get().updateStartNumber((readListDataBaseResponse.getResult().getPage_info().getCurrent_page_num()-1)*50+1);

                                    if (!loadedRegionList) {
                                        mView.get().updateRegionList(getRegionList(readListDataBaseResponse.getResult().getPage_info()));
                                        mPageInfo = readListDataBaseResponse.getResult().getPage_info();
                                        loadedRegionList = true;
                                    }
                                }
                            }else {
                                mView.get().showMessage(readListDataBaseResponse.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("onComplete");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
