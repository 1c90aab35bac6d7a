/*
 * Describes one article entry in a collected-articles list, parsed from JSON by Gson and shown
 * through a multi-type list adapter. Besides the article's ids, titles, counts and image list, it
 * carries a picked flag and a zone_id. getItemType turns the size of the image list into a view
 * type, so the adapter can choose a layout per row. Its fields match ArticleListItem one to one,
 * plus zone_id and TYPE_COUNT.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;

import java.io.Serializable;
import java.util.List;

public class ArticleCollectInfo implements Serializable, MultiItemEntity {

    /**
     * View-type codes for getItemType. They must stay distinct, because a multi-type adapter keys
     * its layouts on them.
     */
    public static final int PLAIN_TEXT = 1;
    public static final int SINGLE_IMAGE = 2;
    public static final int THREE_IMAGE = 3;
    public static final int BIG_IMAGE = 0;
    /**
     * Equals the number of view-type codes above, which run from 0 to 3.
     */
    public static final int TYPE_COUNT = 4;

    @SerializedName("article_id")
    private String articleId;

    @SerializedName("magazine_article_id")
    private String magazineArticleId;

    @SerializedName("collect_type")
    private String collectType;

    @SerializedName("articleclass_type")
    private String articleclassType;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("collect_time")
    private String collectTime;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("magazine_id")
    private String magazineId;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("item_volume")
    private String itemVolume;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("pub_date")
    private String pubDate;

    @SerializedName("page_name")
    private String pageName;

    @SerializedName("style_type_id")
    private int styleTypeId;

    /**
     * Counts such as view_count and art_support_count are kept as strings. They can be shown
     * directly but need parsing before arithmetic.
     */
    @SerializedName("view_count")
    private String viewCount;

    /**
     * These five fields have no SerializedName, so under Gson's default naming they are read from
     * keys spelled exactly like the field names.
     */
    private String title;
    private String comments;
    private String introtitle;
    private String vicetitle;
    private String introduction;

    @SerializedName("art_support_count")
    private String artSupportCount;

    @SerializedName("article_image_list")
    private List<ArticleImageListItem> articleImageList;
    /**
     * Starts false and is tied to no JSON key by annotation. Gson would still fill it from an
     * isPicked key if one were present, and Java serialization keeps its value because it is not
     * transient.
     */
    private boolean isPicked = false;
    /**
     * A snake-case field name that doubles as its JSON key under default naming; its accessors
     * keep the same spelling.
     */
    private String zone_id;

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    /**
     * Picks the adapter view type from the image list alone. A null or empty list gives PLAIN_TEXT
     * (1), one or two images give 2, and three or more give 3. For example, with five images the
     * size 5 is not below 3, so the result is 3. The literals 2 and 3 equal SINGLE_IMAGE and
     * THREE_IMAGE, and the result is always 1, 2 or 3.
     */
    @Override
    public int getItemType() {
        // The null check must come first, because calling size() on a null list would throw.
        if (getArticleImageList() != null && getArticleImageList().size() > 0) {
            return getArticleImageList().size() < 3 ? 2 : 3;
        } else {
            return PLAIN_TEXT;
        }
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getMagazineArticleId() {
        return magazineArticleId;
    }

    public void setMagazineArticleId(String magazineArticleId) {
        this.magazineArticleId = magazineArticleId;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getArticleclassType() {
        return articleclassType;
    }

    public void setArticleclassType(String articleclassType) {
        this.articleclassType = articleclassType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemVolume() {
        return itemVolume;
    }

    public void setItemVolume(String itemVolume) {
        this.itemVolume = itemVolume;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getStyleTypeId() {
        return styleTypeId;
    }

    public void setStyleTypeId(int styleTypeId) {
        this.styleTypeId = styleTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getArtSupportCount() {
        return artSupportCount;
    }

    public void setArtSupportCount(String artSupportCount) {
        this.artSupportCount = artSupportCount;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it also change
     * what getItemType sees.
     */
    public List<ArticleImageListItem> getArticleImageList() {
        return articleImageList;
    }

    public void setArticleImageList(List<ArticleImageListItem> articleImageList) {
        this.articleImageList = articleImageList;
    }
}
