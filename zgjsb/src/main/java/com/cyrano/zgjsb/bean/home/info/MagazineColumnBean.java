/*
 * Names one magazine column by id and title, and through FatherBean also carries the "type" value
 * Gson reads from the same JSON object.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

public class MagazineColumnBean extends FatherBean {

    @SerializedName("column_name")
    private String column_name;
    @SerializedName("column_id")
    private String column_id;

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }
}
