/*
 * A contribution of the member.
 */
package com.cyrano.somnambulist.function.contribute;

import java.io.Serializable;

/**
 * Serializable with only String fields, so a whole item can be written with Java serialization.
 */
public class ContributeListBean implements Serializable {
    private String list_id;
    private String title;
    private String create_time;
    /**
     * Kept as a String, so any status check must compare text, not numbers.
     */
    private String is_audit;
    /**
     * Only a string from the reply; nothing here ties its presence to is_audit.
     */
    private String reject_reason;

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

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }
}
