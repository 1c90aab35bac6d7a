/*
 * Binds MeetingFunctionInfo entries to rows that show a cover image, a name and, for two exact
 * function names, a status badge. setDatas replaces the backing list and addDatas appends to it,
 * and both trigger a redraw. getView then reads each row's entry by position. Row clicks are
 * passed to the listener registered through setOnItemListener as a position. For those two names,
 * getView drops that click handler when the status is 0, 2 or 3.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFunctionInfo;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetingFuncAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before any data arrives; setDatas adopts the caller's list
     * itself, so addDatas later appends into that same list object.
     */
    private List<MeetingFunctionInfo> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MeetingFuncAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<MeetingFunctionInfo> mDatas) {
        this.datas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so a list given to setDatas must be mutable or addAll throws.
     */
    public void addDatas(List<MeetingFunctionInfo> mDatas) {
        this.datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MeetingFunctionInfo getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder viewHolder;
        // Only a freshly inflated row looks up its three child views; recycled rows reuse the
        // ViewHolder kept in the view's tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_meeting_function, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.cover = view.findViewById(R.id.img_cover);
            viewHolder.name = view.findViewById(R.id.tv_func_name);
            viewHolder.status = view.findViewById(R.id.tv_status);

            view.setTag(viewHolder);

        } else {
            view = convertView;

            viewHolder = (ViewHolder) convertView.getTag();
        }

        MeetingFunctionInfo info = datas.get(position);

        viewHolder.name.setText(info.getFunction_name());
        ImageLoadUtil.load(info.getCover(), viewHolder.cover);

        // A new listener is set on every bind so the captured position matches the entry now
        // shown; a recycled view would otherwise report its previous row's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnIntroListener != null) {
                    mOnIntroListener.onItemClick(position);
                }
            }
        });

        // Switching on a String throws NullPointerException if getFunction_name returns null;
        // every other name falls to the default case.
        switch (info.getFunction_name()) {
            case "会议表决":
                int is_vote = info.getIs_vote();

                viewHolder.status.setVisibility(View.VISIBLE);

                // is_vote 0 shows "未开始", 3 "已结束", 1 "进行中", and any other value, including 2,
                // "已填写"; 0 and 1 get the red background with #FFFFFF text, the rest gray with
                // #666666.
                viewHolder.status.setText(is_vote == 0 ? "未开始" :
                        (is_vote == 3 ? "已结束" : (is_vote == 1) ? "进行中" : "已填写"));
                viewHolder.status.setBackgroundResource(is_vote == 0
                        || is_vote == 1 ?
                        R.drawable.bg_meetings_red :
                        R.drawable.bg_meetings_gray);
                viewHolder.status.setTextColor(is_vote == 0
                        || is_vote == 1
                        ? Color.parseColor("#FFFFFF")
                        : Color.parseColor("#666666"));

                // Clearing the listener set above makes the row unclickable for 0, 2 and 3, so of
                // the mapped states only 1 still reports clicks.
                if (is_vote == 3 || is_vote == 2 || is_vote == 0) {
                    view.setOnClickListener(null);
                }
                break;
            case "会议调查":
                // Same labels, colours and click rule as the vote case, driven by is_survey.
                int is_survey = info.getIs_survey();

                viewHolder.status.setVisibility(View.VISIBLE);

                viewHolder.status.setText(is_survey == 0 ? "未开始" :
                        (is_survey == 3 ? "已结束" : (is_survey == 1) ? "进行中" : "已填写"));
                viewHolder.status.setBackgroundResource(is_survey == 0
                        || is_survey == 1 ?
                        R.drawable.bg_meetings_red :
                        R.drawable.bg_meetings_gray);
                viewHolder.status.setTextColor(is_survey == 0
                        || is_survey == 1
                        ? Color.parseColor("#FFFFFF")
                        : Color.parseColor("#666666"));

                if (is_survey == 3 || is_survey == 2 || is_survey == 0) {
                    view.setOnClickListener(null);
                }

                break;
            default:
                // INVISIBLE keeps the badge's space in the layout while hiding a badge a recycled
                // vote or survey row left visible.
                viewHolder.status.setVisibility(View.INVISIBLE);
                break;
        }

        return view;
    }

    class ViewHolder {
        ImageView cover;
        TextView name;
        TextView status;
    }

    public List<MeetingFunctionInfo> getCurrentDatas() {
        // Turns a null left by setDatas(null) into an empty list, so this method never returns
        // null.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        return datas;
    }

    public void setOnItemListener(onFunctionItemListener listener) {
        this.mOnIntroListener = listener;
    }

    public interface onFunctionItemListener {
        void onItemClick(int position);
    }

    public onFunctionItemListener mOnIntroListener;
}
