/*
 * Builds a bottom dialog with a cancel and submit bar over three NumberPickers for year, month and
 * day, each list starting with the "all" label at index 0. show rebuilds the views, then fills
 * years, months and days in that order, because months() reads the chosen year and days() reads
 * both the year and the month from the pickers. Turning the year wheel refills months and days,
 * and turning the month wheel refills days. When a YearMonthDay is set, the lists come from its
 * tree, otherwise from the start to end range. Submit closes the dialog and hands the three
 * displayed strings to the listener.
 */
package com.cyrano.somnambulist.function.datepicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年、月、日三列选择的底部弹框，每列首项为“全部”；设置了YearMonthDay时只列出有报纸的日期，否则列出起止范围内的日期
 */
public class DatePicker {

    private final Activity mActivity;
    private final Dialog mDialog;
    private final LinearLayout mRootView;
    private final LinearLayout mTopBar;
    private final LinearLayout mContentView;
    private final TextView mTvCancel;
    private final TextView mTvSubmit;
    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private View mHeaderView;
    private View mFooterView;

    /**
     * Label of index 0 in every column; number() turns it into -1, which means no choice was made
     * in that column.
     */
    private final String mAll;
    private YearMonthDay mYearMonthDay;
    /**
     * Default start used only when no YearMonthDay is set; the month and day parts trim only the
     * first year and the first month.
     */
    private int[] mRangeStart = {2013, 1, 1};
    private int[] mRangeEnd;
    /**
     * -1 means "all"; indexOf finds no match for -1 and falls back to index 0.
     */
    private int[] mSelected = {-1, -1, -1};
    /**
     * When true, a refilled column returns to index 0; when false, it keeps its old index, clamped
     * to the new list length by fillValues.
     */
    private boolean mResetWhileWheel = true;
    /**
     * Applied to the window in show, so a later change needs another show.
     */
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnYearMonthDayPickListener mListener;

    public DatePicker(Activity activity) {
        mActivity = activity;
        mAll = activity.getString(R.string.all);
        Calendar calendar = Calendar.getInstance();
        // Defaults to today; Calendar.MONTH counts from 0, hence the +1 to match the 1 to 12
        // months used everywhere here.
        mRangeEnd = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};

        mRootView = new LinearLayout(activity);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mTopBar = new LinearLayout(activity);
        mTopBar.setBackgroundColor(Color.WHITE);
        mTvCancel = new TextView(activity);
        mTvSubmit = new TextView(activity);
        mTvCancel.setPadding(30, 24, 30, 24);
        mTvSubmit.setPadding(30, 24, 30, 24);
        View space = new View(activity);
        mTopBar.addView(mTvCancel);
        // A zero-width view with weight 1 takes the free space, pushing submit to the right edge.
        mTopBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        mTopBar.addView(mTvSubmit);
        mContentView = new LinearLayout(activity);
        mContentView.setBackgroundColor(Color.WHITE);
        mYearPicker = addPicker();
        mMonthPicker = addPicker();
        mDayPicker = addPicker();

