/*
 * Holds the integer read from the change_status key; an absent key leaves the default 0.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class FindPasswordStatus {

    @SerializedName("change_status")
    private int changeStatus;

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }
}
