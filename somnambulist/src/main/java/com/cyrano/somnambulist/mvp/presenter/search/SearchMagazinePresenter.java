/*
 * Runs paged magazine searches by keyword and passes the results to the view. The request carries
 * only the keyword, the page and the page size. Each reply closes the loading animation first. A
 * status code of 100 then sends the keyword, the magazine list and the page info to the view,
 * while any other code or a thrown error goes to getDataError with the page number.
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
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchMagazineContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchMagazinePresenter implements SearchMagazineContract.Presenter{
    private WeakReference<SearchMagazineContract.View> mView;
    /**
     * Number of results per page, sent with each search.
     */
    private int pageLimit=10;
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(SearchMagazineContract.View view) {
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
    public void searchMagazineByKeyword(final String keyword, final int page) {
        // Each call starts an independent request, and nothing keeps its subscription.
        ApiManager.getPersonService().searchMagazine(ParamFactory.getSearchReadParams(keyword, page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<SearchMagazineResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<SearchMagazineResultBean>>(){
                    @Override
                    public void onNext(BaseResponse<SearchMagazineResultBean> response) {
                        // The animation is closed before the status is checked, so loading ends on
                        // both success and failure.
                        if(viewNotNull()){
                            mView.get().closeAnimation();
                        }
                        SearchMagazineResultBean result=response.getResult();
                        // The status is read even when no view is attached; only the calls on the
                        // view are guarded.
                        if(100==result.getStatus_info().getStatus_code()){
                            PageInfo page_info=result.getPage_info();
                            List<SearchMagazineResultBean.MagazineListBean> magazine_list=result.getMagazine_list();
                            if(viewNotNull()){
                                mView.get().updateKeyword(keyword);
                                // The keyword and the page of magazines reach the view only on
                                // success.
                                mView.get().updateMagazines(magazine_list,page_info);
                            }
                        }else{
                            if(viewNotNull()){
                                // false marks a failure reported by the server; the page tells the
                                // view which page of results it concerns.
                                mView.get().getDataError(false,result.getStatus_info().getStatus_message(),page);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(viewNotNull()){
                            mView.get().closeAnimation();
                            // true marks a thrown error; the message comes from the exception and
                            // may be null.
                            mView.get().getDataError(true,e.getMessage(),page);
                        }
                    }
                });
    }

    /**
     * True only while a view is attached and has not been collected.
     */
    private boolean viewNotNull(){
        return mView!=null && mView.get()!=null;
    }
}
