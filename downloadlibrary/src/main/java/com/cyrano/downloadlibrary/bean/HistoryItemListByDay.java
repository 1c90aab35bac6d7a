/*
 * Pairs a day label with a list of items of type T. Both fields start null, and setList stores the
 * given list by reference rather than copying it.
 */
package com.cyrano.downloadlibrary.bean;

import java.util.List;

/**
 * 按天分组的浏览记录
 */
public class HistoryItemListByDay<T> {

    private String day;
    private List<T> list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
