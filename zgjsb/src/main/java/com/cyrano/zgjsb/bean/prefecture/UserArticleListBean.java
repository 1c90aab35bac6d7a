/*
 * Holds one user article as received and tells a multi-type list adapter which of two row layouts
 * it needs. getItemType looks only at article_image_list, so setting that list after construction
 * switches the row type on the next call. Images are wrapped in a small nested class that holds
 * one path each.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UserArticleListBean implements MultiItemEntity {

    /**
     * Row type codes returned by getItemType; the adapter must register a layout for both 0 and 1.
     */
    public static final int HAVE_IMG = 1;
    public static final int NO_IMG = 0;

    private String article_id;
    private String category_id;
    private String title;
    private String author;
    private String vice_title;
    private String article_type;
    private String add_time;
    private String comment_count;
    private String support_count;
    private String is_verify;
    /**
     * Declared as Object, so callers must check its runtime type before casting; it may also be
     * null.
     */
    private Object verify_time;
    /**
     * Status and flag fields are ints, so a missing key reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int comment_status;
    private int support_status;
    private int is_collect;
    private int style_type_id;
    private String introduction;
    /**
     * Drives getItemType; null and empty both count as no images.
     */
    private List<ArticleImageListBean> article_image_list;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public Object getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(Object verify_time) {
        this.verify_time = verify_time;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public int getSupport_status() {
        return support_status;
    }

    public void setSupport_status(int support_status) {
        this.support_status = support_status;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getStyle_type_id() {
        return style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }

    @Override
    public int getItemType() {
        // Two cases only: a null or empty list gives NO_IMG (0), and one or more images give
        // HAVE_IMG (1), so a list of 1 and a list of 5 share a layout. The null test must come
        // first, or size() would throw NullPointerException.
        return ((article_image_list != null) && (article_image_list.size() > 0)) ? HAVE_IMG : NO_IMG;
    }

    /**
     * Static, so it can be created without an outer instance; each entry carries one image path,
     * stored verbatim.
     */
    public static class ArticleImageListBean {

        private String article_image_path;

        public String getArticle_image_path() {
            return article_image_path;
        }

        public void setArticle_image_path(String article_image_path) {
            this.article_image_path = article_image_path;
        }
    }
}
