/*
 * Shows a ranked list of newspaper articles, and tapping a row opens PrefectureReadActivity for
 * that article. Each row gets a rank, a title, a view count, and the issue and page. The first
 * three positions show a rank image, and later positions show the rank number as text. The context
 * comes from the parent in onCreateViewHolder and is then reused by binding and by the click
 * handler; setData replaces the list and addData appends to it.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.DiscussResponse;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.utils.StringUtils;

import java.util.List;

public class DiscussAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in each onCreateViewHolder from the parent view, so it is null until the first row is
     * created.
     */
    Context mContext;
    List<DiscussResponse.ResultBean.NewspaperListBean> data;

    public DiscussAdapter(List<DiscussResponse.ResultBean.NewspaperListBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_list, parent, false);
        return new DiscussViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are never recycled, so each bound holder starts from the layout's default
        // visibility; the default branch relies on this, since it neither shows the text nor hides
        // the image itself.
        holder.setIsRecyclable(false);
        // Positions 0, 1 and 2 load the discuss_1, discuss_2 and discuss_3 images; any later
        // position shows position + 1 as text, e.g. position 4 shows "5".
        switch (position) {
            case 0:
                ((DiscussViewHolder) holder).discussRankImg.setVisibility(View.VISIBLE);
                ((DiscussViewHolder) holder).discussRankTxt.setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.discuss_1).into(((DiscussViewHolder) holder).discussRankImg);
                break;
            case 1:
                ((DiscussViewHolder) holder).discussRankImg.setVisibility(View.VISIBLE);
                ((DiscussViewHolder) holder).discussRankTxt.setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.discuss_2).into(((DiscussViewHolder) holder).discussRankImg);
                break;
            case 2:
                ((DiscussViewHolder) holder).discussRankImg.setVisibility(View.VISIBLE);
                ((DiscussViewHolder) holder).discussRankTxt.setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.discuss_3).into(((DiscussViewHolder) holder).discussRankImg);
                break;
            default:
                ((DiscussViewHolder) holder).discussRankTxt.setText(String.valueOf(position + 1));

                break;
        }

        ((DiscussViewHolder) holder).discussName.setText(StringUtils.formatHtml(data.get(position).getTitle()));
        ((DiscussViewHolder) holder).discussSee.setText(data.get(position).getView_count());
        ((DiscussViewHolder) holder).discussTime.setText(data.get(position).getItem_volume() + "  " + data.get(position).getPage_name());
        ((DiscussViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reader for this row's magazine article id with the fixed extras
                // style=1 and select_if=0; position was captured at bind time, and every data
                // change rebinds all rows.
                Intent intent = new Intent(mContext, PrefectureReadActivity.class);
                intent.putExtra("style", 1);
                intent.putExtra("select_if", 0);
                intent.putExtra("articleId", data.get(position).getMagazine_article_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the given list by reference, so later addData calls append into the caller's list.
     */
    public void setData(List<DiscussResponse.ResultBean.NewspaperListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so a list must already have been set, through the constructor
     * or setData, before this is called.
     */
    public void addData(List<DiscussResponse.ResultBean.NewspaperListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    class DiscussViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discuss_rank_img)
        ImageView discussRankImg;
        @BindView(R.id.discuss_rank_txt)
        TextView discussRankTxt;
        @BindView(R.id.discuss_name)
        TextView discussName;
        @BindView(R.id.discuss_see)
        TextView discussSee;
        @BindView(R.id.discuss_time)
        TextView discussTime;
        @BindView(R.id.content)
        LinearLayout content;

        public DiscussViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
