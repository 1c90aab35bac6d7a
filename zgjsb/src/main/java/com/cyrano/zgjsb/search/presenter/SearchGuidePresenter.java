/*
 * Loads the hot search keywords and passes them to the search guide view.
 */
package com.cyrano.zgjsb.search.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.info.KeywordsInfo;
import com.cyrano.zgjsb.bean.search.SearchHotResponse;
import com.cyrano.zgjsb.search.contract.SearchGuideContract;

import java.util.List;

public class SearchGuidePresenter implements SearchGuideContract.Presenter {

    private SearchGuideContract.View mView;

    public SearchGuidePresenter(SearchGuideContract.View view) {
        mView = view;
    }

    /**
     * The request takes no keyword or user id, only the parameters built by
     * ParamsFactory.getHotKeyword. Only onNext is overridden here.
     */
    public void getHotKeywords() {
        ApiManager.getPersonService()
                .getHotKeywords(ParamsFactory.getHotKeyword())
                .compose(new ThreadScheduler<SearchHotResponse>())
                .subscribe(new AdoreSubscriber<SearchHotResponse>() {
                    @Override
                    public void onNext(SearchHotResponse hotResponse) {
                        SearchHotResponse.Result result = hotResponse.getResult();
                        // The view is updated only when the status is 100. Any other status leaves
                        // the keywords it already shows as they are.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<KeywordsInfo> keywords = result.getKeywords();
                            mView.updateHotKeywords(keywords);
                        }
                    }
                });
    }
}
