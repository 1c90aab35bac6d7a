/*
 * Loads the audio reading list for a weakly held view. attachView starts refresh, which fetches
 * from the network and, on a successful non-empty result, shows it and caches it as JSON. On any
 * other result, or on error, it falls back to the cached copy under the same id. getNextChapter
 * fetches the next chapter page for one item, appends only the chapters not already held, and
 * hands the result to playMusic; its subscription is the one detachView disposes. Each callback
 * checks that the view is still attached before using it.
 */
package com.cyrano.somnambulist.ui.fragment.read.audio;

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
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ReadAudioPresenter implements ReadAudioContract.Presenter {

    /**
     * Page size sent with each chapter request; getNextChapter also divides the held chapter count
     * by it and takes the remainder.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Key of the one cache entry that refresh writes and loadLocalData reads back.
     */
    private static final long CACHE_ID = 3L;

    /**
     * Held weakly so the presenter keeps no destroyed view alive; null before attachView and after
     * detachView.
     */
    private WeakReference<ReadAudioContract.View> mView = null;

    /**
     * The last list shown, from the network or the cache; getContentStartIndex scans it.
     */
    private List<ReadListResult.DataBean> mList = null;

    private int mPosition = 0;

    private int mSubPosition = 0;

    /**
     * Tracks only getNextChapter's request; refresh and cache reads are not kept.
     */
    private Disposable mDisposable = null;

    @Override
    public void attachView(ReadAudioContract.View view) {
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
        DataProvider.getReadAudioList().observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
            @Override
            public void onNext(BaseResponse<ReadListResult> response) {
                if (!viewNotNull()) {
                    return;
                }
                // Success needs the status code to equal the success_code integer resource and a
                // non-empty data list. Anything else, including missing status info, falls back to
                // the cache.
                if (response != null && response.getResult() != null && response.getResult().getStatus_info() != null
                        && response.getResult().getStatus_info().getStatus_code() == App.getContext().getResources().getInteger(R.integer.success_code)
                        && response.getResult().getData() != null && !response.getResult().getData().isEmpty()) {
                    mList = response.getResult().getData();
                    mView.get().updateView(mList);
                    // The whole response is stored as JSON under CACHE_ID.
                    CacheHelper.saveCache(new ReadCache(CACHE_ID, new Gson().toJson(response)));
                } else {
                    loadLocalData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadLocalData();
            }
        });
    }

    private void loadLocalData() {
        DataProvider.getReadCache(CACHE_ID).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponse<ReadListResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<ReadListResult> response) {
                // A cached entry without status info is ignored, and no message is shown.
                if (!viewNotNull() || response == null || response.getResult() == null || response.getResult().getStatus_info() == null) {
                    return;
                }
                if (response.getResult().getData() != null && !response.getResult().getData().isEmpty()) {
                    mList = response.getResult().getData();
                    mView.get().updateCacheView(mList);
                } else {
                    // If the cache holds the entry but its data is empty, the cached status
                    // message is shown.
                    mView.get().showMessage(response.getResult().getStatus_info().getStatus_message());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (viewNotNull()) {
                    mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                }
            }
        });
    }

    @Override
    public void getNextChapter(final ReadListResult.DataBean.ListBean listBean, final boolean isStartPlay) {
        if (listBean == null) {
            return;
        }
        int resourceId;
        try {
            resourceId = Integer.parseInt(listBean.getId());
        } catch (NumberFormatException e) {
            // A non-numeric id ends the call without sending any request.
            return;
        }
        int pageNum = 1;
        if (listBean.getChapter_list() != null) {
            // The next page number comes from the chapters already held: none gives page 1, and 25
            // held gives 1 + 25/20 = page 2.
            pageNum += listBean.getChapter_list().size() / PAGE_SIZE;
        }
        DataProvider.getAudioDetails(resourceId, pageNum, PAGE_SIZE).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A newer request cancels an unfinished older one, so only the latest page reaches
                // playMusic.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
                mDisposable = d;
            }

            @Override
            public void onNext(BaseResponse<ReadListResult> response) {
                if (!viewNotNull() || response == null || response.getResult() == null || response.getResult().getStatus_info() == null) {
                    return;
                }
                // A response counts only if it has status code 100 and a first group holding
                // items; otherwise a fixed message is shown.
                if (100 != response.getResult().getStatus_info().getStatus_code() || response.getResult().getData() == null
                        || response.getResult().getData().isEmpty() || response.getResult().getData().get(0).getList() == null
                        || response.getResult().getData().get(0).getList().isEmpty()) {
                    mView.get().showMessage("此项目无音频数据");
                    return;
                }
                // Only the first item of the first group is used.
                ReadListResult.DataBean.ListBean result = response.getResult().getData().get(0).getList().get(0);
                List<ReadListResult.DataBean.ListBean.Chapter> chapters = result.getChapter_list();
                if (listBean.getChapter_list() == null) {
                    // With no chapters held yet, the page is taken whole.
                    listBean.setChapter_list(chapters);
                } else if (chapters != null) {
                    int held = listBean.getChapter_list().size() % PAGE_SIZE;
                    // Skips the entries of this page that are already held. With 25 held, page 2
                    // is requested, 25 % 20 = 5 entries are skipped and the other 15 appended,
                    // giving 40. Math.min keeps a short page from failing: 3 entries with 5 held
                    // yields an empty slice.
                    chapters = chapters.subList(Math.min(held, chapters.size()), chapters.size());
                    listBean.getChapter_list().addAll(chapters);
                }
                listBean.setChapter_count(result.getChapter_count());
                int currentPage = 1;
                if (response.getResult().getPage_info() != null) {
                    currentPage = response.getResult().getPage_info().getCurrent_page_num();
                    // When page info is present, its total item count replaces the item's own
                    // chapter count.
                    listBean.setChapter_count(response.getResult().getPage_info().getTotal_item_num());
                }
                // chapters holds only the newly added slice, or the whole first page, or null if
                // the page had none. listBean carries the full list.
                mView.get().playMusic(listBean, chapters, currentPage, isStartPlay);
            }
        });
    }

    @Override
    public int getContentStartIndex() {
        // Returns the index of the first group with a non-empty list, e.g. 2 for groups with null,
        // empty and 4-item lists; returns -1 if there is none or nothing is loaded.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) != null && mList.get(i).getList() != null && !mList.get(i).getList().isEmpty()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setSubPosition(int subPosition) {
        mSubPosition = subPosition;
    }

    @Override
    public int getSubPosition() {
        return mSubPosition;
    }

    @Override
    public void saveHistoryRecord(ReadListResult.DataBean.ListBean listBean) {
        // A null item is ignored.
        if (listBean != null) {
            HistoryRecordHelper.saveHistoryRecord(BeanConvertUtils.listBean2HistoryAudio(listBean));
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
