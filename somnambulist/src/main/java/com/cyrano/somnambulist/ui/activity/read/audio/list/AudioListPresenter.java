/*
 * Loads a paged list of audio items for one category and passes each page to a weakly held view,
 * using one of two list endpoints depending on the source. attachView starts the first load.
 * refresh resets the list page to 1 and loadMore advances it, and both go through getList, which
 * rolls the counter back when a later page fails. A separate page counter drives
 * getChapterListById, which fetches audio details, merges their chapters into the given bean and
 * then asks the view to play.
 */
package com.cyrano.somnambulist.ui.activity.read.audio.list;

import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AudioListPresenter implements AudioListContract.Presenter {

    /**
     * The same page size is used for list requests and for chapter requests.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Held weakly, so a pending response does not keep the view reachable; it is null before
     * attachView and after detachView.
     */
    private WeakReference<AudioListContract.View> mView = null;

    /**
     * 分类id；source为1时是精选栏目id，为2时是听书分类id
     */
    private String mCategoryId;
    private int mSource;
    /**
     * 1-based list page for getList; refresh and loadMore change it, and onError can undo a
     * loadMore step.
     */
    private int mListPage = 1;
    /**
     * Chapter page for getChapterListById. setPage sets it and each successful fetch increments
     * it; refresh does not reset it.
     */
    private int mPage = 1;
    /**
     * Stays -1 until setPosition or a successful chapter fetch sets it.
     */
    private int mPosition = -1;

    public AudioListPresenter(String categoryId, int source) {
        mCategoryId = categoryId;
        mSource = source;
    }

    @Override
    public void attachView(AudioListContract.View view) {
        mView = new WeakReference<>(view);
        refresh();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void refresh() {
        mListPage = 1;
        getList();
    }

    @Override
    public void loadMore() {
        mListPage++;
        getList();
    }

    private void getList() {
        // The requested page is captured here, so the response decides replace or append by its
        // own page even if loadMore has moved mListPage in the meantime.
        final int page = mListPage;
        // Source 1 uses the select-more push list. Any other value uses the audio list.
        Observable<BaseResponse<ReadListResult.DataBean>> observable = 1 == mSource
                ? DataProvider.getReadSelectMorePushList(mCategoryId, page, PAGE_SIZE)
                : DataProvider.getAudioList(mCategoryId, page, PAGE_SIZE);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult.DataBean>>() {
            @Override
            public void onNext(BaseResponse<ReadListResult.DataBean> response) {
                if (!viewNotNull()) return;
                // A response with no list is treated as the end of the data.
                if (response == null || response.getResult() == null || response.getResult().getList() == null) {
                    mView.get().loadEnd();
                    return;
                }
                mView.get().updateView(1 == page, response.getResult().getList());
                PageInfo pageInfo = response.getResult().getPage_info();
                // The end is decided by the server's page numbers. For example, current 3 of total
                // 3 calls loadEnd, and missing page info also ends loading.
                if (pageInfo == null || pageInfo.getCurrent_page_num() >= pageInfo.getTotal_page_num()) {
                    mView.get().loadEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The counter is rolled back only for a later page that is still current. For
                // example, loadMore moves it from 2 to 3, the request fails, and the counter
                // returns to 2 so the next loadMore asks for 3 again.
                if (page > 1 && mListPage == page) mListPage--;
                if (viewNotNull()) mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
            }
        });
    }

    @Override
    public void setPage(int page) {
        mPage = page;
    }

    @Override
    public void getChapterListById(final ReadListResult.DataBean.ListBean bean, final int position, final boolean isRestart) {
        int audioId;
        try {
            // A non-numeric id returns without a request or a message.
            audioId = Integer.parseInt(bean.getId());
        } catch (NumberFormatException e) {
            return;
        }
        DataProvider.getAudioDetails(audioId, mPage, PAGE_SIZE).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
            @Override
            public void onNext(BaseResponse<ReadListResult> response) {
                if (!viewNotNull() || response == null || response.getResult() == null || response.getResult().getStatus_info() == null) return;
                // A status code other than 100, or a response with no first item or no chapters,
                // shows a message instead of playing.
                if (100 != response.getResult().getStatus_info().getStatus_code() || response.getResult().getData() == null
                        || response.getResult().getData().isEmpty() || response.getResult().getData().get(0).getList() == null
                        || response.getResult().getData().get(0).getList().isEmpty()) {
                    mView.get().showMessage("此项目无音频数据");
                    return;
                }
                ReadListResult.DataBean.ListBean result = response.getResult().getData().get(0).getList().get(0);
                // On chapter page 1, or when the bean has no chapters yet, the list is replaced;
                // later pages are appended, so page 2 adds to the chapters from page 1.
                if (bean.getChapter_list() == null || 1 == mPage) {
                    bean.setChapter_list(result.getChapter_list());
                } else if (result.getChapter_list() != null) {
                    bean.getChapter_list().addAll(result.getChapter_list());
                }
                bean.setChapter_count(result.getChapter_count());
                mPosition = position;
                mPage++;
                // playMusic receives only the newly fetched chapters, while the bean holds the
                // merged list.
                mView.get().playMusic(bean, result.getChapter_list(), position, isRestart);
            }
        });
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
    public void saveHistoryRecord(ReadListResult.DataBean.ListBean bean) {
        if (bean != null) {
            HistoryRecordHelper.saveHistoryRecord(BeanConvertUtils.listBean2HistoryAudio(bean));
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
