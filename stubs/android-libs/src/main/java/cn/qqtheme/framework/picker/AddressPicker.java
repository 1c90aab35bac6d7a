// Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework): a bottom dialog with province, city and county
// wheels (framework NumberPickers, which keep their own divider) over the given regions, a cancel and a confirm button;
// confirm reports the three picked regions.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private final Activity mActivity;
    private final List<Province> mProvinces;
    private Dialog mDialog;
    private NumberPicker mProvinceWheel;
    private NumberPicker mCityWheel;
    private NumberPicker mCountyWheel;
    private OnAddressPickListener mListener;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCycleDisable;
    private int mTextColor = 0xFF333333;
    private int mTextSize = 16;
    private int mCancelTextColor = 0xFF333333;
    private int mSubmitTextColor = 0xFF333333;
    private int mPressedTextColor = 0xFF333333;
    private int mTopLineColor = 0xFFDDDDDD;
    private String mSelectedProvince;
    private String mSelectedCity;
    private String mSelectedCounty;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        mActivity = activity;
        mProvinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        mCanceledOnTouchOutside = canceled;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        mSubmitTextColor = submitTextColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        mPressedTextColor = pressedTextColor;
    }

    public void setTopLineColor(int topLineColor) {
        mTopLineColor = topLineColor;
    }

    /**
     * Ignored in this stub, as is the ratio below, while AndroidPicker uses both to draw the line
     * that marks the selected row across its wheels.
     */
    public void setDividerColor(int dividerColor) {
    }

    public void setDividerRatio(float dividerRatio) {
    }

    public void setSelectedItem(String province, String city, String county) {
        mSelectedProvince = province;
        mSelectedCity = city;
        mSelectedCounty = county;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout top = new LinearLayout(mActivity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", mCancelTextColor);
        TextView submit = button("确定", mSubmitTextColor);
        View space = new View(mActivity);
        top.addView(cancel);
        top.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        root.addView(top);
        View line = new View(mActivity);
        line.setBackgroundColor(mTopLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mProvinceWheel = wheel(wheels);
        mCityWheel = wheel(wheels);
        mCountyWheel = wheel(wheels);
        root.addView(wheels);

        int provinceIndex = Math.max(0, indexOf(mProvinces, mSelectedProvince));
        fill(mProvinceWheel, mProvinces, provinceIndex);
        updateCities(Math.max(0, indexOf(cities(), mSelectedCity)), mSelectedCounty);
        mProvinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities(0, null);
            }
        });
        mCityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mCountyWheel, counties(), 0);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null && !mProvinces.isEmpty()) {
                    Province province = mProvinces.get(mProvinceWheel.getValue());
                    List<City> cities = cities();
                    City city = cities.isEmpty() ? null : cities.get(mCityWheel.getValue());
                    List<County> counties = counties();
                    County county = counties.isEmpty() ? null : counties.get(mCountyWheel.getValue());
                    mListener.onAddressPicked(province, city, county);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private void updateCities(int cityIndex, String countyName) {
        fill(mCityWheel, cities(), cityIndex);
        fill(mCountyWheel, counties(), Math.max(0, indexOf(counties(), countyName)));
    }

    private List<City> cities() {
        return mProvinces.isEmpty() ? new ArrayList<City>() : mProvinces.get(mProvinceWheel.getValue()).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(mCityWheel.getValue()).getCounties();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (TextUtils.equals(areas.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    private void fill(NumberPicker wheel, List<? extends Area> areas, int selected) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(selected, names.length - 1));
        wheel.setWrapSelectorWheel(!mCycleDisable);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mActivity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Text color and size reach the wheels only on Android 10 and up, where NumberPicker has
        // these setters; below that the framework defaults show, while AndroidPicker's own wheel
        // view applies both on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mTextColor);
            wheel.setTextSize(mTextSize * mActivity.getResources().getDisplayMetrics().scaledDensity);
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{mPressedTextColor, color}));
        button.setTextSize(mTextSize);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    private int dp(float value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
