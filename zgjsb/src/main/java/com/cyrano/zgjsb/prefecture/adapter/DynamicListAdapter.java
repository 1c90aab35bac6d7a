/*
 * Shows dynamic news titles in a RecyclerView, with a thumbnail when the article has images, and
 * opens PrefectureReadActivity with style 1 on tap. setData replaces the list and addData appends
 * to it; both redraw every row.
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
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.utils.HtmlUtils;

import java.util.List;

/**
 * 动态文章列表的adapter
 */
public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; addData changes this same list object, and null means zero rows.
     */
    List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> data;
    Context mContext;

    public DynamicListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DynamicChildResponse.ResultBean.NewspaperNewsTitleBean bean = data.get(position);
        DynamicViewHolder viewHolder = (DynamicViewHolder) holder;
        // HTML tags are removed from the title before display.
        viewHolder.dynamicTitle.setText(HtmlUtils.delHTMLTag(bean.getTitle()));
        // Only the first image is shown: a bean with three images shows image 0, and one with an
        // empty or null list hides the view; failed loads fall back to the default cover.
        if (bean.getArticle_image_list() != null && bean.getArticle_image_list().size() > 0) {
            viewHolder.dynamicImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getArticle_image_list().get(0).getArticle_image_path())
                    .error(R.drawable.article_image_cover_default_single)
                    .into(viewHolder.dynamicImg);
        } else {
            // Hiding is needed on every bind because a recycled holder may still show the previous
            // row's picture.
            viewHolder.dynamicImg.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the zone lists, no zoneId is sent; the article is identified by
                // article_id alone.
                mContext.startActivity(new Intent(mContext, PrefectureReadActivity.class)
                        .putExtra("style", 1)
                        .putExtra("select_if", 0)
                        .putExtra("articleId", bean.getArticle_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> data) {
        // Requires data to be non-null or addAll throws.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Looks up both views once per holder so binds can reuse them.
     */
    class DynamicViewHolder extends RecyclerView.ViewHolder {
        TextView dynamicTitle;
        ImageView dynamicImg;

        DynamicViewHolder(View itemView) {
            super(itemView);
            dynamicTitle = (TextView) itemView.findViewById(R.id.dynamic_title);
            dynamicImg = (ImageView) itemView.findViewById(R.id.dynamic_img);
        }
    }
}
