// Stand-in for Android-PickerView 3's OptionsPickerView: one to three linked wheels of options in a bottom dialog;
// 确定 reports the chosen positions. The divider is the wheel's own.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.PickerDialog;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Builder builder;
    private final PickerDialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int select1;
    private int select2;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        dialog = new PickerDialog(builder.context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView.this.builder.listener.onOptionsSelect(value(0), value(1), value(2), v);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            final int level = i;
            wheels[i] = new WheelView(builder.context);
            wheels[i].setStyle(builder.textColorCenter, builder.contentTextSize);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(level + 1);
                }
            });
            dialog.addWheel(wheels[i]);
        }
        fill(0);
    }

    public void setSelectOptions(int option1, int option2) {
        select1 = option1;
        select2 = option2;
        if (options1Items != null) {
            fill(0);
        }
    }

    public void show() {
        dialog.show();
    }

    private int value(int level) {
        return wheels[level] == null ? 0 : wheels[level].getValue();
    }

    private void fill(int level) {
        if (level > 2 || wheels[level] == null) {
            return;
        }
        List<T> items;
        int selected = level == 0 ? select1 : level == 1 ? select2 : 0;
        if (level == 0) {
            items = options1Items;
        } else if (level == 1) {
            items = value(0) < options2Items.size() ? options2Items.get(value(0)) : null;
        } else {
            List<List<T>> group = value(0) < options3Items.size() ? options3Items.get(value(0)) : null;
            items = group != null && value(1) < group.size() ? group.get(value(1)) : null;
        }
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheels[level].setItems(texts);
        wheels[level].setValue(selected < size ? selected : 0);
        if (level == 0) {
            select1 = 0;
        } else if (level == 1) {
            select2 = 0;
        }
        fill(level + 1);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int textColorCenter = Color.TRANSPARENT;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Ignored in this stub, as is setDividerType below, while Android-PickerView uses them to
         * color and shape the lines around the selected item.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
