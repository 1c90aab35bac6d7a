/*
 * A past issue of the magic newspaper.
 */
package com.cyrano.somnambulist.magicnewspaper;

import java.io.Serializable;

/**
 * No field has SerializedName, so Gson matches the keys item_id, volume and pub_date by field name
 * exactly. pub_date is kept as the raw string, with no date parsing. Serializable lets an instance
 * go into a Bundle.
 */
public class HistoryItemListBean implements Serializable {
    private String item_id;
    private String volume;
    private String pub_date;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }
}
