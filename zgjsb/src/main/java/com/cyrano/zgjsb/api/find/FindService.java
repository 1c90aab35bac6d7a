/*
 * Declares the Retrofit endpoints for the credits, exchange, ranking, reading-credit and
 * recommended-magazine features. Each method selects its server action through the act query value
 * built from a FindApi constant, then passes all request data as a single param query string.
 * Retrofit generates the implementation, and every call returns a Flowable of the parsed response
 * that callers can route through ThreadScheduler.
 */
package com.cyrano.zgjsb.api.find;

import com.cyrano.zgjsb.bean.find.CreditsGoodsListResponse;
import com.cyrano.zgjsb.bean.find.ExchangeDetailsResponse;
import com.cyrano.zgjsb.bean.find.ExchangeOrderResponse;
import com.cyrano.zgjsb.bean.find.MagazinePushResponse;
import com.cyrano.zgjsb.bean.find.RankingResponse;
import com.cyrano.zgjsb.bean.find.ReadCreditsGetResponse;
import com.cyrano.zgjsb.bean.find.ReadCreditsTaskResponse;
import com.cyrano.zgjsb.bean.find.ShopExchangeResponse;
import com.cyrano.zgjsb.bean.find.TaskDetailsResponse;
import com.cyrano.zgjsb.bean.find.UserCreditsInfoResponse;
import com.cyrano.zgjsb.bean.find.UserIntegralTaskResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method takes one String, so encoding the request fields into param is left to the caller.
 * The two POST methods, doShopGoodsExchange and doShopUserReadCreditsGet, still send that data in
 * the URL query rather than in a body.
 */
public interface FindService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. Retrofit then adds param after the existing act= query with &, giving for
     * example /open_api/rest6.php?act=shop.goods.exchange&param=...
     */
    final String BASEURL = "/open_api/rest6.php?act=";

    //积分商品列表
    @GET(BASEURL + FindApi.SHOP_CREDITS_GOODS_LIST)
    Flowable<CreditsGoodsListResponse> getCreditsGoodsList(@Query("param") String param);

    //积分账户
    @GET(BASEURL + FindApi.MEMBER_USER_CREDITS_ACCOUNT_INFO)
    Flowable<UserCreditsInfoResponse> getUserAccountInfo(@Query("param") String param);

    //积分明细
    @GET(BASEURL + FindApi.MEMBER_USER_CREDITS_DETAIL_LIST)
    Flowable<TaskDetailsResponse> getCreditsDetailsList(@Query("param") String param);

    //积分任务
    @GET(BASEURL + FindApi.MEMBER_USER_CREDITS_TASK_LIST)
    Flowable<UserIntegralTaskResponse> getUserIntegralTask(@Query("param") String param);

    //积分排行
    @GET(BASEURL + FindApi.SHOP_USER_CREDITS_RANKING_LIST)
    Flowable<RankingResponse> getUserIntegralRanking(@Query("param") String param);

    //兑换订单列表
    @GET(BASEURL + FindApi.SHOP_USER_CREDITS_GOODS_ORDER_LIST)
    Flowable<ExchangeOrderResponse> getUserGoodsOrderList(@Query("param") String param);

    //兑换订单详情
    @GET(BASEURL + FindApi.SHOP_USER_CREDITS_GOODS_ORDER_DETIAL)
    Flowable<ExchangeDetailsResponse> getUserGoodsOrderDetails(@Query("param") String param);

    //兑换商品
    @POST(BASEURL + FindApi.SHOP_GOODS_EXCHANGE)
    Flowable<ShopExchangeResponse> doShopGoodsExchange(@Query("param") String param);

    //阅读积分任务
    @GET(BASEURL + FindApi.SHOP_USER_READ_CREDITS_TASK_LIST)
    Flowable<ReadCreditsTaskResponse> getReadCreditsTaskList(@Query("param") String param);

    //领取阅读积分
    @POST(BASEURL + FindApi.SHOP_USER_READ_CREDITS_GET)
    Flowable<ReadCreditsGetResponse> doShopUserReadCreditsGet(@Query("param") String param);

    //推荐杂志
    @GET(BASEURL + FindApi.MAGAZINE_PUSH_LIST_GET)
    Flowable<MagazinePushResponse> getMagazinePushList(@Query("param") String param);
}
