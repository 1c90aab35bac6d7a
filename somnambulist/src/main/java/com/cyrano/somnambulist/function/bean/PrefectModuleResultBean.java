/*
 * Special classes of the zone.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a list of special types, each with id, name and cover, to BaseResult.
 */
public class PrefectModuleResultBean extends BaseResult {
    /**
     * class is a Java keyword and cannot name a field, so this Gson annotation maps the JSON key
     * class onto classX; renaming classX is harmless to parsing, but without the annotation the
     * list stays null.
     */
    @SerializedName("class")
    private List<ClassBean> classX;

    public List<ClassBean> getClassX() {
        return classX;
    }

    public void setClassX(List<ClassBean> classX) {
        this.classX = classX;
    }

    /**
     * Serializable with only String fields, so an entry can be passed whole through Java
     * serialization.
     */
    public static class ClassBean implements Serializable {
        private String special_type_id;
        private String special_type_name;
        private String cover;

        public String getSpecial_type_id() {
            return special_type_id;
        }

        public void setSpecial_type_id(String special_type_id) {
            this.special_type_id = special_type_id;
        }

        public String getSpecial_type_name() {
            return special_type_name;
        }

        public void setSpecial_type_name(String special_type_name) {
            this.special_type_name = special_type_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
