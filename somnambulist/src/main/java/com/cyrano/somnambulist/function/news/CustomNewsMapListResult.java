/*
 * Adds map_list, a list of MapListBean, to BaseResult; the setter keeps the given list itself, not
 * a copy, and the field is null until set.
 */
package com.cyrano.somnambulist.function.news;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class CustomNewsMapListResult extends BaseResult {


    private List<MapListBean> map_list;

    public List<MapListBean> getMap_list() {
        return map_list;
    }

    public void setMap_list(List<MapListBean> map_list) {
        this.map_list = map_list;
    }
}
