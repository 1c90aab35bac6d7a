/*
 * Groups a listen section: one column heading object and a list of ListenListBean entries, each
 * read from a key of the same name, with plain accessors.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListenInfoBean implements Serializable {

    @SerializedName("column_info")
    private ColumnInfoBean column_info;
    /**
     * Null when the key is absent; the getter returns this same list.
     */
    @SerializedName("listen_list")
    private List<ListenListBean> listen_list;

    public ColumnInfoBean getColumn_info() {
        return column_info;
    }

    public void setColumn_info(ColumnInfoBean column_info) {
        this.column_info = column_info;
    }

    public List<ListenListBean> getListen_list() {
        return listen_list;
    }

    public void setListen_list(List<ListenListBean> listen_list) {
        this.listen_list = listen_list;
    }
   
}
