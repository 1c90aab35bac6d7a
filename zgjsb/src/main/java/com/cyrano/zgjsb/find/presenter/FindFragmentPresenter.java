/*
 * Serves a screen with two independent requests: a page of credit goods, and the current user's
 * credit account info. Each request ends by calling hideLoading, whether the status is 100,
 * another code, or an error. The two may complete in either order, so hideLoading can be called
 * twice. Goods pages reach the view only when they are non-empty.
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
import com.cyrano.zgjsb.find.contract.FindFragmentContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FindFragmentPresenter implements FindFragmentContract.Presenter {

    private FindFragmentContract.View mView;

    //初始化构造方法，将view的实例对象传递过来
    public FindFragmentPresenter(FindFragmentContract.View view) {
        this.mView = view;
    }

    /**
     * currentPage is sent as a string along with the fixed first argument to
     * ParamsFactory.getShopList. Unlike the account request, no user id is sent.
     */
    public void getCreditsGoodsList(int currentPage) {
        ApiManager.getFindService().getCreditsGoodsList(
                ParamsFactory.getShopList("6", String.valueOf(currentPage)))
                .compose(new ThreadScheduler<CreditsGoodsListResponse>())
                .subscribe(new AdoreSubscriber<CreditsGoodsListResponse>() {
                    @Override
                    public void onNext(CreditsGoodsListResponse response) {
                        CreditsGoodsListResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<CreditsGoodsListItem> creditsList =
                                    result.getCreditsGoodsList();
                            PageInfo pageInfo = result.getPageInfo();
                            // A null or empty list skips updateCreditsList. For example, a
                            // status-100 reply with zero items only hides loading, and its
                            // pageInfo is not delivered.
                            if (creditsList != null && creditsList.size() > 0) {
                                mView.updateCreditsList(creditsList, pageInfo);
                            }
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Reads the account info for the current user id. This view gets the whole account object,
     * while the order screen's presenter forwards only the usable credits.
     */
    public void getUserCreditsAccountInfo() {
        ApiManager.getFindService().getUserAccountInfo(ParamsFactory.getUserAccountInfo
                (PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<UserCreditsInfoResponse>())
                .subscribe(new AdoreSubscriber<UserCreditsInfoResponse>() {
                    @Override
                    public void onNext(UserCreditsInfoResponse response) {
                        UserCreditsInfoResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            UserCreditsAccountInfo accountInfo =
                                    result.getUserCreditsAccountInfo();
                            mView.updateUserCreditsInfo(accountInfo);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                    }
                });
    }
}
