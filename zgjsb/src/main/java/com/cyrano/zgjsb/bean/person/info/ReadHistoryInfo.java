/*
 * Holds one entry of a reading history list and tells a multi-type list adapter which row layout
 * it needs. Most fields are plain values set through the eight-argument constructor or the
 * setters. The image list is set separately. getItemType derives the row type from that list alone
 * each time it is called, so replacing the list changes the type the next time the adapter asks.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;

import java.util.List;

public class ReadHistoryInfo implements MultiItemEntity {
    /**
     * Row type codes returned by getItemType; the adapter matches layouts against these numbers,
     * so their values must stay distinct.
     */
    public static final int BIG_IMAGE = 0;//大图
    public static final int PLAIN_TEXT = 1;
    public static final int SINGLE_IMAGE = 2;//单图
    public static final int THREE_IMAGE = 3;
    private Long id;
    String article_id;
    String title;
    String zondId;
    int style;
    String item_name;
    String volume;
    private List<ArticleImageListItem> articleImageList;
    private long readTime;//时间

    public List<ArticleImageListItem> getArticleImageList() {
        return articleImageList;
    }

    public void setArticleImageList(List<ArticleImageListItem> articleImageList) {
        this.articleImageList = articleImageList;
    }

    /**
     * Parameter order differs from field order: item_name and volume come before zondId, so
     * positional callers must follow this order. The image list is not set here, so a new instance
     * reports PLAIN_TEXT until setArticleImageList is called.
     */
    public ReadHistoryInfo(Long id, String article_id, String title, String item_name, String volume ,String zondId, int style, long readTime){
        super();
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.item_name = item_name;
        this.volume = volume;
        this.zondId = zondId;
        this.style = style;
        this.readTime = readTime;
    }

    public ReadHistoryInfo() {
        super();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public int getItemType() {
        // Decided only by image count, never by style: a null list or 0 images gives PLAIN_TEXT
        // (1), 1 or 2 images give SINGLE_IMAGE (2), and 3 or more give THREE_IMAGE (3).
        int type = THREE_IMAGE;
        if (getArticleImageList()== null || getArticleImageList().size()<=0) {
            type = PLAIN_TEXT;
        }else if(getArticleImageList().size() < 3){
            type = SINGLE_IMAGE;
        }else{
            type= THREE_IMAGE;
        }
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public String getZondId() {
        return zondId;
    }

    public void setZondId(String zondId) {
        this.zondId = zondId;
    }
}
