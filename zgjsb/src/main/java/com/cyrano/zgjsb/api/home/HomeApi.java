/*
 * Holds the action names for the home page, newspaper pages, articles, back issues, likes,
 * favorites, comments and the more-magazines list. HomeService uses them to build its act= URLs.
 */
package com.cyrano.zgjsb.api.home;

/**
 * HomeService maps two methods each to NEWSPAPER_ALL_PAGE_IMG and NEWSPAPER_HISTORY_ITEMS_GET, so
 * renaming either constant changes both calls.
 */
public interface HomeApi {

    //首页
    String HOME_INDEX_GET = "module.app.index.get";

    //报纸所有版面
    String NEWSPAPER_ALL_PAGE_IMG = "newspaper.all.page.img";

    //版面文章列表
    String NEWSPAPER_LAYOUT_ARTICLE_LIST = "newspaper.layout.article.list";

    //报纸文章详情
    String NEWSPAPER_ITEM_ARTICLE_INFO_GET = "newspaper.article.info.get";

    //文章评论列表
    String ARTICLE_COMMENT_LIST = "module.article.comment.list";

    //最新一期所有文章
    String NEWSPAPER_LATEST_ALL_ARTICLE = "newspaper.latest.all.article";

    //往期报纸
    String NEWSPAPER_HISTORY_ITEMS_GET = "newspaper.history.items.get";

    //往期日期
    String NEWSPAPER_SELECT_HISTORY_LIST = "newspaper.select.history.list";

    //点赞
    String MEMBER_USER_SUPPORT = "member.user.support";

    //收藏，取消收藏
    String MEMBER_USER_COLLECT = "member.user.collect";

    //发表评论
    String MEMBER_USER_COMMENTT = "member.user.comment";

    //更多杂志
    String MODULE_SELECTED_RESOURCE_LIST = "module.selected.get.resource.list";
}
