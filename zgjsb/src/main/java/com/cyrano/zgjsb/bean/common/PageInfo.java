/*
 * Gson model of the paging block nested in list responses: current page number, total page count
 * and total item count. A key absent from the JSON leaves its int at 0 rather than failing.
 */
package com.cyrano.zgjsb.bean.common;

import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("current_page_num")
    private int currentPageNum;
    @SerializedName("total_page_num")
    private int totalPageNum;
    @SerializedName("total_item_num")
    private int totalItemNum;

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public int getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(int totalItemNum) {
        this.totalItemNum = totalItemNum;
    }
}
