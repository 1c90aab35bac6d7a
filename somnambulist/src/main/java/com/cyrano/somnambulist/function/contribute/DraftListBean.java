/*
 * A draft of the member.
 */
package com.cyrano.somnambulist.function.contribute;

import java.io.Serializable;

/**
 * Serializable with String data fields, plus a transient flag that holds list selection state.
 */
public class DraftListBean implements Serializable {
    private String list_id;
    private String title;
    private String create_time;

    /**
     * Transient, so Java serialization skips it and Gson also skips it by default; after either,
     * it reads false.
     */
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
