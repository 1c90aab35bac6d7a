/*
 * A part of the video page: its header, recommendations or comments.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;

import java.util.List;

/**
 * Implements MultiItemEntity, so a multi-item adapter from the com.chad.library package reads
 * getItemType to choose each row's layout and then uses the content field that fits that layout.
 */
public class NewsVideoDetailsCategory implements MultiItemEntity {
    /**
     * Set by the caller and 0 until then; nothing here checks it against which content field is
     * filled.
     */
    private int itemType;
    /**
     * article, recommendList and commentList all start null and are set independently, so code
     * reading a row must null-check the field its type uses.
     */
    private NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean article;
    private List<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean> recommendList;
    private List<CommentListItem> commentList;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean getArticle() {
        return article;
    }

    public void setArticle(NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean article) {
        this.article = article;
    }

    public List<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<CommentListItem> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListItem> commentList) {
        this.commentList = commentList;
    }
}
