package com.cyrano.somnambulist.api;

/**
 * @desc 阅读类Api,放置各自阅读需要的url组合
 */
public interface ReadApi {

    //我选择的模块列表
    String READ_SELECT_PUSH_LIST = "module.selected.list";
    //可选择模块列表
    String READ_SELECT_MORE_PUSH_LIST = "module.selected.get.resource.list";



    //小课堂列表接口
    String LISTEN_CLASS_API = "audio.class.get";
    //获取某模块下听力项目列表接口
    String LISTEN_ITEM_API = "audio.class.item.list";
    //获取某个项目下集数列表接口
    String LISTEN_CHAPTER_API = "audio.item.chapter.list";
    //获取某一听力的下载链接等其他信息接口
    String AUDIO_INFO = "audio.detail.info.get";
    //获取杂志分类
    String MAGAZINE_CLASS_GET = "magazine.class.get";
    //获取杂志期数
    String MAGAZINE_CLASS_ITEMS_GET = "magazine.class.item.list";
    //获取往期杂志列表
    String MAGAZINE_HISTORY_ITEMS_GET_YEARS = "magazine.past.issue.list";

    //获取期刊文章列表
    String MAGAZINE_ARTICLE_LIST = "magazine.article.list.get";
    //获取小课堂音频列表方法
    String LISTEN_CHAPTER_PLAY_API = "audio.item.chapter.play";
    //获取缩略图列表
    String MAGAZINE_ORIGINAL_IMAGE_LIST = "magazine.thumb.image.list";
    //获取原图碎片列表
    String MAGAZINE_FRAGMENT_IMAGE_LIST_API = "magazine.original.pieces.get";
    //杂志文章详情
    String MAGAZINE_ARTICLE_INFO = "magazine.article.info.get";
    //杂志期刊配音
    String MAGAZINE_ARTICLE_AUDIO_LIST = "magazine.article.audio.list";

    //获取某一期杂志信息
    String MAGAZINE_ITEM_INFO_GET = "magazine.item.info.get";
}
