/*
 * Holds one magazine article as Gson parses it from server JSON, plus local flags for support,
 * collect, comment and selection state and a history read time. The same type also carries the
 * fields of a user's collection record (article_id, collect_type, user_id and so on), so one class
 * can back article lists, favourites and reading history. getItemType reads appDisplayImage and
 * articleImageList to pick one of four row layouts for a multi-item list adapter, so its result
 * depends on both fields being filled. Implementing Serializable lets the whole item, including
 * its image list, go through Java serialization.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;

import java.io.Serializable;
import java.util.List;

public class MagazineArticleListItem implements Serializable, MultiItemEntity {
    /**
     * Kept fixed so that items serialized earlier still deserialize; changing it makes those
     * stored forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    // 大图
    public static final int BIG_IMAGE = 0;

    // 纯文字
    public static final int PLAIN_TEXT = 1;

    // 单图
    public static final int SINGLE_IMAGE = 2;

    // 3连图
    public static final int THREE_IMAGE = 3;

    // 总的类型数目，包含上面4类
    public final static int TYPE_COUNT = 4;

    private String pdf_page_num;
    private String pdf_page_id;
    private String resource_id;

    /**
     * Parsed as an int, so a missing key leaves it 0; getItemType does not consult it.
     */
    @SerializedName("style_type_id")
    private int styleTypeId;


    /**
     * Counts such as this one and viewCount are kept as the strings the server sends, so callers
     * must parse them before doing arithmetic.
     */
    @SerializedName("art_support_count")
    private String artSupportCount;
    private String author;
    @SerializedName("create_time")
    private String createTime;
    /**
     * Boxed Long, so unlike the primitive int fields it stays null when never set.
     */
    private Long id;
    private String introduction;
    @SerializedName("magazine_article_id")
    private String magazineArticleId;
    @SerializedName("view_count")
    private String viewCount;
    /**
     * Images attached to the article; getItemType looks only at this list's size, where three or
     * more select the three-image row.
     */
    @SerializedName("article_image_list")
    private List<ArticleImageListBean> articleImageList;
    private String comments;
    /**
     * Compared with the string "1" in getItemType; any other value, including null, falls through
     * to the image-count checks.
     */
    @SerializedName("app_display_image")
    private String appDisplayImage;
    /**
     * Filled from the app_display_image_path key; the Java field itself carries a get prefix, so
     * its getter is getGetAppDisplayImagePath.
     */
    @SerializedName("app_display_image_path")
    private String getAppDisplayImagePath;
    @SerializedName("has_audio")
    private String hasAudio;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_volume")
    private String itemVolume;
    @SerializedName("total_num")
    private String totalNum;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("magazine_id")
    private String magazineId;
    @SerializedName("subitem_id")
    private String subitemId;
    private String title;

    //收藏相关字段
    @SerializedName("article_id")
    private String articleId; //收藏时的文章id
    @SerializedName("collect_type")
    private String collectType; //收藏类型
    @SerializedName("articleclass_type")
    private String articleclassType;//（1：文章 2：杂志）
    @SerializedName("user_id")
    private String userId;
    @SerializedName("collect_time")
    private String collectTime; //收藏时间
    @SerializedName("pub_date")
    private String pubDate; //咨询日期
    @SerializedName("page_name")
    private String pageName; //版名
    /**
     * No annotation, so introtitle and vicetitle map to JSON keys of the same names.
     */
    private String introtitle;
    private String vicetitle;

    private boolean isSupported = false;
    private boolean isCollected = false;
    private boolean isCommented = false;
    /**
     * Not a constructor parameter, so it only changes through setPicked or a JSON key of that
     * name.
     */
    private boolean isPicked = false;

    // 历史浏览时间
    private long readTime;

    /**
     * Copies each argument into the field of the same name; articleImageList and isPicked are not
     * parameters, so an item built here has a null image list and getItemType returns BIG_IMAGE or
     * PLAIN_TEXT until setArticleImageList is called.
     */
    public MagazineArticleListItem(Long id, String magazineArticleId, String title, String author, String hasAudio, String appDisplayImage, String getAppDisplayImagePath, String createTime, String subitemId, String viewCount, String comments, String introduction, String artSupportCount, String magazineId, String itemId, String itemName, String itemVolume, String totalNum, int styleTypeId, int categoryId, boolean isSupported, boolean isCollected, boolean isCommented, String articleId,
                                   String collectType, String articleclassType, String userId, String collectTime, String pubDate, String pageName, String introtitle, String vicetitle, long readTime,
                                   String pdf_page_num, String pdf_page_id, String resource_id) {
        this.id = id;
        this.magazineArticleId = magazineArticleId;
        this.title = title;
        this.author = author;
        this.hasAudio = hasAudio;
        this.appDisplayImage = appDisplayImage;
        this.getAppDisplayImagePath = getAppDisplayImagePath;
        this.createTime = createTime;
        this.subitemId = subitemId;
        this.viewCount = viewCount;
        this.comments = comments;
        this.introduction = introduction;
        this.artSupportCount = artSupportCount;
        this.magazineId = magazineId;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemVolume = itemVolume;
        this.totalNum = totalNum;
        this.styleTypeId = styleTypeId;
        this.categoryId = categoryId;
        this.isSupported = isSupported;
        this.isCollected = isCollected;
        this.isCommented = isCommented;
        this.articleId = articleId;
        this.collectType = collectType;
        this.articleclassType = articleclassType;
        this.userId = userId;
        this.collectTime = collectTime;
        this.pubDate = pubDate;
        this.pageName = pageName;
        this.introtitle = introtitle;
        this.vicetitle = vicetitle;
        this.readTime = readTime;
        this.pdf_page_num = pdf_page_num;
        this.pdf_page_id = pdf_page_id;
        this.resource_id = resource_id;
    }

    /**
     * The pdf and resource accessors keep the underscore names of their fields and JSON keys.
     */
    public String getPdf_page_num() {
        return pdf_page_num;
    }

    public void setPdf_page_num(String pdf_page_num) {
        this.pdf_page_num = pdf_page_num;
    }

    public String getPdf_page_id() {
        return pdf_page_id;
    }

    public void setPdf_page_id(String pdf_page_id) {
        this.pdf_page_id = pdf_page_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so field initializers such as the false
     * flags run before JSON values are copied in.
     */
    public MagazineArticleListItem() {
    }

    /**
     * Chooses the row layout; appDisplayImage equal to "1" wins over any images, then the image
     * count decides. Examples: "1" with five images gives BIG_IMAGE, "0" with two images gives
     * SINGLE_IMAGE, "0" with four gives THREE_IMAGE, and a null or empty list gives PLAIN_TEXT.
     * Every path returns one of the four constants, all below TYPE_COUNT.
     */
    @Override
    public int getItemType() {

        // Calling equals on the literal keeps a null appDisplayImage from throwing.
        if ("1".equals(getAppDisplayImage())) {

            return BIG_IMAGE;
        } else if (getArticleImageList() != null && getArticleImageList().size() > 0) {
            // Exactly three images already count as THREE_IMAGE; one or two give SINGLE_IMAGE.
            if (getArticleImageList().size() >= 3) {
                return THREE_IMAGE;
            } else {
                return SINGLE_IMAGE;
            }

        } else {
            return PLAIN_TEXT;
        }
    }

    public List<ArticleImageListBean> getArticleImageList() {
        return articleImageList;
    }

    public void setArticleImageList(List<ArticleImageListBean> articleImageList) {
        this.articleImageList = articleImageList;
    }


    /**
     * isSupported/setSupported and getIsSupported/setIsSupported further down read and write the
     * same field, as do the collected and commented pairs, so a change through either naming is
     * seen by the other.
     */
    public boolean isSupported() {
        return isSupported;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public boolean isCommented() {
        return isCommented;
    }

    public void setCommented(boolean commented) {
        isCommented = commented;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public String getAppDisplayImage() {
        return appDisplayImage;
    }

    /**
     * May return null, since the field is a boxed Long with no default.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMagazineArticleId() {
        return this.magazineArticleId;
    }

    public void setMagazineArticleId(String magazineArticleId) {
        this.magazineArticleId = magazineArticleId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getHasAudio() {
        return this.hasAudio;
    }

    public void setHasAudio(String hasAudio) {
        this.hasAudio = hasAudio;
    }


    public void setAppDisplayImage(String appDisplayImage) {
        this.appDisplayImage = appDisplayImage;
    }

    /**
     * The doubled get prefix mirrors the field name, while the JSON key stays
     * app_display_image_path.
     */
    public String getGetAppDisplayImagePath() {
        return this.getAppDisplayImagePath;
    }

    public void setGetAppDisplayImagePath(String getAppDisplayImagePath) {
        this.getAppDisplayImagePath = getAppDisplayImagePath;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubitemId() {
        return this.subitemId;
    }

    public void setSubitemId(String subitemId) {
        this.subitemId = subitemId;
    }

    public String getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getArtSupportCount() {
        return this.artSupportCount;
    }

    public void setArtSupportCount(String artSupportCount) {
        this.artSupportCount = artSupportCount;
    }

    public String getMagazineId() {
        return this.magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemVolume() {
        return this.itemVolume;
    }

    public void setItemVolume(String itemVolume) {
        this.itemVolume = itemVolume;
    }

    public String getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }


    /**
     * Returns the raw style id from style_type_id; getItemType decides the layout without it.
     */
    public int getStyleTypeId() {
        return styleTypeId;
    }

    public void setStyleTypeId(int styleTypeId) {
        this.styleTypeId = styleTypeId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }


    /**
     * Second accessor for the same isSupported field used by isSupported and setSupported.
     */
    public boolean getIsSupported() {
        return this.isSupported;
    }

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public boolean getIsCollected() {
        return this.isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsCommented() {
        return this.isCommented;
    }

    public void setIsCommented(boolean isCommented) {
        this.isCommented = isCommented;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    /**
     * A string code that the field comment describes as 1 or 2, so compare it as a string rather
     * than a number.
     */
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

    /**
     * Stays 0 unless set through the constructor, setReadTime, or a JSON key named readTime.
     */
    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }


}
