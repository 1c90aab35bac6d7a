/*
 * Binds a list of newspaper-style entries into big-image cards in a RecyclerView. Each card shows
 * a cover, a rank badge for the first three positions, a remaining-time label, a vote count and up
 * to three voter avatars. The list is held by reference: setData swaps it and addData appends to
 * it, and both refresh the whole list. The item view type is the entry's style type id, and
 * onBindViewHolder reads it back to choose a default cover for type 1. mContext is captured in
 * onCreateViewHolder, so binding relies on a holder having been created first.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;

import java.util.List;

public class NewspaperStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Taken from the parent in onCreateViewHolder and used by every Glide load in
     * onBindViewHolder.
     */
    Context mContext;
    /**
     * A null list gives a count of zero, but addData and getItemViewType need it to be non-null,
     * and addData needs it to be mutable.
     */
    List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen;

    public NewspaperStyleAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        this.newspaperNewsTitleBeen = newspaperNewsTitleBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Every view type inflates this same layout; the type only changes which cover is loaded.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newstyle_bigimage, parent, false);
        return new NewspaperStyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        final DynamicChildResponse.ResultBean.NewspaperNewsTitleBean data = newspaperNewsTitleBeen.get(position);

        ((NewspaperStyleViewHolder) holder).number_img.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 get the number1, number2 and number3 badges, and position 3 onward
        // hides the badge. Visibility is reset to VISIBLE just above because a recycled holder may
        // still be GONE from a later position.
        switch (position) {
            case 0:
                Glide.with(mContext).load(R.drawable.number1).into(((NewspaperStyleViewHolder) holder).number_img);
                break;
            case 1:
                Glide.with(mContext).load(R.drawable.number2).into(((NewspaperStyleViewHolder) holder).number_img);
                break;
            case 2:
                Glide.with(mContext).load(R.drawable.number3).into(((NewspaperStyleViewHolder) holder).number_img);
                break;
            default:
                ((NewspaperStyleViewHolder) holder).number_img.setVisibility(View.GONE);
                break;
        }

        // Type 1 shows the bundled default cover. Any other type loads the first entry of the
        // image list, so such entries need at least one image.
        if (getItemViewType(position) == 1) {
            Glide.with(mContext).load(R.drawable.article_image_cover_default_big).into(((NewspaperStyleViewHolder) holder).style_img);
        } else {
            Glide.with(mContext).load(data.getArticle_image_list().get(0).getArticle_image_path()).into(((NewspaperStyleViewHolder) holder).style_img);
        }

        // An empty or null remaining time counts as finished, and both the label text and its
        // background switch to the ended style.
        if (TextUtils.isEmpty(data.getRemain_time())) {
            ((NewspaperStyleViewHolder) holder).tx_style_time.setText("已结束");
            ((NewspaperStyleViewHolder) holder).tx_style_time.setBackgroundResource(R.drawable.style_time2);
        } else {
            ((NewspaperStyleViewHolder) holder).tx_style_time.setText("距结束:" + data.getRemain_time());
            ((NewspaperStyleViewHolder) holder).tx_style_time.setBackgroundResource(R.drawable.style_time);
        }
        ((NewspaperStyleViewHolder) holder).style_vote.setText(data.getVote_status() + "用户参与投票");


        // Up to three avatars: each case falls through to show the lower-numbered ones too
        ((NewspaperStyleViewHolder)holder).style_vote.setVisibility(View.VISIBLE);
        ((NewspaperStyleViewHolder)holder).user_avatar1.setVisibility(View.GONE);
        ((NewspaperStyleViewHolder)holder).user_avatar2.setVisibility(View.GONE);
        ((NewspaperStyleViewHolder)holder).user_avatar3.setVisibility(View.GONE);
        ((NewspaperStyleViewHolder)holder).style_more.setVisibility(View.GONE);
        // Every avatar and the more icon are hidden first, so a recycled row never keeps views
        // from its previous item. For example, a size of 2 enters case 2, shows avatar2 and then
        // avatar1, and stops at the break. A size of 0 also hides the vote line.
        switch (data.getUser_support_info().size()) {
            case 0:
                ((NewspaperStyleViewHolder)holder).style_vote.setVisibility(View.GONE);
                break;
            case 3:
                ((NewspaperStyleViewHolder)holder).user_avatar3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(2).getAvatar()).into(((NewspaperStyleViewHolder) holder).user_avatar3);
            case 2:
                ((NewspaperStyleViewHolder)holder).user_avatar2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(1).getAvatar()).into(((NewspaperStyleViewHolder) holder).user_avatar2);
            case 1:
                ((NewspaperStyleViewHolder)holder).user_avatar1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(0).getAvatar()).into(((NewspaperStyleViewHolder) holder).user_avatar1);
                break;
            // More than three supporters: only the first three avatars are drawn, and the more
            // icon signals that there are others.
            default:
                ((NewspaperStyleViewHolder)holder).user_avatar1.setVisibility(View.VISIBLE);
                ((NewspaperStyleViewHolder)holder).user_avatar2.setVisibility(View.VISIBLE);
                ((NewspaperStyleViewHolder)holder).user_avatar3.setVisibility(View.VISIBLE);

                ((NewspaperStyleViewHolder)holder).style_more.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(data.getUser_support_info().get(2).getAvatar()).into(((NewspaperStyleViewHolder) holder).user_avatar3);
                Glide.with(mContext).load(data.getUser_support_info().get(1).getAvatar()).into(((NewspaperStyleViewHolder) holder).user_avatar2);
                Glide.with(mContext).load(data.getUser_support_info().get(0).getAvatar()).into(((NewspaperStyleViewHolder) holder).user_avatar1);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return newspaperNewsTitleBeen == null ? 0 : newspaperNewsTitleBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw style type id, so RecyclerView recycles holders only among
        // entries that share a style.
        DynamicChildResponse.ResultBean.NewspaperNewsTitleBean bean = newspaperNewsTitleBeen.get(position);
        return bean.getStyle_type_id();
    }

    public void setData(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        this.newspaperNewsTitleBeen = newspaperNewsTitleBeen;
        notifyDataSetChanged();
    }

    public void addData(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        // The list is appended in place, so a list the caller passed to the constructor or to
        // setData grows as well.
        this.newspaperNewsTitleBeen.addAll(newspaperNewsTitleBeen);
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching view
     * binding.
     */
    class NewspaperStyleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_img)
        RoundedImageView style_img;
        @BindView(R.id.number_img)
        ImageView number_img;
        @BindView(R.id.tx_style_time)
        TextView tx_style_time;
        @BindView(R.id.user_avatar1)
        RoundedImageView user_avatar1;
        @BindView(R.id.user_avatar2)
        RoundedImageView user_avatar2;
        @BindView(R.id.user_avatar3)
        RoundedImageView user_avatar3;
        @BindView(R.id.style_more)
        ImageView style_more;
        @BindView(R.id.style_vote)
        TextView style_vote;

        public NewspaperStyleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
