/*
 * Paging of a list reply.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Four independent ints; none is derived from another, so nothing here checks total_page_num
 * against total_item_num and page_limit_num.
 */
public class PageInfo implements Serializable {
    /**
     * Each int reads 0 until set, so a missing value and a real 0 look the same; a caller telling
     * whether more pages remain must compare current_page_num with total_page_num itself.
     */
    private int current_page_num;
    private int total_page_num;
    private int page_limit_num;
    private int total_item_num;

    public int getCurrent_page_num() {
        return current_page_num;
    }

    public void setCurrent_page_num(int current_page_num) {
        this.current_page_num = current_page_num;
    }

    public int getTotal_page_num() {
        return total_page_num;
    }

    public void setTotal_page_num(int total_page_num) {
        this.total_page_num = total_page_num;
    }

    public int getPage_limit_num() {
        return page_limit_num;
    }

    public void setPage_limit_num(int page_limit_num) {
        this.page_limit_num = page_limit_num;
    }

    public int getTotal_item_num() {
        return total_item_num;
    }

    public void setTotal_item_num(int total_item_num) {
        this.total_item_num = total_item_num;
    }
}
