/*
 * Presenter for a single magazine article screen: it holds one article bean, fills in the body and
 * counts from the server when a view attaches, and drives the collect and uncollect toggle.
 * attachView starts a fetch only when the article has an id but no content; if content is already
 * present, the view is shown at once. The bean is shared state that the fetch callbacks, the
 * collect responses and updateCollectState change in place, and the same object is handed to the
 * view and to the history store. The view is held weakly, and every callback checks it before use,
 * so responses that arrive after detachView do nothing.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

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

public class MagazineArticleSinglePresenter implements MagazineArticleSingleContract.Presenter {
    /**
     * Stays null before attachView and after detachView, and every callback tests for that. The
     * weak reference lets the presenter outlive a destroyed view without keeping it in memory.
     */
    private WeakReference<MagazineArticleSingleContract.View> mView = null;
    /**
     * This one object is returned by getArticle and mutated by the server callbacks, so the view
     * always sees the latest merged values.
     */
    private MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean mArticle = null;

    /**
     * The article must not be null, because its setters are called here without a check. Magazine
     * name and publish time start from the caller and may later be replaced by server values.
     */
    public MagazineArticleSinglePresenter(MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean article, String magazineName, String publishTime) {
        mArticle = article;
        mArticle.setMagazineName(magazineName);
        mArticle.setPublishTime(publishTime);
    }

    @Override
    public void attachView(MagazineArticleSingleContract.View view) {
        mView = new WeakReference<>(view);
        // Without a magazine article id the view is never given the article, neither fetched nor
        // cached.
        if (mArticle != null && !TextUtils.isEmpty(mArticle.getMagazine_article_id())) {
            // Empty content means the body still has to be loaded. Otherwise the bean already
            // holds everything and goes straight to the view with true.
            if (TextUtils.isEmpty(mArticle.getContent())) {
                // The request is keyed by resource id and article id, and results are observed on
                // the main thread so the view calls below run on the UI thread.
                DataProvider.getMagazineArticleInfo(mArticle.getResource_id(), mArticle.getMagazine_article_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AdoreObserver<BaseResponse<MagazineArticleInfo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                            }

                            @Override
                            public void onNext(BaseResponse<MagazineArticleInfo> baseResponse) {
                                super.onNext(baseResponse);
                                // The response can arrive after detachView, so a missing view ends
                                // handling here without touching the bean.
                                if (mView == null || mView.get() == null) {
                                    return;
                                }
                                // A missing result or status block is treated as a failed load and
                                // shows a generic content-failure message instead of the server's.
                                if (baseResponse == null || baseResponse.getResult() == null
                                        || baseResponse.getResult().getStatus_info() == null) {
                                    mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                                    return;
                                }
                                // Only a status code equal to the success_code integer resource
                                // counts as success. Any other code shows the server's own status
                                // message.
                                if (App.getContext().getResources().getInteger(R.integer.success_code) == baseResponse.getResult().getStatus_info().getStatus_code()) {
                                    if (baseResponse.getResult().getMagazine_article_info() != null) {
                                        MagazineArticleInfo.MagazineArticleInfoBean magazineArticleInfoBean = baseResponse.getResult().getMagazine_article_info();
                                        // Text fields overwrite the bean only when the server
                                        // value is non-empty, so values from the list survive a
                                        // blank reply. Counts and the collect and support flags
                                        // are always overwritten.
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getContent()))
                                            mArticle.setContent(magazineArticleInfoBean.getContent());
                                        mArticle.setArt_support_count(magazineArticleInfoBean.getArt_support_count());
                                        mArticle.setComment_count(magazineArticleInfoBean.getComment_count());
                                        mArticle.setView_count(magazineArticleInfoBean.getView_count());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getShare_content()))
                                            mArticle.setShare_content(magazineArticleInfoBean.getShare_content());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getShare_image()))
                                            mArticle.setShare_image(magazineArticleInfoBean.getShare_image());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getShare_title()))
                                            mArticle.setShare_title(magazineArticleInfoBean.getShare_title());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getShare_url()))
                                            mArticle.setShare_url(magazineArticleInfoBean.getShare_url());
                                        mArticle.setIs_collect(magazineArticleInfoBean.getIs_collect());
                                        mArticle.setIs_support(magazineArticleInfoBean.getIs_support());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getMp3_http_file()))
                                            mArticle.setMp3_http_file(magazineArticleInfoBean.getMp3_http_file());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getItem_volume()))
                                            mArticle.setVolume(magazineArticleInfoBean.getItem_volume());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getItem_name()))
                                            mArticle.setMagazineName(magazineArticleInfoBean.getItem_name());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getCreate_time()))
                                            mArticle.setPublishTime(magazineArticleInfoBean.getCreate_time());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getTitle()))
                                            mArticle.setTitle(magazineArticleInfoBean.getTitle());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getAuthor()))
                                            mArticle.setAuthor(magazineArticleInfoBean.getAuthor());
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getIntrotitle())) {
                                            mArticle.setIntrotitle(magazineArticleInfoBean.getIntrotitle());
                                        }
                                        if (!TextUtils.isEmpty(magazineArticleInfoBean.getVicetitle())) {
                                            mArticle.setVicetitle(magazineArticleInfoBean.getVicetitle());
                                        }
                                        // Unlike the magazine name at the line above, item_name is
                                        // copied even when empty.
                                        mArticle.setItem_name(magazineArticleInfoBean.getItem_name());
                                        // False here tells the view the data came from this fetch,
                                        // while the cached path passes true.
                                        mView.get().updateView(false, mArticle);

                                        // For source 2 a second request, keyed by the resource and
                                        // article ids from this reply, refreshes only the collect
                                        // flag.
                                        if (magazineArticleInfoBean.getSource() == 2) {
                                            DataProvider.getMagazineArticleInfoForServer(magazineArticleInfoBean.getResource_id(), magazineArticleInfoBean.getArticle_id())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new AdoreObserver<BaseResponse<MagazineArticleInfo>>() {
                                                        @Override
                                                        public void onNext(BaseResponse<MagazineArticleInfo> baseResponse) {
                                                            super.onNext(baseResponse);
                                                            // The status code is not checked here. Any non-null
                                                            // article info is enough to update the collect
                                                            // state, and updateCollectState itself skips the
                                                            // update when the view is gone.
                                                            if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().getMagazine_article_info() != null) {
                                                                updateCollectState(baseResponse.getResult().getMagazine_article_info().getIs_collect());
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                } else {
                                    mView.get().showMessage(baseResponse.getResult().getStatus_info().getStatus_message());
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
                // Content already present, so no request is made.
                mView.get().updateView(true, mArticle);
            }

        }
    }

    @Override
    public void detachView() {
        // Clearing and nulling the reference makes every pending callback take its early return.
        if (mView != null) {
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
        // History keeps only articles that have an id and loaded content, so a screen left before
        // the fetch finished saves nothing.
        if (mArticle == null || TextUtils.isEmpty(mArticle.getMagazine_article_id()) || TextUtils.isEmpty(mArticle.getContent())) {
            return;
        }
        GreenDaoDatabaseHelper.getInstance().save(BeanConvertUtils.article2HistoryArticle(mArticle));
    }

    @Override
    public void collect() {
        if (mArticle == null) {
            return;
        }
        // "1" collects the article, "2" cancels the collection
        String politicalStatus;
        // A stored state of 1 means collected, so the request sends "2". Any other value, such as
        // 0 or 2, sends "1". For example, is_collect 1 gives actionType "2".
        if (mArticle.getIs_collect() == 1) {
            politicalStatus = "2";
        } else {
            politicalStatus = "1";

        }
        // Final copy so the anonymous callbacks can read which action was requested.
        final String actionType = politicalStatus;
        NewspaperService newspaperService = ApiManager.getNewspaperService();
        // The resource type falls back to "2" when the article has none.
        newspaperService.doMemberUserCollectOperate(ParamFactory.getNewspaperArticleCollect(AppInfoManager.getReadModuleId(), mArticle.getMagazine_article_id(),
                !TextUtils.isEmpty(mArticle.getResource_type()) ? mArticle.getResource_type() : "2",
                actionType))
                .compose(new IoMainScheduler<DoMemberCollectionResponse>())
                .subscribe(new AdoreSubscriber<DoMemberCollectionResponse>() {
                    @Override
                    public void onNext(DoMemberCollectionResponse doMemberCollectionResponse) {
                        if (mView == null || mView.get() == null) {
                            return;
                        }
                        // A missing result or status info is handled like a failed operation.
                        DoMemberCollectionResponse.ResultBean resultBean = doMemberCollectionResponse.getResult();
                        if (resultBean == null || resultBean.getStatusInfo() == null) {
                            if (TextUtils.equals("1", actionType)) {
                                mView.get().collectFail(App.getContext().getString(R.string.collect_fail));
                                updateCollectState(2);
                            } else {
                                mView.get().collectFail(App.getContext().getString(R.string.uncollect_fail));
                                updateCollectState(1);
                            }
                            return;
                        }
                        if (resultBean.getStatusInfo().getStatus_code() == App.getContext().getResources().getInteger(R.integer.success_code)) {
                            // An operate status of 1 confirms the action: the new state is 1 after
                            // a collect and 2 after an uncollect.
                            if (resultBean.getOperateStatus() == 1) {
                                //操作成功
                                mView.get().collectSuccess(TextUtils.equals("1", actionType));
                                updateCollectState(TextUtils.equals("1", actionType) ? 1 : 2);
                            } else {
                                //操作失败
                                if (TextUtils.equals("1", actionType)) {
                                    // When a reported operation fails, the state is reset to the
                                    // opposite of the request: a failed collect stores 2 and a
                                    // failed uncollect stores 1.
                                    mView.get().collectFail(App.getContext().getString(R.string.collect_fail));
                                    updateCollectState(2);
                                } else {
                                    mView.get().collectFail(App.getContext().getString(R.string.uncollect_fail));
                                    updateCollectState(1);
                                }

                            }
                        } else {
                            // A non-success status shows the server message and resets the state
                            // the same way as a failed operation.
                            mView.get().showMessage(resultBean.getStatusInfo().getStatus_message());
                            if (TextUtils.equals("1", actionType)) {
                                updateCollectState(2);
                            } else {
                                updateCollectState(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A network or parsing error also resets the state to match the request's
                        // opposite, but only while a view is attached.
                        if (mView == null || mView.get() == null) {
                            return;
                        }
                        if (TextUtils.equals("1", actionType)) {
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
    public void updateCollectState(int collectState) {
        // With no view attached nothing is stored, neither in the bean nor in the download store.
        if (mArticle == null || TextUtils.isEmpty(mArticle.getMagazine_article_id()) || mView == null || mView.get() == null) {
            return;
        }
        mArticle.setIs_collect(collectState);
        // Keeps the downloaded copy, keyed by article id, in step with the bean so both agree on
        // the collect flag.
        DownloadHelper.updateArticleCollectState(mArticle.getMagazine_article_id(), collectState);
        mView.get().updateCollectState(collectState);
    }
}
