/*
 * Drives one magazine article page: on attach it fills in missing content and counters from the
 * server, it saves read articles to history, and it toggles the article's collected state. The
 * view is held weakly, and every asynchronous callback checks it before use, so replies that
 * arrive after detachView are dropped. The article object is the shared state: the constructor
 * stamps magazine name and publish time on it, the fetch merges server fields into it, and collect
 * and updateCollectState change its is_collect value, then pass that value to the download store
 * and the view. attachView must run before any other call reaches the view.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article.item;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.NewspaperService;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineArticleInfo;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.newspaper.model.DoMemberCollectionResponse;
import com.cyrano.somnambulist.greendao.GreenDaoDatabaseHelper;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class MagazineArticleItemPresenter implements MagazineArticleItemContract.Presenter {

    /**
     * The weak reference keeps the presenter from holding the view alive; it is null before
     * attachView and after detachView.
     */
    private WeakReference<MagazineArticleItemContract.View> mView = null;

    /**
     * The article is changed in place, and getArticle hands out this same object, so callers see
     * every merge and state change.
     */
    private MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean mArticle = null;

    public MagazineArticleItemPresenter(MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean article,
                                        String magazineName, String publishTime) {
        // article must be non-null, since it is dereferenced at once.
        mArticle = article;
        mArticle.setMagazineName(magazineName);
        mArticle.setPublishTime(publishTime);
    }

    @Override
    public void attachView(MagazineArticleItemContract.View view) {
        mView = new WeakReference<>(view);
        // Without an article id nothing is loaded or shown. Empty content triggers a fetch;
        // content already present is shown directly.
        if (mArticle != null && !TextUtils.isEmpty(mArticle.getMagazine_article_id())) {
            if (TextUtils.isEmpty(mArticle.getContent())) {
                // Replies are observed on the Android main thread, so the view calls inside onNext
                // run on the UI thread.
                DataProvider.getMagazineArticleInfo(mArticle.getResource_id(), mArticle.getMagazine_article_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AdoreObserver<BaseResponse<MagazineArticleInfo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                            }

                            @Override
                            public void onNext(BaseResponse<MagazineArticleInfo> result) {
                                super.onNext(result);

                                // The page may have been detached while the request was in flight.
                                if (mView == null || mView.get() == null) {
                                    return;
                                }
                                // A missing response, result or status block is treated as a
                                // failure and shown with a generic message.
                                if (result == null
                                        || result.getResult() == null
                                        || result.getResult().getStatus_info() == null) {
                                    mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                                    return;
                                }
                                // Success means the status code equals the app's success_code
                                // integer resource.
                                if (App.getContext().getResources().getInteger(R.integer.success_code)
                                        == result.getResult().getStatus_info().getStatus_code()) {
                                    if (result.getResult().getMagazine_article_info() != null) {
                                        MagazineArticleInfo.MagazineArticleInfoBean bean = result.getResult().getMagazine_article_info();
                                        // Server strings overwrite local ones only when non-empty,
                                        // while counts, is_collect and is_support are always
                                        // overwritten.
                                        if (!TextUtils.isEmpty(bean.getContent())) {
                                            mArticle.setContent(bean.getContent());
                                        }
                                        mArticle.setArt_support_count(bean.getArt_support_count());
                                        mArticle.setComment_count(bean.getComment_count());
                                        mArticle.setView_count(bean.getView_count());
                                        if (!TextUtils.isEmpty(bean.getShare_content())) {
                                            mArticle.setShare_content(bean.getShare_content());
                                        }
                                        if (!TextUtils.isEmpty(bean.getShare_image())) {
                                            mArticle.setShare_image(bean.getShare_image());
                                        }
                                        if (!TextUtils.isEmpty(bean.getShare_title())) {
                                            mArticle.setShare_title(bean.getShare_title());
                                        }
                                        if (!TextUtils.isEmpty(bean.getShare_url())) {
                                            mArticle.setShare_url(bean.getShare_url());
                                        }
                                        mArticle.setIs_collect(bean.getIs_collect());
                                        mArticle.setIs_support(bean.getIs_support());
                                        // The false flag marks content that came from this fetch,
                                        // while the branch at the end passes true for content the
                                        // article already had.
                                        mView.get().updateView(false, mArticle);

                                        // When source is 2, a second request is made, and only its
                                        // is_collect value is used, applied through
                                        // updateCollectState; its other fields are ignored.
                                        if (bean.getSource() == 2) {
                                            DataProvider
                                                    .getMagazineArticleInfoForServer(bean.getResource_id(), bean.getArticle_id())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new AdoreObserver<BaseResponse<MagazineArticleInfo>>() {
                                                        @Override
                                                        public void onNext(BaseResponse<MagazineArticleInfo> result) {
                                                            super.onNext(result);
                                                            if (result != null
                                                                    && result.getResult() != null
                                                                    && result.getResult().getMagazine_article_info() != null) {
                                                                updateCollectState(result.getResult().getMagazine_article_info().getIs_collect());
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                } else {
                                    // On a non-success code the server's own message is shown and
                                    // the article is left unchanged.
                                    mView.get().showMessage(result.getResult().getStatus_info().getStatus_message());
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
                // Content already present means no request is made.
                mView.get().updateView(true, mArticle);
            }
        }
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // Clearing the reference and then nulling the field makes the callbacks' view checks
            // fail, so late replies are ignored.
            mView.clear();
            mView = null;
        }
    }

    @Override
    public MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean getArticle() {
        return mArticle;
    }

    @Override
    public void saveHistoryArticle() {
        // Only an article with both an id and content is converted to a history record and saved.
        if (mArticle != null && !TextUtils.isEmpty(mArticle.getMagazine_article_id())
                && !TextUtils.isEmpty(mArticle.getContent())) {
            GreenDaoDatabaseHelper
                    .getInstance()
                    .save(BeanConvertUtils.article2HistoryArticle(mArticle));
        }
    }

    @Override
    public void collect() {
        if (mArticle == null) {
            return;
        }
        // The request toggles the state. is_collect 1 gives operateType "2" (uncollect); any other
        // value, such as 0 or 2, gives "1" (collect). An empty resource type is sent as "2".
        String operateType = TextUtils.equals("1", mArticle.getIs_collect() + "") ? "2" : "1";
        ApiManager.getNewspaperService()
                .doMemberUserCollectOperate(ParamFactory.getNewspaperArticleCollect(AppInfoManager.getReadModuleId(), mArticle.getMagazine_article_id(),
                        !TextUtils.isEmpty(mArticle.getResource_type()) ? mArticle.getResource_type() : "2", operateType))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoMemberCollectionResponse>() {
                    @Override
                    public void onNext(DoMemberCollectionResponse doMemberCollectionResponse) {
                        if (mView == null || mView.get() == null) {
                            return;
                        }
                        DoMemberCollectionResponse.ResultBean resultBean = doMemberCollectionResponse.getResult();
                        // A missing result or status info is handled like a refused operation.
                        if (resultBean == null || resultBean.getStatusInfo() == null) {
                            if (TextUtils.equals("1", operateType)) {
                                mView.get().collectFail(App.getContext().getString(R.string.collect_fail));
                                updateCollectState(2);
                            } else {
                                mView.get().collectFail(App.getContext().getString(R.string.uncollect_fail));
                                updateCollectState(1);
                            }
                            return;
                        }
                        if (resultBean.getStatusInfo().getStatus_code() == App.getContext().getResources().getInteger(R.integer.success_code)) {
                            // operateStatus 1 confirms the operation. Per this code, the state
                            // becomes 1 after a collect and 2 after an uncollect.
                            if (resultBean.getOperateStatus() == 1) {
                                mView.get().collectSuccess(TextUtils.equals("1", operateType));
                                updateCollectState(TextUtils.equals("1", operateType) ? 1 : 2);
                            } else {
                                // When the operation is refused, the state is set back: to 2 after
                                // a failed collect, to 1 after a failed uncollect.
                                if (TextUtils.equals("1", operateType)) {
                                    mView.get().collectFail(App.getContext().getString(R.string.collect_fail));
                                    updateCollectState(2);
                                } else {
                                    mView.get().collectFail(App.getContext().getString(R.string.uncollect_fail));
                                    updateCollectState(1);
                                }
                            }
                        } else {
                            // A non-success status shows the server's message and applies the same
                            // rollback as a refused operation.
                            mView.get().showMessage(resultBean.getStatusInfo().getStatus_message());
                            if (TextUtils.equals("1", operateType)) {
                                updateCollectState(2);
                            } else {
                                updateCollectState(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or stream error rolls the state back the same way, but only if
                        // a view is still attached.
                        super.onError(e);
                        if (mView == null || mView.get() == null) {
                            return;
                        }
                        if (TextUtils.equals("1", operateType)) {
                            mView.get().collectFail(App.getContext().getString(R.string.collect_fail));
                            updateCollectState(2);
                        } else {
                            mView.get().collectFail(App.getContext().getString(R.string.uncollect_fail));
                            updateCollectState(1);
                        }
                    }
                });

    }

    @Override
    public void updateCollectState(int isCollect) {
        // Both an article id and an attached view are required. Without a view, neither the local
        // article nor the download store is updated.
        if (mArticle == null || TextUtils.isEmpty(mArticle.getMagazine_article_id())) {
            return;
        }
        if (mView == null || mView.get() == null) {
            return;
        }
        mArticle.setIs_collect(isCollect);
        // The download store's copy of the collect state is keyed by article id and kept in step
        // with the article object.
        DownloadHelper.updateArticleCollectState(mArticle.getMagazine_article_id(), isCollect);
        mView.get().updateCollectState(isCollect);
    }
}
