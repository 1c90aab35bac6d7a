/*
 * Groups a magazine section: one column heading object and a list of MagazineListBean entries,
 * mirroring the listen section's shape.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MagazineInfoBean implements Serializable {

    @SerializedName("magazine_column")
    private MagazineColumnBean magazine_column;
    /**
     * Null when the key is absent; the setter stores the passed list without copying it.
     */
    @SerializedName("magazine_list")
    private List<MagazineListBean> magazine_list;

    public MagazineColumnBean getMagazine_column() {
        return magazine_column;
    }

    public void setMagazine_column(MagazineColumnBean magazine_column) {
        this.magazine_column = magazine_column;
    }

    public List<MagazineListBean> getMagazine_list() {
        return magazine_list;
    }

    public void setMagazine_list(List<MagazineListBean> magazine_list) {
        this.magazine_list = magazine_list;
    }
}
