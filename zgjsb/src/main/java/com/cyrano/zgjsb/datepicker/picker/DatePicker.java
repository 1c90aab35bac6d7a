/*
 * Shows a dialog of three NumberPickers for year, month and day and reports the confirmed date to
 * a listener. The setters only store options; show() reads them once while building the pickers,
 * so they must be called before show(). Bounds cascade: the year value sets the month bounds in
 * updateMonth, and year plus month set the day bounds in updateDay, so month must be updated
 * before day each time. The positive button passes the year as plain digits and month and day
 * padded to two digits.
 */
package com.cyrano.zgjsb.datepicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cyrano.zgjsb.datepicker.entity.YearMonthDay;

import java.util.Calendar;
import java.util.Locale;

//年月日选择框，范围由 setRangeStart / setRangeEnd 限定
public class DatePicker {

    /**
     * Called only from the positive button; the year is unpadded while month and day are two-digit
     * strings such as "03".
     */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity mActivity;
    private YearMonthDay mYearMonthDay;
    private String mCancelText = "取消";
    private String mSubmitText = "确定";
    /**
     * When true, changing year or month moves the lower wheels to 1, raised to the range minimum
     * by clamping; when false they keep their value, clamped into the new bounds.
     */
    private boolean mResetWhileWheel = true;
    private boolean mCanceledOnTouchOutside = true;
    /**
     * true gives each picker width 0 and weight 1 so the three share the row equally; false lets
     * each wrap its content.
     */
    private boolean mUseWeight;
    /**
     * Top padding of the row in pixels, since it goes straight to setPadding.
     */
    private int mTopPadding;
    /**
     * Months and days here are 1-based, unlike Calendar.MONTH.
     */
    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int selectedYear = -1, selectedMonth = -1, selectedDay = -1;
    private OnYearMonthDayPickListener mListener;
    private NumberPicker mYearPicker, mMonthPicker, mDayPicker;

    public DatePicker(Activity activity) {
        mActivity = activity;
        // The range end defaults to the device's current date; Calendar.MONTH is 0-based, hence
        // the + 1.
        Calendar calendar = Calendar.getInstance();
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DATE);
    }

    public void setYearMonthDay(YearMonthDay yearMonthDay) {
        mYearMonthDay = yearMonthDay;
    }

    public YearMonthDay getYearMonthDay() {
        return mYearMonthDay;
    }

    public void setCancelText(String cancelText) {
        mCancelText = cancelText;
    }

    public void setSubmitText(String submitText) {
        mSubmitText = submitText;
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        mResetWhileWheel = resetWhileWheel;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
    }

    public void setTopPadding(int topPadding) {
        mTopPadding = topPadding;
    }

    /**
     * The two-argument form starts the range on day 1 of the given month.
     */
    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    //-1 表示未选，用范围的结束日期
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, mTopPadding, 0, 0);
        mYearPicker = new NumberPicker(mActivity);
        mMonthPicker = new NumberPicker(mActivity);
        mDayPicker = new NumberPicker(mActivity);
        LinearLayout.LayoutParams params = mUseWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(mYearPicker, params);
        layout.addView(mMonthPicker, params);
        layout.addView(mDayPicker, params);

        mYearPicker.setMinValue(startYear);
        mYearPicker.setMaxValue(endYear);
        // A selected year is clamped into the range; month and day are not clamped here because
        // updateMonth and updateDay clamp them against bounds that depend on the year.
        mYearPicker.setValue(selectedYear > 0 ? clamp(selectedYear, startYear, endYear) : endYear);
        // Month must be set before day, since updateDay reads the month picker's value to find the
        // month length.
        updateMonth(selectedMonth > 0 ? selectedMonth : endMonth);
        updateDay(selectedDay > 0 ? selectedDay : endDay);
        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new year can change the month bounds (start or end year) and the day bounds
                // (leap February), so month is rebuilt first, then day.
                updateMonth(mResetWhileWheel ? 1 : mMonthPicker.getValue());
                updateDay(mResetWhileWheel ? 1 : mDayPicker.getValue());
            }
        });
        mMonthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDay(mResetWhileWheel ? 1 : mDayPicker.getValue());
            }
        });

        // The negative button has no listener, so cancelling just closes the dialog and reports
        // nothing.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(layout)
                .setNegativeButton(mCancelText, null)
                .setPositiveButton(mSubmitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDatePicked(String.valueOf(mYearPicker.getValue()),
                                    format(mMonthPicker.getValue()), format(mDayPicker.getValue()));
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
    }

    private void updateMonth(int month) {
        int year = mYearPicker.getValue();
        // Only the start year cuts off months before startMonth and only the end year cuts off
        // months after endMonth; e.g. with endMonth 3, choosing the end year limits months to 1 to
        // 3 and a month of 7 is clamped to 3.
        mMonthPicker.setMinValue(year == startYear ? startMonth : 1);
        mMonthPicker.setMaxValue(year == endYear ? endMonth : 12);
        mMonthPicker.setValue(clamp(month, mMonthPicker.getMinValue(), mMonthPicker.getMaxValue()));
    }

    private void updateDay(int day) {
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        // Day is fixed at 1 so the Calendar, which starts at today's date, cannot roll into the
        // next month before the length is read; getActualMaximum then gives 28 to 31, e.g. 29 for
        // February of a leap year.
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayPicker.setMinValue(year == startYear && month == startMonth ? startDay : 1);
        // The start and end months narrow the day range further; e.g. with endDay 15 in the end
        // month, a day of 31 becomes 15.
        mDayPicker.setMaxValue(year == endYear && month == endMonth ? endDay : max);
        mDayPicker.setValue(clamp(day, mDayPicker.getMinValue(), mDayPicker.getMaxValue()));
    }

    private static int clamp(int value, int min, int max) {
        // Pins value to min..max: clamp(0, 1, 12) is 1 and clamp(13, 1, 12) is 12.
        return Math.max(min, Math.min(max, value));
    }

    private static String format(int value) {
        // Pads to two digits, so 3 becomes "03"; the fixed locale keeps the digits ASCII whatever
        // the device language.
        return String.format(Locale.CHINA, "%02d", value);
    }
}
