/*
 * The user's verified identity, kept in the preferences.
 */
package com.cyrano.somnambulist.function.login.model;

import java.io.Serializable;

/**
 * Plain mutable holder whose fields are all strings and start as null; nothing validates them. It
 * implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and renaming or adding fields makes previously serialized copies fail to
 * deserialize.
 */
public class VerifyInfoBean implements Serializable {
    private String status;
    private String real_name;
    private String avatar;
    private String nick_name;
    private String idcard;
    /**
     * The birth place is split into four levels, province, city, zone and street, each set and
     * read on its own.
     */
    private String birthprovince;
    private String birthcity;
    private String birthzone;
    private String birthstreet;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBirthprovince() {
        return birthprovince;
    }

    public void setBirthprovince(String birthprovince) {
        this.birthprovince = birthprovince;
    }

    public String getBirthcity() {
        return birthcity;
    }

    public void setBirthcity(String birthcity) {
        this.birthcity = birthcity;
    }

    public String getBirthzone() {
        return birthzone;
    }

    public void setBirthzone(String birthzone) {
        this.birthzone = birthzone;
    }

    public String getBirthstreet() {
        return birthstreet;
    }

    public void setBirthstreet(String birthstreet) {
        this.birthstreet = birthstreet;
    }
}
