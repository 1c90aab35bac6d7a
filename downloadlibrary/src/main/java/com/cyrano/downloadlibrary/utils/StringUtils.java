/*
 * Formats a yyyy-MM-dd date string for display, replacing the current day and the day before with
 * words.
 */
package com.cyrano.downloadlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    public static String getFriendlyDay(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        try {
            // Unparseable text is returned unchanged. Text after a valid date prefix is ignored by
            // parse and dropped from the result.
            date = dayFormat.parse(time);
        } catch (ParseException e) {
            return time;
        }
        Calendar today = Calendar.getInstance();
        String day = dayFormat.format(date);
        // Compares formatted day strings rather than instants, so the time of day plays no part.
        // Yesterday is found by stepping the calendar back one day, which also crosses month and
        // year boundaries.
        if (day.equals(dayFormat.format(today.getTime()))) {
            return "今天";
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (day.equals(dayFormat.format(today.getTime()))) {
            return "昨天";
        }
        return day;
    }
}
