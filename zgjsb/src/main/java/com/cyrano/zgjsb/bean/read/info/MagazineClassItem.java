/*
 * Category entry read from JSON, with an id, name and selection flag, plus a Long id. The
 * selection flag comes from the JSON "selected" key, and it is false when that key is absent.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

public class MagazineClassItem {

    private Long id;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("class_name")
    private String className;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
