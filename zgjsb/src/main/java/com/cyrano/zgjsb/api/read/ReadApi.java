/*
 * Lists the action names the server accepts on rest6.php for magazine reading, listening,
 * comments, collecting, likes and subscriptions; ReadService concatenates each with its BASEURL in
 * a Retrofit annotation, so each must stay a compile-time constant.
 */
package com.cyrano.zgjsb.api.read;

/**
 * MEMBER_USER_COMMENTT and ARTICLE_COMMENT_LIST hold the same values as their PrefectureApi
 * namesakes, so both services reach the same server actions.
 */
public interface ReadApi {
    //获取杂志所有的分类及其子栏目资源信息
    String MAGAZINE_CHOOSE_ITEMS_GET = "magazine.choose.class.items.get";
    //获取杂志期期资源所有一级栏目分类
    String MAGAZINE_CLASS_GET = "magazine.class.get";
    //获取杂志期期年度资源
    String MAGAZINE_HISTORY_ITEMS_YEAR_GET = "magazine.history.items.year.get";
    //获取杂志期期所有的栏目及其子栏目
    String MAGAZINE_CLASS_ITEMS_GET = "magazine.class.items.get";
    //获取杂志期资源信息
    String MAGAZINE_ITEM_INFO_GET = "magazine.item.info.get";
    //获取杂志期文章列表
    String MAGAZINE_ITEM_ARTICLE_LIST = "magazine.item.article.list";
    //获取杂志期栏目的文章所有信息
    String MAGAZINE_ITEM_ARTICLE_INFO_GET = "magazine.item.article.info.get";
    //选刊--获取用户选择的刊列表
    String MAGAZINE_CHOOSE_CLASS_GET = "member.user.choose.class.get";
    //杂志期刊专题
    String MAGAZINE_SPECIAL_LIST_GET = "magazine.special.list.get";
    //置顶刊
    String TOP_MAGAZINE = "magazine.push.list.get";
    //根据位置获取广告列表
    String AD_POSITION_AD_LIST = "module.app.ad.position.ad.list";
    //根据位置获取首页广告列表
    String AD_INDEX_POSITION_AD_LIST = "module.app.index.position.ad.list";
    //杂志文章评论列表
    String ARTICLE_COMMENT_LIST = "module.article.comment.list";
    //听刊资源
    String LISTEN_CLASS_API = "audio.class.get";
    /**
     * Used by ReadService.getAudioClassResource to list the resources under a listening category.
     */
    String LISTEN_ITEM_API = "audio.class.items.get";
    /**
     * Used by ReadService.getAudioChapter to list the chapters of a listening item.
     */
    String LISTEN_CHAPTER_API = "audio.item.chapter.list";

    //用户提交评论
    String MEMBER_USER_COMMENTT = "member.user.comment";
    //杂志栏目文章收藏
    String MEMBER_USER_COLLECT = "member.user.collect";
    //杂志栏目文章点赞
    String MEMBER_USER_SUPPORT = "member.user.support";
    //用户检测是否订阅某刊
    String MEMBER_USER_CHECK_SUBSCRIBE = "member.user.check.subscribe";
    //用户订阅(加入订阅列表)
    String MEMBER_USER_SUBSCRIBE_ADD = "member.user.subscribe.add";
    //用户取消订阅(取消订阅列表)
    String MEMBER_USER_SUBSCRIBE_CANCLE = "member.user.subscribe.cancle";


}
