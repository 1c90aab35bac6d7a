/*
 * Gson pair of a push id and an article type, both read as strings. A JSON number under either key
 * is still accepted, because Gson turns numbers into text for String fields.
 */
package com.cyrano.zgjsb.bean.receiver.info;

import com.google.gson.annotations.SerializedName;

public class PushClassInfo {

    @SerializedName("push_id")
    private String pushId;
    @SerializedName("article_type")
    private String articleType;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }
}
