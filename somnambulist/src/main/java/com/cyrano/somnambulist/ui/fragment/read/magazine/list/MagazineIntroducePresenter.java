/*
 * Loads a magazine's details and its original-page thumbnails for the introduction screen and
 * answers the view on the main thread. attachView stores a weak reference and starts both
 * requests; their results fill mMagazineDetails and mOrigion, which later calls rely on. getPdfUrl
 * and getCurrentPlayPosition read the details, and download needs both. Every call into the view
 * first checks that the reference still holds a view.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.list;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.helper.BookshelfHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.SecondLevelPosition;
import com.cyrano.somnambulist.service.MagazineDownloadService;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MagazineIntroducePresenter implements MagazineIntroduceContract.Presenter {

    /**
     * Weak so a destroyed view is not kept alive by the presenter; null before attachView and
     * after detachView.
     */
    private WeakReference<MagazineIntroduceContract.View> mView = null;
    private String mMagazineId;
    private MagazineDetailsResult.DataBean mMagazineDetails = null;
    /**
     * Set only by the thumbnail request; download does nothing but warn until both this and the
     * details are loaded.
     */
    private MagazineOrigionImageListResult mOrigion = null;

    public MagazineIntroducePresenter(String magazineId) {
        mMagazineId = magazineId;
    }

    @Override
    public void attachView(MagazineIntroduceContract.View view) {
        mView = new WeakReference<>(view);
        initData();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void initData() {
        // Without an id no request is made, and the view is never called back.
        if (TextUtils.isEmpty(mMagazineId)) {
            return;
        }
        DataProvider.getMagazineDetails(mMagazineId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<MagazineDetailsResult>>() {
                    @Override
                    public void onNext(BaseResponse<MagazineDetailsResult> response) {
                        // When the view is gone by the time the response arrives, the details are
                        // not stored either.
                        if (!viewNotNull()) return;
                        if (response != null && response.getResult() != null && response.getResult().getData() != null) {
                            mMagazineDetails = response.getResult().getData();
                            mView.get().updateView(mMagazineDetails);
                        } else {
                            mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                    }
                });
        // An empty thumbnail response is dropped without any message to the view, unlike an empty
        // details response.
        DataProvider.getMagazineOrigionDetails(mMagazineId, "s").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<MagazineOrigionImageListResult>>() {
                    @Override
                    public void onNext(BaseResponse<MagazineOrigionImageListResult> response) {
                        if (!viewNotNull() || response == null || response.getResult() == null || response.getResult().getItem_thumb_list() == null) return;
                        mOrigion = response.getResult();
                        mView.get().updateView(mOrigion.getItem_thumb_list());
                    }
                });
    }

    @Override
    public MagazineDetailsResult.DataBean getMagazineDetails() {
        return mMagazineDetails;
    }

    @Override
    public String getMagazineId() {
        return mMagazineId;
    }

    @Override
    public String getPdfUrl() {
        return mMagazineDetails == null ? null : mMagazineDetails.getPdf_path();
    }

    /**
     * 目录中第position个栏目的第subPosition篇文章，换算成有音频文章里的序号
     */
    @Override
    public void playMusic(List<MagazineArticleListResult.ArticleCatalogBean> list, int position, int subPosition) {
        if (!viewNotNull() || list == null) return;
        int index = 0;
        // Audio articles before the target are counted in catalog order: with section A holding
        // [audio, none] and B holding [audio, audio], position 1 and subPosition 1 give index 2.
        for (int i = 0; i < list.size() && i <= position; i++) {
            List<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean> articles = list.get(i).getArticle_info();
            if (articles == null) continue;
            for (int j = 0; j < articles.size(); j++) {
                if (i == position && j == subPosition) {
                    // A target without audio plays nothing; a position past the list or a
                    // subPosition past its section ends the loops with no call.
                    if (!TextUtils.isEmpty(articles.get(j).getMp3_http_file())) {
                        mView.get().playMusic(index);
                    }
                    return;
                }
                if (!TextUtils.isEmpty(articles.get(j).getMp3_http_file())) {
                    index++;
                }
            }
        }
    }

    @Override
    public Flowable<SecondLevelPosition> getCurrentPlayPosition(final String playSourceId) {
        // The catalog is scanned when the Flowable is subscribed, on the computation scheduler,
        // and the result is emitted there, so the caller must switch threads before touching
        // views; details loaded between this call and subscription are seen.
        return Flowable.fromCallable(new Callable<SecondLevelPosition>() {
            @Override
            public SecondLevelPosition call() {
                if (mMagazineDetails != null && mMagazineDetails.getArticleCatalogBeans() != null) {
                    List<MagazineArticleListResult.ArticleCatalogBean> list = mMagazineDetails.getArticleCatalogBeans();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getArticle_info() == null) continue;
                        for (int j = 0; j < list.get(i).getArticle_info().size(); j++) {
                            if (TextUtils.equals(playSourceId, list.get(i).getArticle_info().get(j).getMagazine_article_id())) {
                                return new SecondLevelPosition(i, j);
                            }
                        }
                    }
                }
                // No details, or no article with a matching id, yields (-1, -1); with duplicate
                // ids the first in catalog order wins.
                return new SecondLevelPosition(-1, -1);
            }
        }).subscribeOn(Schedulers.computation());
    }

    @Override
    public void download() {
        if (mMagazineDetails != null && mOrigion != null) {
            MagazineDownloadService.download(mMagazineDetails, mOrigion);
        } else if (viewNotNull()) {
            mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
        }
    }

    @Override
    public void addBookshelf() {
        // The bookshelf entry is added from the id alone, even before details load; the cached
        // details are then marked so later reads see the new state.
        BookshelfHelper.addBookshelf(mMagazineId);
        if (mMagazineDetails != null) {
            mMagazineDetails.setAddBookshelfState(true);
        }
        if (viewNotNull()) mView.get().addBookshelfSuccess();
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
