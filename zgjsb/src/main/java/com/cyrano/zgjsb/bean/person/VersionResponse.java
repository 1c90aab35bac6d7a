/*
 * Parsed version-check reply: a version number, a compulsory-update flag, a download address and a
 * description.
 */
package com.cyrano.zgjsb.bean.person;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    /**
     * Held as a double; a missing key leaves 0.0.
     */
    @SerializedName("version_num")
    private double versionNum;

    /**
     * Kept as an int, not a boolean; a missing key leaves 0.
     */
    @SerializedName("is_compel")
    private int isCompel;

    @SerializedName("download_address")
    private String downloadAddress;

    /**
     * Has no SerializedName, so under Gson's default naming it is read from a key spelled exactly
     * description.
     */
    private String description;

    public double getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(double versionNum) {
        this.versionNum = versionNum;
    }

    public int getIsCompel() {
        return isCompel;
    }

    public void setIsCompel(int isCompel) {
        this.isCompel = isCompel;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
