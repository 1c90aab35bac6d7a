/*
 * Presenter for the magazine details screen. It holds the page count given at construction, looks
 * up the download state of a magazine on a background thread, and fetches the magazine's chapter
 * catalog. The view is held through a WeakReference set by attachView, and results reach it on the
 * main thread only while that reference is still live. The chapter list is never pushed to the
 * view. Callers read it through getChapterList(), which returns null until a non-empty catalog has
 * arrived. detachView clears the view reference and cancels the running chapter request.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MagazineOrigionDetailsPresenter implements  MagazineOrigionDetailsContract.Presenter {

    /**
     * A weak reference, so the presenter does not keep a destroyed view alive. It is null before
     * attachView and after detachView.
     */
    private WeakReference<MagazineOrigionDetailsContract.View> mView = null;
    /**
     * Total page count reported by getViewPagerTotal. It is fixed at construction.
     */
    private int mViewPagerPage = 0;
    /** 章节列表数据 */
    private ArrayList<MagazineArticleListResult.ArticleCatalogBean> mListChapter = null;

    /**
     * Subscription of the most recent chapter request. A new request disposes the previous one in
     * onSubscribe.
     */
    private Disposable mDisposable = null;

    public MagazineOrigionDetailsPresenter(int mViewPagerPage) {
        this.mViewPagerPage = mViewPagerPage;
    }

    @Override
    public void attachView(MagazineOrigionDetailsContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if(mView != null) {
            mView.clear();
            mView = null;
        }
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public int getViewPagerTotal() {
        return mViewPagerPage;
    }

    @Override
    public void getDownloadState(String itemId) {
        // The DownloadHelper lookup runs on an io thread. The second observeOn moves the result to
        // the main thread before the view is updated.
        Single.just(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, Short>() {
                    @Override
                    public Short apply(String s) {
                        Short status = DownloadHelper.getMagazineDownloadState(s);
                        return status;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Short>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Short aShort) {
                        // The view may have been detached or garbage-collected while the lookup
                        // ran. In that case the result is dropped.
                        if (null != mView && null != mView.get()) {
                            mView.get().updateView(aShort);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getChapterList(String itemId) {
        DataProvider.getMagazineArticleList(itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<MagazineArticleListResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Cancels any earlier chapter request, so only the latest call's result
                        // can set mListChapter.
                        if(mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<MagazineArticleListResult> magazineArticleListResultBaseResponse) {
                        super.onNext(magazineArticleListResultBaseResponse);
                        // A missing or empty catalog leaves the previous list in place rather than
                        // clearing it.
                        if(null != magazineArticleListResultBaseResponse
                                && null != magazineArticleListResultBaseResponse.getResult()
                                && null != magazineArticleListResultBaseResponse.getResult().getArticle_catalog()
                                && !magazineArticleListResultBaseResponse.getResult().getArticle_catalog().isEmpty()) {
                            mListChapter = magazineArticleListResultBaseResponse.getResult().getArticle_catalog();
                        }
                    }
                });
    }

   /**
    * Returns the last non-empty catalog received, or null if none has arrived yet. The list
    * returned is the one this presenter holds.
    */
   @Override
    public ArrayList<MagazineArticleListResult.ArticleCatalogBean> getChapterList() {
        return mListChapter;
    }
}
