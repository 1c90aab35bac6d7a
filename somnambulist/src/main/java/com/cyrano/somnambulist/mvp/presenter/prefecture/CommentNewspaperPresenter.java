/*
 * Loads one page of a newspaper list for the user stored in PersonSharedPreferences and hands it
 * to the view together with the page number and paging info. The constructor attaches the view
 * through BasePresenter, and each callback checks mRootView for null before using it. Every
 * request asks for 15 items. Status 100 counts as success. Any other status, and any transport
 * error, goes to getDataError with the page number so the view knows which page failed; the flag
 * is false for a server status and true for an exception.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CommentPaperListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.CommentNewspaperContract;

import java.util.List;

/**
 * @ClassName CommentNewspaperPresenter
 */
public class CommentNewspaperPresenter extends BasePresenter<CommentNewspaperContract.View> implements CommentNewspaperContract.Presenter {

    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int pageLimit = 15;
    private PersonSharedPreferences preferences;

    public CommentNewspaperPresenter(CommentNewspaperContract.View rootView) {
        this.attachView(rootView);
        // Preferences are built on the application context, so they do not hold on to the view.
        preferences = new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void getCommentPaperList(int pageNum) {
        // The user id is read from preferences on every call rather than cached; "2" is passed as
        // a fixed argument alongside the caller's page number.
        ApiManager.getPrefectService()
                .getCommentPaperList(ParamFactory.getCommentPaperListParams(preferences.getUserId(), "2", pageNum, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<CommentPaperListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CommentPaperListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<CommentPaperListResultBean> commentPaperListResultBeanBaseResponse) {
                        if (mRootView != null) {
                            mRootView.closeAnimation();
                            // Assumes the response and its result are non-null; only the view is
                            // checked.
                            StatusInfo statusInfo = commentPaperListResultBeanBaseResponse.getResult().getStatus_info();
                            int code = statusInfo.getStatus_code();

                            if (100 == code) {
                                //数据成功

                                List<CommentPaperListResultBean.NewspaperListBean> newspaperListBeans = commentPaperListResultBeanBaseResponse.getResult().getNewspaper_list();
                                PageInfo pageInfo = commentPaperListResultBeanBaseResponse.getResult().getPage_info();
                                ((CommentNewspaperContract.View) mRootView).updateCommentPaperList(newspaperListBeans, pageNum, pageInfo);

                            } else {
                                //出现意外
                                mRootView.getDataError(false, pageNum, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.closeAnimation();
                            // The exception's message may be null and is forwarded unchanged.
                            mRootView.getDataError(true, pageNum, t.getMessage());
                        }
                    }
                });
    }
}
