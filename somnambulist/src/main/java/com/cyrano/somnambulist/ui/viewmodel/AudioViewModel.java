/*
 * Holds an audio item screen's state as LiveData: the item info, the full chapter list, the
 * 50-chapter slice for the selected page, page info, and range labels for a page picker.
 * getAllChapterList loads every chapter from the network when connected, or from local storage
 * otherwise. getTargetPageChapterList cuts the current page out of that cached list. getAudioInfo
 * fetches the item info remotely and falls back to downloaded data on any failure. Values are set
 * with postValue, so they can be produced on background threads.
 */
package com.cyrano.somnambulist.ui.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.AudioInfoResult;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AudioViewModel extends BaseViewModel {

    /**
     * Last book id passed to getAllChapterList; getTargetPageChapterList reuses it to reload when
     * the chapter cache is empty.
     */
    private String bookId;
    private final MutableLiveData<ReadListResult.DataBean.ListBean> liveAudioInfo = new MutableLiveData<>();
    private final MutableLiveData<List<ReadListResult.DataBean.ListBean.Chapter>> liveAudioChapterList = new MutableLiveData<>();
    private final MutableLiveData<List<ReadListResult.DataBean.ListBean.Chapter>> liveAllChapterList = new MutableLiveData<>();
    private final MutableLiveData<PageInfo> livePageInfo = new MutableLiveData<>();
    private final MutableLiveData<List<String>> liveReginList = new MutableLiveData<>();

    /**
     * 1-based page selected in the chapter picker, starting at 1.
     */
    private final MutableLiveData<Integer> targetPage = new MutableLiveData<>(1);

    public MutableLiveData<Integer> getTargetPage() {
        return targetPage;
    }

    public MutableLiveData<List<String>> getLiveReginList() {
        return liveReginList;
    }

    public MutableLiveData<List<ReadListResult.DataBean.ListBean.Chapter>> getLiveAllChapterList() {
        return liveAllChapterList;
    }

    public MutableLiveData<ReadListResult.DataBean.ListBean> getLiveAudioInfo() {
        return liveAudioInfo;
    }

    public MutableLiveData<List<ReadListResult.DataBean.ListBean.Chapter>> getLiveAudioChapterList() {
        return liveAudioChapterList;
    }

    public MutableLiveData<PageInfo> getLivePageInfo() {
        return livePageInfo;
    }

    public void getAllChapterList(String bookId) {
        this.bookId = bookId;
        // When online, bookId must parse as an integer; the values 1 and 50 are passed through to
        // DataProvider.
        Observable<BaseResponse<ReadListResult>> observable = NetworkUtils.isConnected() ?
                DataProvider.getAudioAllChapterList(Integer.parseInt(bookId), 1, 50)
                : DataProvider.getLocalChapterListById(bookId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ReadListResult> stringBaseResponse) {
                        super.onNext(stringBaseResponse);

                        if (stringBaseResponse == null || stringBaseResponse.getResult() == null || stringBaseResponse.getResult().getStatus_info() == null)
                            return;

                        if (RESULT_OK == stringBaseResponse.getResult().getStatus_info().getStatus_code()) {

                            // Nothing is posted unless the first data entry's first list has a
                            // non-empty chapter list; an empty result leaves all LiveData
                            // unchanged.
                            if (stringBaseResponse.getResult().getData() == null || stringBaseResponse.getResult().getData().size() == 0 ||
                                    stringBaseResponse.getResult().getData().get(0).getList() == null || stringBaseResponse.getResult().getData().get(0).getList().size() == 0 ||
                                    stringBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list() == null || stringBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list().size() == 0)
                                return;
                            PageInfo pageInfo = stringBaseResponse.getResult().getPage_info();
                            livePageInfo.postValue(pageInfo);

                            // The region labels come from the page info, not from the chapter list
                            // itself.
                            List<String> regionList = getRegionList(pageInfo);
                            liveReginList.postValue(regionList);

                            // Only the full list is published here; the visible slice is produced
                            // by getTargetPageChapterList.
                            List<ReadListResult.DataBean.ListBean.Chapter> allChapterList = stringBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list();
                            liveAllChapterList.postValue(allChapterList);
                        } else {
                            // A non-success status shows the server's message as a toast.
                            ToastStaticUtils.showShortMessage(stringBaseResponse.getResult().getStatus_info().getStatus_message());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "getAudioChapterList onError: --> " + e.getMessage());
                    }


                });
    }

    public void getTargetPageChapterList(int targetPage) {
        // The selection is posted before the cache check, so observers see the new page even when
        // the chapters still have to be loaded.
        this.targetPage.postValue(targetPage);

        List<ReadListResult.DataBean.ListBean.Chapter> allChapterList = getLiveAllChapterList().getValue();
        // With no cached chapters this starts a fresh load for the stored bookId and returns
        // without posting a slice; the page has to be requested again once liveAllChapterList is
        // filled.
        if (null == allChapterList || allChapterList.isEmpty()) {
            getAllChapterList(bookId);
            return;
        }

        // Example: page 2 with 120 chapters gives indices 50 to 100, and page 3 gives 100 to 120.
        // The slice is a subList view over the cached list.
        int startIndex = (targetPage - 1) * 50;
        int endIndex = Math.min(allChapterList.size(), startIndex + 50);

        liveAudioChapterList.postValue(allChapterList.subList(startIndex, endIndex));
    }


    public void getAudioInfo(String itemId) {
        ApiManager.getReadService().audioInfo(ParamFactory.getAudioInfo(itemId))
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResponse<AudioInfoResult>, Boolean>() {

                    @Override
                    public Boolean apply(BaseResponse<AudioInfoResult> stringBaseResponse) throws Exception {
                        // The mapping runs on the io scheduler. It posts the converted item
                        // directly and returns true; any missing or non-success response switches
                        // to the downloaded copy instead.
                        if (stringBaseResponse != null && stringBaseResponse.getResult() != null && stringBaseResponse.getResult().getStatus_info() != null) {
                            if (RESULT_OK == stringBaseResponse.getResult().getStatus_info().getStatus_code()
                                    && null != stringBaseResponse.getResult().getAudio_item_info()) {
                                // Copies the remote fields into the ListBean shape used by the
                                // rest of the screen. Chapter and play counts arrive as strings,
                                // so a non-numeric value throws here and reaches onError.
                                ReadListResult.DataBean.ListBean item = new ReadListResult.DataBean.ListBean();
                                AudioInfoResult.AudioItemInfoBean audioItemInfo = stringBaseResponse.getResult().getAudio_item_info();
                                item.setTitle(audioItemInfo.getItem_name());
                                item.setImage(audioItemInfo.getCover_image());
                                item.setAuthor(audioItemInfo.getBroadcaster());
                                item.setTime(audioItemInfo.getFile_length());
                                item.setChapter_count(Integer.parseInt(audioItemInfo.getChapter_num()));
                                item.setPlay_count(Integer.parseInt(audioItemInfo.getClick_count()));
                                item.setId(audioItemInfo.getItem_id());
                                liveAudioInfo.postValue(item);
                                return true;
                            }
                        }
                        loadDownloadAudioInfo(itemId);
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "getAudioInfo onError: --> " + e.getMessage());
                        // Network or mapping errors also fall back to the downloaded copy.
                        loadDownloadAudioInfo(itemId);
                    }
                });
    }

    /**
     * Reads the locally stored audio detail and posts its first list entry as the item info.
     */
    private void loadDownloadAudioInfo(String itemId) {
        DataProvider.getDownloadAudioDetail(itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ReadListResult> stringBaseResponse) {
                        super.onNext(stringBaseResponse);
                        if (stringBaseResponse == null || stringBaseResponse.getResult().getData() == null) {
                            return;
                        }
                        liveAudioInfo.postValue(stringBaseResponse.getResult().getData().get(0).getList().get(0));
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds one "first-last" label per page from the page info. Example: limit 50, 3 pages and
     * 120 items give 1-50, 51-100 and 101-120. The last label ends at the item total; with one
     * page or fewer the loop is skipped and the single label is 1-total.
     */
    private List<String> getRegionList(PageInfo pageInfo) {
        List<String> regionList = new ArrayList<>();
        if (pageInfo == null) return regionList;
        int i = 1;
        for (; i < pageInfo.getTotal_page_num(); i++) {
            regionList.add((pageInfo.getPage_limit_num() * (i - 1) + 1) + "-" + pageInfo.getPage_limit_num() * i);
        }
        regionList.add((pageInfo.getPage_limit_num() * (i - 1) + 1) + "-" + pageInfo.getTotal_item_num());
        return regionList;
    }


    /**
     * Emits the index of chapterId within the current page slice, not within the full list. It
     * emits 0 when the id is empty or no slice is loaded, and -1 when the id is not in the slice.
     * The search runs on the io scheduler.
     */
    public Flowable<Integer> getCurrentPlayPosition(String chapterId) {
        if (TextUtils.isEmpty(chapterId) || null == liveAudioChapterList.getValue() || liveAudioChapterList.getValue().isEmpty()) {
            return Flowable.just(0);
        }
        return Flowable.just(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String s) throws Exception {
                        List<ReadListResult.DataBean.ListBean.Chapter> chapters = liveAudioChapterList.getValue();
                        for (int i = 0; i < chapters.size(); i++) {
                            if (TextUtils.equals(chapters.get(i).getChapter_id(), s)) {
                                return i;
                            }
                        }
                        return -1;
                    }
                });
    }
}
