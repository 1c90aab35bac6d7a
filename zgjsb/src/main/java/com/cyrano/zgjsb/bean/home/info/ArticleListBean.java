/*
 * Holds one article entry: ids, title lines, an audio flag, PDF page and resource ids, a page
 * name, a publication date, a numeric style code, an item name and id, and a list of images. It
 * extends FatherBean and adds these fields with plain accessors; every value except the style code
 * is a string.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without its own serialVersionUID, so the JVM computes one from this class's fields;
 * adding or removing a field changes that value and stops older serialized copies from loading.
 */
public class ArticleListBean extends FatherBean implements Serializable {

    @SerializedName("magazine_article_id")
    private String magazine_article_id;
    @SerializedName("title")
    private String title;
    @SerializedName("vicetitle")
    private String vicetitle;
    @SerializedName("introtitle")
    private String introtitle;
    /**
     * A string, not a boolean: whatever marker the payload sends is kept verbatim, and a missing
     * key leaves null rather than any sent value.
     */
    @SerializedName("has_audio")
    private String has_audio;
    @SerializedName("pdf_page_id")
    private String pdf_page_id;
    @SerializedName("resource_id")
    private String resource_id;
    @SerializedName("page_name")
    private String page_name;
    /**
     * Kept as the raw text from the payload; no date parsing happens here.
     */
    @SerializedName("pub_date")
    private String pub_date;
    /**
     * The only primitive field: a missing key leaves 0, which cannot be told apart from an
     * explicit 0, while absent string fields stay null.
     */
    @SerializedName("style_type_id")
    private int style_type_id;
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("item_id")
    private String item_id;
    /**
     * Stored by reference; null when the key is absent, and empty only if the payload sends an
     * empty array.
     */
    @SerializedName("article_image_list")
    private List<ArticleImageListBean> article_image_list;


    public String getMagazine_article_id() {
        return magazine_article_id;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getPdf_page_id() {
        return pdf_page_id;
    }

    public void setPdf_page_id(String pdf_page_id) {
        this.pdf_page_id = pdf_page_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public int getStyle_type_id() {
        return style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }
}
