/*
 * Shows area names as plain text rows and reports a tapped row's name to a ChoseItemClickListener.
 * A null list shows as empty.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.somnambulist.function.meetings.ChoseItemClickListener;

import java.util.List;

/**
 * 会议城市选择：区县列表
 */
public class MeetingAreaAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private ChoseItemClickListener mClickListener;

    public MeetingAreaAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setClickListener(ChoseItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        // Unlike getCount, this does not guard a null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setPadding(30, 24, 30, 24);
            textView.setTextSize(14);
        }
        textView.setText(mList.get(position));
        // The listener is set again on every bind so that a recycled view reports the position it
        // now shows, not the one it was created for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setClickListener is called are silently ignored.
                if (mClickListener != null) {
                    mClickListener.areaItemClick(mList.get(position));
                }
            }
        });
        return textView;
    }
}
