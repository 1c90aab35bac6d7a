/*
 * Holds one newspaper article as read from a JSON response, plus a few values the app keeps
 * locally. Gson fills the annotated fields by key and uses the no-argument constructor. Fields
 * without an annotation are matched by their own names under Gson's default naming. Every property
 * is a plain getter/setter pair with no checks or conversion, so ids, counts and flags stay the
 * strings the server sent, and callers must parse them and handle null themselves.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewspaperArticleListBean implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Position of this item in the list that holds it. The long constructor does not set it, so it
     * stays 0 until setPositionInList is called.
     */
    private int positionInList = 0;
    /**
     * Local selection state. Neither constructor sets it, so every new instance starts unpicked.
     */
    private boolean isPicked = false;
    /**
     * Boxed, so it can be null. Only the long constructor and setId ever assign it.
     */
    private Long id;
    @SerializedName("article_id")
    private String article_id;
    @SerializedName("title")
    private String title;//标题
    @SerializedName("vicetitle")
    private String vicetitle;
    @SerializedName("introtitle")
    private String introtitle;
    @SerializedName("has_audio")
    private String has_audio;//是否有语音
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("art_support_count")
    private String art_support_count;//点赞数
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("item_id")
    private String item_id;
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("volume")
    private String volume;
    @SerializedName("resource_id")
    private String resource_id;
    @SerializedName("view_count")
    private String view_count;
    @SerializedName("comment_count")
    private String comment_count;
    @SerializedName("point_left_top")
    private String point_left_top;//四个点位
    @SerializedName("point_right_top")
    private String point_right_top;//四个点位
    @SerializedName("point_right_bottom")
    private String point_right_bottom;//四个点位
    @SerializedName("point_left_bottom")
    private String point_left_bottom;//四个点位
    @SerializedName("pdf_page_num")
    private String pdf_page_num;
    @SerializedName("page_name")
    private String page_name;//版名
    @SerializedName("pdf_support_count")
    private String pdf_support_count;
    @SerializedName("style_type_id")
    private int style_type_id;//文章样式
    @SerializedName("article_image_list")
    private List<ArticleImageListBean> article_image_list;//图片列表
    @SerializedName("pub_date")
    private String pub_date;//发布日期
    @SerializedName("has_cover")
    private int has_cover;//是否有背景图，1是有，0是没有
    @SerializedName("cover_img_path")
    private String cover_img_path;//背景图
    /**
     * A parsed item starts at 0 unless the response has a key named readTime. Nothing here adds to
     * it; a running total needs a get, an add and a set.
     */
    private long readTime;// 阅读时长跟踪
    private String pageId; // 所在版的pageId
    private String author;// 作者
    private String pdf_page_id;
    private String subitem_id;
    private String is_collect;
    private String is_support;
    private String is_comment;
    /**
     * Independent of has_audio; nothing keeps the two consistent.
     */
    private String mp3_http_file;
    private String module_id;
    private String resource_type;
    private String user_read_auth;
    /**
     * Leaves every field at its default of null, 0 or false; Gson relies on this constructor when
     * it creates instances.
     */
    public NewspaperArticleListBean() {
    }

    /**
     * Assigns every property except positionInList and isPicked, which keep 0 and false. The list
     * argument is stored as given, so later changes to the caller's list show through this bean.
     */
    public NewspaperArticleListBean(Long id, String article_id, String title, String vicetitle, String introtitle, String has_audio, String category_id, String art_support_count, String introduction, String item_id, String item_name, String volume, String resource_id, String view_count, String comment_count, String point_left_top, String point_right_top, String point_right_bottom, String point_left_bottom, String pdf_page_num, String page_name, String pdf_support_count, int style_type_id, List<ArticleImageListBean> article_image_list, String pub_date, int has_cover, String cover_img_path, long readTime, String pageId, String author, String pdf_page_id, String subitem_id, String is_collect, String is_support, String is_comment, String mp3_http_file, String module_id, String resource_type, String user_read_auth) {
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.vicetitle = vicetitle;
        this.introtitle = introtitle;
        this.has_audio = has_audio;
        this.category_id = category_id;
        this.art_support_count = art_support_count;
        this.introduction = introduction;
        this.item_id = item_id;
        this.item_name = item_name;
        this.volume = volume;
        this.resource_id = resource_id;
        this.view_count = view_count;
        this.comment_count = comment_count;
        this.point_left_top = point_left_top;
        this.point_right_top = point_right_top;
        this.point_right_bottom = point_right_bottom;
        this.point_left_bottom = point_left_bottom;
        this.pdf_page_num = pdf_page_num;
        this.page_name = page_name;
        this.pdf_support_count = pdf_support_count;
        this.style_type_id = style_type_id;
        this.article_image_list = article_image_list;
        this.pub_date = pub_date;
        this.has_cover = has_cover;
        this.cover_img_path = cover_img_path;
        this.readTime = readTime;
        this.pageId = pageId;
        this.author = author;
        this.pdf_page_id = pdf_page_id;
        this.subitem_id = subitem_id;
        this.is_collect = is_collect;
        this.is_support = is_support;
        this.is_comment = is_comment;
        this.mp3_http_file = mp3_http_file;
        this.module_id = module_id;
        this.resource_type = resource_type;
        this.user_read_auth = user_read_auth;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * With the isPicked/setPicked naming, bean-style tools see the property as "picked", not
     * "isPicked".
     */
    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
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

    public String getHas_audio() {
        return this.has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getArt_support_count() {
        return this.art_support_count;
    }

    public void setArt_support_count(String art_support_count) {
        this.art_support_count = art_support_count;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return this.item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getResource_id() {
        return this.resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getView_count() {
        return this.view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getComment_count() {
        return this.comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getPoint_left_top() {
        return this.point_left_top;
    }

    public void setPoint_left_top(String point_left_top) {
        this.point_left_top = point_left_top;
    }

    public String getPoint_right_top() {
        return this.point_right_top;
    }

    public void setPoint_right_top(String point_right_top) {
        this.point_right_top = point_right_top;
    }

    public String getPoint_right_bottom() {
        return this.point_right_bottom;
    }

    public void setPoint_right_bottom(String point_right_bottom) {
        this.point_right_bottom = point_right_bottom;
    }

    public String getPoint_left_bottom() {
        return this.point_left_bottom;
    }

    public void setPoint_left_bottom(String point_left_bottom) {
        this.point_left_bottom = point_left_bottom;
    }

    public String getPdf_page_num() {
        return this.pdf_page_num;
    }

    public void setPdf_page_num(String pdf_page_num) {
        this.pdf_page_num = pdf_page_num;
    }

    public String getPage_name() {
        return this.page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPdf_support_count() {
        return this.pdf_support_count;
    }

    public void setPdf_support_count(String pdf_support_count) {
        this.pdf_support_count = pdf_support_count;
    }

    public int getStyle_type_id() {
        return this.style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    /**
     * Returns the stored list itself, so modifying it changes this bean's images.
     */
    public List<ArticleImageListBean> getArticle_image_list() {
        return this.article_image_list;
    }

    /**
     * Keeps the passed reference; null is accepted and later returned by the getter.
     */
    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }

    public String getPub_date() {
        return this.pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    /**
     * Returns the raw 1/0 flag; no boolean helper exists, so callers compare it with 1.
     */
    public int getHas_cover() {
        return this.has_cover;
    }

    public void setHas_cover(int has_cover) {
        this.has_cover = has_cover;
    }

    public String getCover_img_path() {
        return this.cover_img_path;
    }

    public void setCover_img_path(String cover_img_path) {
        this.cover_img_path = cover_img_path;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPdf_page_id() {
        return pdf_page_id;
    }

    public void setPdf_page_id(String pdf_page_id) {
        this.pdf_page_id = pdf_page_id;
    }

    public String getSubitem_id() {
        return subitem_id;
    }

    public void setSubitem_id(String subitem_id) {
        this.subitem_id = subitem_id;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_support() {
        return is_support;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    /**
     * Returned exactly as received; this class does no check based on it.
     */
    public String getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(String user_read_auth) {
        this.user_read_auth = user_read_auth;
    }


}
