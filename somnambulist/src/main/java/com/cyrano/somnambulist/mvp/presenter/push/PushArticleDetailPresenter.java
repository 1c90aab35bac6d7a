/*
 * Loads one pushed article by id and flag, shows it, and records it in reading history. The
 * response must pass the weakly held view check first, so an article arriving after detachView is
 * neither shown nor saved. Status code 100 with an article body calls updateArticleContent. A null
 * body gives an empty-content error and other codes give the server's message, both with false,
 * while a request failure passes true.
 */
package com.cyrano.somnambulist.mvp.presenter.push;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.push.ArticleInfoBean;
import com.cyrano.somnambulist.function.push.PublishArticleDetailResult;
import com.cyrano.somnambulist.greendao.GreenDaoDatabaseHelper;
import com.cyrano.somnambulist.mvp.contract.push.PushArticleDetailContract;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import java.lang.ref.WeakReference;

public class PushArticleDetailPresenter implements PushArticleDetailContract.Presenter {
    private WeakReference<PushArticleDetailContract.View> mView;

    /**
     * Whether the view is still attached.
     */
    private boolean viewNotNull() {
        return null != mView && mView.get() != null;
    }

    @Override
    public void attachView(PushArticleDetailContract.View view) {
        mView = new WeakReference<PushArticleDetailContract.View>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
        // Nulling after clear makes viewNotNull short-circuit on its first test.
        mView = null;
    }

    @Override
    public void getArticleContent(String articleId, String stratFlag) {
        ApiManager.getPushService().getPushArticleDetailContent(ParamFactory.getPushArticleDetailParams(articleId, stratFlag))
                .compose(new IoMainScheduler<BaseResponse<PublishArticleDetailResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PublishArticleDetailResult>>() {
                    @Override
                    public void onNext(BaseResponse<PublishArticleDetailResult> baseResponse) {
                        super.onNext(baseResponse);
                        // Returning here also skips the history save further down, so history
                        // records only articles that were shown.
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            ArticleInfoBean articleInfoBean = baseResponse.getResult().getArticle_info();
                            if (null == articleInfoBean) {
                                mView.get().getDataError(false, "内容为空");
                                return;
                            } else {
                                // The view is updated before the bean is changed; because the same
                                // object is then modified, a view that keeps the reference will
                                // also see the new class id.
                                mView.get().updateArticleContent(articleInfoBean);
                                //保存到阅读历史
                                articleInfoBean.setClass_id(articleId);
                                // The article id is written into the bean's class id field before
                                // conversion, so the history record built by BeanConvertUtils
                                // carries it; the save goes through the shared
                                // GreenDaoDatabaseHelper instance.
                                GreenDaoDatabaseHelper.getInstance().save(BeanConvertUtils.pushArticle2HistoryArticle(articleInfoBean));
                            }
                        } else {
                            mView.get().getDataError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().getDataError(true, e.getMessage());
                        }
                    }
                });
    }
}
