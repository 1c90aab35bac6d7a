/*
 * Common part of a reply's result: its status and, for lists, its paging.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private StatusInfo status_info;
    private PageInfo page_info;

    public StatusInfo getStatus_info() {
        return status_info;
    }

    public void setStatus_info(StatusInfo status_info) {
        this.status_info = status_info;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
