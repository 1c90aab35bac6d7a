/*
 * Shows meeting rows with a title, cover and time text, plus a sign-up button or status badge
 * outside history mode. The flag given to the two-argument constructor fixes the mode for the
 * adapter's lifetime. History mode shows the last view time, hides the sign and status views, and
 * forwards clicks to OnMeetingHistoryClick. Normal mode shows the begin-to-end time range and
 * passes the row to loadNormalTypeDatas. That method sets visibility and click behaviour from
 * list_type and auth_type: a click may call OnMeetingBeforeClick, open MeetingsDetailsActivity
 * directly, or do nothing.
 */
package com.cyrano.somnambulist.function.meetings.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.meetings.MeetingsDetailsActivity;
import com.cyrano.somnambulist.function.meetings.bean.MeetingActivityListInfo;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetingsAdapter extends BaseAdapter {

    /**
     * Empty by default so getCount works before data arrives; setDatas adopts the caller's list,
     * which addDatas then appends into, so that list must be mutable.
     */
    private List<MeetingActivityListInfo> datas = new ArrayList<>();
    private Context context;
    private boolean historyType = false;
    private LayoutInflater inflater;

    public MeetingsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public MeetingsAdapter(Context context, boolean historyType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.historyType = historyType;
    }

    public void setDatas(List<MeetingActivityListInfo> mDatas) {

        // A null list is ignored, keeping the previous rows and skipping the redraw.
        if (mDatas == null) {
            return;
        }

        this.datas = mDatas;
        notifyDataSetChanged();
    }

    public void addDatas(List<MeetingActivityListInfo> mDatas) {
        this.datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MeetingActivityListInfo getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_meetings_before, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.title = view.findViewById(R.id.tv_title);
            viewHolder.time = view.findViewById(R.id.tv_time);
            viewHolder.cover = view.findViewById(R.id.img_cover);
            viewHolder.status = view.findViewById(R.id.tv_status);
            viewHolder.sign = view.findViewById(R.id.tv_sign);
            viewHolder.statusImage = view.findViewById(R.id.img_status);
            viewHolder.statusLayout = view.findViewById(R.id.layout_status);

            view.setTag(viewHolder);

        } else {
            view = convertView;

            viewHolder = (ViewHolder) convertView.getTag();
        }

        MeetingActivityListInfo item = datas.get(position);

        // Spanny appends the whole meeting name with a single FakeBoldSpan covering it.
        viewHolder.title.setText(new Spanny().append(item.getMeeting_name(),
                new FakeBoldSpan()));

        ImageLoadUtil.load(item.getMeeting_cover(), viewHolder.cover);

        String timeStr;
        // historyType is set only by the constructor, so every row of one adapter takes the same
        // branch.
        if (historyType) {
            timeStr = item.getLast_view_time();

            viewHolder.sign.setVisibility(View.GONE);
            viewHolder.statusLayout.setVisibility(View.GONE);

            // A fresh listener capturing this row's item replaces whatever handler the recycled
            // view carried.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMeetingHistoryClick != null) {
                        mOnMeetingHistoryClick.onHistoryClick(item);
                    }
                }
            });
        } else {
            // Joins four fields: begin date D1 and time T1, end date D2 and time T2 give "D1 T1 -
            // D2 T2".
            timeStr = item.getBegin_date() + " " + item.getBegin_time() + " - " +
                    item.getEnd_date() + " " + item.getEnd_time();

            loadNormalTypeDatas(view, viewHolder, item);
        }
        viewHolder.time.setText(timeStr);

        return view;
    }

    // 加载非历史类型的数据
    private void loadNormalTypeDatas(View view, ViewHolder viewHolder, MeetingActivityListInfo item) {
        // list_type 1 varies further by auth_type; 2 and 3 share one always-clickable layout.
        switch (item.getList_type()) {
            case 1:
                // auth_type 3 shows the "报名" button and hides the status layout; a click hands the
                // item to OnMeetingBeforeClick and does nothing if none is registered.
                if (item.getAuth_type() == 3) {
                    viewHolder.sign.setVisibility(View.VISIBLE);
                    viewHolder.sign.setText("报名");
                    viewHolder.sign.setBackgroundResource(R.drawable.event_drawable_side_color);
                    viewHolder.statusLayout.setVisibility(View.GONE);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMeetingBeforeClick != null) {
                                mOnMeetingBeforeClick.onBeforeClick(item);
                            }
                        }
                    });
                } else {
                    // auth_type 1 hides the sign button and shows "报名成功" in #FC5555 with
                    // apply_ok_icon; this row opens the details screen directly.
                    if (item.getAuth_type() == 1) {
                        viewHolder.sign.setVisibility(View.GONE);

                        viewHolder.status.setText("报名成功");
                        viewHolder.status.setTextColor(Color.parseColor("#FC5555"));

                        viewHolder.statusImage.setImageResource(R.mipmap.apply_ok_icon);

                        viewHolder.status.setVisibility(View.VISIBLE);
                        viewHolder.statusLayout.setVisibility(View.VISIBLE);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The details screen receives the meeting id under MEETING_ID and
                                // the whole item under INFO.
                                context.startActivity(new Intent(context, MeetingsDetailsActivity.class)
                                        .putExtra("MEETING_ID", item.getMeeting_id())
                                        .putExtra("INFO", item));
                            }
                        });
                    } else if (item.getAuth_type() == 2) {
                        // auth_type 2 shows "审核中" in the same red with audit_ing_icon. Clearing
                        // the listener keeps a recycled view from retaining an earlier row's click
                        // handler.
                        viewHolder.sign.setVisibility(View.GONE);

                        viewHolder.status.setText("审核中");
                        viewHolder.status.setTextColor(Color.parseColor("#FC5555"));

                        viewHolder.statusImage.setImageResource(R.mipmap.audit_ing_icon);

                        viewHolder.status.setVisibility(View.VISIBLE);
                        viewHolder.statusLayout.setVisibility(View.VISIBLE);

                        view.setOnClickListener(null);
                    } else if (item.getAuth_type() == 4) {
                        // auth_type 4 shows "审核未通过" in #666666 with audit_not_icon and is likewise
                        // unclickable.
                        viewHolder.sign.setVisibility(View.GONE);

                        viewHolder.status.setText("审核未通过");
                        viewHolder.status.setTextColor(Color.parseColor("#666666"));

                        viewHolder.statusImage.setImageResource(R.mipmap.audit_not_icon);

                        viewHolder.status.setVisibility(View.VISIBLE);
                        viewHolder.statusLayout.setVisibility(View.VISIBLE);

                        view.setOnClickListener(null);
                    }
                }
                break;
            case 2:
            case 3:
                // Both the sign button and status layout are hidden, and any click opens the
                // details screen with the same extras as auth_type 1.
                viewHolder.sign.setVisibility(View.GONE);
                viewHolder.statusLayout.setVisibility(View.GONE);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MeetingsDetailsActivity.class)
                                .putExtra("MEETING_ID", item.getMeeting_id())
                                .putExtra("INFO", item));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Caches the row's child views in the view tag so getView looks them up only when inflating.
     */
    class ViewHolder {
        TextView title;
        TextView time;
        ImageView cover;
        TextView status;
        TextView sign;
        ImageView statusImage;
        LinearLayout statusLayout;
    }

    /**
     * Consulted only for list_type 1 rows with auth_type 3; while unset, those clicks are ignored.
     */
    public void setOnMeetingBeforeClickListener(OnMeetingBeforeClick listener) {
        this.mOnMeetingBeforeClick = listener;
    }

    public interface OnMeetingBeforeClick {
        void onBeforeClick(MeetingActivityListInfo item);
    }

    private OnMeetingBeforeClick mOnMeetingBeforeClick;

    /**
     * Consulted only in history mode; while unset, history row clicks are ignored.
     */
    public void setOnMeetingHistoryClickListener(OnMeetingHistoryClick listener) {
        this.mOnMeetingHistoryClick = listener;
    }

    public interface OnMeetingHistoryClick {
        void onHistoryClick(MeetingActivityListInfo item);
    }

    private OnMeetingHistoryClick mOnMeetingHistoryClick;
}
