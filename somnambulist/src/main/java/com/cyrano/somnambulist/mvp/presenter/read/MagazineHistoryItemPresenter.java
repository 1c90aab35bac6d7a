/*
 * Loads the audio chapters of one magazine item page by page and hands each page to the view to
 * play, while tracking which item in the list is current. getChapterListById parses the item id
 * and works out the next page from how many chapters the bean already holds. It then requests that
 * page from DataProvider and receives the result on the Android main thread. A valid reply is
 * appended to the bean's own chapter list, so the bean builds up state across calls. Only the
 * newest request stays live: each new subscription disposes the previous one, and detachView
 * disposes whatever is still pending.
 */
package com.cyrano.somnambulist.mvp.presenter.read;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.mvp.contract.read.MagazineHistoryItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 主题期刊item
 */
public class MagazineHistoryItemPresenter implements MagazineHistoryItemContract.Presenter {
    /**
     * Held weakly so a pending request cannot keep the view alive; it is null until attachView.
     */
    private WeakReference<MagazineHistoryItemContract.View> mView = null;
    /**
     * Numeric form of the item id passed to getChapterListById; it stays 0 until an id parses.
     */
    private int mAudioId = 0;
    /**
     * Index of the current item; getChapterListById and setPosition set it, and getPosition reads
     * it back.
     */
    private int mPosition = 0;
    /**
     * Number of chapters asked for per request, and also the divisor used to derive the next page
     * number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Subscription of the latest chapter request, kept so that a newer request or detachView can
     * cancel it.
     */
    private Disposable mDisposable = null;

    @Override
    public void attachView(MagazineHistoryItemContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
        // Cancels the pending chapter request so its callback does not run after the view is gone.
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }

    }

    @Override
    public void getChapterListById(MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean itemdetailBean, int index, boolean isFirst) {
        // A null bean, a blank id or a negative index ends the call with no request and no
        // callback to the view.
        if (itemdetailBean == null || TextUtils.isEmpty(itemdetailBean.getItem_id()) || index < 0) {
            //参数不合法
            return;
        }
        // The position is recorded before the id is parsed, so it changes even if no request is
        // sent.
        mPosition = index;
        try {
            mAudioId = Integer.parseInt(itemdetailBean.getItem_id());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
            mAudioId = 0;
        }
        // Zero means this item's id gave no usable number, so nothing is requested.
        if (mAudioId == 0) {
            return;
        }
        int pageNum = 1;
        if (itemdetailBean.getChapter_list() != null) {
            // Integer division picks the next page: 40 loaded chapters give 1 + 40/20 = 3, and 39
            // give 1 + 1 = 2, so a partly filled last page is asked for again.
            pageNum = 1 + itemdetailBean.getChapter_list().size() / PAGE_SIZE;
        }
        DataProvider.getMagazineArticleAudioList(mAudioId, pageNum, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ReadListResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Replaces the tracked subscription and disposes any earlier request still
                        // running, so only the newest reply reaches the view.
                        if(mDisposable!=null&&!mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<ReadListResult> readListResultBaseResponse) {
                        super.onNext(readListResultBaseResponse);
                        // Every level of the reply is checked for null or emptiness, and the
                        // status must be 100; if any check fails, the reply is dropped without
                        // telling the view.
                        if (mView != null && mView.get() != null

                                && readListResultBaseResponse != null

                                && readListResultBaseResponse.getResult() != null

                                && readListResultBaseResponse.getResult().getStatus_info() != null

                                && 100 == readListResultBaseResponse.getResult().getStatus_info().getStatus_code()

                                && readListResultBaseResponse.getResult().getData() != null

                                && readListResultBaseResponse.getResult().getData().size() != 0

                                && readListResultBaseResponse.getResult().getData().get(0) != null

                                && readListResultBaseResponse.getResult().getData().get(0).getList() != null

                                && readListResultBaseResponse.getResult().getData().get(0).getList().size() != 0

                                && readListResultBaseResponse.getResult().getPage_info() != null) {

                            // Only the chapters of the first list entry inside the first data
                            // entry are used.
                            List<ReadListResult.DataBean.ListBean.Chapter> chapters = readListResultBaseResponse.getResult()

                                    .getData().get(0).getList().get(0).getChapter_list();
                            PageInfo pageInfo = readListResultBaseResponse.getResult().getPage_info();

                            // Appends to the bean the caller passed in, so that bean's chapter
                            // count grows with each page and drives the next page number.
                            if (itemdetailBean.getChapter_list() == null) {
                                itemdetailBean.setChapter_list(chapters);
                            } else {
                                // A partly filled last page is asked for again, so the chapters
                                // already held from it are skipped.
                                int held = itemdetailBean.getChapter_list().size() % PAGE_SIZE;
                                chapters = chapters.subList(Math.min(held, chapters.size()), chapters.size());
                                itemdetailBean.getChapter_list().addAll(chapters);
                            }
                            // The chapter count comes from the server's total, not from the number
                            // loaded so far.
                            itemdetailBean.setChapter_count(pageInfo.getTotal_item_num());
                            // The view gets the whole bean, only the newly loaded chapters, the
                            // page number the server reports, and the isFirst flag as passed in.
                            mView.get().playMusic(itemdetailBean, chapters, pageInfo.getCurrent_page_num(), isFirst);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void saveHistoryRecord(String itemId) {
        // A blank id is ignored; otherwise DataProvider is given the id to save as magazine
        // history.
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        DataProvider.saveHistoryMagazine(itemId);
    }
}