        mDialog = new Dialog(activity);
        // Must come before setContentView, which runs in show.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickers keep their values after dismiss, so reading them afterwards still
                // gives the chosen items.
                dismiss();
                if (mListener != null) {
                    mListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });
        NumberPicker.OnValueChangeListener wheelListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Months are refilled first, because fillDays below calls days(), which reads the
                // month picker.
                if (picker == mYearPicker) {
                    fillMonths(mResetWhileWheel ? 0 : mMonthPicker.getValue());
                }
                // Both year and month changes reach this point; the day picker has no listener, so
                // this test only excludes it.
                if (picker != mDayPicker) {
                    fillDays(mResetWhileWheel ? 0 : mDayPicker.getValue());
                }
            }
        };
        // Only these two get the listener, since nothing depends on the day column.
        mYearPicker.setOnValueChangedListener(wheelListener);
        mMonthPicker.setOnValueChangedListener(wheelListener);
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(mActivity);
        // Blocks focus from the picker's inner text field, so tapping a value does not open the
        // soft keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at "all" and at the last item instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        mContentView.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setYearMonthDay(YearMonthDay yearMonthDay) {
        mYearMonthDay = yearMonthDay;
    }

    public void setCancelText(String text) {
        mTvCancel.setText(text);
    }

    public void setSubmitText(String text) {
        mTvSubmit.setText(text);
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        mResetWhileWheel = resetWhileWheel;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Weight 1 with width 0 splits the row into equal thirds; width WRAP_CONTENT with weight 0
     * sizes each picker to its content.
     */
    public void setUseWeight(boolean useWeight) {
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getChildAt(i).getLayoutParams();
            params.width = useWeight ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.weight = useWeight ? 1 : 0;
        }
    }

    /**
     * Applies the colour to the submit text.
     */
    public void setDividerColor(int color) {
        mTvSubmit.setTextColor(color);
    }

    /**
     * Applies the colour to the cancel text only.
     */
    public void setTextColor(int color) {
        mTvCancel.setTextColor(color);
    }

    /**
     * Sets the background of the whole top bar.
     */
    public void setTopLineColor(int color) {
        mTopBar.setBackgroundColor(color);
    }

    public void setTextSize(int size) {
        mTvCancel.setTextSize(size);
        mTvSubmit.setTextSize(size);
    }

    public void setBackgroundColor(int color) {
        mRootView.setBackgroundColor(color);
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setTopPadding(int padding) {
        mContentView.setPadding(0, padding, 0, 0);
    }

    /**
     * Header and footer are added in show, above the top bar and below the pickers.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
    }

    public void setFooterView(View view) {
        mFooterView = view;
    }

    public View getContentView() {
        return mContentView;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    /**
     * Used only in range mode; setRangeStart(year, month) fills day 1.
     */
    public void setRangeStart(int year, int month, int day) {
        mRangeStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        mRangeEnd = new int[]{year, month, day};
    }

    /**
     * -1表示该列选“全部”
     */
    public void setSelectedItem(int year, int month, int day) {
        // Takes effect at the next show, where each number is looked up in its column.
        mSelected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public String getSelectedYear() {
        return selected(mYearPicker);
    }

    public String getSelectedMonth() {
        return selected(mMonthPicker);
    }

    public String getSelectedDay() {
        return selected(mDayPicker);
    }

    /**
     * Displayed values are null until the column is filled, which then reads as "all"; otherwise
     * the value is an index into that array.
     */
    private String selected(NumberPicker picker) {
        String[] values = picker.getDisplayedValues();
        return values == null ? mAll : values[picker.getValue()];
    }

    public void show() {
        // Clears the old children so that repeated show calls do not add a view that already has a
        // parent, which would throw.
        mRootView.removeAllViews();
        if (mHeaderView != null) {
            mRootView.addView(mHeaderView);
        }
        mRootView.addView(mTopBar);
        mRootView.addView(mContentView);
        if (mFooterView != null) {
            mRootView.addView(mFooterView);
        }
        // The year column must hold its value before months() reads getSelectedYear.
        fillValues(mYearPicker, years(), indexOf(years(), mSelected[0]));
        // With mSelected {2013, 5, -1}, the year goes to "2013", months() finds "05" by parsing
        // it, and -1 for the day gives index 0, "all".
        fillMonths(indexOf(months(), mSelected[1]));
        fillDays(indexOf(days(), mSelected[2]));
        mDialog.setContentView(mRootView);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the views' own colours, and the bottom
            // gravity anchors the dialog to the screen edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        }
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void fillMonths(int index) {
        fillValues(mMonthPicker, months(), index);
    }

    private void fillDays(int index) {
        fillValues(mDayPicker, days(), index);
    }

    private void fillValues(NumberPicker picker, List<String> values, int index) {
        // Clearing first lets min and max change without being checked against the old array's
        // length; the new array then has exactly max + 1 items.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        // Clamps the index, so keeping index 5 on a three-item list gives 2, and -1 gives 0.
        picker.setValue(Math.max(0, Math.min(index, values.size() - 1)));
    }

    /**
     * Starts at 1 because "all" at index 0 does not parse; returns 0, meaning "all", when no item
     * matches.
     */
    private int indexOf(List<String> values, int value) {
        for (int i = 1; i < values.size(); i++) {
            if (Integer.parseInt(values.get(i)) == value) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns -1 for "all", null or any text that does not parse, and list builders drop values
     * that are not above 0.
     */
    private int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * In range mode years run newest first: a start of 2013 and an end of 2015 give all, 2015,
     * 2014, 2013.
     */
    private List<String> years() {
        List<String> values = new ArrayList<>();
        values.add(mAll);
        if (mYearMonthDay != null && mYearMonthDay.getResult() != null && mYearMonthDay.getResult().getHistory_item_list() != null) {
            for (YearMonthDay.ResultBean.HistoryItemListBean year : mYearMonthDay.getResult().getHistory_item_list()) {
                if (number(year.getItem_year()) > 0) values.add(year.getItem_year());
            }
        } else {
            for (int y = mRangeEnd[0]; y >= mRangeStart[0]; y--) values.add(String.valueOf(y));
        }
        return values;
    }

    /**
     * Returns only "all" when the year column is on "all".
     */
    private List<String> months() {
        List<String> values = new ArrayList<>();
        values.add(mAll);
        int year = number(getSelectedYear());
        if (year < 0) return values;
        YearMonthDay.ResultBean.HistoryItemListBean yearItem = findYear(year);
        // A tree without the chosen year matches neither branch and leaves only "all"; range mode
        // runs only when no tree is set.
        if (yearItem != null) {
            if (yearItem.getMonth_list() != null) {
                for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean month : yearItem.getMonth_list()) {
                    if (number(month.getItem_month()) > 0) values.add(month.getItem_month());
                }
            }
        } else if (mYearMonthDay == null) {
            // Only the start and end years are trimmed; with the start {2013, 3, 1}, year 2013
            // lists 03 to 12.
            int from = year == mRangeStart[0] ? mRangeStart[1] : 1;
            int to = year == mRangeEnd[0] ? mRangeEnd[1] : 12;
            // Two-digit text such as "05"; indexOf and number parse it back to 5.
            for (int m = from; m <= to; m++) values.add(String.format("%02d", m));
        }
        return values;
    }

    private List<String> days() {
        List<String> values = new ArrayList<>();
        values.add(mAll);
        int year = number(getSelectedYear());
        int month = number(getSelectedMonth());
        // Days are listed only once both the year and the month are chosen.
        if (year < 0 || month < 0) return values;
        YearMonthDay.ResultBean.HistoryItemListBean yearItem = findYear(year);
        if (yearItem != null) {
            if (yearItem.getMonth_list() == null) return values;
            for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthItem : yearItem.getMonth_list()) {
                // Matches the month by its number and adds days from every entry with that month,
                // so repeated months are merged.
                if (number(monthItem.getItem_month()) == month && monthItem.getDate_result() != null) {
                    for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean day : monthItem.getDate_result()) {
                        if (number(day.getDays()) > 0) values.add(day.getDays());
                    }
                }
            }
        } else if (mYearMonthDay == null) {
            Calendar calendar = Calendar.getInstance();
            // Month is zero-based in Calendar and day 1 is set, so getActualMaximum gives that
            // month's length, for example 29 for month 2 of 2016.
            calendar.set(year, month - 1, 1);
            // Trims only the start month and the end month, such as stopping at day 5 when the end
            // is day 5.
            int from = year == mRangeStart[0] && month == mRangeStart[1] ? mRangeStart[2] : 1;
            int to = year == mRangeEnd[0] && month == mRangeEnd[1] ? mRangeEnd[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = from; d <= to; d++) values.add(String.format("%02d", d));
        }
        return values;
    }

    /**
     * Returns the first entry whose year parses to the number, or null when there is no tree or no
     * match.
     */
    private YearMonthDay.ResultBean.HistoryItemListBean findYear(int year) {
        if (mYearMonthDay == null || mYearMonthDay.getResult() == null || mYearMonthDay.getResult().getHistory_item_list() == null) {
            return null;
        }
        for (YearMonthDay.ResultBean.HistoryItemListBean item : mYearMonthDay.getResult().getHistory_item_list()) {
            if (number(item.getItem_year()) == year) return item;
        }
        return null;
    }

    /**
     * Receives the displayed strings, so an unchosen column arrives as the "all" label, not as -1.
     */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
