/*
 * Supplies the magazine article screen with its data: the catalog and the page total come straight
 * from the magazine passed in, while the download state is looked up off the main thread and
 * pushed to the view. A separate download state field starts at 1 and is only read and written
 * through its getter and setter; lookup results go to the view, not into that field. The view is
 * held weakly and checked before each update.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 杂志文章阅读：章节目录来自杂志详情，下载状态从本地下载记录查询
 */
public class MagazineArticlePresenter implements MagazineArticleContract.Presenter {

    private WeakReference<MagazineArticleContract.View> mView = null;
    private MagazineDetailsResult.DataBean mMagazine;
    private short mMagazineDownloadState = 1;

    public MagazineArticlePresenter(MagazineDetailsResult.DataBean magazine) {
        mMagazine = magazine;
    }

    @Override
    public void attachView(MagazineArticleContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public List<MagazineArticleListResult.ArticleCatalogBean> getChapterList() {
        // Returns null when no magazine was given; getViewPagerTotal checks for that before
        // iterating.
        return mMagazine == null ? null : mMagazine.getArticleCatalogBeans();
    }

    @Override
    public void getDownloadState() {
        if (mMagazine == null) {
            return;
        }
        // The download-record lookup runs on an io thread and its result is delivered on the main
        // thread, where the view can be updated.
        Single.fromCallable(new Callable<Short>() {
            @Override
            public Short call() {
                return DownloadHelper.getMagazineDownloadState(mMagazine.getItem_id());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Short>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Short state) {
                        if (mView != null && mView.get() != null) {
                            mView.get().updateView(state);
                        }
                    }

                    // A failed lookup is dropped and the view gets no update.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public MagazineDetailsResult.DataBean getMagazine() {
        return mMagazine;
    }

    @Override
    public short getMagazineDownloadState() {
        return mMagazineDownloadState;
    }

    @Override
    public void setMagazineDownloadState(short state) {
        mMagazineDownloadState = state;
    }

    @Override
    public int getViewPagerTotal() {
        // Sums the articles of every catalog entry: entries with 3 and 4 articles give 7; null
        // entries and entries without article info add nothing, and a missing catalog gives 0.
        int total = 0;
        if (getChapterList() != null) {
            for (MagazineArticleListResult.ArticleCatalogBean catalog : getChapterList()) {
                if (catalog != null && catalog.getArticle_info() != null) {
                    total += catalog.getArticle_info().size();
                }
            }
        }
        return total;
    }
}
