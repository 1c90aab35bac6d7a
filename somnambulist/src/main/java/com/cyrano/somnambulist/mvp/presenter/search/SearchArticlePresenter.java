/*
 * Runs paged article searches for a keyword and feeds the results to the view. The constructor
 * fixes, for the presenter's lifetime, whether searches go to the newspaper endpoint or to the
 * general article endpoint scoped by a module id. Both branches handle replies the same way. The
 * loading animation is closed first. A status code of 100 then delivers the keyword and the
 * article list with its page info, while any other code or a thrown error reports back with the
 * page number, so the view can tell which page failed. Every callback checks that the view is
 * still attached before touching it.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.search.SearchArticleContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchArticlePresenter implements SearchArticleContract.Presenter{
    /**
     * Weakly held view, set in attachView.
     */
    private WeakReference<SearchArticleContract.View> mView;
    /**
     * Number of results per page, sent with every search request.
     */
    private int pageLimit=10;
    /**
     * Created in attachView from the application context.
     */
    private PersonSharedPreferences preferences;
    /**
     * Module id sent only with the general article search; the newspaper search does not use it.
     */
    private final String currentModuleId;
    /**
     * Chooses the endpoint for every search; the constructor sets it once.
     */
    private boolean toSearchFromNewspaper=false;

    public SearchArticlePresenter(String currentModuleId,boolean toSearchFromNewspaper) {
        this.toSearchFromNewspaper=toSearchFromNewspaper;
        this.currentModuleId = currentModuleId;
    }

    @Override
    public void attachView(SearchArticleContract.View view) {
        mView=new WeakReference<>(view);
        preferences=new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void detachView() {
        // Clears the referent but keeps the field, so viewNotNull turns false through its referent
        // check.
        mView.clear();
    }

    @Override
    public void searchArticleByKeyword(final String keyword, final int page) {
        // The branch is fixed per instance, so one presenter never mixes the two endpoints.
        if (toSearchFromNewspaper){
            // The newspaper search takes only the keyword, page and page size.
            ApiManager.getPersonService().searchNewspaperArticle(ParamFactory.getSearchNewspaperParams(keyword, page, pageLimit))
                    .compose(new IoMainScheduler<BaseResponse<SearchArticleResultBean>>())
                    .subscribe(new AdoreSubscriber<BaseResponse<SearchArticleResultBean>>(){
                        @Override
                        public void onNext(BaseResponse<SearchArticleResultBean> response) {
                            if(viewNotNull()){
                                // The animation is closed whatever the status, so loading ends on
                                // both success and server failure.
                                mView.get().closeAnimation();
                                StatusInfo status_info=response.getResult().getStatus_info();
                                if(100==status_info.getStatus_code()){
                                    PageInfo page_info=response.getResult().getPage_info();
                                    List<SearchArticleResultBean.NewspaperArticleListBean> newspaper_article_list=response.getResult().getNewspaper_article_list();
                                    // The keyword is pushed back to the view together with the
                                    // results, and only on success.
                                    mView.get().updateKeyword(keyword);
                                    mView.get().updateArticles(newspaper_article_list,page_info);
                                }else{
                                    // false marks a failure reported by the server; the page tells
                                    // the view which page of results the failure concerns.
                                    mView.get().getDataError(false,status_info.getStatus_message(),page);
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if(viewNotNull()){
                                mView.get().closeAnimation();
                                // true marks a failed request; the message comes from the
                                // exception and may be null.
                                mView.get().getDataError(true,e.getMessage(),page);
                            }
                        }
                    });
        }else{
            // The general search adds the module id given at construction, and its reply is read
            // into the same result type, including the newspaper article list.
            ApiManager.getPersonService().searchArticle(ParamFactory.getSearchArticleParams(currentModuleId,keyword, page, pageLimit))
                    .compose(new IoMainScheduler<BaseResponse<SearchArticleResultBean>>())
                    .subscribe(new AdoreSubscriber<BaseResponse<SearchArticleResultBean>>(){
                        @Override
                        public void onNext(BaseResponse<SearchArticleResultBean> response) {
                            if(viewNotNull()){
                                mView.get().closeAnimation();
                                StatusInfo status_info=response.getResult().getStatus_info();
                                if(100==status_info.getStatus_code()){
                                    PageInfo page_info=response.getResult().getPage_info();
                                    List<SearchArticleResultBean.NewspaperArticleListBean> newspaper_article_list=response.getResult().getNewspaper_article_list();
                                    mView.get().updateKeyword(keyword);
                                    mView.get().updateArticles(newspaper_article_list,page_info);
                                }else{
                                    mView.get().getDataError(false,status_info.getStatus_message(),page);
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if(viewNotNull()){
                                mView.get().closeAnimation();
                                mView.get().getDataError(true,e.getMessage(),page);
                            }
                        }
                    });
        }
    }

    /**
     * True only while a view is attached and has not been collected.
     */
    private boolean viewNotNull(){
        return mView!=null && mView.get()!=null;
    }
}
