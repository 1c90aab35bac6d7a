/*
 * Fetches the news category list for the user stored in preferences and passes it to the view. The
 * constructor attaches the view through BasePresenter and then creates the preferences that
 * getNewsType reads, so getNewsType must be called only after construction. Results reach the view
 * through mRootView, inherited from BasePresenter, which is checked for null before each call.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.NewsTypeResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsContract;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter{

    /**
     * Source of the user id sent with the category request.
     */
    private PersonSharedPreferences preferences;

    public NewsPresenter(NewsContract.View view) {
        attachView(view);
        preferences = new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void getNewsType() {
        ApiManager.getNewsService().getNewsTypeList(ParamFactory.getNewsTypeParams(preferences.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<NewsTypeResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsTypeResultBean> newsTypeResultBeanBaseResponse) {
                        // The status code is read before anything else, so the response and its
                        // result are expected to be present.
                        StatusInfo statusInfo = newsTypeResultBeanBaseResponse.getResult().getStatus_info();
                        // Status 100 is success; even then updateTypes runs only when the category
                        // list is present and non-empty, and an empty list calls nothing on the
                        // view.
                        if (100 == statusInfo.getStatus_code()){
                            if (mRootView != null && newsTypeResultBeanBaseResponse.getResult().getNewspaper_news_class() != null && newsTypeResultBeanBaseResponse.getResult().getNewspaper_news_class().size() != 0){
                                mRootView.updateTypes(newsTypeResultBeanBaseResponse.getResult().getNewspaper_news_class());
                            }
                        }else {
                            if (mRootView != null){
                                // false marks an error reported by the server, with its status
                                // message; onError passes true with the exception's message.
                                mRootView.getNewsTypeError(false, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mRootView != null){
                            mRootView.getNewsTypeError(true , t.getMessage());
                        }
                    }
                });
    }
}
