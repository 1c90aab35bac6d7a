/*
 * Adds nothing to the inherited type field; its nested ColumndetailBean declares no members.
 */
package com.cyrano.zgjsb.bean.home.info;

public class ColumnInfoBean extends FatherBean {

    public static class ColumndetailBean {
    }
}
