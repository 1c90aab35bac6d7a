/*
 * Fetches two things from the find service for the order-success screen: a page of credits goods
 * and the current user's usable credits. Each method builds its request parameters through
 * ParamsFactory and applies a ThreadScheduler transformer to the service Observable. It then
 * subscribes with an AdoreSubscriber whose onNext pushes the result to the View held in mView.
 * Only a response whose status code is 100 reaches the view; other codes are dropped without any
 * callback.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.CreditsGoodsListResponse;
import com.cyrano.zgjsb.bean.find.UserCreditsInfoResponse;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.bean.find.info.UserCreditsAccountInfo;
import com.cyrano.zgjsb.find.contract.FindOrderSuccessContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FindOrderSuccessPresenter implements FindOrderSuccessContract.Presenter {
    private FindOrderSuccessContract.View mView;

    public FindOrderSuccessPresenter(FindOrderSuccessContract.View view) {
        this.mView = view;
    }

    /**
     * Requests the page numbered pageNum. ParamsFactory.getShopList receives the fixed string "10"
     * and the page number as a string, so pageNum 3 becomes "3".
     */
    public void getCreditsGoodsList(int pageNum) {
        ApiManager.getFindService().getCreditsGoodsList(ParamsFactory.getShopList("10", String.valueOf(pageNum)))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<CreditsGoodsListResponse>() {
                    @Override
                    public void onNext(CreditsGoodsListResponse creditsGoodsListResponse) {
                        CreditsGoodsListResponse.Result result = creditsGoodsListResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<CreditsGoodsListItem> creditsGoodsList = result.getCreditsGoodsList();
                            PageInfo pageInfo = result.getPageInfo();
                            // The list and its PageInfo go to the view in one call, and both come
                            // from the same result.
                            mView.updateCreditsList(creditsGoodsList, pageInfo);
                        }
                    }
                });
    }

    /**
     * Looks up the account of whichever user PersonUtil.getCurrentUserId returns at call time, and
     * forwards only that account's usable credits value.
     */
    public void getUserUsableCredits() {
        ApiManager.getFindService().getUserAccountInfo(ParamsFactory.getUserAccountInfo(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<UserCreditsInfoResponse>() {
                    @Override
                    public void onNext(UserCreditsInfoResponse userCreditsInfoResponse) {
                        UserCreditsInfoResponse.Result result = userCreditsInfoResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            UserCreditsAccountInfo userAccountInfo = result.getUserCreditsAccountInfo();
                            mView.updateUsableCredits(userAccountInfo.getUsableCredits());
                        }
                    }
                });
    }
}
