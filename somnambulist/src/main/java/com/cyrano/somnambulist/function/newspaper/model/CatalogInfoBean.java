/*
 * A catalogue page of a newspaper issue with its articles; stored by greendao.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable also covers the nested article_list: when an instance is written out, each
 * NewspaperArticleListBean in it must be serializable too, or ObjectOutputStream throws
 * NotSerializableException.
 */
public class CatalogInfoBean implements Serializable {
    private Long id;
    private String page_id;
    private String page_name;
    /**
     * page_number is a String, so comparing two values as text orders "10" before "2"; parse it
     * first to sort pages numerically.
     */
    private String page_number;
    /**
     * The list is held by reference: the constructor and the setter store the caller's list
     * without copying it, so later changes to that list show here.
     */
    private List<NewspaperArticleListBean> article_list;
    private String item_id;

    public CatalogInfoBean() {
    }

    /**
     * The all-fields constructor takes its arguments in field order with id first; passing null
     * for id leaves it unset.
     */
    public CatalogInfoBean(Long id, String page_id, String page_name, String page_number, List<NewspaperArticleListBean> article_list, String item_id) {
        this.id = id;
        this.page_id = page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.article_list = article_list;
        this.item_id = item_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public List<NewspaperArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<NewspaperArticleListBean> article_list) {
        this.article_list = article_list;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
