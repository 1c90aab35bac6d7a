/*
 * Adds one int, operate_status, to BaseResult; it stays 0 unless set or supplied.
 */
package com.cyrano.somnambulist.function.bean;

public class OperateResult extends BaseResult {
    private int operate_status;

    public int getOperate_status() {
        return operate_status;
    }

    public void setOperate_status(int operate_status) {
        this.operate_status = operate_status;
    }
}
