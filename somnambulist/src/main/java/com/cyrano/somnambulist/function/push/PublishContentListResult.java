/*
 * A BaseResult subclass holding publish_list, a list of PublishContentListBean items; the setter
 * keeps whatever reference it gets, so the list is null until assigned.
 */
package com.cyrano.somnambulist.function.push;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class PublishContentListResult extends BaseResult {

    private List<PublishContentListBean> publish_list;

    public List<PublishContentListBean> getPublish_list() {
        return publish_list;
    }

    public void setPublish_list(List<PublishContentListBean> publish_list) {
        this.publish_list = publish_list;
    }

}
