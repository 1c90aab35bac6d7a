/*
 * A BaseResult subclass carrying one ArticleInfoBean in article_info, stored and returned by
 * reference with no checks; it stays null until set.
 */
package com.cyrano.somnambulist.function.push;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class PublishArticleDetailResult extends BaseResult {

    private ArticleInfoBean article_info;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }

}
