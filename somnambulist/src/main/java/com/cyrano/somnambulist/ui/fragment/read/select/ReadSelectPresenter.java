/*
 * Loads the reading-selection list and the audio chapters of a chosen item for a view held weakly,
 * so a detached view is never kept alive. attachView stores the view and immediately calls
 * refresh. refresh checks the network on an io thread, fetches the list, hands it to updateView
 * and writes the response to the cache under key 1. Any failure, empty result or offline state
 * falls back to loadLocalData, which reads that same cache. getAudioChapterList uses mSubposition,
 * set beforehand through setSubposition, to pick an entry and fetches missing chapter pages before
 * calling playMusic; detachView clears the view and disposes the one tracked chapter request.
 */
package com.cyrano.somnambulist.ui.fragment.read.select;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.cyrano.downloadlibrary.bean.ReadCache;
import com.cyrano.downloadlibrary.helper.CacheHelper;
import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class ReadSelectPresenter implements ReadSelectContract.Presenter {

    /**
     * Number of chapters requested per page. It also turns chapter counts into page numbers, both
     * for the next page to fetch and for the current page passed to playMusic.
     */
    private static final int PAGE_SIZE = 20;

    private WeakReference<ReadSelectContract.View> mView = null;

    /**
     * Last list shown, from the network or the cache; it stays null until one of them succeeds and
     * is returned as is by getList.
     */
    private List<ReadListResult.DataBean> mList = null;

    private int mPosition = 0;

    /**
     * Index into a DataBean's inner list, used by getAudioChapterList; it is range-checked there,
     * so an out-of-range value makes that call do nothing.
     */
    private int mSubposition = 0;

    /**
     * Holds only the latest chapter-list request: a new one disposes the previous one in
     * onSubscribe, and detachView disposes it. The list request from refresh is not stored here.
     */
    private Disposable mDisposable = null;

    @Override
    public void attachView(ReadSelectContract.View view) {
        mView = new WeakReference<>(view);

        refresh();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void refresh() {
        // Single.just on the io scheduler only moves the network check off the calling thread; the
        // list request itself switches to the main thread before touching the view. onSubscribe
        // and onError here do nothing.
        Single.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {

                if (NetworkUtils.isConnected()) {
                    DataProvider.getReadSelectList().observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                        @Override
                        public void onNext(BaseResponse<ReadListResult> baseResponse) {
                            super.onNext(baseResponse);

                            // A response arriving after detachView is dropped without touching the
                            // cache or mList.
                            if (mView != null && mView.get() != null) {

                                if (baseResponse != null && baseResponse.getResult() != null
                                        && baseResponse.getResult().getStatus_info() != null) {

                                    // Only a status code equal to the success_code resource counts
                                    // as success; an error code, a null status or an empty data
                                    // list all fall through to the cached copy.
                                    if (baseResponse.getResult().getStatus_info().getStatus_code() ==
                                            App.getContext().getResources().getInteger(R.integer.success_code)) {

                                        if (baseResponse.getResult().getData() != null
                                                && baseResponse.getResult().getData().size() != 0) {
                                            mView.get().updateView(baseResponse.getResult().getData());
                                            mList = baseResponse.getResult().getData();
                                            // The whole response is serialized, not only its data,
                                            // so loadLocalData can apply the same status and
                                            // emptiness checks to the cached copy.
                                            saveCache(baseResponse);
                                        } else {
                                            loadLocalData();
                                        }

                                    } else {
                                        loadLocalData();
                                    }

                                } else {
                                    loadLocalData();
                                }

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Network errors also fall back to the cache, so the screen still gets
                            // the last saved list.
                            loadLocalData();
                        }

                    });

                } else {
                    loadLocalData();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

        });

    }

    @Override
    public List<ReadListResult.DataBean> getList() {
        return mList;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void getAudioChapterList(final ReadListResult.DataBean dataBean, final boolean isStartPlay) {
        // Nothing happens unless the entry at mSubposition exists; for example, with three entries
        // and mSubposition 3 the call returns silently.
        if (dataBean != null
                && dataBean.getList() != null
                && dataBean.getList().size() != 0
                && mSubposition < dataBean.getList().size()
                && dataBean.getList().get(mSubposition) != null) {

            final ReadListResult.DataBean.ListBean listBean = dataBean.getList().get(mSubposition);

            // Category 1 entries are looked up by their lastest_id and all others by id. A
            // non-numeric id leaves resourceId at 0, which stops the fetch below.
            int resourceId = 0;
            try {
                if (1 == dataBean.getCategory()) {
                    resourceId = Integer.parseInt(listBean.getLastest_id());
                } else {
                    resourceId = Integer.parseInt(listBean.getId());
                }
            } catch (NumberFormatException e) {
                LogUtils.e(e.getMessage());
            }

            // Chapters are fetched when none are loaded yet or when fewer are loaded than
            // chapter_count claims; otherwise the loaded list is played straight away.
            if (listBean.getChapter_list() == null
                    || listBean.getChapter_list().size() == 0
                    || listBean.getChapter_count() > listBean.getChapter_list().size()) {
                if (resourceId == 0) {
                    return;
                }

                Observable<BaseResponse<ReadListResult>> observable;
                if (1 == dataBean.getCategory()) {
                    // The next page follows from what is already loaded: with 40 chapters loaded,
                    // 1 + 40 / 20 gives page 3. With 25 loaded, integer division gives page 2, so
                    // a partly filled page is asked for again.
                    int pageNum = 1;
                    if (listBean.getChapter_list() != null) {
                        pageNum += listBean.getChapter_list().size() / PAGE_SIZE;
                    }
                    observable = DataProvider.getMagazineArticleAudioList(resourceId, pageNum, PAGE_SIZE);
                } else {
                    int pageNum = 1;
                    if (listBean.getChapter_list() != null) {
                        pageNum += listBean.getChapter_list().size() / PAGE_SIZE;
                    }
                    observable = DataProvider.getAudioDetails(resourceId, pageNum, PAGE_SIZE);
                }

                observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Disposing the previous request keeps a slow earlier response from
                        // appending chapters after a newer request has started.
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<ReadListResult> readListResultBaseResponse) {
                        super.onNext(readListResultBaseResponse);

                        if (mView != null && mView.get() != null && readListResultBaseResponse != null && readListResultBaseResponse.getResult() != null && readListResultBaseResponse.getResult().getStatus_info() != null) {
                            // Any status other than 100 shows a no-audio message and calls the
                            // view's getPlayError, without changing listBean.
                            if (100 != readListResultBaseResponse.getResult().getStatus_info().getStatus_code()) {
                                mView.get().showMessage("此项目无音频数据");
                                mView.get().getPlayError();
                                return;
                            }

                            if (readListResultBaseResponse.getResult().getData() != null
                                    && readListResultBaseResponse.getResult().getData().size() != 0) {

                                // The first page fills a missing list and later pages are
                                // appended without the chapters already held from a partly
                                // filled page, so listBean accumulates every page fetched so far.
                                // Only the first entry of the first DataBean in the response is
                                // read.
                                List<ReadListResult.DataBean.ListBean.Chapter> pageChapters = readListResultBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_list();
                                if (listBean.getChapter_list() == null) {
                                    listBean.setChapter_list(pageChapters);
                                } else {
                                    int alreadyLoaded = Math.min(listBean.getChapter_list().size() % PAGE_SIZE, pageChapters.size());
                                    pageChapters = pageChapters.subList(alreadyLoaded, pageChapters.size());
                                    listBean.getChapter_list().addAll(pageChapters);
                                }

                                listBean.setChapter_count(readListResultBaseResponse.getResult().getData().get(0).getList().get(0).getChapter_count());
                                int currentPage = 1;
                                if (readListResultBaseResponse.getResult().getPage_info() != null) {
                                    currentPage = readListResultBaseResponse.getResult().getPage_info().getCurrent_page_num();

                                    // When page_info is present, its total item count overrides
                                    // the chapter_count from the data, and its current page is
                                    // passed to playMusic; otherwise the page defaults to 1.
                                    listBean.setChapter_count(readListResultBaseResponse.getResult().getPage_info().getTotal_item_num());
                                }

                                // playMusic receives only the chapters just added, not the
                                // accumulated list.
                                mView.get().playMusic(listBean, pageChapters, currentPage, isStartPlay);
                            }

                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });
            } else {
                int currentPage;
                // Rounds up to the last page: a chapter_count of 45 gives 45 / 20 + 1 = 3, while
                // 40 divides evenly and gives 2.
                if (listBean.getChapter_count() % PAGE_SIZE == 0) {
                    currentPage = listBean.getChapter_count() / PAGE_SIZE;
                } else {
                    currentPage = listBean.getChapter_count() / PAGE_SIZE + 1;
                }

                mView.get().playMusic(listBean, listBean.getChapter_list(), currentPage, isStartPlay);

            }

        }

    }

    @Override
    public void setPosition(int position, ReadListResult.DataBean.ListBean subposition) {
        // Only the position is stored; the ListBean argument is not kept.
        mPosition = position;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setSubposition(int subposition) {
        mSubposition = subposition;
    }

    @Override
    public int getSubposition() {
        return mSubposition;
    }

    @Override
    public void saveCache(BaseResponse<ReadListResult> response) {
        // Key 1 is the same key loadLocalData reads, so each successful list load overwrites the
        // previous cached copy.
        CacheHelper.saveCache(new ReadCache(1L, new Gson().toJson(response)));
    }

    @Override
    public void saveHistoryRecord(ReadListResult.DataBean.ListBean listBean) {
        if (listBean == null) {
            return;
        }

        // An entry with no lastest_id is recorded in the local audio history; one with a
        // lastest_id is passed to DataProvider.saveHistoryMagazine instead.
        if (TextUtils.isEmpty(listBean.getLastest_id())) {
            HistoryRecordHelper.saveHistoryRecord(BeanConvertUtils.listBean2HistoryAudio(listBean));
        } else {
            DataProvider.saveHistoryMagazine(listBean.getLastest_id());
        }

    }

    @Override
    public void loadLocalData() {
        DataProvider.getReadCache(1L).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponse<ReadListResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseResponse<ReadListResult> satisfyListResultBaseResponse) {

                if (mView != null && mView.get() != null
                        && satisfyListResultBaseResponse != null && satisfyListResultBaseResponse.getResult() != null
                        && satisfyListResultBaseResponse.getResult().getStatus_info() != null) {

                    // The cached response must pass the same success-code and non-empty checks as
                    // a live one; otherwise its stored status message is shown. Errors reading the
                    // cache are ignored, so the view is left unchanged.
                    if (App.getContext().getResources().getInteger(R.integer.success_code) ==
                            satisfyListResultBaseResponse.getResult().getStatus_info().getStatus_code()
                            && satisfyListResultBaseResponse.getResult().getData() != null
                            && !satisfyListResultBaseResponse.getResult().getData().isEmpty()) {

                        mView.get().updateCacheView(satisfyListResultBaseResponse.getResult().getData());
                        mList = satisfyListResultBaseResponse.getResult().getData();
                    } else {
                        mView.get().showMessage(satisfyListResultBaseResponse.getResult().getStatus_info().getStatus_message());
                    }

                }

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

}
