/*
 * Holds the action names for account, registration, verification, profile, feedback, subscription,
 * favorites, comments, addresses, app startup, search, rating and dynamic-article calls.
 * PersonService appends each one to the act= query path. Each value is sent verbatim as the act
 * value, so spelling and case carry through; for example, specialmodule.user.Authentication.get
 * keeps its capital A.
 */
package com.cyrano.zgjsb.api.person;

/**
 * Not every constant name mirrors its value. MEMBER_SMSCODE_SEND maps to member.get.sms.code,
 * PERSON_ACTIVATION_BY_CODE maps to member.user.active.code, and ACTIVATION_BY_INFO maps to
 * module.upload.user.info, which PersonService uses for real-name authentication. When tracing a
 * request URL back to its constant, look up the value rather than the name.
 */
public interface PersonApi {

    //登录
    String MEMBER_USER_LOGIN = "member.user.login";

    //游客注册
    String MEMBER_USER_AUTO_REGISTER = "member.user.auto.register";

    //验证码注册
    String MEMBER_USER_REGISTER = "member.user.register";

    //检查手机号是否注册
    String MEMBER_USER_CHECK_MOBILE = "member.user.check.mobile";

    //获取验证码
    String MEMBER_SMSCODE_SEND = "member.get.sms.code";

    //找回密码
    String PASSWORD_RECONVER_API = "member.user.find.password";

    //职业列表
    String PERSON_JOB_LIST = "member.user.job.list";

    //实名信息获取
    String PERSON_AUTHENTICATION_INFO = "specialmodule.user.Authentication.get";

    //实名制信息
    String ACTIVATION_BY_INFO = "module.upload.user.info";

    //激活码换书
    String PERSON_ACTIVATION_BY_CODE = "member.user.active.code";

    //提交用户意见
    String POST_SEND_USER_ADVICE = "member.user.opinion.submit";

    //修改用户信息
    String PERSON_CHANGE_USER_INFO = "member.user.modify.info";

    //意见反馈列表
    String ADVICE_LIST_GET = "member.opinion.get.list";

    //用户订阅列表
    String MEMBER_USER_SUBSCRIBE_LIST = "member.user.subscribe.list";

    //收藏列表
    String PERSON_COLLECT_DATA = "member.user.collect.list";

    //评论列表
    String MEMBER_USER_COMMENT_LIST = "member.user.comment.list";

    //地址列表
    String PERSON_ADDRESS_LIST = "member.user.address.list";

    //设置地址
    String PERSON_ADDRESS_CHANGE = "member.user.address.set";

    //启动广告
    String MODULE_APP_AD_LIST = "module.get.app.ad";

    //App配置
    String MODULE_APP_CONFIG_GET = "module.config.get";

    //App版本
    String MODULE_APP_VERSION_GET = "module.app.version.get";

    //首页弹窗
    String HOME_ALERT = "module.get.reminder.alert";

    //登录、退出时间
    String MEMBER_LOGIN_TIME_UPDATE = "member.user.login.time.update";

    //报纸检索
    String SEARCH_ARTICLE = "newspaper.article.search.list";

    //杂志资源搜索
    String SEARCH_MAGAZINE_LIST = "magazine.item.search.list";

    //有声阅读搜索
    String SEARCH_LISTEN_BOOK_LIST = "audio.item.search.list";

    //热门推荐
    String SEARCH_HOT_RECOMMEND = "module.get.hot.list";

    //评分
    String NEWSPAPER_SCORE_OPERATE = "newspaper.score.operate";

    //动态文章详情
    String NEWSPAPER_NEWS_ARTICLE_INFO = "newspaper.news.article.info";
}
