/*
 * Groups a magazine's back issues by year: Gson fills itemYear from item_year and itemDetail from
 * the itemdetail key, leaving the list null when that key is absent.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 杂志往期信息
 */

public class MagazineHistoryListItem implements Serializable {
    @SerializedName("item_year")
    private String itemYear;
    @SerializedName("itemdetail")
    private List<MagazineDetailItem> itemDetail;

    public String getItemYear() {
        return itemYear;
    }

    public void setItemYear(String itemYear) {
        this.itemYear = itemYear;
    }

    public List<MagazineDetailItem> getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(List<MagazineDetailItem> itemDetail) {
        this.itemDetail = itemDetail;
    }
}
