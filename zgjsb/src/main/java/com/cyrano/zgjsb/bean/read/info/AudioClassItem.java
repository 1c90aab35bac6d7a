/*
 * Holds one audio category as a Gson-mapped pair of display name and id, both kept as strings. It
 * implements Serializable, so any field added later must itself be serializable.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioClassItem implements Serializable {

    @SerializedName("class_name")
    private String className;
    @SerializedName("class_id")
    private String classId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
