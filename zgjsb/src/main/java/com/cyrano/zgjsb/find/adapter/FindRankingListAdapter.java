/*
 * Binds the credits leaderboard, one UserCreditsRankingListItem per row, showing the rank, avatar,
 * nickname and total credits. The top three ranks show a medal image in place of the number. Every
 * branch sets the visibility of both the image and the number, because recycled rows move between
 * medal ranks and numbered ranks.
 */
package com.cyrano.zgjsb.find.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.bean.find.info.UserCreditsRankingListItem;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 类功能描述: 用户积分排行的adapter
 */

public class FindRankingListAdapter extends BaseQuickAdapter<UserCreditsRankingListItem, BaseViewHolder> {
    public FindRankingListAdapter(@Nullable List<UserCreditsRankingListItem> data) {
        super(R.layout.item_find_task_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCreditsRankingListItem item) {

        ImageView rankImage = (ImageView) helper.getView(R.id.ranking_image);
        TextView rankNumber = (TextView) helper.getView(R.id.ranking_number);
        // Ranks 1 to 3 pick no_1, no_2 or no_3 and hide the number; any other rank, including 0 or
        // a negative one, is shown as text, so rank 7 displays "7".
        if (item.getRankingNum() == 1) {
            rankImage.setImageResource(R.drawable.no_1);
            rankNumber.setVisibility(View.GONE);
            rankImage.setVisibility(View.VISIBLE);
        } else if (item.getRankingNum() == 2) {
            rankImage.setImageResource(R.drawable.no_2);
            rankNumber.setVisibility(View.GONE);
            rankImage.setVisibility(View.VISIBLE);
        } else if (item.getRankingNum() == 3) {
            rankImage.setImageResource(R.drawable.no_3);
            rankNumber.setVisibility(View.GONE);
            rankImage.setVisibility(View.VISIBLE);
        } else {
            rankNumber.setText(String.valueOf(item.getRankingNum()));
            rankImage.setVisibility(View.GONE);
            rankNumber.setVisibility(View.VISIBLE);
        }


        ImageView avatarImage = (ImageView) helper.getView(R.id.ranking_avatar);
        // The default avatar drawable is shown until the user's avatar has finished loading.
        Glide.with(mContext).load(item.getAvatar()).asBitmap().placeholder(R.drawable.task_ranking_list_avatar)
                .into(avatarImage);

        helper.setText(R.id.user_name, item.getNickName());

        // The formatted total is passed as the argument of ranking_credits, so the label wording
        // comes from the string resource.
        helper.setText(R.id.user_value, mContext.getString(R.string.ranking_credits, FhfxUtil.formatCreditsPrices
                (item.getSumCredits())));
    }
}
