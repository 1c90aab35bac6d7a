/*
 * A page of an issue with its articles; stored by greendao.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves two roles: it is the Gson target for page_list entries and the greenDAO entity stored by
 * PageListBeanDao. Adding or renaming a field therefore also means changing the DAO's columns,
 * bindings and reads.
 */
public class PageListBean implements Serializable {
    /**
     * Has no JSON key annotation. It is filled from the autoincrement _id column, written back by
     * updateKeyAfterInsert, and stays null for pages parsed from JSON that has no "id" key.
     */
    private Long id;
    @SerializedName("page_id")
    private String pageId;
    @SerializedName("page_name")
    private String pageName;
    @SerializedName("page_number")
    private String pageNumber;
    @SerializedName("page_num")
    private String pageNum;
    @SerializedName("cover_img")
    private String coverImg;
    /**
     * ViewPagerLargerPictureFragment treats this as a local file path, falling back to coverImg
     * when it is empty or the file does not exist.
     */
    @SerializedName("image_path")
    private String imagePath;
    /**
     * These three fields have no SerializedName, so Gson reads them only from keys named exactly
     * item_id, score and user_read_auth. score is kept as a string, not a number.
     */
    private String item_id;
    private String score;
    private String user_read_auth;
    @SerializedName("article_list")
    private List<NewspaperArticleListBean> articleList;

    /**
     * No-argument form, so Gson can create the object before filling its fields.
     */
    public PageListBean() {
    }

    /**
     * Parameter order matches the column order in which PageListBeanDao.readEntity passes cursor
     * offsets 0 to 10. Most parameters are Strings, so swapping two of them would compile
     * silently.
     */
    public PageListBean(Long id, String pageId, String pageName, String pageNumber, String pageNum, String coverImg, String imagePath, String item_id, String score, String user_read_auth, List<NewspaperArticleListBean> articleList) {
        this.id = id;
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageNumber = pageNumber;
        this.pageNum = pageNum;
        this.coverImg = coverImg;
        this.imagePath = imagePath;
        this.item_id = item_id;
        this.score = score;
        this.user_read_auth = user_read_auth;
        this.articleList = articleList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(String user_read_auth) {
        this.user_read_auth = user_read_auth;
    }

    /**
     * The DAO stores the whole list as one TEXT column through its converter. A null list is
     * stored as NULL and reads back as null.
     */
    public List<NewspaperArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<NewspaperArticleListBean> articleList) {
        this.articleList = articleList;
    }
}
