/*
 * Places a goods exchange order and reads the user's usable credits for the order screen.
 * doShopGoodsExchange sends the goods id, the recipient name, address and phone from a
 * UserAddress, and the total cost. The reply is mapped to exchangeSuccess, or to exchangeFailed
 * with a message. getUserUsableCredits extracts just the usable credits string from the account
 * info and passes it to the view.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.find.ShopExchangeResponse;
import com.cyrano.zgjsb.bean.find.UserCreditsInfoResponse;
import com.cyrano.zgjsb.bean.find.info.UserCreditsAccountInfo;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.find.contract.FindOrderActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class FindOrderActivityPresenter implements FindOrderActivityContract.Presenter {

    private FindOrderActivityContract.View mView;

    //初始化构造方法，将view的实例对象传递过来
    public FindOrderActivityPresenter(FindOrderActivityContract.View view) {
        this.mView = view;
    }

    /**
     * addressInfo must be non-null, since its name, address and phone number are read while the
     * request parameters are built.
     */
    public void doShopGoodsExchange(String goodsId, UserAddress addressInfo,
                                    int totalCost) {
        ApiManager.getFindService().doShopGoodsExchange(
                ParamsFactory.doShopGoodsExchangeParam(
                        PersonUtil.getCurrentUserId(),
                        goodsId,
                        addressInfo.getName(),
                        addressInfo.getAddress(),
                        addressInfo.getPhoneNumber(),
                        totalCost
                )).compose(new ThreadScheduler<ShopExchangeResponse>())
                .subscribe(new AdoreSubscriber<ShopExchangeResponse>() {
                    @Override
                    public void onNext(ShopExchangeResponse response) {
                        ShopExchangeResponse.Result result = response.getResult();
                        // The outer status code must be 100 before the inner state is read. Any
                        // other outer code reports a fixed failure message.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            ShopExchangeResponse.Result.State state = result.getState();
                            // State code 1 calls exchangeSuccess. Codes 2 and 3 pass the state
                            // message to exchangeFailed and then fall through to default, which
                            // only breaks. Any other code calls neither, so the view gets no
                            // callback.
                            switch (state.getStatusCode()) {
                                case 1:
                                    mView.exchangeSuccess();
                                    break;
                                case 2:
                                case 3:
                                    mView.exchangeFailed(state.getStatusMessage());
                                default:
                                    break;
                            }
                        } else {
                            mView.exchangeFailed("兑换失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any request error gives a fixed message rather than one from the
                        // response.
                        mView.exchangeFailed("请求失败");
                    }
                });
    }

    public void getUserUsableCredits() {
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
                            // Only the usable credits string is forwarded, and a non-100 status
                            // sends nothing to the view.
                            mView.updateUsableCredits(accountInfo.getUsableCredits());
                        }
                    }
                });
    }
}
