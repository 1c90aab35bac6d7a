/*
 * Shows meeting notices in a RecyclerView, one row per list element with its title, creation time
 * and content. onCreateViewHolder inflates the row layout and wraps it in a holder whose views are
 * bound when it is constructed. onBindViewHolder then fills those views from the element at the
 * given position. setData replaces the list reference and addData appends to it, and both redraw
 * every row through notifyDataSetChanged.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.MeetingsAfficheResponse;

import java.util.List;

public class MeetingAfficheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so addData appends to the list the caller passed in; null
     * reads as zero rows in getItemCount.
     */
    List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> data;
    Context mContext;

    public MeetingAfficheAdapter(List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> meeting_list) {
        data = meeting_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent each time a row is created and kept in the field.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_meetings_affiche, parent, false);
        return new MeetingsAfficheViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((MeetingsAfficheViewHolder) holder).afficheName.setText(data.get(position).getNotice_title());
        ((MeetingsAfficheViewHolder) holder).afficheTime.setText(data.get(position).getCreate_time());
        ((MeetingsAfficheViewHolder) holder).afficheContent.setText(data.get(position).getNotice_content());

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MeetingsAfficheViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.affiche_name)
        TextView afficheName;
        @BindView(R.id.affiche_time)
        TextView afficheTime;
        @BindView(R.id.affiche_content)
        TextView afficheContent;
        @BindView(R.id.affiche_card)
        CardView afficheCard;

        public MeetingsAfficheViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setData(List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> agenda_list) {
        this.data = agenda_list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingsAfficheResponse.ResultBean.MeetingNoticeListBean> agenda_list) {
        this.data.addAll(agenda_list);
        notifyDataSetChanged();
    }

}
