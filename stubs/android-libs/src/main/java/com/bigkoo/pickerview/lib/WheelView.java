// Stand-in for Android-PickerView 3's WheelView: one turning wheel of a picker, here the framework's NumberPicker.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setItems(String[] items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items.length == 0 ? new String[]{""} : items);
    }

    public void setRange(int min, int max) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
    }

    public void setStyle(int textColorCenter, int contentTextSizeSp) {
        // NumberPicker lacks these setters below API 29, so colour and size are ignored there,
        // unlike the library's own wheel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != Color.TRANSPARENT) {
                setTextColor(textColorCenter);
            }
            if (contentTextSizeSp > 0) {
                setTextSize(contentTextSizeSp * getResources().getDisplayMetrics().scaledDensity);
            }
        }
    }
}
