/*
 * Holds the action names for credits, exchange, ranking, reading-credit and recommended-magazine
 * calls. FindService appends each one to its act= query URL.
 */
package com.cyrano.zgjsb.api.find;

/**
 * Interface fields are implicitly public static final compile-time constants. That is what lets
 * FindService concatenate them inside Retrofit annotation values.
 */
public interface FindApi {

    //积分商品列表
    String SHOP_CREDITS_GOODS_LIST = "shop.credits.goods.list";

    //积分排行
    String SHOP_USER_CREDITS_RANKING_LIST = "shop.user.credits.ranking.list";

    //兑换订单列表
    String SHOP_USER_CREDITS_GOODS_ORDER_LIST = "shop.user.credits.goods.order.list";

    //兑换订单详情
    String SHOP_USER_CREDITS_GOODS_ORDER_DETIAL = "shop.user.credits.goods.order.detial";

    //兑换商品
    String SHOP_GOODS_EXCHANGE = "shop.goods.exchange";

    //积分明细
    String MEMBER_USER_CREDITS_DETAIL_LIST = "member.user.credits.detail.list";

    //积分账户
    String MEMBER_USER_CREDITS_ACCOUNT_INFO = "member.user.credits.account.info";

    //积分任务
    String MEMBER_USER_CREDITS_TASK_LIST = "member.user.credits.task.list";

    //阅读积分任务
    String SHOP_USER_READ_CREDITS_TASK_LIST = "shop.user.read.credits.task.list";

    //领取阅读积分
    String SHOP_USER_READ_CREDITS_GET = "shop.user.read.credits.get";

    //推荐杂志
    String MAGAZINE_PUSH_LIST_GET = "magazine.push.list.get";
}
