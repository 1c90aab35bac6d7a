/*
 * Shows company zones in a RecyclerView, each row with a cover image loaded by Glide, a name and a
 * brief, and opens CompanyIntrodutionActivity for the tapped zone. setData swaps in a new list and
 * addData appends to the current one; both redraw every row.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.ArrondiResponse;
import com.cyrano.zgjsb.prefecture.activities.CompanyIntrodutionActivity;

import java.util.List;

/**
 * 企业专区列表的adapter，点击查看企业介绍
 */
public class ArrondiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so addData also grows the caller's list; a null list shows no
     * rows.
     */
    List<ArrondiResponse.ResultBean.ZoneListBean> data;
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView runs before any bind that
     * uses it for Glide and startActivity.
     */
    Context mContext;

    public ArrondiAdapter(List<ArrondiResponse.ResultBean.ZoneListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ArrondiViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_arrondi, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArrondiResponse.ResultBean.ZoneListBean zoneListBean = data.get(position);
        ArrondiViewHolder viewHolder = (ArrondiViewHolder) holder;
        // When the cover fails to load, the default single cover drawable is shown instead.
        Glide.with(mContext).load(zoneListBean.getZone_cover())
                .error(R.drawable.article_image_cover_default_single)
                .into(viewHolder.arrondiImg);
        viewHolder.arrondiName.setText(zoneListBean.getZone_name());
        viewHolder.arrondiBrief.setText(zoneListBean.getBrief());
        // The listener is set on every bind because holders are reused for other positions; the
        // final bean makes each row open its own zone.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole zone bean travels under the key extra.
                mContext.startActivity(new Intent(mContext, CompanyIntrodutionActivity.class).putExtra("extra", zoneListBean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<ArrondiResponse.ResultBean.ZoneListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<ArrondiResponse.ResultBean.ZoneListBean> data) {
        // Needs a non-null list, from the constructor or from setData, or addAll throws.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    class ArrondiViewHolder extends RecyclerView.ViewHolder {
        ImageView arrondiImg;
        TextView arrondiName;
        TextView arrondiBrief;

        ArrondiViewHolder(View itemView) {
            super(itemView);
            arrondiImg = (ImageView) itemView.findViewById(R.id.arrondi_img);
            arrondiName = (TextView) itemView.findViewById(R.id.arrondi_name);
            arrondiBrief = (TextView) itemView.findViewById(R.id.arrondi_brief);
        }
    }
}
