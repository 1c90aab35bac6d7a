/*
 * Static helpers shared across the app for screen sizing, status bar and keyboard handling, text
 * and number formatting, hashing and request signing, asset JSON loading, view animation and
 * fragment cleanup. No method needs an Activity or Context to be kept between calls. The
 * three-level region data takes one path: getJson reads the asset text, Gson parses it,
 * initJsonData or initJsonData2 flattens it into parallel province, city and town lists, and
 * initJsonData2 first orders each level in place with sort1, sort2 and sort3. The only shared
 * mutable state is the static animator and flag fields.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cyrano.somnambulist.function.bean.AreaJsonData;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class FhfxUtil {

    /**
     * 根据不同分辨率区分分辨率类型
     * 1:QVGA,2WVGA,3FHD,4QHD
     * @param activity
     * @return
     */
    public static int getDisplayStandard(Activity activity) {
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int h_screen = outSize.x; // 宽度
        int v_screen = outSize.y; // 高度
        Log.i("xc","outSize:"+h_screen+","+v_screen);
        // Portrait bounds are tested on both axes, so mixed sizes fall through to the default. For
        // example, 720x1280 returns 3 and 1080x2340 returns 4, while 480x1280 and landscape
        // 1920x1080 match no branch and also return 3.
        if (h_screen < 480 && v_screen < 800) {
            return 1;
        } else if (h_screen >= 480 && v_screen >= 800 && h_screen < 720
                && v_screen < 1280) {
            return 2;
        } else if (h_screen >= 720 && v_screen >= 1280 && h_screen < 1080
                && v_screen < 1920) {
            return 3;
        } else if (h_screen >= 1080 && v_screen >= 1920) {
            return 4;
        }
        return 3;
    }

    public static boolean isShow = true;
    public static boolean isFinish = true;
    public static boolean isOne = false;
    public static boolean isFromTheBeginning = false;
    /** 提示语的动画 **/
    public static Animation animator = new TranslateAnimation(0, 22, 0, 0);


    /**
     * Returns the raw 16-byte MD5 digest of the UTF-8 bytes, not hex text. If MD5 is unavailable
     * the whole process exits with status -1.
     */
    public static byte[] getMD5(String val) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(val.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] m = md5.digest();
        return m;
    }

    /**
     * 音乐时长格式化
     *
     * @param millisecond
     * @return mm:ss
     */
    public static String formatMusicTimeString(int millisecond) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        // GMT keeps the epoch offset at zero, so the value reads as a plain duration. Minutes wrap
        // at an hour: 3,725,000 ms is 1 h 2 min 5 s and formats as "02:05".
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String mainDate = dateFormat.format(new Date(millisecond));
        return mainDate;
    }




    public static void setTransparentStatusbar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, which
            // the next line makes transparent. Below Lollipop nothing changes.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setImmersiveStatusbar(Activity activity) {
        // Hides both the status and navigation bars. IMMERSIVE_STICKY means a swipe shows them
        // only briefly, and they hide again without the app having to reset the flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static String formatCreateTime(String time) {
        // Keeps only the text before the first space. Input with no space is returned whole, and a
        // null input throws.
        String s = time.split(" ")[0];
        return s;
    }

    /**
     * 格式化积分价格,不要小数点，四舍五入
     *
     * @param price
     * @return
     */
    public static String formatCreditsPrices(String price) {
        // Parsing uses float and Math.round rounds half up, so "12.5" gives "13" and "-2.5" gives
        // "-2". Text that is not a number throws NumberFormatException.
        return String.valueOf(Math.round(Float.valueOf(price)));
    }

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line breaks and the lines are joined with nothing between them. If an
            // IOException occurs, whatever was read so far is returned, possibly an empty string.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();

    }

    public static void initJsonData(Context context, ArrayList<Region> options1Items,
                                    ArrayList<ArrayList<Region>> options2Items,
                                    ArrayList<ArrayList<ArrayList<Region>>> options3Items) {
        String JsonData = getJson(context, "area.json");//获取assets目录下的json文件数据

        // Expects the asset's top-level result to hold a nation list. An empty or malformed asset
        // makes Gson return null or throw, and the following getResult call then fails.
        AreaJsonData areaJsonData = new Gson().fromJson(JsonData, AreaJsonData.class);
        List<AreaJsonData.Result.Province> jsonBean = areaJsonData.getResult().getNationList();

        // The first pass fills only the province level, so options1Items index i lines up with
        // index i of options2Items and options3Items added below.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            options1Items.add(new Region(jsonBean.get(i).getId(), jsonBean.get(i).getName()));//添加省份
        }

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<Region> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Region>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getId();
                String CityName2 = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(new Region(CityName, CityName2));//添加城市
                ArrayList<Region> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空数据
                if (jsonBean.get(i).getCityList().get(c).getTownList() == null
                        || jsonBean.get(i).getCityList().get(c).getTownList().size() == 0) {
                    // A city with no towns gets one empty Region. This way every city's list has
                    // at least one entry, and options3Items.get(i).get(c) always exists for each
                    // city c of province i.
                    City_AreaList.add(new Region("", ""));
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getTownList().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getTownList().get(d).getId();
                        String AreaName2 = jsonBean.get(i).getCityList().get(c).getTownList().get(d).getName();

                        City_AreaList.add(new Region(AreaName, AreaName2));//添加该城市所有地区数据
                    }
                }
                // The town list is added in the same order as the city, keeping city index c in
                // CityList aligned with index c here.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * 通过反射修改tab的显示间距
     *
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public static void setIndicatorLength(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the exact runtime class of tabs, not its
            // superclasses, and reaches the private strip that holds the tab views.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout ll_tab = null;
        try {
            if (tabStrip != null) {
                ll_tab = (LinearLayout) tabStrip.get(tabs);
            } else if (tabs.getChildAt(0) instanceof LinearLayout) {
                ll_tab = (LinearLayout) tabs.getChildAt(0);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (ll_tab == null) {
            return;
        }
        // Converts dip to px with the system display metrics rather than the context's. At density
        // 3, leftDip 10 becomes 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes all tabs share the strip width equally. The margins
            // then narrow each tab, and so its indicator, from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * 显示键盘
     *
     * @param activity the activity
     * @param editText 编辑框
     */
    public static void showSoftInput(Activity activity, View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view must hold focus before showSoftInput, because the input method attaches to
            // the focused view.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param activity  当前activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden for the whole window
            // no matter which view has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 格式化阅读时间（04.15 20:00）
     *
     * @param time
     * @return
     */
    public static String[] formatReadTime(long time) {
        // Uses the default locale and time zone. Splitting on the single space always yields two
        // parts, the month.day part and the hour:minute part.
        String readTime = new SimpleDateFormat("MM.dd HH:mm").format(new Date(time));
        return readTime.split(" ");
    }

    /**
     * 判断CD-KEY是否符合要求
     *
     * @param CDKEY
     * @return
     */
    public static boolean isCDKey(String CDKEY) {
        // Accepts exactly eight ASCII letters or digits, for example "Ab3dE6g8". Seven or nine
        // characters, or any symbol, fail the match.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{8}$");
        return pattern.matcher(CDKEY).matches();
    }

    /**
     * 打开系统设置界面
     * @param context
     */
    public static void gotoSettingActivity(Context context){
        Intent intent=new Intent(Settings.ACTION_SETTINGS);
        // Started from a plain Context without FLAG_ACTIVITY_NEW_TASK, so the caller is expected
        // to pass an Activity.
        context.startActivity(intent);
    }

    /**
     * 获取app版本号
     * @param context
     * @return
     */
    public static String getAppVersion(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return  pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package gives an empty string rather than null, so callers can show the
            // result directly.
            return "";
        }
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int dip2px(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (pxValue * scale + 0.5f);
    }

    public static void playHomeRotateAnim(ImageView view){
        // Turns 0 to 359 degrees around the view's centre. Ending one degree short of a full turn
        // gives no repeated frame at the seam.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A repeat count of -1 means infinite. With a 3000 ms duration and a linear interpolator
        // the view spins at a constant rate of one turn every three seconds.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.setClickable(true);
        view.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    /**
     * 判断手机号
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileExact(CharSequence mobiles) {
        // Empty or null input is rejected up front. Otherwise the whole string must be one of the
        // listed prefixes followed by exactly eight digits, with no spaces or country code.
        if (TextUtils.isEmpty(mobiles)) return false;
        else
            return mobiles.toString().matches(
                    "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$");

    }

    /**
     * 字符串转对象
     *
     * @param inputStr
     */
    public static <T> ArrayList<T> parseArray(String inputStr, Class<T> clazz) {
        final ArrayList<T> tList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // The input must be a JSON array. An object or primitive makes getAsJsonArray throw
        // IllegalStateException, and each element is converted to clazz on its own.
        JsonElement jsonElement = parser.parse(inputStr);
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        for (JsonElement element : jsonArray) {
            T t = new Gson().fromJson(element, clazz);
            tList.add(t);
        }

        return tList;
    }


    /**
     * 获取历史记录最后一项的时间（年-月-日）
     */
    public static String getFirstTime(YearMonthDay yearMonthDay) {
        StringBuilder sb = new StringBuilder();
        // The result grows only as deep as the data reaches: "year" when there are no months,
        // "year-month" when the last month has no dates, and "year-month-day" otherwise. It is
        // empty when there is no history at all.
        if (yearMonthDay != null && yearMonthDay.getResult() != null && yearMonthDay.getResult().getHistory_item_list() != null && yearMonthDay.getResult().getHistory_item_list().size() != 0) {
            List<YearMonthDay.ResultBean.HistoryItemListBean> list = yearMonthDay.getResult().getHistory_item_list();
            if (list.get(list.size() - 1) == null) return "";
            // The year is taken from the last history item, and the month below from that item's
            // last month.
            sb.append(list.get(list.size() - 1).getItem_year());

            if (list.get(list.size() - 1).getMonth_list() != null && list.get(list.size() - 1).getMonth_list().size() != 0) {
                List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean> monthList = list.get(list.size() - 1).getMonth_list();
                if (monthList.get(monthList.size() - 1) == null) return sb.toString();
                sb.append("-").append(monthList.get(monthList.size() - 1).getItem_month());


                if (monthList.get(monthList.size() - 1).getDate_result() != null && monthList.get(monthList.size() - 1).getDate_result().size() != 0) {
                    List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean> dateResult = monthList.get(monthList.size() - 1).getDate_result();
                    YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean[] dateResultBeans = dateResult.toArray(new YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean[dateResult.size()]);
                    // The dates are sorted ascending by their getDays compareTo, and the first
                    // one, the smallest, becomes the day part. The sort works on an array copy, so
                    // the bean's own list keeps its order.
                    Arrays.sort(dateResultBeans, new Comparator<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean>() {
                        @Override
                        public int compare(YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean o1, YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean o2) {
                            return o1.getDays().compareTo(o2.getDays());
                        }
                    });
                    if (dateResultBeans[0] == null) return sb.toString();
                    sb.append("-").append(dateResultBeans[0].getDays());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取首字母
     *
     * @param input
     */

    public static String getLetter(String input) {
        if (TextUtils.isEmpty(input)) {
            return "#";
        }

        // Empty input or a leading digit maps to "#", so these entries group together under one
        // index.
        if (Character.isDigit(input.toLowerCase().charAt(0))) {
            return "#";
        }

        // Only the first character is converted. The first letter of its pinyin is upper-cased and
        // kept only if it is A to Z, and anything else gives "#".
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(input.substring(0, 1));

        if (tokens != null && tokens.size() > 0 && tokens.get(0).target.length() > 0) {
            String head = tokens.get(0).target.substring(0, 1).toUpperCase();

            char letter = head.charAt(0);

            return ('A' <= letter && letter <= 'Z') ? head : "#";
        }

        return "#";
    }

    public static void sort1(List<AreaJsonData.Result.Province> options1items) {
        // Sorts by first letter with "#" always last, and by name within one letter. For first
        // letters B, #, A the order becomes A, B, #. Equal first letters compare names with
        // String.compareTo.
        Collections.sort(options1items, new Comparator<AreaJsonData.Result.Province>() {
            @Override
            public int compare(AreaJsonData.Result.Province o1, AreaJsonData.Result.Province o2) {
                if (o1.getFirst().equals(o2.getFirst())) {//首字母相同，按照name再排序
                    return o1.getName().compareTo(o2.getName());
                } else {
                    if ("#".equals(o1.getFirst())) {
                        return 1;
                    } else if ("#".equals(o2.getFirst())) {
                        return -1;
                    } else {
                        return o1.getFirst().compareTo(o2.getFirst());
                    }
                }
            }
        });
    }

    public static void sort2(List<AreaJsonData.Result.Province.City> options1items) {
        // Same ordering as sort1, applied to the cities of one province. It sorts the list in
        // place.
        Collections.sort(options1items, new Comparator<AreaJsonData.Result.Province.City>() {
            @Override
            public int compare(AreaJsonData.Result.Province.City o1, AreaJsonData.Result.Province.City o2) {
                if (o1.getFirst().equals(o2.getFirst())) {//首字母相同，按照name再排序
                    return o1.getName().compareTo(o2.getName());
                } else {
                    if ("#".equals(o1.getFirst())) {
                        return 1;
                    } else if ("#".equals(o2.getFirst())) {
                        return -1;
                    } else {
                        return o1.getFirst().compareTo(o2.getFirst());
                    }
                }
            }
        });
    }

    public static void sort3(List<AreaJsonData.Result.Province.City.Town> options1items) {
        // Same ordering as sort1, applied to the towns of one city. It sorts the list in place.
        Collections.sort(options1items, new Comparator<AreaJsonData.Result.Province.City.Town>() {
            @Override
            public int compare(AreaJsonData.Result.Province.City.Town o1, AreaJsonData.Result.Province.City.Town o2) {
                if (o1.getFirst().equals(o2.getFirst())) {//首字母相同，按照name再排序
                    return o1.getName().compareTo(o2.getName());
                } else {
                    if ("#".equals(o1.getFirst())) {
                        return 1;
                    } else if ("#".equals(o2.getFirst())) {
                        return -1;
                    } else {
                        return o1.getFirst().compareTo(o2.getFirst());
                    }
                }
            }
        });
    }

    public static void initJsonData2(Context context, ArrayList<String> options1Items,
                                     ArrayList<ArrayList<String>> options2Items,
                                     ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        String JsonData = getJson(context, "area.json");//获取assets目录下的json文件数据

        AreaJsonData areaJsonData = new Gson().fromJson(JsonData, AreaJsonData.class);
        List<AreaJsonData.Result.Province> jsonBean = areaJsonData.getResult().getNationList();

        // Sorting the parsed lists in place before reading names means the province, city and town
        // indices all refer to the sorted order.
        sort1(jsonBean);//排序

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            options1Items.add(jsonBean.get(i).getName());//添加省份
        }

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            //排序
            sort2(jsonBean.get(i).getCityList());
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getTownList() == null
                        || jsonBean.get(i).getCityList().get(c).getTownList().size() == 0) {
                    // A city with no towns gets a single empty string, which keeps each town list
                    // non-empty and index-aligned with its city.
                    City_AreaList.add("");
                } else {
                    //排序
                    sort3(jsonBean.get(i).getCityList().get(c).getTownList());
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getTownList().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getTownList().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * 判断View是否被遮住，只要覆盖一点（可见区域小于本身宽高）都认为是true
     * @param view
     * @return
     */
    public static boolean isCover(View view){
        Rect rect = new Rect();
        // When no part of the view is on screen, getGlobalVisibleRect returns false and the view
        // counts as covered. Otherwise, a visible rect smaller than the measured width or height
        // also counts as covered.
        return  !view.getGlobalVisibleRect(rect) || rect.width() < view.getMeasuredWidth() || rect.height() < view.getMeasuredHeight();
    }

    /**
     * 格式化播放数量
     * @param count
     * @return
     */
    public static String formatViewCount(String count){
        String result = !TextUtils.isEmpty(count) ? count : "";
        if (!TextUtils.isEmpty(count)){
            // Non-numeric text throws NumberFormatException. Integer division truncates, so 1500
            // gives "1千" and 25000 gives "2万", while values under 1000 are returned as given.
            int countInt = Integer.parseInt(count);
            if (countInt >= 1000 && countInt < 10000){
                result = countInt / 1000 + "千";
            }else if (countInt >= 10000){
                result = countInt / 10000 + "万";
            }
        }
        return result;
    }

    /**
     * 文件大小格式化
     *
     * @param size --> kb
     * @return
     */
    public static String getNetFileSizeDescription(String size) {
        // The input is in KB and is multiplied to bytes first. "1536" gives 1,572,864 bytes, which
        // reaches the MB branch and formats as "1.5MB", while "0.5" gives 512 bytes and formats as
        // "512B".
        double size1 = Double.valueOf(size) * 1024;
        StringBuilder bytes = new StringBuilder();
        DecimalFormat format = new DecimalFormat("###.0");
        if (size1 >= 1024 * 1024 * 1024) {
            size1 = size1 / (1024.0 * 1024.0 * 1024.0);
            bytes.append(format.format(size1));
            bytes.append("GB");
        } else if (size1 >= 1024 * 1024) {
            size1 = size1 / (1024.0 * 1024.0);
            bytes.append(format.format(size1));
            bytes.append("MB");
        } else if (size1 >= 1024) {
            size1 = size1 / (1024.0);
            bytes.append(format.format(size1));
            bytes.append("KB");
        } else if (size1 <= 0) {
            bytes.append("0B");
        } else {
            int size_int = (int) size1;
            bytes.append(size_int);
            bytes.append("B");
        }
        return bytes.toString();
    }

    /**
     * 获取不包含html的标签
     * @param str
     * @return
     */
    public static String getWithOutHtmlTag(String str){
        String adapterTHML;
        if (str != null && !TextUtils.isEmpty(str)) {
            // Literal "<br/>" tags are removed before Html.fromHtml, so they do not turn into line
            // breaks in the plain text. Other tags are stripped by fromHtml.
            String originalHtml = str.replace("<br/>","");
            adapterTHML = Html.fromHtml(originalHtml).toString();
        }else {
            adapterTHML = "";
        }
        return adapterTHML;
    }

    /**
     * 判断网络是否可用
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, getActiveNetworkInfo returns null, and the method reports
            // false, just as it does for a null context.
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                return ni.isAvailable();
            }
        }
        return false;
    }

    /**
     * 防止太快
     * @param v
     */
    public static void preventQuickClicks(View v) {
        preventQuickClicks(v, 500);
    }

    /**
     * 防止太快
     * @param v
     * @param timeSpace
     */
    public static void preventQuickClicks(View v,long timeSpace) {
        if (null == v) return;
        // The view is disabled at once and re-enabled through a Runnable posted to the view after
        // timeSpace ms. Clicks in that window are ignored, and the one-argument form uses 500 ms.
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != v) {
                    v.setEnabled(true);
                }
            }
        }, timeSpace);
    }

    /**
     * 获取固定长度的随机字符串。包括数字和大小写字母的混合字符串
     * @param length
     * @return
     */
    public static String getRandomString(int length) {
        char[] MULTI_CHARACTER = {
                'A', 'B', 'C', 'D', 'E', 'F', 'G',
                'H', 'I', 'J', 'K', 'L', 'M', 'N',
                'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z',
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f', 'g',
                'h', 'i', 'j', 'k', 'l', 'm', 'n',
                'o', 'p', 'q', 'r', 's', 't',
                'u', 'v', 'w', 'x', 'y', 'z', };
        // Each character is drawn uniformly from the 62 letters and digits using SecureRandom. A
        // length of zero or less returns an empty string.
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            char ch = MULTI_CHARACTER[random.nextInt(MULTI_CHARACTER.length)];
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * 获取接口签名
     * @param apiAct
     * @param nonce
     * @param ts
     * @return
     */
    public static String createSign(String apiAct,String nonce, String ts){
        String key = "YOUR_SIGN_KEY";
        String appKey = "YOUR_APP_KEY";
        // The fields are joined in a fixed order, act, app_key, nonce, ts and then key, and the
        // whole string is hashed. Changing the order or the separators changes the signature.
        String beforeMd5 = String.format("act=%s&app_key=%s&nonce=%s&ts=%s&key=%s",apiAct,appKey,nonce,ts,key);
        return MD5(beforeMd5);
    }

    public static String MD5(String string,String failedString) {
        if (TextUtils.isEmpty(string)) {
            return failedString;
        }

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, unlike getMD5, which encodes as UTF-8.
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                // Bytes below 0x10 are padded with a leading zero, so 0x0a becomes "0a" and the
                // result is always 32 lowercase hex characters.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return failedString;
    }

    public static String MD5(String string) {
        // Failure or empty input gives an empty string.
        return MD5(string,"");
    }

    /**
     * 跳转到外部浏览器
     */
    public static void openOutBrowser(Context context,String text){
        try {
            if (TextUtils.isEmpty(text))return;
            String uri = !text.startsWith("http") ? "http://" + text : text;
            Uri parsedUri = parseUriWithoutDecodingQuery(uri);
            Intent intent = new Intent("android.intent.action.VIEW", parsedUri);
            // NEW_TASK allows the browser to be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // resolveActivity avoids ActivityNotFoundException when no app can open the link. Any
            // other error is caught and logged.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Log.e(">>>>>", "No browser available to handle the URL");
            }

        } catch (Exception e) {
            Log.e(">>>>>", "openOutBrowser: --> error: "+e.getMessage());
        }
    }

    private static Uri parseUriWithoutDecodingQuery(String uriString) {
        // Only the first '?' splits the base from the query. With no '?', the string is parsed as
        // it stands.
        int questionMarkIndex = uriString.indexOf('?');
        if (questionMarkIndex == -1) {

            return Uri.parse(uriString);
        }

        String baseUri = uriString.substring(0, questionMarkIndex);
        String query = uriString.substring(questionMarkIndex + 1);
        String fragment = null;
        int hashIndex = query.indexOf('#');
        if (hashIndex != -1) {
            fragment = query.substring(hashIndex + 1);
            query = query.substring(0, hashIndex);
        }

        Uri.Builder builder = Uri.parse(baseUri).buildUpon();

        for (String parameter : query.split("&")) {

            // A value keeps everything after the first '=', so "a=b=c" gives key a and value
            // "b=c". A bare name like "flag" is added with an empty value.
            int equalsIndex = parameter.indexOf('=');
            if (equalsIndex != -1) {

                String key = parameter.substring(0, equalsIndex);
                String value = parameter.substring(equalsIndex + 1);
                // appendQueryParameter encodes the key and value it is given when it builds the
                // URI, so they are decoded first.
                builder.appendQueryParameter(Uri.decode(key), Uri.decode(value));
            } else {

                builder.appendQueryParameter(Uri.decode(parameter), "");
            }
        }
        if (fragment != null) {
            builder.encodedFragment(fragment);
        }
        return builder.build();
    }

    public static void topPromptAnimation(LinearLayout linearLayout) {
        // Ten passes in all, the first plus nine repeats, with REVERSE alternating direction. The
        // view moves 22 px right and back over 650 ms per pass.
        animator.setDuration(650);// 设置动画执行的时间
        animator.setRepeatMode(Animation.REVERSE);// 设置动画结束后倒转播放
        animator.setRepeatCount(9);// 设置动画重复9次
        linearLayout.setAnimation(animator);// 给控件设置动画
    }

    /**
     * 停止动画
     */
    public static void stopPromptAnimation() {
        if (animator != null) {
            animator.cancel();
            // reset after cancel returns the shared animation to its start state, so the next
            // topPromptAnimation begins from the start.
            animator.reset();
        }
    }

    /**
     * 更改控件为灰色
     * @param root
     */
    public static void changeWindowViewGray(View root){
        if (root == null) return;
        try {
         Paint paint = new Paint();
         ColorMatrix colorMatrix = new ColorMatrix();
         // Saturation 0 turns the colour matrix to grayscale. Setting it as the paint of a
         // hardware layer applies it to everything the view and its children draw.
         colorMatrix.setSaturation(0);
         ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
         paint.setColorFilter(filter);
         root.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除在指定ID上的所有Fragment
     * @param fragmentManager
     * @param idRes
     */
    public static void clearIdAllFragment(FragmentManager fragmentManager, int idRes) {
        if (fragmentManager == null){
            return;
        }
        try {
            // Nothing is done unless some fragment currently sits in the container.
            if (fragmentManager.findFragmentById(idRes) != null) {
                List<Fragment> fragments = fragmentManager.getFragments();

                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    // A fragment is removed only when its view's direct parent has the given id,
                    // so fragments in other containers are left alone.
                    if (fragment != null && fragment.getView() != null && fragment.getView().getParent() instanceof View && idRes == ((View) fragment.getView().getParent()).getId()) {
                        beginTransaction.remove(fragment);
                    }
                }
                // commitNow applies the removals synchronously. Any exception it raises is caught
                // and logged.
                beginTransaction.commitNow();
            }
        } catch (Exception e) {
            Log.e(">>>>>", "clearIdAllFragment: --> error: "+e.getMessage());
        }
    }
}
