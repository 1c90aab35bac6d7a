/*
 * Wraps a drafts-list response, adding draft_list, a list of DraftListBean entries, to the
 * BaseResult fields. The list is null until set.
 */
package com.cyrano.somnambulist.function.contribute;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class DraftsListResult extends BaseResult {


    private List<DraftListBean> draft_list;


    public List<DraftListBean> getDraft_list() {
        return draft_list;
    }

    public void setDraft_list(List<DraftListBean> draft_list) {
        this.draft_list = draft_list;
    }
}
