/*
 * A published article.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before such a change no longer deserialize.
 */
public class ArticleInfoBean implements Serializable {
    /**
     * Both ids are strings, so any equality or ordering on them is textual.
     */
    private String article_id;
    private String publish_id;
    private String module_id;
    private String class_id;
    private String title;
    private String introtitle;
    private String author;
    private String source_from;
    /**
     * create_time stays a raw string; nothing here parses it or checks its format.
     */
    private String create_time;
    /**
     * content is stored exactly as given, with no length limit or escaping applied by this class.
     */
    private String content;
    /**
     * An int flag kept apart from annex_list; neither setter touches the other field.
     */
    private int has_annex;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this bean, and its AnnexListBean elements must be serializable for the whole article to
     * serialize.
     */
    private List<AnnexListBean> annex_list;
    /**
     * The four share_ fields are separate from title and content, so a caller that wants them to
     * match must set both.
     */
    private String share_title;
    private String share_content;
    private String share_image;
    private String share_url;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(String publish_id) {
        this.publish_id = publish_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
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

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHas_annex() {
        return has_annex;
    }

    public void setHas_annex(int has_annex) {
        this.has_annex = has_annex;
    }

    public List<AnnexListBean> getAnnex_list() {
        return annex_list;
    }

    public void setAnnex_list(List<AnnexListBean> annex_list) {
        this.annex_list = annex_list;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
