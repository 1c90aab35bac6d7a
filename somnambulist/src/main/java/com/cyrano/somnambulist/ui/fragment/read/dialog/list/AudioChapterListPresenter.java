/*
 * Builds the chapter list the dialog shows, sized to the audio's full chapter count, and tracks
 * which 50-chapter pages are present or being fetched. attachView pads the known chapters with
 * blank ones and marks every page the known chapters fully cover. loadedPage lets a caller skip
 * pages that are already covered or in flight. loadPage marks a page before its request and
 * unmarks it on an empty or failed result, so it can be tried again. The view is held weakly and
 * checked in each callback, so responses after detachView are dropped.
 */
package com.cyrano.somnambulist.ui.fragment.read.dialog.list;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 听书章节列表：先用已有章节，其余位置放空章节，滚动到时按每页50条补齐
 */
public class AudioChapterListPresenter implements AudioChapterListContract.Presenter {

    private static final int PAGE_SIZE = 50;

    private WeakReference<AudioChapterListContract.View> mView = null;
    private ReadListResult.DataBean.ListBean mAudio;
    private List<ReadListResult.DataBean.ListBean.Chapter> mChapterList;
    /**
     * Page numbers, starting at 1, that are present or have a request in flight; getLoadedPage
     * returns this set itself, so callers see and can change the live set.
     */
    private final Set<Integer> mLoadedPage = new HashSet<>();

    public AudioChapterListPresenter(ReadListResult.DataBean.ListBean audio, int position, List<ReadListResult.DataBean.ListBean.Chapter> chapterList) {
        mAudio = audio;
        // A null list becomes empty so later size() calls and the copy in attachView need no null
        // checks.
        mChapterList = chapterList == null ? new ArrayList<ReadListResult.DataBean.ListBean.Chapter>() : chapterList;
    }

    @Override
    public void attachView(AudioChapterListContract.View view) {
        mView = new WeakReference<>(view);
        // Example: chapter_count 120 with 75 known chapters gives count 120, so 45 blank chapters
        // are appended; a known list longer than the count is never cut. With no audio, count is 0
        // and the known list is shown unpadded.
        int count = mAudio == null ? 0 : Math.max(mAudio.getChapter_count(), mChapterList.size());
        List<ReadListResult.DataBean.ListBean.Chapter> chapters = new ArrayList<>(mChapterList);
        while (chapters.size() < count) {
            chapters.add(new ReadListResult.DataBean.ListBean.Chapter());
        }
        // Only fully covered pages are marked: with 75 chapters, page 1 (50 ≤ 75) is marked but
        // page 2 (100 > 75) is not, so the partly known second page is still fetched.
        for (int page = 1; page * PAGE_SIZE <= mChapterList.size(); page++) {
            mLoadedPage.add(page);
        }
        view.updateView(chapters);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public Set<Integer> getLoadedPage() {
        return mLoadedPage;
    }

    @Override
    public boolean loadedPage(int page) {
        return mLoadedPage.contains(page);
    }

    @Override
    public void loadPage(final int page) {
        int audioId;
        try {
            // Without an audio, or with an id that doesn't parse as an int, no request is made and
            // the page stays unmarked.
            audioId = Integer.parseInt(mAudio.getId());
        } catch (NullPointerException | NumberFormatException e) {
            return;
        }
        // Marking before the request lets loadedPage report the page as taken while its request is
        // pending.
        mLoadedPage.add(page);
        DataProvider.getAudioAllChapterList(audioId, page, PAGE_SIZE).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ReadListResult> response) {
                        // If the dialog is gone by the time the response arrives, the page stays
                        // marked.
                        if (mView == null || mView.get() == null) return;
                        if (response == null || response.getResult() == null || response.getResult().getData() == null
                                || response.getResult().getData().isEmpty() || response.getResult().getData().get(0).getList() == null
                                || response.getResult().getData().get(0).getList().isEmpty()) {
                            // An empty result unmarks the page so a later scroll can request it
                            // again.
                            mLoadedPage.remove(page);
                            return;
                        }
                        mView.get().updateView(page, response.getResult().getData().get(0).getList().get(0).getChapter_list());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadedPage.remove(page);
                        if (mView != null && mView.get() != null) {
                            mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                        }
                    }
                });
    }
}
