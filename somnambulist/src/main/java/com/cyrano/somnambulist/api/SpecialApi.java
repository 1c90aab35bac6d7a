package com.cyrano.somnambulist.api;

/**
 * 获取数据的接口对应的 act的简洁化 修改需要和服务器对应下
 */

public interface SpecialApi {

    /**
     * 根据封面分类下显示的专题列表
     */
    String SPECIAL_CLASS_GET = "special.class.get";
    /**
     *根据用户选中的专题，加载出这个专题下的具体文章（杂文，图文等）
     */
    String SPECIAL_CLASS_ARTICLE_LIST = "special.class.article.list";
    /**
     *专题文章详细页
     */
    String SPECIAL_ARTICLE_DETAIL_INFO = "special.article.detail.info";

}
