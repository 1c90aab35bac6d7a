/*
 * Lists essence articles by title, with HTML tags removed, and opens PrefectureReadActivity with
 * style 4 for the tapped article. Each row sends its own zone id taken from the bean, and the list
 * is fixed at construction since no setter exists.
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
import com.cyrano.zgjsb.bean.prefecture.EssenceArticleResponse;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.utils.HtmlUtils;

import java.util.List;

/**
 * 精华文章列表的adapter
 */
public class EssenceArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null gives zero rows; it is set only in the constructor.
     */
    List<EssenceArticleResponse.ResultBean.ZoneArticleListBean> data;
    Context mContext;

    public EssenceArticleAdapter(List<EssenceArticleResponse.ResultBean.ZoneArticleListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is saved for startActivity in onBindViewHolder.
        mContext = parent.getContext();
        return new EssenceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_essence_article, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EssenceArticleResponse.ResultBean.ZoneArticleListBean bean = data.get(position);
        ((EssenceViewHolder) holder).essenceTitle.setText(HtmlUtils.delHTMLTag(bean.getTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the zone article list, except that zoneId comes from each bean,
                // so rows from different zones can sit in one list.
                mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                        .putExtra("style", 4)
                        .putExtra("select_if", 0)
                        .putExtra("articleId", bean.getZone_article_id())
                        .putExtra("zoneId", bean.getZone_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as no rows rather than throwing.
        return data == null ? 0 : data.size();
    }

    class EssenceViewHolder extends RecyclerView.ViewHolder {
        TextView essenceTitle;

        /**
         * essence_title is found once and reused on every rebind.
         */
        EssenceViewHolder(View itemView) {
            super(itemView);
            essenceTitle = (TextView) itemView.findViewById(R.id.essence_title);
        }
    }
}
