/*
 * Describes one entry of an article list, mapped mostly from JSON through @SerializedName: titles,
 * issue and page data, four corner point strings, counts, a cover path and an image list.
 * Alongside these it keeps readTime and four boolean flags with no annotation, each defaulting to
 * false. Three of the flags have two accessor pairs, getIsX/setIsX and isX/setX, and both pairs
 * read and write the same field, so a change made through one pair is seen through the other. All
 * counts and coordinates stay strings and are left for callers to parse.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewspaperArticleListBean implements Serializable {
    /**
     * The version id is fixed, so adding fields keeps older serialized copies readable. Changing a
     * field's type, for example making style_type_id a String, would break them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is a boxed Long with no annotation, so it may be null. Auto-unboxing a null value
     * throws NullPointerException.
     */
    private Long id;
    /**
     * The article key is read from magazine_article_id, while NewspaperArticleInfo reads
     * article_id. The two beans therefore cannot be filled from the same key.
     */
    @SerializedName("magazine_article_id")
    private String magazine_article_id;
    @SerializedName("title")
    private String title;//标题
    @SerializedName("vicetitle")
    private String vicetitle;//副标题
    @SerializedName("introtitle")
    private String introtitle;//引题
    @SerializedName("has_audio")
    private String has_audio;
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("art_support_count")
    private String art_support_count;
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
    /**
     * The four corner values are kept as opaque strings. The bean neither parses nor validates
     * them, so any format check belongs to the code that reads them.
     */
    @SerializedName("point_left_top")
    private String point_left_top;
    @SerializedName("point_right_top")
    private String point_right_top;
    @SerializedName("point_right_bottom")
    private String point_right_bottom;
    @SerializedName("point_left_bottom")
    private String point_left_bottom;
    /**
     * The page number is text, so turning it into an index needs a null check and a parse that can
     * fail on bad input.
     */
    @SerializedName("pdf_page_num")
    private String pdf_page_num;
    @SerializedName("page_name")
    private String page_name;
    @SerializedName("pdf_support_count")
    private String pdf_support_count;
    /**
     * This is a primitive int, so an absent key leaves it at 0, and 0 cannot be told apart from a
     * missing style.
     */
    @SerializedName("style_type_id")
    private int style_type_id;
    @SerializedName("pub_date")
    private String pub_date;
    /**
     * has_cover is an int while has_audio is a String. Each flag must be tested using its own
     * type.
     */
    @SerializedName("has_cover")
    private int has_cover;
    @SerializedName("cover_img_path")
    private String cover_img_path;
    @SerializedName("score")
    private String score;//--积分值

    /**
     * readTime has no annotation and is a primitive long, so it starts at 0 and changes only
     * through the constructor, setReadTime or the JSON. This class does not fix its unit.
     */
    private long readTime;//阅读时间
    /**
     * The elements, of type ArticleImageListBean, must be Serializable for a non-null list to
     * survive Java serialization. The list is not a constructor parameter, so it stays null until
     * it is set.
     */
    @SerializedName("article_image_list")
    private List<ArticleImageListBean> article_image_list;

    private boolean isSupported = false;//是否已点赞
    private boolean isCollected = false;//是否已收藏
    private boolean isCommented = false;//是否已评论
    /**
     * isPicked is in neither constructor, so only setPicked changes it from its starting false.
     */
    private boolean isPicked = false;

    /**
     * This constructor leaves references null, numbers at 0 and the four flags at their declared
     * false. Gson uses it when it builds an instance.
     */
    public NewspaperArticleListBean() {
    }

    /**
     * Assigns all 31 arguments to their fields in order, while article_image_list and isPicked
     * keep null and false. With so many adjacent String parameters, swapped arguments compile
     * silently, so keep this exact sequence.
     */
    public NewspaperArticleListBean(Long id, String magazine_article_id, String title, String vicetitle,
                                    String introtitle, String has_audio, String category_id, String art_support_count,
                                    String introduction, String item_id, String item_name, String volume,
                                    String resource_id, String view_count, String comment_count, String point_left_top,
                                    String point_right_top, String point_right_bottom, String point_left_bottom,
                                    String pdf_page_num, String page_name, String pdf_support_count, int style_type_id,
                                    String pub_date, int has_cover, String cover_img_path, String score, long readTime,
                                    boolean isSupported, boolean isCollected, boolean isCommented) {
        this.id = id;
        this.magazine_article_id = magazine_article_id;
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
        this.pub_date = pub_date;
        this.has_cover = has_cover;
        this.cover_img_path = cover_img_path;
        this.score = score;
        this.readTime = readTime;
        this.isSupported = isSupported;
        this.isCollected = isCollected;
        this.isCommented = isCommented;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMagazine_article_id() {
        return this.magazine_article_id;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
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
        return style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    public String getPub_date() {
        return this.pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public int getHas_cover() {
        return has_cover;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    /**
     * getIsSupported and isSupported below return the same field, and setIsSupported and
     * setSupported both write it. A value written through one pair is read back through the other.
     */
    public boolean getIsSupported() {
        return isSupported;
    }

    public void setIsSupported(boolean supported) {
        isSupported = supported;
    }

    /**
     * This shares isCollected with isCollected() and setCollected() further down, so the two pairs
     * can never disagree.
     */
    public boolean getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean collected) {
        isCollected = collected;
    }

    /**
     * This is the same field as isCommented() and setCommented(), so either pair may be used.
     */
    public boolean getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(boolean commented) {
        isCommented = commented;
    }

    /**
     * The stored list itself is returned, not a copy, so changes the caller makes alter this
     * bean's list. The result may be null.
     */
    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }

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

    /**
     * isPicked has only this accessor pair, with no getIs form.
     */
    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }
}
