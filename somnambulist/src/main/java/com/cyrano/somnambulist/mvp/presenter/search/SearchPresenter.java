/*
 * Presents the search screen: it loads hot keyword suggestions from the network, and it reads,
 * saves and deletes the local search history through PersonSharedPreferences. attachView must run
 * first, because it creates the preferences store that the history methods use. The view is held
 * weakly, and every result is delivered only while that view still exists. Each change to the
 * history reloads the whole list into the view.
 */
package com.cyrano.somnambulist.mvp.presenter.search;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.HotSearchKeywordResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.search.SearchContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchPresenter implements SearchContract.Presenter {

    /**
     * Held weakly so the presenter never keeps a screen alive. detachView clears it.
     */
    private WeakReference<SearchContract.View> mView;
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(SearchContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void detachView() {
        // Clearing keeps the reference object, so a late network callback sees get() return null
        // and skips the view.
        mView.clear();
    }

    @Override
    public void getSearchHotRecommend() {
        ApiManager.getPersonService().getHotRecommend(ParamFactory.getSearchHotRecommendParams())
                .compose(new IoMainScheduler<BaseResponse<HotSearchKeywordResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<HotSearchKeywordResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<HotSearchKeywordResultBean> response) {
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Status code 100 means success. Any other code reports the server's
                        // message with the first argument false, which separates it from network
                        // failures in onError, where it is true.
                        if (100 == status_info.getStatus_code()) {
                            List<String> keywordInfos = new ArrayList<>();
                            List<HotSearchKeywordResultBean.KeywordInfo> list = response.getResult().getKeywords();
                            // A null or empty keyword list still produces an empty list, so the
                            // view is always called on success.
                            if (list != null && list.size() != 0) {
                                for (HotSearchKeywordResultBean.KeywordInfo keywordInfo : list) {
                                    keywordInfos.add(keywordInfo.getKeywords());
                                }
                            }
                            if (viewNotNull()) mView.get().showSearchHotRecommend(keywordInfos);

                        } else {
                            if (viewNotNull()) mView.get().getDataError(false, status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) mView.get().getDataError(true, e.getMessage());
                    }
                });
    }

    @Override
    public void getSearchHistory() {
        List<String> keywordList = preferences.getSearchKeyword();
        if (viewNotNull()) {
            mView.get().updateSearchHistory(keywordList);
        }
    }

    @Override
    public void saveSearchKeyword(String keyword) {
        preferences.saveSearchKeyword(keyword);
        // The stored list is read again after saving, so the view shows the updated history.
        getSearchHistory();
    }

    @Override
    public void deleteSearchKeyword(boolean isDeleteAll, String keyword) {
        preferences.deleteSearchKeyword(isDeleteAll,keyword);
        // Removes one keyword or all of them, then reloads the history in the same way as saving
        // does.
        getSearchHistory();
    }

    /**
     * WeakReference is not null
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
