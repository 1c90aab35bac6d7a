/*
 * Holds the full details of one article as a Serializable bean, filled either by Gson through the
 * JSON keys named in @SerializedName or by the long constructor. Every value except the class type
 * and the two flags is a String, so counts such as views, likes and comments must be parsed by
 * callers before any arithmetic. The getters and setters only read and write their own field with
 * no checks, so nulls pass through unchanged. ad_list has no accessor and is not a constructor
 * parameter.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewspaperArticleInfo implements Serializable {
    /**
     * A fixed version id lets Java serialization read older serialized copies while field changes
     * stay compatible. Removing a field or changing its type still needs care, because stored
     * copies keep the old shape.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    /**
     * Each JSON key here matches its field name, so the annotation keeps the key the same even if
     * the Java field is renamed later.
     */
    @SerializedName("article_id")
    private String article_id;
    @SerializedName("title")
    private String title;//标题
    @SerializedName("vicetitle")
    private String vicetitle;//副标题
    @SerializedName("introtitle")
    private String introtitle;//引题
    @SerializedName("author")
    private String author;
    @SerializedName("content")
    private String content;
    /**
     * The raw string from the JSON is kept as is. The class gives no meaning to particular values,
     * so callers compare it as text and must allow for null.
     */
    @SerializedName("has_image")
    private String has_image;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("item_id")
    private String item_id;
    /**
     * Counts arrive as strings. Integer.parseInt("12") gives 12, but an empty, null or non-numeric
     * value throws, so guard the parse.
     */
    @SerializedName("view_count")
    private String view_count;
    @SerializedName("art_support_count")
    private String art_support_count;
    @SerializedName("comment_count")
    private String comment_count;
    /**
     * This is a primitive int, so a missing key leaves it at 0, and 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("articleclass_type")
    private int articleclass_type;
    @SerializedName("share_image")
    private String share_image;
    @SerializedName("share_content")
    private String share_content;
    @SerializedName("share_title")
    private String share_title;
    @SerializedName("share_url")
    private String share_url;
    /**
     * The flag is stored as an int, not a boolean, so callers decide which numbers count as set. A
     * missing key leaves it at 0.
     */
    @SerializedName("is_support")
    private int is_support;//当前文章该用户是否点赞过的标志
    @SerializedName("is_collect")
    private int is_collect;//当前文章该用户是否收藏过的标志
    private String editor;
    @SerializedName("score")
    private String score;//积分值

    /**
     * The list's elements, of type AdImageInfo, must also be Serializable for Java serialization
     * of a non-null list to succeed.
     */
    private List<AdImageInfo> ad_list;

    /**
     * Each argument is copied straight into its field in parameter order, and ad_list stays null.
     * Many neighbouring parameters are Strings, so two swapped arguments still compile without any
     * error.
     */
    public NewspaperArticleInfo(Long id, String article_id, String title, String vicetitle, String introtitle,
                                String author, String content, String has_image, String create_time,
                                String item_id, String view_count,
                                String art_support_count, String comment_count,
                                int articleclass_type, String share_image, String share_content, String share_title,
                                String share_url, int is_support, int is_collect, String editor, String score) {
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.vicetitle = vicetitle;
        this.introtitle = introtitle;
        this.author = author;
        this.content = content;
        this.has_image = has_image;
        this.create_time = create_time;
        this.item_id = item_id;
        this.view_count = view_count;
        this.art_support_count = art_support_count;
        this.comment_count = comment_count;
        this.articleclass_type = articleclass_type;
        this.share_image = share_image;
        this.share_content = share_content;
        this.share_title = share_title;
        this.share_url = share_url;
        this.is_support = is_support;
        this.is_collect = is_collect;
        this.editor = editor;
        this.score = score;
    }

    /**
     * This constructor leaves every reference field null and the ints at 0. Gson calls it when it
     * builds an instance and then sets the fields present in the JSON.
     */
    public NewspaperArticleInfo() {

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticle_id() {
        return this.article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVicetitle() {
        return this.vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntrotitle() {
        return this.introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHas_image() {
        return this.has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getView_count() {
        return this.view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getArt_support_count() {
        return this.art_support_count;
    }

    public void setArt_support_count(String art_support_count) {
        this.art_support_count = art_support_count;
    }

    public String getComment_count() {
        return this.comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getArticleclass_type() {
        return this.articleclass_type;
    }

    public void setArticleclass_type(int articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getShare_image() {
        return this.share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_content() {
        return this.share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return this.share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return this.share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    /**
     * The score is text as well, and it stays null until it is set here, by the constructor, or by
     * the JSON.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
