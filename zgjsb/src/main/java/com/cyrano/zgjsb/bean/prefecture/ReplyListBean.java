/*
 * Holds the reply object that PrefectureReadResponse reads under "reply_list": an admin name, a
 * creation time and the reply text. Each is the raw string Gson reads, and each is null when its
 * key is missing.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

public class ReplyListBean {

    @SerializedName("admin_name")
    private String admin_name;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("content")
    private String content;

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
