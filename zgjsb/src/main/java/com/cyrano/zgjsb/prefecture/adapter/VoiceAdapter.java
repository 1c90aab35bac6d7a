/*
 * Lists articles as cards with an optional cover, title, introduction, author line and time,
 * hiding each view whose value is missing. The items come from the constructor and are replaced by
 * addData, and each change redraws all items. A tap passes the article id, category id and
 * collected flag to the listener set through setVoiceItemClickListener. Taps are ignored while no
 * listener is set.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.VoiceListResponse;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.VoiceHolder> {
    private Context mContext;
    private List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> data;
    /**
     * Optional. It is read when the click happens, not at bind time, so it can be set or replaced
     * at any point.
     */
    private VoiceItemClickListener voiceItemClickListener;

    public void setVoiceItemClickListener(VoiceItemClickListener voiceItemClickListener) {
        this.voiceItemClickListener = voiceItemClickListener;
    }

    public VoiceAdapter(Context context, List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public VoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without being attached, so RecyclerView can add the view
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice, parent, false);
        return new VoiceHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VoiceHolder holder, int position) {
        final VoiceListResponse.ResultBean.SpecialmoduleArticleListBean bean = data.get(position);
        String title = bean.getTitle();
        String introduction = bean.getIntroduction();
        String author = bean.getAuthor();
        String add_time = bean.getAdd_time();
        List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean.ArticleImageListBean> imageListBeans = bean.getArticle_image_list();
        // The cover shows only when the first image entry has a non-empty path; a null list, an
        // empty list or an empty path hides it. Visibility is set on every branch so a recycled
        // holder never keeps an old cover.
        if (imageListBeans != null && imageListBeans.size() != 0) {
            String article_image_path = imageListBeans.get(0).getArticle_image_path();
            if (!TextUtils.isEmpty(article_image_path)) {
                Glide.with(mContext)
                        .load(article_image_path)
                        .asBitmap()
                        .into(holder.imgCover);
                holder.imgCover.setVisibility(View.VISIBLE);
            } else {
                holder.imgCover.setVisibility(View.GONE);
            }
        } else {
            holder.imgCover.setVisibility(View.GONE);
        }
        // Each text view is set to visible or gone on both branches, for the same recycling
        // reason. The author text also gets a label prefix.
        if (TextUtils.isEmpty(title)) {
            holder.tvBigTitle.setVisibility(View.GONE);
        } else {
            holder.tvBigTitle.setText(title);
            holder.tvBigTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(introduction)) {
            holder.tvSmallTitle.setVisibility(View.GONE);
        } else {
            holder.tvSmallTitle.setText(introduction);
            holder.tvSmallTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(author)) {
            holder.tvFrom.setVisibility(View.GONE);
        } else {
            holder.tvFrom.setText("作者："+author);
            holder.tvFrom.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(add_time)) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setText(add_time);
            holder.tvTime.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // bean is the entry captured at bind time, so the values passed always belong to
                // the item this holder currently shows.
                if (voiceItemClickListener != null) {
                    //文章id
                    String article_id = bean.getArticle_id();
                    //栏目id
                    String category_id = bean.getCategory_id();
                    //是否收藏
                    int is_collect = bean.getIs_collect();
                    voiceItemClickListener.itemClick(article_id,category_id,is_collect);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items.
        return data != null ? data.size() : 0;
    }

    /**
     * Replaces the contents with listBeen rather than appending. When a list was given to the
     * constructor, that same object is cleared and refilled in place, and a new list is created
     * only when data is null.
     */
    public void addData(List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> listBeen) {
        if (null == data) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(listBeen);
        notifyDataSetChanged();
    }

    /**
     * Views are looked up by id once per holder, so binding does not repeat findViewById.
     */
    class VoiceHolder extends RecyclerView.ViewHolder {
        private TextView tvBigTitle;//title
        private TextView tvSmallTitle;//introduction
        private TextView tvFrom;
        private TextView tvTime;
        private ImageView imgCover;//封面

        public VoiceHolder(View itemView) {
            super(itemView);
            tvBigTitle = (TextView) itemView.findViewById(R.id.tv_big_title);
            tvSmallTitle = (TextView) itemView.findViewById(R.id.tv_small_title);
            tvFrom = (TextView) itemView.findViewById(R.id.tv_from);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
        }
    }

    /**
     * Receives the tapped article's id, category id and collected flag. It is never called while
     * the adapter has no listener set.
     */
    public interface VoiceItemClickListener {
        void itemClick(String article_id, String category_id, int is_collect);
    }
}
