/*
 * Stateless static helpers for UI, device and formatting chores used across screens. Most are thin
 * wrappers over Android services. The larger ones style tab indicators and fill three parallel
 * nested lists of provinces, cities and areas from a bundled JSON asset for a cascading picker.
 * showToastShort uses App.getContext, so it needs no activity.
 */
package com.cyrano.zgjsb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.zgjsb.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import shanyao.tabpagerindictor.TabPageIndicator;

public class FhfxUtil {

    private static final String TAG = "FhfxUtil";

    public static void displayLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void showToastShort(String msg) {
        // The application context lets this run from anywhere without holding an activity.
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static String getInputText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used so the keyboard is still
        // hidden from this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //打开应用设置页，去开启权限
    public static void gotoSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressWarnings("MissingPermission")
    public static String getIMEI(Context context) {
        try {
            // Without the phone permission the IMEI lookup throws SecurityException, and
            // ANDROID_ID is returned instead.
            return PhoneUtils.getIMEI();
        } catch (SecurityException e) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    //启动广告的尺寸标准
    public static int getDisplayStandard(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 2160 / 1080 = 2.0 is above 1.8, so the result is 2; 1920 / 1080 ≈ 1.78 gives 1.
        float ratio = (float) dm.heightPixels / dm.widthPixels;
        return ratio > 1.8f ? 2 : 1;
    }

    //激活码：字母和数字
    public static boolean isCDKey(String cdKey) {
        // matches needs the whole string to fit, so only 6 to 32 ASCII letters or digits pass;
        // "AB12" is too short and "AB-123" has a dash.
        return cdKey != null && cdKey.matches("[A-Za-z0-9]{6,32}");
    }

    public static String formatCreditsPrices(String credits) {
        if (credits == null || credits.length() == 0) {
            return "0";
        }
        try {
            // The cast truncates: "12.9" gives "12" and "-1.5" gives "-1"; text that is not a
            // number is returned unchanged.
            return String.valueOf((int) Double.parseDouble(credits));
        } catch (NumberFormatException e) {
            return credits;
        }
    }

    public static String formatCreateTime(String createTime) {
        if (createTime == null || createTime.length() < 16) {
            return createTime;
        }
        // For a "yyyy-MM-dd HH:mm:ss" string, the first 16 characters end at the minutes.
        return createTime.substring(0, 16);
    }

    //[日期, 时间]
    public static String[] formatReadTime(long readTime) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(readTime));
        // The pattern has a single space, so the array holds two items: the date, then the HH:mm
        // time.
        return time.split(" ");
    }

    public static String formatMusicTimeString(int millis) {
        int seconds = millis / 1000;
        // Example: 125000 ms is 125 s, shown as "02:05". Minutes are not capped at 59, so 3600000
        // ms shows as "60:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void setIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setDividerColor(Color.TRANSPARENT);
        indicator.setIndicatorColor(Color.parseColor("#d0121b"));
        indicator.setTextColorSelected(Color.parseColor("#d0121b"));
        indicator.setTextColor(Color.parseColor("#333333"));
        indicator.setTextSize(indicator.dip2px(15));
    }

    //设置TabLayout指示器左右的间距(dp)
    public static void setIndicatorLength(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        // post defers the work until the TabLayout has laid out its children. The code expects
        // child 0 to be a LinearLayout holding one view per tab.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                        tabLayout.getResources().getDisplayMetrics());
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    // Width 0 with weight 1 splits the strip evenly between the tabs, and the
                    // margins then narrow each tab by the given dp.
                    params.width = 0;
                    params.weight = 1;
                    params.leftMargin = left;
                    params.rightMargin = right;
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }

    //省市区数据，来自 assets/province.json
    public static void initJsonData(Context context, ArrayList<String> provinces,
                                    ArrayList<ArrayList<String>> cities,
                                    ArrayList<ArrayList<ArrayList<String>>> areas) {
        try {
            InputStream in = context.getAssets().open("province.json");
            // The whole asset is read into a single buffer sized by available().
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            JSONArray array = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                // The three lists are filled in step: entry i of provinces, cities and areas is
                // the same province, and inside it, city j lines up with area list j.
                provinces.add(province.getString("name"));
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                JSONArray cityArray = province.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityList.add(city.getString("name"));
                    ArrayList<String> cityAreas = new ArrayList<>();
                    // optJSONArray gives null when a city has no "area" key; the city then gets an
                    // empty list, which keeps the indexes aligned.
                    JSONArray areaArray = city.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        cityAreas.add(areaArray.getString(k));
                    }
                    areaList.add(cityAreas);
                }
                cities.add(cityList);
                areas.add(areaList);
            }
        } catch (Exception e) {
            Log.e(TAG, "initJsonData: " + e);
        }
    }
}
