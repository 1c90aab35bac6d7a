/*
 * Shows meeting agenda entries as one flat RecyclerView list, although the data arrives as groups
 * that each hold a schedule list. getItemCount adds up the sizes of every group's schedule list.
 * onBindViewHolder maps a flat position back to a group and an index inside it by walking the
 * groups in order. setData replaces the group list; addData appends groups, copying the input if
 * no list exists yet, and both redraw all rows.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.MeetingAgendaResponse;

import java.util.ArrayList;
import java.util.List;

public class MeetingAgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> data;
    Context mContext;

    public MeetingAgendaAdapter(List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> meeting_schedule_list) {
        data = meeting_schedule_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_agenda_meeting, parent, false);
        return new MeetingAgendaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Subtracts each group's size until the index falls inside a group, with a null schedule
        // list counted as size 0. Example: group sizes 2, 0, 3 and position 3 give index 1 after
        // the first group, still 1 after the empty one, then element 1 of the third group.
        int index = position;
        for (MeetingAgendaResponse.ResultBean.MeetingScheduleListBean group : data) {
            int size = group.getSchedule_list() == null ? 0 : group.getSchedule_list().size();
            if (index < size) {
                ((MeetingAgendaViewHolder) holder).agendaTime.setText(group.getSchedule_list().get(index).getSchedule_begin_time());
                ((MeetingAgendaViewHolder) holder).agendaDescription.setText(group.getSchedule_list().get(index).getSchedule_description());
                // Returning stops the walk once the row has been filled.
                return;
            }
            index -= size;
        }

    }

    @Override
    public int getItemCount() {
        // Counts the same way the bind walk does, with a null schedule list treated as zero, so
        // every position below this count lands inside some group.
        int count = 0;
        if (data != null) {
            for (MeetingAgendaResponse.ResultBean.MeetingScheduleListBean group : data) {
                if (group.getSchedule_list() != null) {
                    count += group.getSchedule_list().size();
                }
            }
        }
        return count;
    }

    class MeetingAgendaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.agenda_time)
        TextView agendaTime;
        @BindView(R.id.agenda_description)
        TextView agendaDescription;

        public MeetingAgendaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setData(List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> agenda_list) {
        this.data = agenda_list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingAgendaResponse.ResultBean.MeetingScheduleListBean> agenda_list) {
        if (agenda_list == null) {
            return;
        }
        // With no list yet, a copy is made so that later appends do not change the caller's list.
        if (this.data == null) {
            this.data = new ArrayList<>(agenda_list);
        } else {
            this.data.addAll(agenda_list);
        }
        notifyDataSetChanged();
    }

}
