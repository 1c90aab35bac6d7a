/*
 * Holds one class entry with an id, a name, a type and a lock flag, compares entries by value, and
 * renders them as text.
 */
package com.cyrano.somnambulist.function.news;

import android.text.TextUtils;

public class ClassListBean {

    private String class_id;
    private String class_name;
    private String class_type;
    private String is_lock;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    /**
     * Two ClassListBeans are equal when all four fields match through TextUtils.equals, which
     * treats two nulls as equal. For example, two beans with the same id and name differ if one
     * has is_lock "0" and the other "1".
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClassListBean) {
            return TextUtils.equals(class_id, ((ClassListBean) obj).getClass_id())
                    && TextUtils.equals(class_name, ((ClassListBean) obj).getClass_name())
                    && TextUtils.equals(class_type, ((ClassListBean) obj).getClass_type())
                    && TextUtils.equals(is_lock, ((ClassListBean) obj).getIs_lock());
        }
        // For any other type this falls back to Object identity, which is always false here, since
        // this is a ClassListBean and obj is not.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = class_id != null ? class_id.hashCode() : 0;
        result = 31 * result + (class_name != null ? class_name.hashCode() : 0);
        result = 31 * result + (class_type != null ? class_type.hashCode() : 0);
        result = 31 * result + (is_lock != null ? is_lock.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClassListBean{" +
                "class_id='" + class_id + '\'' +
                ", class_name='" + class_name + '\'' +
                ", class_type='" + class_type + '\'' +
                ", is_lock='" + is_lock + '\'' +
                '}';
    }
}
