/*
 * Shows sign-up records as two-line rows: name and job above, contact number below. Data is copied
 * into the adapter's own list by setDatas, and rows are built in code.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrano.somnambulist.function.meetings.bean.MeetingSignOtherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议：本人的报名信息
 */
public class MeetingSignSelfAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter; setDatas copies into it, so later changes to the caller's list do not
     * show.
     */
    private List<MeetingSignOtherInfo> mList = new ArrayList<>();

    public MeetingSignSelfAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<MeetingSignOtherInfo> list) {
        mList.clear();
        // Passing null clears the rows and shows an empty list.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MeetingSignOtherInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout layout = (LinearLayout) convertView;
        // Recycling relies on every convertView being a layout built here with exactly two
        // TextView children.
        if (layout == null) {
            layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(30, 20, 30, 20);
            layout.addView(new TextView(mContext));
            layout.addView(new TextView(mContext));
        }
        MeetingSignOtherInfo info = mList.get(position);
        ((TextView) layout.getChildAt(0)).setText(info.getUser_name() + "  " + info.getJobs());
        ((TextView) layout.getChildAt(1)).setText(info.getContact_number());
        return layout;
    }
}
