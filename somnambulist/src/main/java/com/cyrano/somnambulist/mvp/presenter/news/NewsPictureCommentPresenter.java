/*
 * Loads and posts comments for the one article given to the constructor. The paging counter mPage
 * drives getData: refresh resets it to 1, loadMore increments it, and attachView calls refresh, so
 * loading starts as soon as a view attaches. sendComment validates the input, rejects a repeat of
 * the remembered last text, posts the comment and reloads from page 1 on success. A failure
 * while loading page 1 replaces the list with a single blank CommentListItem through
 * showEmptyCommentView; a failed later page keeps the list and steps mPage back.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.magicnewspaper.CommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoCommentResponse;
import com.cyrano.somnambulist.mvp.contract.news.NewsPictureCommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * 文章评论presenter
 */

public class NewsPictureCommentPresenter implements NewsPictureCommentContract.Presenter {
    /**
     * Null until attachView runs, and null again after detachView.
     */
    private WeakReference<NewsPictureCommentContract.View> mView = null;
    /**
     * Fixed for the presenter's lifetime; without its article id, getData sends nothing and
     * sendComment only shows a warning.
     */
    private NewsArticleListResultBean.NewspaperNewsTitleBean mArticle = null;

    /**
     * Page requested by the next getData call; it starts at 1.
     */
    private int mPage = 1;
    /**
     * Text of the last comment that was sent or is in flight. Failure clears it so the same text
     * can be retried; success keeps it, so identical text cannot be posted twice in a row.
     */
    private String mLastComment = null;

    /**
     * Subscription of the most recent sendComment request; only that request's onSubscribe sets
     * it.
     */
    private Subscription mSubscription = null;

    public NewsPictureCommentPresenter(NewsArticleListResultBean.NewspaperNewsTitleBean article) {
        mArticle = article;
    }

    @Override
    public void attachView(NewsPictureCommentContract.View view) {
        mView = new WeakReference<NewsPictureCommentContract.View>(view);
        // Loading page 1 starts immediately, so the view must already be able to receive callbacks
        // when it attaches.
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
    public void getData() {
        // With no article or an empty id, no request is made and the view receives no callback at
        // all.
        if (mArticle == null || TextUtils.isEmpty(mArticle.getArticle_id())) {
            return;
        }
        final int page = mPage;
        // lastCommentId is sent empty, and the comment type is the article's class type turned
        // into a string by concatenation.
        ApiManager.getNewspaperService().getNewspaperArticleCommentList(ParamFactory.getNewspaperArticleCommentList(mArticle.getArticle_id(), "" + mArticle.getArticleclass_type(), mPage, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<CommentResponse>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                    }

                    @Override
                    public void onNext(CommentResponse response) {
                        super.onNext(response);
                        if (mView != null && mView.get() != null) {

                            // Any missing part of the response is treated as a failure: loading
                            // stops and, for page 1, the list is replaced by the blank placeholder.
                            if (response == null
                                    || response.getResult() == null
                                    || response.getResult().getStatus_info() == null) {
                                mView.get().loadComplete();
                                onLoadFailed(page);
                            } else {
                                if (100 == response.getResult().getStatus_info().getStatus_code()) {
                                    PageInfo pageInfo = response.getResult().getPage_info();
                                    if (pageInfo != null) {
                                        // Page 1 clears the existing items first, so a refresh
                                        // replaces the list while later pages append to it.
                                        if (1 == pageInfo.getCurrent_page_num()) {
                                            mView.get().clearList();
                                        }
                                        // Only an exact match triggers loadEnd. For example, page
                                        // 3 of 3 calls loadEnd and then adds page 3's items, but a
                                        // reported page 4 of 3 would not call it.
                                        if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                            mView.get().loadEnd();
                                        }
                                    }
                                    // Items are added even when pageInfo is null; in that case
                                    // nothing is cleared and loadEnd is not called.
                                    mView.get().updateView(response.getResult().getComment_list());
                                } else {
                                    mView.get().loadComplete();
                                    onLoadFailed(page);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && mView.get() != null) {
                            mView.get().loadComplete();
                            onLoadFailed(page);
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // The counter moves forward before the request; a failed request moves it back.
        mPage++;
        getData();
    }

    @Override
    public void sendComment(String content) {
        // The checks run in order (empty text, missing article, then text equal to the last one);
        // each shows its own message and sends nothing.
        if (TextUtils.isEmpty(content)) {
            if (mView != null && mView.get() != null) {
                mView.get().showMessage(App.getContext().getString(R.string.warn_comment_content_empty));
            }
            return;
        }
        if (mArticle == null || TextUtils.isEmpty(mArticle.getArticle_id())) {
            if (mView != null && mView.get() != null) {
                mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
            }
            return;
        }
        // Content is non-empty by this point, so this matches only an identical remembered string.
        if (TextUtils.equals(mLastComment, content)) {
            if (mView != null && mView.get() != null) {
                mView.get().showMessage(App.getContext().getString(R.string.warn_repeat_submit_comment));
            }
            return;
        }
        // The text is remembered before the request, so a second tap with the same text while the
        // first is in flight is rejected.
        mLastComment = content;
        // The user is identified by id; the operate argument is fixed to "1" and the last argument
        // is null.
        ApiManager.getNewspaperService().doUserComment(ParamFactory.doNewsArticleUserComment(AppInfoManager.getUserId(), mArticle.getArticle_id(), "" + mArticle.getArticleclass_type(), "1", content, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        // A new send cancels the previous send's subscription, so only the latest
                        // result reaches the view.
                        if (mSubscription != null) {
                            mSubscription.cancel();
                        }
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(DoCommentResponse response) {
                        super.onNext(response);
                        if (mView != null && mView.get() != null) {
                            if (response == null
                                    || response.getResult() == null
                                    || response.getResult().getStatusInfo() == null) {
                                mView.get().showMessage(App.getContext().getString(R.string.comment_failure));
                            } else {
                                // On success the view is notified and the list is reloaded from
                                // page 1; the return skips the line that clears mLastComment.
                                if (100 == response.getResult().getStatusInfo().getStatus_code()) {
                                    mView.get().sendCommentSuccess();
                                    refresh();
                                    return;
                                } else {
                                    mView.get().showMessage(response.getResult().getStatusInfo().getStatus_message());
                                }
                            }
                        }
                        // Reached after a failed status or a malformed response, and also when the
                        // view is already gone, so the text becomes sendable again.
                        mLastComment = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && mView.get() != null) {
                            mView.get().showMessage(App.getContext().getString(R.string.comment_failure));
                        }
                        // Cleared after a thrown error too, allowing the same text to be retried.
                        mLastComment = null;
                    }
                });
    }

    @Override
    public NewsArticleListResultBean.NewspaperNewsTitleBean getArticle() {
        return mArticle;
    }

    private void onLoadFailed(int page) {
        if (page > 1) {
            if (mPage == page) {
                mPage--;
            }
        } else {
            showEmptyCommentView();
        }
    }

    /**
     * The list is replaced by one default-built item rather than left empty.
     */
    private void showEmptyCommentView() {
        if (mView != null && mView.get() != null) {
            List<CommentListItem> emptyList = new ArrayList<CommentListItem>();
            emptyList.add(new CommentListItem());
            mView.get().clearAndUpdateView(emptyList);
        }
    }
}
