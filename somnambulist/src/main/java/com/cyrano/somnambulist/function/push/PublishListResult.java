/*
 * A BaseResult subclass whose publish_list holds PublishListBean items; the getter and setter pass
 * the same list reference through unchanged, null until set.
 */
package com.cyrano.somnambulist.function.push;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class PublishListResult extends BaseResult {

    private List<PublishListBean> publish_list;

    public List<PublishListBean> getPublish_list() {
        return publish_list;
    }

    public void setPublish_list(List<PublishListBean> publish_list) {
        this.publish_list = publish_list;
    }
}
