/*
 * Small helpers for a network check and for turning date strings into Chinese month-day and
 * date-time text.
 */
package com.cyrano.zgjsb.prefecture.mvc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //2018-05-20 -> 05月20日
    public static String formateMonthAndDay(String date) {
        String[] parts = date.split("-");
        // Input without two dashes, such as 20180520, comes back unchanged.
        if (parts.length < 3) {
            return date;
        }
        return parts[1] + "月" + parts[2] + "日";
    }

    //09:30:00 -> 09:30
    public static String formatSuggestTime(String time) {
        // Strings of five characters or fewer are returned as they are.
        return time.length() > 5 ? time.substring(0, 5) : time;
    }

    //2018-05-20 09:30:00 -> 2018年05月20日 09:30
    public static String formatDateAndTime(String dateTime) {
        String[] parts = dateTime.split(" ");
        String[] date = parts[0].split("-");
        if (date.length < 3) {
            return dateTime;
        }
        // With no time part, as in 2018-05-20, the result is 2018年05月20日 with no trailing space.
        return date[0] + "年" + date[1] + "月" + date[2] + "日" + (parts.length > 1 ? " " + formatSuggestTime(parts[1]) : "");
    }
}
