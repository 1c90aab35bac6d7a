/*
 * Wraps a single article detail reply: BaseResult fields plus the article_info object, which Gson
 * parses into the newspaper module's NewspaperArticleInfo type.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;

public class SpecialArticleInfoResult extends BaseResult {

    @SerializedName("article_info")
    private NewspaperArticleInfo articleInfo;

    public NewspaperArticleInfo getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(NewspaperArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }
}
