/*
 * Drives the detail screen for one picture-news article given to the constructor. Attaching a view
 * loads the article's details at once, and the article object is the state every method shares:
 * details fill its blank title, time and author and overwrite its flags and share fields. support
 * and collect send toggle requests whose operation type is read from that object's current flag,
 * and they flip the flag only after a success response. The view is held weakly and each callback
 * checks it before use, so responses that arrive after detachView are dropped.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.magicnewspaper.CommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoCollectionResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.greendao.GreenDaoDatabaseHelper;
import com.cyrano.somnambulist.mvp.contract.news.NewsPictureDetailsContract;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.reactivestreams.Subscription;

public class NewsPictureDetailsPresenter implements NewsPictureDetailsContract.Presenter {

    /**
     * Null before attachView and after detachView, so callbacks must check both the reference and
     * its referent.
     */
    private WeakReference<NewsPictureDetailsContract.View> mView = null;
    /**
     * Mutated in place by getNewsPictureDetails, support and collect; getArticle returns this same
     * instance, so whoever holds it sees those updates.
     */
    private NewsArticleListResultBean.NewspaperNewsTitleBean mArticle = null;

    /**
     * 1-based comment page: refresh sets it to 1 and loadMore increments it before requesting, so
     * refresh then two loadMore calls request pages 1, 2 and 3.
     */
    private int mPage = 1;

    public NewsPictureDetailsPresenter(NewsArticleListResultBean.NewspaperNewsTitleBean article){
        mArticle = article;
    }

    @Override
    public void attachView(NewsPictureDetailsContract.View view) {
        // Loading starts inside attach, so the view must already be able to handle showMessage and
        // updateView when it is attached.
        mView = new WeakReference<>(view);
        getNewsPictureDetails();
    }

    @Override
    public void detachView() {
        // Nulling the reference makes later callbacks return early; a second call finds it null
        // and does nothing.
        if (null != mView){
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void refresh() {
        mPage = 1;
        getCommentList();
    }

    @Override
    public void loadMore() {
        // The counter advances even when getCommentList returns early because the article has no
        // id.
        mPage++;
        getCommentList();
    }

    @Override
    public void getCommentList() {
        // With no article or id no request is sent and the view gets no message.
        if (null == mArticle || TextUtils.isEmpty(mArticle.getArticle_id()))
            return;

        // Sends the article id, its class type as a string, the current page and an empty last
        // argument; the work runs on the io scheduler and the result is delivered on the main
        // thread.
        ApiManager.getNewspaperService().getNewspaperArticleCommentList(ParamFactory.getNewspaperArticleCommentList(mArticle.getArticle_id(), mArticle.getArticleclass_type() + "", mPage, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<CommentResponse>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                    }

                    @Override
                    public void onNext(CommentResponse commentResponse) {
                        super.onNext(commentResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getNewsPictureDetails() {
        // Unlike getCommentList, a missing id is reported to the view if it is still attached.
        if (null == mArticle || TextUtils.isEmpty(mArticle.getArticle_id())){
            if (null != mView && null != mView.get())
                mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
            return;
        }


        // Only observeOn is applied here; which thread the request itself runs on is left to the
        // observable DataProvider returns.
        DataProvider.getNewsItemArticleInfo(mArticle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<NewsArticleDetailInfoResultBean>(){
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                    }

                    @Override
                    public void onNext(NewsArticleDetailInfoResultBean detail) {
                        super.onNext(detail);
                        // When the view is gone the response is dropped entirely, so mArticle is
                        // not updated either.
                        if (null == mView || null == mView.get())
                            return;

                        // A missing envelope, result or status block all lead to the same generic
                        // failure message.
                        if (null == detail || null == detail.getResult() || null == detail.getResult().getStatus_info()){
                            mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                        }else {
                            // The success code comes from an integer resource; any other status
                            // code shows the server's own status message instead of the details.
                            int success = App.getContext().getResources().getInteger(R.integer.success_code);
                            if (success == detail.getResult().getStatus_info().getStatus_code()){
                                if (null == detail.getResult().getNewspaper_news_article_info()){
                                    mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                                }else {
                                    NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean info = detail.getResult().getNewspaper_news_article_info();
                                    if(mArticle != null){
                                        // Title, time and author are only filled when blank, so
                                        // values the article already carried are kept; the flags
                                        // and share fields below are always replaced with the
                                        // server's values.
                                        if (TextUtils.isEmpty(mArticle.getTitle()))
                                            mArticle.setTitle(info.getTitle());

                                        if (TextUtils.isEmpty(mArticle.getAdd_time()))
                                            mArticle.setAdd_time(info.getAdd_time());

                                        if (TextUtils.isEmpty(mArticle.getAuthor()))
                                            mArticle.setAuthor(info.getAuthor());

                                        mArticle.setIs_collect(info.getIs_collect());
                                        mArticle.setIs_comment(info.getIs_comment());
                                        mArticle.setIs_read(info.getIs_read());
                                        mArticle.setIs_support(info.getIs_support());

                                        mArticle.setShare_content(info.getShare_content());
                                        mArticle.setShare_image(info.getShare_image());
                                        mArticle.setShare_title(info.getShare_title());
                                        mArticle.setShare_url(info.getShare_url());
                                    }
                                    // The view receives the detail bean itself, not mArticle.
                                    mView.get().updateView(info);
                                }
                            }else {
                                mView.get().showMessage(detail.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @Override
    public void support() {
        if (mArticle == null || TextUtils.isEmpty(mArticle.getArticle_id()))
            return;

        String articleId = mArticle.getArticle_id() + "";
        String articleClassType = mArticle.getArticleclass_type() + "";
        String language = mArticle.getArticleclass_type() + "";
        // Toggle rule: a support flag of 1 sends "2", any other value sends "1"; for example flag
        // 0 sends "1", and after success the flag becomes 1.
        String operateType = 1 == mArticle.getIs_support() ? "2" : "1";

        ApiManager.getNewspaperService().doNewspaperArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(),
                articleId, articleClassType, operateType, language))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {

                    @Override
                    public void onNext(DoSupportResponse o) {
                        if (null == mView || null == mView.get())
                            return;


                        // The flag has not flipped yet, so a value of 1 here means an unsupport
                        // attempt failed, which selects the unsupport failure text.
                        if (null == o || null == o.getResult() || null == o.getResult().getStatus_info()){
                            mView.get().supportFailure(
                                    1 == mArticle.getIs_support()
                                            ? App.getContext().getString(R.string.unsupport_failure)
                                    :  App.getContext().getString(R.string.support_failure)
                            );
                        }else {
                            DoSupportResponse.ResultBean result = o.getResult();
                            // Only status 100 together with operate status 1 flips the flag;
                            // status 100 with any other operate status changes nothing and tells
                            // the view nothing.
                            if (100 == result.getStatus_info().getStatus_code()){
                                if (1 == result.getOperate_status()){
                                    mArticle.setIs_support(1 == mArticle.getIs_support() ? 0 : 1);
                                    // A toast is shown only when the article becomes supported; a
                                    // successful unsupport stays silent and the view is not called
                                    // on success.
                                    if (1 == mArticle.getIs_support()){
                                        ToastStaticUtils.showLongMessage(App.getContext().getString(R.string.support_ok));
                                    }
                                }
                            }else {
                                // A non-100 status is passed to the view as the server's status
                                // message.
                                mView.get().supportFailure(result.getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null == mView || null == mView.get())
                            return;

                        // On an error the flag is unchanged, so the message is chosen by the same
                        // rule as for an empty response.
                        mView.get().supportFailure(
                                1 == mArticle.getIs_support()
                                        ? App.getContext().getString(R.string.unsupport_failure)
                                        :  App.getContext().getString(R.string.support_failure)
                        );
                    }
                });
    }

    @Override
    public void collect() {
        if (mArticle == null)
            return;

        // Operation type follows the same rule as support: a collect flag of 1 sends "2",
        // otherwise "1".
        ApiManager.getNewspaperService().doNewspaperArticleCollect(
                ParamFactory.getNewsArticleCollect(
                        AppInfoManager.getUserId(),
                        mArticle.getArticle_id(),
                        mArticle.getArticleclass_type()+"",
                        1 == mArticle.getIs_collect() ? "2" : "1"))
                .compose(new IoMainScheduler<DoCollectionResponse>())
                .subscribe(new AdoreSubscriber<DoCollectionResponse>() {
                    @Override
                    public void onNext(DoCollectionResponse o) {
                        if (null == mView || null == mView.get())
                            return;

                        // The failure text is chosen from the flag before any flip: 1 means an
                        // uncollect attempt failed.
                        if (null == o || null == o.getResult() || null == o.getResult().getStatusInfo()){
                            mView.get().showMessage( 1 == mArticle.getIs_collect()
                                            ? App.getContext().getString(R.string.uncollect_fail)
                                            :  App.getContext().getString(R.string.collect_fail));
                        }else {
                            DoCollectionResponse.Result result = o.getResult();
                            // Status 100 alone counts as success here, with no operate status
                            // check, and the flag is flipped at once.
                            if (100 == result.getStatusInfo().getStatus_code()){
                                mArticle.setIs_collect(1 == mArticle.getIs_collect() ? 0 : 1);
                                // The toast appears only when the article becomes collected;
                                // uncollecting is silent apart from collectSuccess.
                                if (1 == mArticle.getIs_collect()){
                                    ToastStaticUtils.showLongMessage(App.getContext().getString(R.string.collect_ok));
                                }

                                // Called for both collect and uncollect, after the flag has been
                                // flipped.
                                mView.get().collectSuccess();

                            }else {
                                // A non-100 status shows the server's status message and leaves
                                // the flag as it was.
                                mView.get().showMessage(result.getStatusInfo().getStatus_message() );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null == mView || null == mView.get())
                            return;

                        // Errors leave the flag unchanged, so the text is picked by its current
                        // value.
                        mView.get().showMessage( 1 == mArticle.getIs_collect()
                                ? App.getContext().getString(R.string.uncollect_fail)
                                :  App.getContext().getString(R.string.collect_fail)
                        );
                    }
                });
    }

    @Override
    public NewsArticleListResultBean.NewspaperNewsTitleBean getArticle() {
        // Returns the live instance, including every flag change made by the requests above.
        return mArticle;
    }

    @Override
    public void saveHistoryArticle() {
        // With no article nothing is saved.
        if (mArticle == null){
            return;
        }

        // The article is converted by BeanConvertUtils before the GreenDaoDatabaseHelper singleton
        // saves it.
        GreenDaoDatabaseHelper.getInstance().save(BeanConvertUtils.pictureNews2HistoryArticle(mArticle));
    }
}
