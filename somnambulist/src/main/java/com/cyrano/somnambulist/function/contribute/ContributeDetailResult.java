/*
 * Wraps a contribution-detail response, adding one article_info object to whatever BaseResult
 * holds. article_info is null until something sets it.
 */
package com.cyrano.somnambulist.function.contribute;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class ContributeDetailResult extends BaseResult {


    private ArticleInfoBean article_info;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }
}
