/*
 * Holds the server action names used by PersonService. Each one becomes the act query value of a
 * request under the shared /zgjsb_api/v1/ prefix. Fields declared in an interface are implicitly
 * public static final, so these literals are compile-time constants: they may appear inside
 * Retrofit annotations and are copied into every class that uses them. Nothing is computed here,
 * and no order of use is required.
 */
package com.cyrano.somnambulist.api;

/**
 * Each value is placed verbatim after act= in the request URL, so spelling and case reach the
 * server unchanged, including the upper-case segment in the two Authentication actions.
 * PERSON_ADDRESS_INFO_CHANGE and MEMBER_PASSWORD_CHANGE each serve two PersonService methods, so
 * changing either value moves both calls to the new action. Because the constants are inlined at
 * compile time, a changed value here has no effect on PersonService until that interface is
 * recompiled. Until then its requests keep the old action string.
 */
public interface PersonApi {

    /**
     * 获取验证码，并检查该手机是否注册
     */
    String MEMBER_SMSCODE_SEND= "member.get.sms.code";


    /**
     * 短信登录
     */
    String MEMBER_USER_LOGIN="member.user.login";

    /**
     * 登录后 Token登录用户
     */
    String CHECK_USER_INFO_BY_TOKEN = "member.get.user.by.token";

    /**
     * 登录首页弹窗
     */
    String HOME_ALERT = "module.get.reminder.alert";

    /**
     * 修改用户信息
     */
    String PERSON_CHANGE_USER_INFO = "member.user.modify.info";

    /**
     * 修改性别
     */
    String PERSON_CHANGE_SEX = "member.sex.change";
    /**
     * 修改年龄段
     */
    String PERSON_CHANGE_AGE_GROUP = "member.user.set.tag";
    /**
     * 修改昵称
     */
    String PERSON_CHANGE_NICK_NAME = "member.nickname.change";
    /**
     * 修改职业
     */
    String PERSON_CHANGE_JOB = "member.user.set.job";

    /**
     * 找回密码
     */
    String PASSWORD_RECONVER_API = "member.user.find.password";

    /**
     * 修改密码
     */
    String MEMBER_PASSWORD_CHANGE = "member.user.change.password";

    /**
     * 修改绑定的手机号
     */
    String MEMBER_BINDING_CHANGE_MOBILE_NUMBER = "member.user.binding.mobile";

    /**
     * 设置地址
     */
    String PERSON_ADDRESS_CHANGE = "member.user.address.set";

    /**
     * 地址操作（删除、设为默认）
     */
    String PERSON_ADDRESS_INFO_CHANGE = "member.user.address.operate";

    /**
     * 获取订单列表
     */
    String PERSON_ORDER_LIST_GET = "member.user.order.list";

    /**
     * 获取用户信息列表
     */
    String PERSON_MESSAGE_LIST = "module.system.message.list";

    /**
     * 获取当前地址列表
     */
    String PERSON_ADDRESS_LIST = "member.user.address.list";

    /**
     * 激活码换书
     */
    String PERSON_ACTIVATION_BY_CODE = "member.user.active.code";

    /**
     * 激活资源列表
     */
    String ACTIVATION_LIST_GET = "member.active.resource.list";

    /**
     * 年龄段列表获取
     */
    String PERSON_AGE_GROUP = "member.user.group.list";

    /**
     * 已读某条消息
     */
    String PERSON_READ_MESSAGE = "member.user.system.operation";

    /**
     * 获取意见反馈列表
     */
    String ADVICE_LIST_GET = "member.opinion.get.list";

    /**
     * 获取职业列表
     */
    String PERSON_JOB_LIST = "member.user.job.list";

    /**
     * 点击查询排名
     */
    String PERSON_AUTHENTICATION = "specialmodule.rank.approve";

    /**
     * 激活码和图片
     */
    String ACTIVATION_CODE_INFO = "member.user.upload.info";

    /**
     * 实名制信息
     */
    String ACTIVATION_BY_INFO = "module.upload.user.info";

    /**
     * 实名信息获取
     */
    String PERSON_AUTHENTICATION_INFO = "specialmodule.user.Authentication.get";

    /**
     * 实名信息修改
     */
    String IDENTIFICATION_MODIFY_API = "specialmodule.user.Authentication.modify";

    /**
     * 获取草稿列表
     */
    String GET_DRAFTS_LIST = "member.user.draft.list";

    /**
     * 草稿箱提交内容
     */
    String GET_DRAFTS_CONTENT_COMMIT = "member.user.draft.submit";

    /**
     * 根据ID删除投稿
     */
    String GET_DRAFTS_ITEM_DELETE = "member.user.draft.operate";

    /**
     * 提交给编辑草稿
     */
    String POST_SEND_ARTICLE_TO_SERVICE = "member.user.contribute.submit";

    /**
     * 提交用户意见
     */
    String POST_SEND_USER_ADVICE = "member.user.opinion.submit";

    /**
     * 修改用户头像
     */
    String POST_CHANGE_USER_AVATAR = "member.user.modify.avatar";

    /**
     * 获取提交投稿的历史数据
     */
    String GET_CONTRIBUTE_HISTORY = "member.user.contribute.list";

    /**
     * 获取投稿详情
     */
    String GET_CONTRIBUTE_DETAIL = "member.user.contribute.article.info";

    /**
     * 获取用户关注列表
     */
    String MEMBER_USER_FOLLOW_LIST="member.user.follow.list";

    /**
     * 获取用户评论列表
     */
    String MEMBER_USER_COMMENT_LIST="member.user.comment.list";

    /**
     * 获取报纸检索
     */
    String SEARCH_ARTICLE="newspaper.article.search.list";

    /**
     * 新闻分类文章检索
     */
    String NEWS_CLASS_ARTICLE_SEARCH_LIST="news.class.article.search.list";


    /**
     * 获取帮助问题列表
     */
    String MODULE_GET_QUESTION_LIST = "member.user.help.list";

    /**
     * 分类热门推荐
     */
    String SEARCH_HOT_RECOMMEND = "module.get.hot.list";

    /**
     * 杂志资源搜索清单
     */
    String SEARCH_MAGAZINE_LIST = "magazine.item.search.list";

    /**
     * 有声阅读书籍搜索清单
     */
    String SEARCH_LISTEN_BOOK_LIST = "audio.item.search.list";

    /**
     *禅道 扫码分享（判断二维码信息是否失效）
     */
    String SHOP_USER_SHARE_INFO_GET ="shop.user.share.info.get";


    /** 统计第三方分享
     */
    String MEMBER_USER_SHARE_COUNT = "member.user.share.count";

    /**
     *统计公告、活动点击
     */
    String MEMBER_USER_ANNEX_COUNT =  "member.user.annex.count";

    /**
     * 收藏列表（目前只有新闻，专栏文章）
     */
    String PERSON_COLLECT_DATA="member.user.collect.list";

    /**
     * 获取启动广告
     */
    String MODULE_APP_AD_LIST = "module.get.app.ad";

    /**
     * 获取App配置
     */
    String MODULE_APP_CONFIG_GET = "module.config.get";

    /**
     * 获取App版本
     */
    String MODULE_APP_VERSION_GET = "module.app.version.get";


}
