/*
 * Lists all column titles as plain text rows and reports the tapped row's position back to the
 * hosting all-columns activity. The adapter keeps the caller's list as its data and shows no rows
 * while that list is null.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.home.activitis.ColumnsMoreActivity;

import java.util.List;

/**
 * 全部版面列表，点击后返回选中的版面
 */
public class ColumnsMoreAdapter extends RecyclerView.Adapter<ColumnsMoreAdapter.ColumnsMoreViewHolder> {
    private List<String> data;

    public ColumnsMoreAdapter(List<String> titles) {
        data = titles;
    }

    /**
     * Replaces the data reference without notifying the recycler, so the caller must refresh the
     * adapter for the new titles to show.
     */
    public void setData(List<String> titles) {
        data = titles;
    }

    @Override
    public ColumnsMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnsMoreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_columns_more, parent, false));
    }

    @Override
    public void onBindViewHolder(ColumnsMoreViewHolder holder, final int position) {
        holder.title.setText(data.get(position));
        // The click casts the row's context to ColumnsMoreActivity, so this adapter only works
        // inside that activity. The position passed back is the one captured at bind time.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ColumnsMoreActivity) v.getContext()).backListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ColumnsMoreViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ColumnsMoreViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.columns_title);
        }
    }
}
