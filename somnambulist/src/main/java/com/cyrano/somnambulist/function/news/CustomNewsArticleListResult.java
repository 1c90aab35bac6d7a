/*
 * Articles and banners of a custom news class.
 */
package com.cyrano.somnambulist.function.news;

import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.news.ArticleListBean;
import com.cyrano.somnambulist.function.news.BannerListBean;

import java.util.List;

/**
 * Holds one response's article list and banner list alongside what BaseResult carries, through
 * plain getters and setters.
 */
public class CustomNewsArticleListResult extends BaseResult {
    /**
     * Null until set; the setters store the given list itself, so a caller changing it later
     * changes what the getter returns.
     */
    private List<ArticleListBean> article_list;
    private List<BannerListBean> banner_list;

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }
}
