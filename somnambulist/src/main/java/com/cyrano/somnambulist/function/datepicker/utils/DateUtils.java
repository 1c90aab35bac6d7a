/*
 * Formats the current time with a caller-given pattern, always in the Chinese locale.
 */
package com.cyrano.somnambulist.function.datepicker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 按格式返回当前时间
     */
    public static String formatDate(String format) {
        // A new formatter is built on each call, so no formatter instance is shared.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
