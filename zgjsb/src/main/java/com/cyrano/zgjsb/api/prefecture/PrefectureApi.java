/*
 * Holds the action names the server accepts on its rest6.php endpoint; PrefectureService appends
 * each one to its BASEURL inside a Retrofit annotation, so every value must stay a compile-time
 * constant string. Several values equal ones in ReadApi (the comment list, user comment and ad
 * position list actions), so both services reach the same server actions.
 */
package com.cyrano.zgjsb.api.prefecture;

/**
 * Fields declared in an interface are implicitly public static final, which lets them be
 * concatenated inside annotation values; changing a value here changes the request URL of every
 * method that uses it.
 */
public interface PrefectureApi {
    //获取专区表拦目
    String SPECIALMODULE_APP_GET = "specialmodule.app.get";
    //发送专区留言到服务器
    String MEMBER_USER_COMMENTT = "member.user.comment";
    //获取语音文章列表
    String VOICE_ARTICLE_LIST = "specialmodule.news.article.list";
    //报刊动态 -- 报刊精粹 -- 更多 （麦克风栏目）
    String NEWSPAPER_ALL_ARTICLE_LIST = "newspaper.all.article.list";
    //专区栏目文章详情
    String NEWSPAPER_NEWS_ARTICLE_INFO = "newspaper.news.article.info";
    //报刊文章详情
    String NEWSPAPER_ARTICLE_INFO_GET_API = "newspaper.article.info.get";
    //阵地呈现表拦目
    String MODULE_APP_AD_POSITION_AD_LIST = "module.app.ad.position.ad.list";
    //专区--动态-数据
    String NEWSPAPER_NEWS_CLASS_LIST = "newspaper.news.class.list";
    //动态老模块的文章列表
    String NEWSPAPER_NEWS_ARTICLE_LIST = "newspaper.news.article.list";
    //杂志文章评论列表
    String ARTICLE_COMMENT_LIST = "module.article.comment.list";
    //会议精要列表
    String MEETING_AGENDA_GET = "meeting.schedule.list.get";
    //会议公告列表
    String MEETING_NOTICE_LIST_GET = "meeting.notice.list.get";
    //会议留言列表
    String MEETING_LIST_GET = "meeting.list.get";
    //会场直播留言列表
    String MEETING_LIVE_MESSAGE_LIST_GET = "meeting.live.message.list.get";
    //参会人员待请列表
    String GROUP_USER_APPLY = "group.user.apply";
    //会议模式 聊天室朋友圈留言列表
    String GROUP_MESSAGE_LIST_GET = "group.message.list.get";
    //获取用户历次发表的意见和帮助
    String ADVICE_HISTORY_LIST = "specialmodule.user.article.list";

    //精彩片段列表
    String ARRONDI_LIST_API = "specialmodule.enterprise.zone.list";
    //委员状态文章排行列表
    String ARTICLE_LIST_API = "specialmodule.enterprise.zone.article.ranking.list";
    //委员状态文章详情
    String COMPANY_ARRONDI_ARTICLE_DETAIL_API =  "specialmodule.enterprise.zone.article.info.get";
    //委员状态文章列表
    String COMPANY_ARRONDI_ARTICLE_LIST_API =  "specialmodule.enterprise.zone.article.list";
}
