/*
 * Wraps one "keywords" String read by Gson; any splitting into separate words happens outside this
 * class.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class KeywordsInfo {

    @SerializedName("keywords")
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
