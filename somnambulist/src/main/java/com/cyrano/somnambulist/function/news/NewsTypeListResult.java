/*
 * Classes of the custom news page.
 */
package com.cyrano.somnambulist.function.news;

import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.news.ClassListBean;

import java.util.List;

/**
 * Holds one response's class list alongside what BaseResult carries.
 */
public class NewsTypeListResult extends BaseResult {
    /**
     * Null until set; the setter keeps the caller's list itself rather than a copy.
     */
    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }
}
