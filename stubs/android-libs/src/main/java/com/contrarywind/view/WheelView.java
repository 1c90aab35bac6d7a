// Stand-in for WheelView (com.contrarywind): a scrolling wheel of the adapter's items over the framework NumberPicker.
// Text size and colour apply where the framework allows (API 29+); the spacing, divider and scroll settings keep the
// NumberPicker's own look.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        int count = adapter.getItemsCount();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public final WheelAdapter getAdapter() {
        return mAdapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public final void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public final void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public final int getCurrentItem() {
        return getValue();
    }

    public final void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextColor(textColorCenter);
        }
    }

    /**
     * Ignored, so items away from the centre keep the NumberPicker's own colour; the library's
     * wheel paints them in this colour.
     */
    public void setTextColorOut(int textColorOut) {
    }

    public void setDividerColor(int dividerColor) {
    }

    public void setDividerType(DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setScaleContent(float scaleContent) {
    }

    /**
     * Ignored, so the wheel keeps the NumberPicker's own row count; the library's wheel shows this
     * many items.
     */
    public void setItemsVisible(int visibleCount) {
    }

    public void setTotalScrollY(float totalScrollY) {
    }
}
