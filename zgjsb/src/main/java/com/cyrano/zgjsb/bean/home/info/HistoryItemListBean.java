/*
 * Describes one past issue in a history list as Gson reads it: an identifier, a name, a
 * publication date and a volume, all as Strings.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

public class HistoryItemListBean {

    @SerializedName("item_id")
    private String item_id;
    @SerializedName("item_name")
    private String item_name;
    /**
     * Kept as the raw JSON string; no date parsing happens here, so formatting or sorting by date
     * is left to the caller.
     */
    @SerializedName("pub_date")
    private String pub_date;
    /**
     * A String, so volumes compare as text, where "10" sorts before "9".
     */
    @SerializedName("volume")
    private String volume;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
