/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp string into a relative Chinese label such as minutes,
 * hours, days or months ago, measured against the device clock in its default time zone. Both
 * public methods parse through toDate and first compare calendar dates with the shared per-thread
 * "yyyy-MM-dd" formatter. They then bucket the difference in local calendar days. A null or
 * unparseable input yields an empty string.
 */
package com.cyrano.zgjsb.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own day formatter; it serves
	 * the same-day test and the output for dates more than 1080 days old.
	 */
	private static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		@Override
		@SuppressLint("SimpleDateFormat")
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	public static String friendlyTimeFormat(String sdate) {
		Date time = toDate(sdate);
		if (time == null) {
			return "";
		}
		String ftime = "";
		Calendar cal = Calendar.getInstance();
		// 判断是否是同一天
		String curDate = dateFormater2.get().format(cal.getTime());
		String paramDate = dateFormater2.get().format(time);
		if (curDate.equals(paramDate)) {
			// Integer division truncates: 59 minutes gives hour 0 and the label 59分钟前, while 90
			// minutes gives 1小时前. Minutes are clamped to at least 1, so 20 seconds ago reads 1分钟前.
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前";
			else
				ftime = hour + "小时前";
			return ftime;
		}
		// Adding the zone offset shifts UTC milliseconds to local wall time before dividing by a
		// day's milliseconds. That makes lt and ct local day numbers, and their difference counts
		// midnights crossed: 23:00 yesterday against 01:00 today gives days 1, 昨天, though only 2
		// hours passed.
		long lt = (time.getTime() + cal.getTimeZone().getOffset(time.getTime())) / 86400000;
		long ct = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / 86400000;
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前";
			else
				ftime = hour + "小时前";
		} else if (days == 1) {
			ftime = "昨天";
		} else if (days == 2) {
			ftime = "前天";
		} else if (days > 2 && days <= 30) {
			ftime = days + "天前";
		} else if (days > 30 && days <= 60) {
			ftime = "1个月前";
		} else if (days > 60 && days <= 90) {
			ftime = "2个月前";
		} else if (days > 90 && days <= 120) {
			ftime = "3个月前";
		} else if (days > 120 && days <= 150) {
			ftime = "4个月前";
		} else if (days > 150 && days <= 180) {
			ftime = "5个月前";
		} else if (days > 180 && days <= 210) {
			ftime = "6个月前";
		} else if (days > 210 && days <= 240) {
			ftime = "7个月前";
		} else if (days > 240 && days <= 270) {
			ftime = "8个月前";
		} else if (days > 270 && days <= 300) {
			ftime = "9个月前";
		} else if (days > 300 && days <= 330) {
			ftime = "10个月前";
		} else if (days > 330 && days <= 360) {
			ftime = "11个月前";
		} else if (days > 360 && days <= 720) {
			ftime = "一年前";
		} else if (days > 720 && days <= 1080) {
			ftime = "两年前";
		} else if (days > 1080) {//大于3年
			ftime = dateFormater2.get().format(time);
		}
		// A timestamp on a later calendar day than now leaves days negative, matches no branch and
		// returns the empty initial value.
		return ftime;
	}
	/**
	 * Same bucketing as the one-argument form with .回复 appended to each relative label; dates over
	 * 1080 days old are formatted without the suffix.
	 */
	public static String friendlyTimeFormat(String sdate, boolean reply) {
		Date time = toDate(sdate);
		if (time == null) {
			return "";
		}
		String ftime = "";
		Calendar cal = Calendar.getInstance();
		// 判断是否是同一天
		String curDate = dateFormater2.get().format(cal.getTime());
		String paramDate = dateFormater2.get().format(time);
		if (curDate.equals(paramDate)) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前.回复";
			else
				ftime = hour + "小时前.回复";
			return ftime;
		}
		long lt = (time.getTime() + cal.getTimeZone().getOffset(time.getTime())) / 86400000;
		long ct = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / 86400000;
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前.回复";
			else
				ftime = hour + "小时前.回复";
		} else if (days == 1) {
			ftime = "昨天.回复";
		} else if (days == 2) {
			ftime = "前天.回复";
		} else if (days > 2 && days <= 30) {
			ftime = days + "天前.回复";
		} else if (days > 30 && days <= 60) {
			ftime = "1个月前.回复";
		} else if (days > 60 && days <= 90) {
			ftime = "2个月前.回复";
		} else if (days > 90 && days <= 120) {
			ftime = "3个月前.回复";
		} else if (days > 120 && days <= 150) {
			ftime = "4个月前.回复";
		} else if (days > 150 && days <= 180) {
			ftime = "5个月前.回复";
		} else if (days > 180 && days <= 210) {
			ftime = "6个月前.回复";
		} else if (days > 210 && days <= 240) {
			ftime = "7个月前.回复";
		} else if (days > 240 && days <= 270) {
			ftime = "8个月前.回复";
		} else if (days > 270 && days <= 300) {
			ftime = "9个月前.回复";
		} else if (days > 300 && days <= 330) {
			ftime = "10个月前.回复";
		} else if (days > 330 && days <= 360) {
			ftime = "11个月前.回复";
		} else if (days > 360 && days <= 720) {
			ftime = "一年前.回复";
		} else if (days > 720 && days <= 1080) {
			ftime = "两年前.回复";
		} else if (days > 1080) {//大于3年
			ftime = dateFormater2.get().format(time);
		}
		return ftime;
	}
	/**
	 * Parses with a fresh formatter in the default time zone. A null string and a ParseException
	 * both give null, which the callers turn into an empty label.
	 */
	private static Date toDate(String sdate) {
		Date date = null;
		if (sdate == null) {
			return null;
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.parse(sdate);
		} catch (ParseException e) {
		}
		return date;
	}

}
