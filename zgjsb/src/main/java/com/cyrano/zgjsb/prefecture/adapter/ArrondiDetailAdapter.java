/*
 * Lists a zone's articles by title, with HTML tags removed, and opens PrefectureReadActivity for
 * the tapped article. Every row passes the same zoneId given to the constructor, and setData
 * replaces the list and redraws all rows.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.ArrondiDetailResponse;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.utils.HtmlUtils;

import java.util.List;

/**
 * 企业专区文章列表的adapter
 */
public class ArrondiDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ArrondiDetailResponse.ResultBean.ZoneArticleListBean> data;
    /**
     * One zone for the whole list; it is sent with every article opened from here.
     */
    String zoneId;
    Context mContext;

    public ArrondiDetailAdapter(List<ArrondiDetailResponse.ResultBean.ZoneArticleListBean> data, String zoneId) {
        this.data = data;
        this.zoneId = zoneId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Uses the same row layout as the essence article list, so the title view id is
        // essence_title.
        return new ArrondiDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_essence_article, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArrondiDetailResponse.ResultBean.ZoneArticleListBean bean = data.get(position);
        ((ArrondiDetailViewHolder) holder).title.setText(HtmlUtils.delHTMLTag(bean.getTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are style 4, select_if 0, the row's zone_article_id and the adapter's
                // zoneId, all under these exact keys.
                mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                        .putExtra("style", 4)
                        .putExtra("select_if", 0)
                        .putExtra("articleId", bean.getZone_article_id())
                        .putExtra("zoneId", zoneId));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setData(List<ArrondiDetailResponse.ResultBean.ZoneArticleListBean> data) {
        // The list is replaced, not merged; passing null shows no rows.
        this.data = data;
        notifyDataSetChanged();
    }

    class ArrondiDetailViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ArrondiDetailViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.essence_title);
        }
    }
}
