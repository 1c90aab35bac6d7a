// Stand-in for Android-PickerView 3's TimePickerView: wheels for the chosen fields of year, month, day, hour,
// minute and second in a bottom dialog, starting at now; 确定 reports the date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.PickerDialog;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerDialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(final Builder builder) {
        dialog = new PickerDialog(builder.context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.onTimeSelect(calendar.getTime(), v);
            }
        });
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            wheels[i] = new WheelView(builder.context);
            wheels[i].setStyle(builder.textColorCenter, 0);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                    }
                    calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        updateDays();
                    }
                }
            });
            dialog.addWheel(wheels[i]);
            if (builder.labels[i] != null && builder.labels[i].length() > 0) {
                TextView label = new TextView(builder.context);
                label.setText(builder.labels[i]);
                dialog.addLabel(label);
            }
        }
        set(0, 1900, 2100, calendar.get(Calendar.YEAR));
        set(1, 1, 12, calendar.get(Calendar.MONTH) + 1);
        set(3, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, calendar.get(Calendar.MINUTE));
        set(5, 0, 59, calendar.get(Calendar.SECOND));
        updateDays();
    }

    private void set(int index, int min, int max, int value) {
        if (wheels[index] != null) {
            wheels[index].setRange(min, max);
            wheels[index].setValue(value);
        }
    }

    private void updateDays() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (wheels[2] != null) {
            day = Math.min(Math.max(wheels[2].getValue(), 1), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        set(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public void show() {
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int textColorCenter = Color.TRANSPARENT;
        private String[] labels = new String[6];
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Ignored in this stub, while Android-PickerView colors the lines around the selected row
         * with it.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Ignored in this stub, while Android-PickerView uses it to show each label only beside
         * the selected row or on every row.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
