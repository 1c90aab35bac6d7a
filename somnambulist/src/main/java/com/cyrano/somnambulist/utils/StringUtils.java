/*
 * Static helpers that turn raw strings, streams and numbers into display text: HTML stripping and
 * HTML-to-Spanned rendering, durations and clock readings, relative post times, viewer counts in K
 * or 万, Chinese numerals, full/half-width conversion and ellipsized summaries. The only shared
 * state is the DEFAULT_FORMAT parser, which getFriendlyTimeNow hands to string2Millis. Several
 * methods chain: formatTime(long, false) delegates to formatTime(long), which rounds milliseconds
 * up to seconds and passes them to formatTime(int). number2ZH wraps the recursive number2CH, which
 * uses getCH for single digits.
 */
package com.cyrano.somnambulist.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;

import com.cyrano.downloadlibrary.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {

    /**
     * Millisecond multiples used by getFriendlyTimeNow as thresholds: MIN is 60000 and HOUR is
     * 3600000.
     */
    private static final int MSEC = 1;
    private static final int SEC = 1000;
    private static final int MIN = SEC * 60;
    private static final int HOUR = MIN * 60;
    private static final int DAY = HOUR * 24;

    /**
     * Shared parser for the yyyy-MM-dd HH:mm:ss layout. It parses in the default time zone, so
     * ages computed from it are relative to device local time.
     */
    private static final DateFormat DEFAULT_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * @param title title
     * @return String
     * 对html和特殊符号进行过滤
     */
    public static String securityStr(String title) {
        // Null or empty input gives an empty string. Otherwise the markup is parsed away and only
        // the text content is kept, with entities decoded.
        return TextUtils.isEmpty(title) ? "" : Html.fromHtml(title).toString();
    }

    /**
     * IO流转string
     *
     * @param is
     * @param charsetname
     * @return
     */
    public static String toString(InputStream is, String charsetname) {
        // A null stream yields an empty string rather than an exception.
        if (is == null)
            return "";
        String str = "";
        StringBuilder sb = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is,
                    charsetname));
            // readLine drops the line terminator, so each line gets a \n back. Any non-empty
            // result therefore ends with a newline, even when the input did not.
            while ((str = br.readLine()) != null) {
                sb.append(str).append("\n");
            }
            // An IOException partway through is swallowed, and the lines read before it are
            // returned.
            br.close();
            is.close();
        } catch (IOException e) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }

        return sb.toString();
    }

    /**
     * 转换时间单位
     *
     * @param time
     * @return
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00分";
        }

        // The number of colon-separated parts picks the units. Three parts are
        // hours:minutes:seconds with the seconds dropped, two are minutes:seconds, and one is bare
        // seconds.
        String[] array = time.split(":");
        if (array.length == 3) {// 2:10:05
            int hours = 0; //小时
            int minute = 0;//分
            try {
                // A part that fails to parse stays 0. Because hours is parsed first, a bad hour
                // also leaves minute at 0.
                hours = Integer.parseInt(array[0]);
                minute = Integer.parseInt(array[1]);
            } catch (NumberFormatException err) {

            }
            // Example: "2:10:05" gives "02小时10分", while "0:45:30" drops the hour and gives "45分".
            if (0 == hours) {
                return String.format("%02d分", minute);
            } else {
                return String.format("%02d小时", hours) + String.format("%02d分", minute);
            }
        } else if (array.length == 2) {// 5:20
            int minute = 0;//分
            int seconds = 0; //秒
            try {
                minute = Integer.parseInt(array[0]);
                seconds = Integer.parseInt(array[1]);
            } catch (NumberFormatException err) {

            }
            // Example: "5:20" gives "05分20秒".
            return String.format("%02d分", minute) + String.format("%02d秒", seconds);
        } else if (array.length == 1) {// 20
            int seconds = 0; //秒
            try {
                seconds = Integer.parseInt(array[0]);
            } catch (NumberFormatException err) {

            }
            return String.format("%02d秒", seconds);
        }
        // Inputs with four or more parts fall through to this default. So do inputs like "::",
        // which split reduces to an empty array.
        return "00分";
    }

    /**
     * 去掉为0的小时
     */
    public static String formatTime2(String time) {
        // Only a three-part time whose hour part is "00" or "0" is rewritten to minutes:seconds.
        // Every other non-empty input, including two-part strings, is returned unchanged.
        String start = "00";
        String end = "00";
        try {
            if (TextUtils.isEmpty(time)) {
                return start + ":" + end;
            }

            String[] array = time.split(":");
            if (array.length == 3) {
                if (TextUtils.equals(start, array[0]) || TextUtils.equals("0", array[0])) {
                    // A minute or second part that is empty or exactly "0" becomes "00". Other
                    // parts are kept as written, so "0:5:07" gives "5:07" without padding.
                    start = !TextUtils.isEmpty(array[1]) &&
                            !TextUtils.equals("0", array[1]) ? array[1] : start;
                    end = !TextUtils.isEmpty(array[2]) &&
                            !TextUtils.equals("0", array[2]) ? array[2] : end;
                    return start + ":" + end;
                }
            }
        } catch (NullPointerException e0) {
            // Each of these failures is logged and the input is returned unchanged.
            LogUtils.e(e0.getMessage());
        } catch (IllegalStateException e1) {
            LogUtils.e(e1.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    /**
     * 转换观看人数
     *
     * @param count 1.0k 2.0w 2.0w
     * @return
     */
    public static String formatCount(int count) {
        // Counts below 1000, including negative ones, are shown as is. 1000–9999 become thousands
        // with one decimal and K, 10000–99999 become 万 with one decimal, and anything larger
        // becomes whole 万.
        if (count < 1000) {
            return count + "";
        } else if (count >= 1000 && count < 10000) {
            // DecimalFormat keeps one fraction digit, rounds HALF_EVEN and uses the default
            // locale's decimal separator. 1234 gives "1.2K", 1000 gives "1.0K", which is trimmed
            // to "1K", and 9999 rounds to "10.0K", which is trimmed to "10K".
            String valueStr = new DecimalFormat("#.0K").format((double) count / 1000);
            if (valueStr.contains(".0K")) {
                valueStr = valueStr.replace(".0K", "K");
                return valueStr;
            } else {
                return valueStr;
            }
        } else if (count >= 10000 && count < 100000) {
            // Same pattern for 万: 12000 gives "1.2万", 20000 gives "2.0万", which is trimmed to
            // "2万", and 99999 rounds up to "10万".
            String valueStr = new DecimalFormat("#.0万").format((double) count / 10000);
            if (valueStr.contains(".0万")) {
                valueStr = valueStr.replace(".0万", "万");
                return valueStr;
            } else {
                return valueStr;
            }
        } else {
            // Integer division truncates, so 123456 gives "12万".
            return (count / 10000) + "万";
        }
    }

    /**
     * 时间转时间戳
     *
     * @param time
     * @param format
     * @return
     */
    public static long string2Millis(final String time, final DateFormat format) {
        try {
            // Text that does not match the format returns -1, the sentinel getFriendlyTimeNow
            // checks for.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 返回相应的时间
     */
    public static String getFriendlyTimeNow(String time) {
        // Text that fails to parse yields "未知".
        long millis = string2Millis(time, DEFAULT_FORMAT);
        if (millis == -1) {
            return "未知";
        }
        // Times under a minute old read "刚刚". So do future times, whose delta is negative.
        long delta = System.currentTimeMillis() - millis;
        if (delta < 1L * MIN) {
            return "刚刚";
        }
        // Under an hour shows whole minutes and under a day whole hours, both truncated. For
        // example, a delta of 150000 ms gives "2分钟前".
        if (delta < 60L * MIN) {
            final long minutes = delta / MIN;
            return String.format(Locale.getDefault(), "%d分钟前", minutes);
        }
        if (delta < 24L * HOUR) {
            final long hours = delta / HOUR;
            return String.format(Locale.getDefault(), "%d小时前", hours);
        }
        // Older times reuse the input text instead of reformatting the parsed value. They show the
        // date part plus the first five characters of the time part, i.e. HH:mm.
        String[] date = time.split(" ");
        return date[0] + " " + date[1].substring(0, 5);

    }

    /***
     * 获取YYYY-MM-dd HH:mm:ss中的年月日
     */
    public static String getDate(String time) {
        // Null or empty gives "未知时间". Otherwise the result is the first ten characters, which is
        // the date in the yyyy-MM-dd HH:mm:ss layout. Shorter strings are returned whole.
        if (TextUtils.isEmpty(time)) {
            return "未知时间";
        }
        if (time.length() <= 10) {
            return time;
        }
        return time.substring(0, 10);
    }

    /**
     * 将秒转换成：00:00的形式
     *
     * @param seconds
     * @return
     */
    public static String formatTime(int seconds) {
        // Output is always mm:ss, and minutes never roll into hours. Anything at or above 5999
        // seconds is capped at "99:59". Example: 125 gives "02:05".
        if (seconds == 0) {
            return "00:00";
        } else if (seconds >= 5999) {
            return "99:59";
        } else {
            int miniute = seconds / 60;
            seconds = seconds % 60;
            return String.format("%02d", miniute) + ":" + String.format("%02d", seconds);
        }
    }

    /**
     * 将秒转换成：xx天xx小时xx分xx秒的形式
     *
     * @param seconds
     * @return
     */
    public static String formatChineseTime(long seconds) {
        if (seconds == 0) {
            return "00秒";
        } else {
            // A unit is skipped only while every larger unit is zero; once one is printed, every
            // smaller unit follows even when it is 0. Example: 3605 gives "01小时00分05秒", and 59
            // gives "59秒".
            long day = seconds / (24 * 60 * 60);
            long hours = seconds % (24 * 60 * 60) / (60 * 60);
            long minutes = seconds % (60 * 60) / 60;
            long second = seconds % 60;
            StringBuffer sb = new StringBuffer("");
            if (0 < day)
                sb.append(String.format("%02d", day) + "天");
            if (0 < hours || !TextUtils.isEmpty(sb))
                sb.append(String.format("%02d", hours) + "小时");
            if (0 < minutes || !TextUtils.isEmpty(sb))
                sb.append(String.format("%02d", minutes) + "分");
            if (0 < second || !TextUtils.isEmpty(sb))
                sb.append(String.format("%02d", second) + "秒");
            return sb.toString();
        }
    }

    /**
     * 将毫秒转换成：00:00的形式
     */
    public static String formatTime(long millisecond) {
        // A leftover fraction of a second rounds up, so 1001 ms becomes 2 s ("00:02") and 999 ms
        // becomes 1 s ("00:01"). formatTime(int) then caps and formats the value.
        long mod = millisecond % 1000;
        long seconds = millisecond / 1000;
        if (0 != mod) {
            seconds = seconds + 1;
        }
        return formatTime((int) seconds);
    }

    /**
     * @param time2Mills
     * @param isShowHour true:以(hh:mm:ss)的形式展示；false:以(mm:ss)的形式展示
     * @return (mm:ss) or (hh:mm:ss)
     */
    public static String formatTime(long time2Mills, boolean isShowHour) {
        // With isShowHour, milliseconds are truncated to whole seconds and the number of fields
        // grows with size. Under a minute gives 00:ss, under an hour mm:ss, under a day hh:mm:ss,
        // and one day or more dd:hh:mm:ss. Without it, the rounding, capped mm:ss overload is
        // used.
        if (isShowHour) {
            long totalSec = time2Mills / 1000;
            if (totalSec <= 0) {
                return "00:00";
            } else {
                if (totalSec < 60) {
                    return String.format("00:%02d", totalSec);
                } else {
                    long temp1 = totalSec / 60;  // 分
                    if (temp1 < 60) {
                        long temp2 = totalSec - 60 * temp1;  // 秒
                        return String.format("%02d", temp1) + ":" + String.format("%02d", Math.abs(temp2));
                    } else {
                        // 时
                        long temp2 = temp1 / 60;
                        if (temp2 < 24) {
                            // Example: 3725000 ms is 3725 s, giving temp1 62 minutes, temp2 1
                            // hour, temp3 2 minutes and temp4 5 seconds, so "01:02:05".
                            long temp3 = temp1 - temp2 * 60; // 分
                            long temp4 = totalSec - temp2 * 60 * 60 - temp3 * 60; //秒
                            return String.format("%02d", temp2) +
                                    ":" + String.format("%02d", Math.abs(temp3)) + ":" +
                                    String.format("%02d", Math.abs(temp4));
                        } else {
                            // Example: 90061 s gives temp1 1501 and temp2 25 hours, which splits
                            // into 1 day, 1 hour, 1 minute and 1 second, so "01:01:01:01".
                            long temp3 = temp2 / 24; // 天
                            long temp4 = temp2 - temp3 * 24; // 时
                            long temp5 = temp1 - temp3 * 24 * 60 - temp4 * 60; // 分
                            long temp6 = totalSec - temp3 * 24 * 60 * 60 - temp4 * 60 * 60 - temp5 * 60; //秒
                            return String.format("%02d", temp3) + ":"
                                    + String.format("%02d", Math.abs(temp4)) +
                                    ":" + String.format("%02d", Math.abs(temp5)) + ":" +
                                    String.format("%02d", Math.abs(temp6));
                        }
                    }
                }
            }
        } else {
            return formatTime(time2Mills);
        }
    }

    /**
     * 将字符（x:（x:）x）转换成秒数
     */
    public static int getSeconds(String timeStr) {
        // Null or empty gives 0. Text with colons is split into h:m:s, m:s or m parts, and text
        // without a colon is read as plain seconds.
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }
        if (timeStr.contains(":")) {
            String[] array = timeStr.split(":");
            int hours = 0, seconds = 0, minute = 0;
            // split drops trailing empty parts, so "2:" ends up here with one part, read as
            // minutes, giving 120. Inputs like "::" split to an empty array, skip every branch and
            // give 0.
            if (1 == array.length) {
                if (timeStr.startsWith(":")) {//02或:03
                    try {
                        seconds = Integer.parseInt(array[0]);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                } else {
                    try {
                        minute = Integer.parseInt(array[0]);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            } else if (2 == array.length) {
                try {
                    // Empty parts count as 0, so ":30" is 30 seconds. If a later part fails to
                    // parse, the minutes already read are kept: "5:xx" gives 300.
                    if (!TextUtils.isEmpty(array[0])) {
                        minute = Integer.parseInt(array[0]);
                    }
                    if (!TextUtils.isEmpty(array[1])) {
                        seconds = Integer.parseInt(array[1]);
                    }
                } catch (NumberFormatException e) {
                    return 0 + minute * 60;
                }
            } else if (3 == array.length) {
                System.out.print("3333333333333");
                try {
                    // Same rule for three parts: "1:02:03" gives 3723, and a bad seconds part
                    // keeps the hours and minutes.
                    if (!TextUtils.isEmpty(array[0])) {
                        hours = Integer.parseInt(array[0]);
                    }
                    if (!TextUtils.isEmpty(array[1])) {
                        minute = Integer.parseInt(array[1]);
                    }
                    if (!TextUtils.isEmpty(array[2])) {
                        seconds = Integer.parseInt(array[2]);
                    }
                } catch (NumberFormatException e) {
                    return 0 + minute * 60 + hours * 3600;
                }
            }
            // Fields are not range-checked, so "0:90" gives 90. Four or more parts set nothing and
            // give 0.
            return hours * 3600 + minute * 60 + seconds;
        } else {
            System.out.print("00000000000000000");
            try {
                int seconds = Integer.parseInt(timeStr);
                return seconds;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * 图文混排
     *
     * @param format 格式
     * @param args   参数
     * @return
     */
    public static Spanned formatHtml(String format, Object... args) {
        // From API 24 on, fromHtml takes a flags argument, so FROM_HTML_MODE_LEGACY is passed
        // there and the older form is used below it. The args are formatted into the template
        // first, so any markup inside them is parsed as HTML too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(String.format(format, args), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(String.format(format, args));
        }
    }

    /**
     * 图文混排
     *
     * @param imageGetter 图片加载
     * @param tagHandler  标签处理
     * @param format      格式
     * @param args        参数
     * @return
     */
    public static Spanned formatHtml(Html.ImageGetter imageGetter, Html.TagHandler tagHandler,
                                     String format, Object... args) {
        // Same split by API level. The image getter resolves <img> sources, and the tag handler
        // receives tags the parser does not handle itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(String.format(format, args), Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            return Html.fromHtml(String.format(format, args), imageGetter, tagHandler);
        }
    }

    /**
     * 数字转中文
     *
     * @param number
     * @return
     */
    public static String number2ZH(Integer number) {
        // 10 is set to "十" here. A three-character result starting with "一十" loses its first
        // character, so 15 reads "十五" rather than "一十五".
        String value = number2CH(number);
        if (number == 10) {
            value = "十";
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(value)) {
            if (3 == value.length() && value.startsWith("一十")) {
                value = value.substring(1);
            }
        }
        return value;
    }

    /**
     * Spells an integer of one to five digits recursively. The leading digit gets its unit, a 零 is
     * added when the remainder is non-zero but shorter than the next place, and the remainder is
     * spelled the same way. Example: 105 gives "一百零五", 2003 gives "二千零三". Longer numbers give an
     * empty string.
     */
    public static String number2CH(Integer number) {
        String ch = number.toString();
        String value = "";
        if (ch.length() == 1) {
            value += getCH(number);
        } else if (ch.length() == 2) {
            if (ch.substring(0, 1) == "1")
                value += "十";
            else
                value += getCH(number / 10) + "十";
            value += number2CH(number % 10);
        } else if (ch.length() == 3) {
            value += getCH(number / 100) + "百";
            if (String.valueOf(number % 100).length() < 2 && (number % 100) != 0) {
                value += "零";
            }
            value += number2CH(number % 100);
        } else if (ch.length() == 4) {
            value += getCH(number / 1000) + "千";
            if (String.valueOf(number % 1000).length() < 3 && (number % 1000) != 0) {
                value += "零";
            }
            value += number2CH(number % 1000);
        } else if (ch.length() == 5) {
            value += getCH(number / 10000) + "万";
            if ((String.valueOf(number % 10000).length() < 4 && (number % 10000) != 0)) {
                value += "零";
            }
            value += number2CH(number % 10000);
        }
        return value;
    }

    /**
     * Maps 1–9 to a numeral. 0 and anything else give an empty string, which is how zero digits
     * vanish in number2CH.
     */
    private static String getCH(int number) {
        String value = "";
        switch (number) {
            case 1:
                value = "一";
                break;
            case 2:
                value = "二";
                break;
            case 3:
                value = "三";
                break;
            case 4:
                value = "四";
                break;
            case 5:
                value = "五";
                break;
            case 6:
                value = "六";
                break;
            case 7:
                value = "七";
                break;
            case 8:
                value = "八";
                break;
            case 9:
                value = "九";
                break;
        }
        return value;
    }

    /**
     * 全角字符 到半角的转换
     *
     * @param source
     * @return
     */
    public static String toDBC(String source) {
        // 12288 becomes 32, and every char strictly between 65280 and 65375 is shifted down by
        // 65248, so 65281 becomes 33. Other chars are left as they are, and a null source throws.
        char[] c = source.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 半角字符 到全角的转换
     *
     * @param source
     * @return
     */
    public static String toSBC(String source) {
        // 32 becomes 12288, and every other char below 127 is shifted up by 65248. This includes
        // control characters: \n (10) becomes 65258, which toDBC does not map back.
        char[] c = source.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * 特殊符号过滤
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The listed full-width marks are swapped for ASCII ones in this order, then the regex
        // deletes 『 and 』 and trim strips any remaining edge whitespace. A null str throws.
        str = str.replaceAll(" ", "").replaceAll(" ", "").
                replaceAll("：", ":").replaceAll("\uFF1A", "：").
                replaceAll("【", "[").replaceAll("】", "]").
                replaceAll("！", "!");//替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 获取 摘要
     */
    public static String getSourceFromStr(TextPaint textPaint, String source, int maxLine) {
        // maxLine is compared with the character count, not lines. Strings no longer than it are
        // returned whole, and a string one char over is cut to maxLine chars plus "…".
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        int strLen = source.length();
        if (strLen <= maxLine) {
            return source;
        }
        if (strLen == maxLine + 1) {
            return source.substring(0, maxLine).concat("…");
        }
        // Longer strings are ellipsized to the pixel width of their first maxLine+1 characters
        // under textPaint, so how much shows depends on glyph widths.
        float textWidth = textPaint.measureText(source.substring(0, maxLine + 1));
        return TextUtils.ellipsize(source, textPaint, textWidth, TextUtils.TruncateAt.END).toString();
    }
}
