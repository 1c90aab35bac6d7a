/*
 * Shows topic entries in a RecyclerView, each with a cover, a remaining-time badge, a vote line,
 * up to three supporter avatars and a number badge for the first three positions. The list comes
 * from the constructor or setData and is extended by addData, and each change redraws everything.
 * onCreateViewHolder stores the parent's Context in mContext, and onBindViewHolder then uses it
 * for Glide loads and to start PrefectureReadActivity on a tap, so creation must come before
 * binding. Every item uses one layout; the view type only decides which cover is loaded.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;

import java.util.List;

public class SelectedTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference to the caller's list; addData appends into this same object.
     */
    List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen;
    Context mContext;

    public SelectedTopicAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        this.newspaperNewsTitleBeen = newspaperNewsTitleBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is captured here because the constructor receives none, and every later bind
        // depends on this having run.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newstyle_bigimage, parent, false);
        RecyclerView.ViewHolder holder = new SelectedTopicViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DynamicChildResponse.ResultBean.NewspaperNewsTitleBean data = newspaperNewsTitleBeen.get(position);
        // Only positions 0 to 2 get a number badge; all others hide it, so a recycled holder never
        // keeps a stale badge. Example: position 1 loads number2, and position 5 sets the badge
        // GONE.
        switch (position) {
            case 0:
                ((SelectedTopicViewHolder) holder).number_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.number1).into(((SelectedTopicViewHolder) holder).number_img);
                break;
            case 1:
                ((SelectedTopicViewHolder) holder).number_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.number2).into(((SelectedTopicViewHolder) holder).number_img);
                break;
            case 2:
                ((SelectedTopicViewHolder) holder).number_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.number3).into(((SelectedTopicViewHolder) holder).number_img);
                break;
            default:
                ((SelectedTopicViewHolder) holder).number_img.setVisibility(View.GONE);
                break;
        }
        // A view type of 1 shows the bundled default cover. Any other type loads the path of the
        // entry's first article image.
        if (getItemViewType(position) == 1) {
            Glide.with(mContext).load(R.drawable.article_image_cover_default_big).into(((SelectedTopicViewHolder) holder).style_img);
        } else {
            Glide.with(mContext).load(data.getArticle_image_list().get(0).getArticle_image_path())
                    .into(((SelectedTopicViewHolder) holder).style_img);
        }
        // An empty or null remaining time shows the ended text on the style_time2 background.
        // Otherwise the time is shown after a prefix, on style_time.
        if (TextUtils.isEmpty(data.getRemain_time())) {
            ((SelectedTopicViewHolder) holder).tx_style_time.setText("已结束");
            ((SelectedTopicViewHolder) holder).tx_style_time.setBackgroundResource(R.drawable.style_time2);
        } else {
            ((SelectedTopicViewHolder) holder).tx_style_time.setText("距结束:" + data.getRemain_time());
            ((SelectedTopicViewHolder) holder).tx_style_time.setBackgroundResource(R.drawable.style_time);
        }
        ((SelectedTopicViewHolder) holder).style_vote.setText(data.getVote_status() + "用户参与投票");
        ((SelectedTopicViewHolder) holder).style_vote.setVisibility(View.VISIBLE);
        ((SelectedTopicViewHolder) holder).user_avatar1.setVisibility(View.GONE);
        ((SelectedTopicViewHolder) holder).user_avatar2.setVisibility(View.GONE);
        ((SelectedTopicViewHolder) holder).user_avatar3.setVisibility(View.GONE);
        ((SelectedTopicViewHolder) holder).style_more.setVisibility(View.GONE);
        // Cases 3 and 2 fall through to show every available avatar
        switch (data.getUser_support_info().size()) {
            // With no supporters the vote line is hidden as well. The avatars and the more icon
            // were already set to GONE just above, which also clears anything left by a recycled
            // holder.
            case 0:
                ((SelectedTopicViewHolder) holder).style_vote.setVisibility(View.GONE);
                break;
            case 3:
                ((SelectedTopicViewHolder) holder).user_avatar3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(2).getAvatar()).into(((SelectedTopicViewHolder) holder).user_avatar3);
            // Example: with two supporters, execution enters here, shows avatar2 and avatar1, and
            // stops at the break in case 1, so avatar3 stays hidden from the reset above.
            case 2:
                ((SelectedTopicViewHolder) holder).user_avatar2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(1).getAvatar()).into(((SelectedTopicViewHolder) holder).user_avatar2);
            case 1:
                ((SelectedTopicViewHolder) holder).user_avatar1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(0).getAvatar()).into(((SelectedTopicViewHolder) holder).user_avatar1);
                break;
            // With more than three supporters, the first three are shown in order and style_more
            // signals that there are further ones.
            default:
                ((SelectedTopicViewHolder) holder).user_avatar1.setVisibility(View.VISIBLE);
                ((SelectedTopicViewHolder) holder).user_avatar2.setVisibility(View.VISIBLE);
                ((SelectedTopicViewHolder) holder).user_avatar3.setVisibility(View.VISIBLE);
                ((SelectedTopicViewHolder) holder).style_more.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getUser_support_info().get(2).getAvatar()).into(((SelectedTopicViewHolder) holder).user_avatar3);
                Glide.with(mContext).load(data.getUser_support_info().get(1).getAvatar()).into(((SelectedTopicViewHolder) holder).user_avatar2);
                Glide.with(mContext).load(data.getUser_support_info().get(0).getAvatar()).into(((SelectedTopicViewHolder) holder).user_avatar1);
                break;
        }
        ((SelectedTopicViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reading screen with fixed style and select_if extras, the whole entry
                // as data, and its article id. The entry type must be Serializable or Parcelable
                // for this putExtra call to compile.
                Intent intent = new Intent(mContext, PrefectureReadActivity.class);
                intent.putExtra("style", 2);
                intent.putExtra("select_if", 1);
                intent.putExtra("data", data);
                // position is the value captured when this holder was bound, and it is looked up
                // in the list when the click happens.
                intent.putExtra("articleId", newspaperNewsTitleBeen.get(position).getArticle_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return newspaperNewsTitleBeen == null ? 0 : newspaperNewsTitleBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's style type id becomes the view type. onCreateViewHolder ignores it, so every
        // type shares the same layout.
        DynamicChildResponse.ResultBean.NewspaperNewsTitleBean bean = newspaperNewsTitleBeen.get(position);
        return bean.getStyle_type_id();
    }

    public void setData(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {

        // Swaps the list reference, so later addData calls append to this new list object.
        this.newspaperNewsTitleBeen = newspaperNewsTitleBeen;
        notifyDataSetChanged();
    }

    public void addData(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> newspaperNewsTitleBeen) {
        // Appends in place to the current list, then redraws every item rather than only the added
        // range.
        this.newspaperNewsTitleBeen.addAll(newspaperNewsTitleBeen);
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are filled by id when the constructor calls ButterKnife.bind.
     */
    class SelectedTopicViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.content)
        LinearLayout content;

        public SelectedTopicViewHolder(View itemView) {
            super(itemView);

            // Fills every annotated field from itemView; binding fails if any of the ids is
            // missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
