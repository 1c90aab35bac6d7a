/*
 * Wraps the single integer read from the code_status key; a missing key leaves 0.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class CodeStatus {

    @SerializedName("code_status")
    private int codeStatus;

    public int getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }
}
