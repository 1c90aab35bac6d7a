/*
 * Holds compile-time String constants, each a dotted operation name, grouped by feature:
 * special-zone home, multimedia articles and voting, meetings and groups, the credits shop, the
 * media platform and home-page newspaper features. The interface declares no methods, so any class
 * can read these names through it. Every field is implicitly public static final with a constant
 * initializer, so javac copies each value into the classes that use it. Editing a value therefore
 * reaches callers only after they are recompiled. Several constants share one string, so different
 * names can still issue the same operation.
 */
package com.cyrano.somnambulist.api;

/**
 * <p>
 * 专区业务
 */
public interface PrefectApi {


    /*
     *  我的专区模块流程
     */

    public static final String BANNER_AD_LIST_GET = "module.app.ad.position.ad.list";
    public static final String PREFECT_MODULE_GET = "specialmodule.app.get";
    /**
     * Ends in order.get, which is a different string from the shop.user.credits.goods.order.list
     * value that two constants further down share.
     */
    public static final String GET_USER_CREDITS_GOODS_ORDER= "shop.user.credits.goods.order.get";
    public static final String MEMBER_USER_CREDITS_ACCOUNT_INFO ="member.user.credits.account.info";
    /**
     * Uses the member prefix, while USER_INTEGRAL_TASK holds shop.user.credits.task.list, so the
     * two task-list names are distinct strings and cannot be swapped.
     */
    public static final String MEMBER_USER_CREDITS_TASK_LIST = "member.user.credits.task.list";
    public static final String NEWSPAPER_SCAN_READ_LIST = "newspaper.scan.read.list";
    public static final String MODULE_GET_APP_PROVINCE_LIST = "module.get.app.province.list";



    /*
     *  多媒体采编模块
     */



    public static final String SEND_ARTICLE_HIS_LIST_GET = "newspaper.get.news.article.list";
    /**
     * The voting names all share the newspaper.vote prefix, and this is the only one in the group
     * that ends in neither list, info nor rank.
     */
    public static final String VOTE_FOR_COMPANY = "newspaper.vote.to.vote";
    public static final String VOTE_ACTION_LIST_GET = "newspaper.vote.activity.list";
    public static final String VOTE_ABOUT_LIST_GET = "newspaper.vote.child.activity.list";
    public static final String VOTE_DETAIL_INFO_GET = "newspaper.vote.activity.vote.info";
    public static final String VOTE_COMPANY_INFO_GET = "newspaper.vote.company.info";
    public static final String VOTE_DETAIL_LIST_GET = "newspaper.vote.choose.rank";             //投票排名


    /*
     * 会议模块
     */
    public static final String MEETING_ACTIVITY_LIST_GET = "meeting.activity.list.get";                    //会议主面
    public static final String MEETING_JOIN_LIST_GET = "meeting.join.list.get";                            //会议签到
    public static final String MEETING_FILE_LIST_GET = "meeting.file.list.get";                             //重点文件
    public static final String MEETING_ANNOUNCEMENT_LIST_GET = "meeting.announcement.list.get";       //大会公告
    public static final String MEETING_MESSAGE_LIST_GET = "meeting.message.list.get";                   //代表交流
    public static final String MEETING_VOTING_SHOW = "meeting.voting.show";                                  //政协会议投票
    public static final String GROUP_MESSAGE_LIST_GET = "group.message.list.get";                        //委员个人消息
    public static final String USER_GOODS_ORDER_DETAIL = "shop.user.credits.goods.order.detial";             //政协商品兑换订单详情
    public static final String SHOP_USER_EDIT_ADDRESS = "shop.user.address.set";                                   //政协商品兑换订单详情地址设置
    public static final String SHOP_CREDITS_GOODS_INFO_GET = "shop.credits.goods.info.get";             //政协商城详情
    public static final String GROUP_LIST_API = "group.list.get";                                                        //群列表接口
    public static final String GROUP_USER_APPLY = "group.user.apply";                                               //加入群
    public static final String MEETING_SUPPORT_RECORD = "meeting.support.record";                          //提案支持

