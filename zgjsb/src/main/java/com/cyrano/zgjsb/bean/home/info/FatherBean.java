/*
 * Base for the column beans; Gson fills its "type" int in every subclass instance, and it is 0
 * when the key is absent.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

public class FatherBean {

    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
