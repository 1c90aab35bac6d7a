/*
 * Adds an integer status to the base result fields; a reply without it leaves 0.
 */
package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class ChangePasswordResult extends BaseResult {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