    public static final String MEETING_AGENDA_LIST_GET = "meeting.agenda.list.get";                        //会议议程
    public static final String MEETING_AD_LIST = "meeting.ad.list";                                             //会议大会轮播图
    public static final String MEETING_USER_SUBMIT_AUTHINFO = "meeting.user.submit.authinfo";         //提交会议认证信息
    public static final String NEWSPAPER_SCAN_QRCODE_GET_LIST = "newspaper.scan.qrcode.get.list";           //微信扫一扫接口
    public static final String MEETING_SIGN_USER_LIST = "meeting.sign.user.list";                               //会议签到人数列表接口
    public static final String MEETING_USER_SIGN = "meeting.user.sign";                                           //会议签到
    public static final String MEETING_FUNCTION_DETAIL_LIST = "meeting.function.detail.list";                    //会议功能条目列表
    public static final String MEETING_USER_SECOND_AUTH_LIST = "meeting.user.second.auth.list";                    //会议二级认证列表
    /**
     * Shares its tail with COMMUNICATION_USER_TENCENTIM_INFO_GET below but uses the meeting
     * prefix, so meeting and group screens fetch the IM account under separate names.
     */
    public static final String MEETING_USER_TENCENTIM_INFO_GET = "meeting.user.tencentim.info.get";                 //获取用户的腾讯IM账号
    public static final String MEETING_COMMUNICATION_ADD = "meeting.communication.add";                           //添加会议讨论消息
    /**
     * Although the constant name starts with COMMUNICATION, the value uses the group prefix, like
     * the other group names in this block.
     */
    public static final String COMMUNICATION_USER_TENCENTIM_INFO_GET = "group.user.tencentim.info.get";                 //委员个人获取用户的腾讯IM账号消息
    public static final String GROUP_COMMUNICATION_ADD = "group.communication.add";                           //添加委员个人群聊消息

    public static final String MEETING_SHOT_TRACKER_MESSAGE_LIST_GET = "meeting.shot.tracker.message.list.get";   //面对面交流 获取消息列表
    public static final String MEETING_ANSWER_UPDATE = "meeting.answer.update";     //面对面交流答案更新接口

    /**
     * Despite the SHOP_ prefix in the constant name, the value begins with member, matching the
     * member.user.credits names near the top.
     */
    public static final String SHOP_USER_CREDITS_DETIAL_LIST = "member.user.credits.detail.list";   //积分列表
    /**
     * Holds exactly the same string as USER_GOODS_ORDER_LIST on the next line, so either constant
     * yields the same operation, and changing one leaves the other as it was.
     */
    public static final String SHOP_USER_CREDITS_ORDER_LIST = "shop.user.credits.goods.order.list";          //积分订单列表
    public static final String USER_GOODS_ORDER_LIST = "shop.user.credits.goods.order.list";       //商城订单列表


    //积分商城
    public static final String SHOP_CREDITS_LIST = "shop.credits.goods.list";                    //积分商城列表接口
    public static final String USER_INTEGRAL_TASK = "shop.user.credits.task.list";               //积分任务列表
    public static final String USER_INTEGRAL_RANKING = "shop.user.credits.ranking.list";         //积分排行列表
    /**
     * Has no trailing comment, and its value sits outside both the shop.user and shop.credits
     * families used by the neighbouring shop names.
     */
    public static final String SHOP_GOODS_EXCHANGE = "shop.goods.exchange";

    //媒体平台
    public static final String MEDIA_PLATFORM_LIST_GET = "specialmodule.enterprise.zone.list";                 //媒体平台列表接口
    public static final String MEDIA_PLATFORM_DETAIL_GET= "specialmodule.enterprise.zone.article.list";        //详情列表接口
    public static final String MEDIA_PLATFORM_ARTICLE_DETAIL_GET= "specialmodule.enterprise.zone.article.info.get";        //文章详情接口


    //首页模块
    public static final String INDUSTRY_NEWS_LIST_GET = "newspaper.province.news.list";       //获取行业新闻列表接口
    /**
     * Same value as SEND_ARTICLE_HIS_LIST_GET, CHOSE_TOPIC_LIST_GET and
     * NEWSPAPER_OFFICE_STYLE_LIST_GET. Proposal lists, sent-article history, topic lists and
     * newspaper lists therefore all map to one operation name, and any difference between them
     * must come from something other than this name.
     */
    public static final String SUGGEST_LIST_GET = "newspaper.get.news.article.list";          //提案列表
    /**
     * Pairs with the list name above, sharing the newspaper.get.news.article prefix but ending in
     * info instead of list.
     */
    public static final String SUGGEST_DETAIL_GET = "newspaper.get.news.article.info";        //提案详情
    public static final String GROUP_INFO_GET = "group.info.get";         //群信息

    public static final String CHOSE_TOPIC_LIST_GET = "newspaper.get.news.article.list";
    /**
     * Uses newspaper.all.article.list, a different string from the shared
     * newspaper.get.news.article.list value.
     */
    public static final String COMMENT_PAPER_LIST_GET = "newspaper.all.article.list";                          //所有期号

    public static final String NEWSPAPER_OFFICE_STYLE_LIST_GET = "newspaper.get.news.article.list";            //报刊列表
    public static final String NEWSPAPER_GET_ORDER_INFO = "newspaper.get.order.info";                            //报纸订购
    public static final String NEWSPAPER_GET_ADBUSINESS_INFO = "newspaper.get.adbusiness.info";                    //广告业务
    public static final String NEWSPAPER_CREAT_FREE_ORDER_INFO = "newspaper.create.free.order.info";                    //创建赠送报刊记录
    /**
     * Like the create name above it, carries the free order wording, but it is a get operation and
     * not a create.
     */
    public static final String NEWSPAPER_GET_ORDER_FREE_GOODS_INFO = "newspaper.get.order.free.goods.info";                 //获取赠送报刊商品id


}
