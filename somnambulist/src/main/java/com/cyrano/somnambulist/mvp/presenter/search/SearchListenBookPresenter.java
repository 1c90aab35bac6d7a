/*
 * Runs paged audiobook searches by keyword for the current user and passes the results to the
 * view. attachView must run first, because it creates the preferences object that supplies the
 * user id read on every search. Each reply closes the loading animation. A status code of 100 then
 * sends the keyword, the audio list and the page info to the view, while any other code or a
 * thrown error reports back with the page number.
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
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.search.SearchListenBookContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchListenBookPresenter implements SearchListenBookContract.Presenter{
    private WeakReference<SearchListenBookContract.View> mView;
    /**
     * Number of results per page, sent with each search.
     */
    private int pageLimit=10;
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(SearchListenBookContract.View view) {
        mView=new WeakReference<>(view);
        // Needed before any search, because searchListenBookByKeyword reads the user id from it.
        preferences=new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void detachView() {
        mView.clear();
    }

    @Override
    public void searchListenBookByKeyword(final String keyword, final int page) {
        // The user id is read from preferences at call time, so it reflects whatever is stored
        // when the search starts.
        ApiManager.getPersonService().searchListenBook(ParamFactory.getSearchParams(preferences.getUserId(), keyword, page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<SearchAudioResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<SearchAudioResultBean>>(){
                    @Override
                    public void onNext(BaseResponse<SearchAudioResultBean> response) {
                        if(viewNotNull()){
                            mView.get().closeAnimation();
                        }
                        // The status is read even when no view is attached; only the calls on the
                        // view are guarded.
                        SearchAudioResultBean result=response.getResult();
                        StatusInfo status_info=result.getStatus_info();
                        if(100==status_info.getStatus_code()){
                            PageInfo page_info=result.getPage_info();
                            List<SearchAudioResultBean.AudioListBean> audio_list=result.getAudio_list();
                            if(viewNotNull()){
                                mView.get().updateKeyword(keyword);
                                mView.get().updateListenBooks(audio_list,page_info);
                            }
                        }else{
                            if(viewNotNull()){
                                // false marks a failure reported by the server, and the page tells
                                // the view which page of results it concerns.
                                mView.get().getDataError(false,status_info.getStatus_message(),page);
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
