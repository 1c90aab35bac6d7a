/*
 * Wraps one ArticleInfoBean as article_info on top of the fields that BaseResult supplies;
 * article_info stays null until set.
 */
package com.cyrano.somnambulist.function.news;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class CustomNewsArticleDetailResult extends BaseResult {
    private ArticleInfoBean article_info;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }
}
