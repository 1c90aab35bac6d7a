/*
 * Compile-time constants for turning debug logging on and setting its tag.
 */
package com.cyrano.zgjsb.datepicker.common;

public class AppConfig {
    public static final boolean DEBUG_ENABLE = false; // 代码中是否开启日志
    public static final String DEBUG_TAG = "zhaohaoran";
}
