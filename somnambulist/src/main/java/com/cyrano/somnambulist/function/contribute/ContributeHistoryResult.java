/*
 * Wraps a contribution-history response, adding contribute_list, a list of ContributeListBean
 * entries, on top of the BaseResult fields. The list is null until set, not empty.
 */
package com.cyrano.somnambulist.function.contribute;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class ContributeHistoryResult extends BaseResult {

    private List<ContributeListBean> contribute_list;

    public List<ContributeListBean> getContribute_list() {
        return contribute_list;
    }

    public void setContribute_list(List<ContributeListBean> contribute_list) {
        this.contribute_list = contribute_list;
    }
}
