/*
 * Gson model holding one value, the usable credits balance, as a String that is null when
 * usable_credits is absent.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

public class UserCreditsAccountInfo {

    @SerializedName("usable_credits")
    private String usableCredits;

    public String getUsableCredits() {
        return usableCredits;
    }

    public void setUsableCredits(String usableCredits) {
        this.usableCredits = usableCredits;
    }
}
