/*
 * Shows a fixed array of city names as centred text cells, building each TextView in code instead
 * of inflating a layout.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 会议城市选择：热门城市
 */
public class HotCityAdapter extends BaseAdapter {

    private String[] mTitles;
    private Context mContext;

    public HotCityAdapter(String[] titles, Context context) {
        mTitles = titles;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Reads the array handed to the constructor directly, so its length fixes the count.
        return mTitles.length;
    }

    @Override
    public String getItem(int position) {
        return mTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling is applied only to new views; a recycled view keeps it and only its text is
        // replaced.
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(10, 20, 10, 20);
            textView.setTextSize(14);
        }
        textView.setText(mTitles[position]);
        return textView;
    }
}
