/*
 * Holds one magazine article with its text, counters, sharing data and int flags, filled either by
 * Gson from JSON or by a 21-argument constructor. The nested types Next and Prev each map a
 * magazine_article_id and a title. The next and prev fields, however, are typed Object, so Gson
 * stores whatever JSON value arrives there, and callers inspect or convert it themselves. Each
 * count is a string and each flag is an int that defaults to 0.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 文章内容
 * <br/>
 */
public class MagazineArticleInfo {

    /**
     * It maps magazine_article_id through the annotation and title by field name, the same shape
     * as Prev.
     */
    public static class Next {
        @SerializedName("magazine_article_id")
        private String magazineArticleId;
        private String title;

        public String getMagazineArticleId() {
            return magazineArticleId;
        }

        public void setMagazineArticleId(String magazineArticleId) {
            this.magazineArticleId = magazineArticleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * It has the same two keys as Next: magazine_article_id through the annotation and title by
     * field name.
     */
    public static class Prev {
        @SerializedName("magazine_article_id")
        private String magazineArticleId;
        private String title;

        public String getMagazineArticleId() {
            return magazineArticleId;
        }

        public void setMagazineArticleId(String magazineArticleId) {
            this.magazineArticleId = magazineArticleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * A boxed Long that stays null unless set by the constructor, by setId, or by a JSON key named
     * id.
     */
    private Long id;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON. An object becomes a Map of its
     * keys, a string a String, a number a Double, and null or a missing key leaves null. Getting a
     * Next from it needs a further conversion.
     */
    private Object next;
    /**
     * It is handled like next. The constructor takes neither field, so both stay null after it
     * runs.
     */
    private Object prev;
    @SerializedName("magazine_article_id")
    private String magazineArticleId;
    @SerializedName("article_id")
    private String articleId;
    /**
     * title, introtitle, author and content have no annotation and are matched by their exact
     * field names, as are vicetitle and editor further down.
     */
    private String title;
    private String introtitle;
    private String author;
    private String content;
    @SerializedName("item_id")
    private String itemId;
    /**
     * Counts arrive as strings, so a JSON 120 is stored as "120", and a local increment needs
     * parsing and formatting back.
     */
    @SerializedName("view_count")
    private String viewCount;
    @SerializedName("art_support_count")
    private String artSupportCount;
    @SerializedName("comment_count")
    private String commentCount;
    @SerializedName("share_image")
    private String shareImage;
    @SerializedName("share_content")
    private String shareContent;
    @SerializedName("share_title")
    private String shareTitle;
    /**
     * For these int fields a missing key leaves 0. Gson also accepts a numeric string such as "1",
     * while a non-numeric string or a JSON boolean makes parsing fail.
     */
    @SerializedName("article_type")
    private int articleType;//文章类型
    @SerializedName("is_support")
    private int isSupport;//是否赞过
    @SerializedName("is_collect")
    private int isCollect;//是否收藏
    @SerializedName("share_url")
    private String shareUrl;//分享链接
    private String vicetitle;
    private String editor;
    /**
     * This value comes from a separate key than articleType and is kept as a String, while
     * articleType is an int.
     */
    @SerializedName("articleclass_type")
    private String articleClassType;//文章分类

    /**
     * The arguments follow field declaration order but skip next and prev. The three ints,
     * articleType, isSupport and isCollect, sit between shareTitle and shareUrl, and neighbouring
     * String parameters such as viewCount and commentCount can be swapped without a compile error.
     */
    public MagazineArticleInfo(Long id, String magazineArticleId, String articleId,
            String title, String introtitle, String author, String content,
            String itemId, String viewCount, String artSupportCount,
            String commentCount, String shareImage, String shareContent,
            String shareTitle, int articleType, int isSupport, int isCollect,
            String shareUrl, String vicetitle, String editor, String articleClassType) {
        this.id = id;
        this.magazineArticleId = magazineArticleId;
        this.articleId = articleId;
        this.title = title;
        this.introtitle = introtitle;
        this.author = author;
        this.content = content;
        this.itemId = itemId;
        this.viewCount = viewCount;
        this.artSupportCount = artSupportCount;
        this.commentCount = commentCount;
        this.shareImage = shareImage;
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
        this.articleType = articleType;
        this.isSupport = isSupport;
        this.isCollect = isCollect;
        this.shareUrl = shareUrl;
        this.vicetitle = vicetitle;
        this.editor = editor;
        this.articleClassType = articleClassType;
    }

    /**
     * Gson uses this no-arg constructor, so each int starts at 0 and each reference field at null
     * before JSON values are applied.
     */
    public MagazineArticleInfo() {
    }

    public String getMagazineArticleId() {
        return magazineArticleId;
    }

    public void setMagazineArticleId(String magazineArticleId) {
        this.magazineArticleId = magazineArticleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getArtSupportCount() {
        return artSupportCount;
    }

    public void setArtSupportCount(String artSupportCount) {
        this.artSupportCount = artSupportCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * It returns the raw Object stored by Gson or setPrev, so callers check its runtime type, for
     * example Map, before reading fields from it.
     */
    public Object getPrev() {
        return prev;
    }

    public void setPrev(Object prev) {
        this.prev = prev;
    }

    /**
     * Like getPrev, it returns whatever runtime type Gson or setNext stored, or null.
     */
    public Object getNext() {
        return next;
    }

    public void setNext(Object next) {
        this.next = next;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getArticleClassType() {
        return articleClassType;
    }

    public void setArticleClassType(String articleClassType) {
        this.articleClassType = articleClassType;
    }
}
