/*
 * Lists meetings in a RecyclerView and opens a details screen when a row's card is tapped.
 * onCreateViewHolder inflates the row and binds its views. onBindViewHolder loads the cover image,
 * shows or hides the status icon, fills the texts and attaches a click listener. That listener
 * packs the meeting's fields into an Intent for MeetingsDetailsActivity. formatCreatTime turns the
 * begin time into the date shown on the row and sent to the details screen. setData and addData
 * change the backing list and redraw all rows.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.MeetingsMessageResponse;
import com.cyrano.zgjsb.prefecture.activities.MeetingsDetailsActivity;

import java.util.List;

public class MeetingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; null reads as zero rows.
     */
    List<MeetingsMessageResponse.ResultBean.MeetingListBean> data;
    Context mContext;

    public MeetingsAdapter(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meeting_list) {
        data = meeting_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_meetings_message, parent, false);
        return new MeetingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Glide loads the cover URL into the image and falls back to the default cover drawable if
        // loading fails, using the context saved in onCreateViewHolder. Both branches below set
        // the status icon's visibility explicitly, so a recycled row does not keep the previous
        // meeting's state.
        Glide.with(mContext)
                .load(data.get(position).getMeeting_cover())
                .error(R.drawable.article_image_cover_default_big)
                .into(((MeetingsViewHolder) holder).meetings_img);

        //会议状态为1时显示状态图标
        if(data.get(position).getMeeting_status() == 1){
            ((MeetingsViewHolder) holder).meetings_status.setVisibility(View.VISIBLE);
        } else {
            ((MeetingsViewHolder) holder).meetings_status.setVisibility(View.GONE);
        }
        ((MeetingsViewHolder) holder).meetings_name.setText(data.get(position).getMeeting_name());
        ((MeetingsViewHolder) holder).meetings_time.setText(formatCreatTime(data.get(position).getMeeting_begin_time()));
        ((MeetingsViewHolder) holder).meetings_from.setText(data.get(position).getMeeting_sponsor());
        ((MeetingsViewHolder) holder).meetings_address.setText(data.get(position).getMeeting_address());


        ((MeetingsViewHolder) holder).meetings_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the list at the position captured when the row was bound. The details
                // screen picks up the extras by these keys.
                Intent intent = new Intent(mContext, MeetingsDetailsActivity.class);
                intent.putExtra("meeting_status",data.get(position).getMeeting_status());
                intent.putExtra("meeting_name",data.get(position).getMeeting_name());
                intent.putExtra("meeting_id",data.get(position).getMeeting_id());
                // Formatted again here, so the details screen gets the same display date as the
                // row rather than the raw begin time.
                intent.putExtra("meeting_time",formatCreatTime(data.get(position).getMeeting_begin_time()));
                intent.putExtra("meeting_from",data.get(position).getMeeting_sponsor());
                intent.putExtra("meetings_address",data.get(position).getMeeting_address());
                intent.putExtra("meetings_img",data.get(position).getMeeting_cover());
                intent.putExtra("user_group_status",data.get(position).getUser_group_status());
                intent.putExtra("group_id",data.get(position).getGroup_id());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MeetingsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.meetings_img)
        ImageView meetings_img;
        @BindView(R.id.meetings_status)
        ImageView meetings_status;
        @BindView(R.id.meetings_name)
        TextView meetings_name;
        @BindView(R.id.meetings_time)
        TextView meetings_time;
        @BindView(R.id.meetings_from)
        TextView meetings_from;
        @BindView(R.id.meetings_address)
        TextView meetings_address;
        @BindView(R.id.meetings_card)
        CardView meetings_card;

        public MeetingsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps only the part before the first space, splits it on dashes and joins the first three
     * pieces with the year, month and day characters, so "A-B-C rest" becomes "A年B月C日" with any
     * leading zeros kept. Input with fewer than three dash-separated parts throws
     * ArrayIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public static String formatCreatTime(String time) {
        String[] t = time.split(" ")[0].split("-");
        StringBuilder builder = new StringBuilder();
        builder.append(t[0]).append("年").append(t[1]).append("月")
                .append(t[2]).append("日");
        return builder.toString();
    }

    public void setData(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meeting_list) {
        this.data = meeting_list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list object, which may be the same list the caller handed to the
     * constructor or to setData.
     */
    public void addData(List<MeetingsMessageResponse.ResultBean.MeetingListBean> meeting_list) {
        this.data.addAll(meeting_list);
        notifyDataSetChanged();
    }

}
