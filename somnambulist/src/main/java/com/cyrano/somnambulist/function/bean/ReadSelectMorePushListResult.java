/*
 * More items of a reading column.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * Adds a single ReadSelectPushListResult.ColumnInfoBean to BaseResult, the same type that class
 * uses, so code written for that type reads this reply too; null until set.
 */
public class ReadSelectMorePushListResult extends BaseResult {
    private ReadSelectPushListResult.ColumnInfoBean column_info;

    public ReadSelectPushListResult.ColumnInfoBean getColumn_info() {
        return column_info;
    }

    public void setColumn_info(ReadSelectPushListResult.ColumnInfoBean column_info) {
        this.column_info = column_info;
    }
}
