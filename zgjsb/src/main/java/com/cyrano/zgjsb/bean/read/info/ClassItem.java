/*
 * Plain category entry pairing an integer type, a string id and a name with a selection flag. It
 * has no Gson annotations, so instances come from the three-argument constructor or the setters.
 */
package com.cyrano.zgjsb.bean.read.info;

public class ClassItem {

    private boolean selected;
    private String classId;
    private String className;
    private int type;

    public ClassItem() {
    }

    /**
     * The argument order is type, id, name, which differs from the field order; swapping the two
     * strings still compiles.
     */
    public ClassItem(int type, String classId, String className) {
        this.type = type;
        this.classId = classId;
        this.className = className;
    }

    /**
     * Reads the same field as isSelected(), so both getters always agree.
     */
    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
