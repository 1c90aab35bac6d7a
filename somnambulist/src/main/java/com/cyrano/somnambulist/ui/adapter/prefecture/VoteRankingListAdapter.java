/*
 * Binds ranking rows from RankListBean into item_vote_ranking. Each row shows the bolded name,
 * avatar and vote count, plus a rank marker and a vote button. Ranks 1 to 3 get a medal image, and
 * every other rank gets its number as text.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.VoteDetailListResultBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class VoteRankingListAdapter extends BaseQuickAdapter<VoteDetailListResultBean.RankListBean, BaseViewHolder> {
    public VoteRankingListAdapter(List<VoteDetailListResultBean.RankListBean> data) {
        super(R.layout.item_vote_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailListResultBean.RankListBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(new Spanny().append(item.getManage_name(), new FakeBoldSpan()));
        if (!TextUtils.isEmpty(item.getHead_cover())) {
            Glide.with(mContext).load(item.getHead_cover()).into(((ImageView) helper.getView(R.id.img_logo)));
        } else {
            Glide.with(mContext).load((String) null).into(((ImageView) helper.getView(R.id.img_logo)));
        }
        ((TextView) helper.getView(R.id.tv_number)).setText(String.format("%s票", item.getCount_nums()));
        // For ranks 1 to 3, the rank text is cleared so only the medal shows.
        switch (item.getRank()) {
            case 1:
                Glide.with(mContext).load(R.drawable.icon_ranking1).into((ImageView) helper.getView(R.id.img_ranking));
                helper.getView(R.id.img_ranking).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_ranking)).setText(null);
                break;
            case 2:
                Glide.with(mContext).load(R.drawable.icon_ranking2).into((ImageView) helper.getView(R.id.img_ranking));
                helper.getView(R.id.img_ranking).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_ranking)).setText(null);
                break;
            case 3:
                Glide.with(mContext).load(R.drawable.icon_ranking3).into((ImageView) helper.getView(R.id.img_ranking));
                helper.getView(R.id.img_ranking).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_ranking)).setText(null);
                break;
            default:
                // INVISIBLE rather than GONE keeps the medal's space, so rank numbers stay in the
                // same column as the medals.
                helper.getView(R.id.img_ranking).setVisibility(View.INVISIBLE);
                ((TextView) helper.getView(R.id.tv_ranking)).setText(String.valueOf(item.getRank()));
                break;
        }
        // The test is the reverse of VoteDetailListAdapter's: only 1 counts as voted, and any
        // other value shows the active "投票" button with its child click registered.
        if (item.getIs_voted() == 1) {
            ((TextView) helper.getView(R.id.tv_state)).setText("已投票");
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#FF970E"));
            ((TextView) helper.getView(R.id.tv_state)).setEnabled(false);
        } else {
            ((TextView) helper.getView(R.id.tv_state)).setText("投票");
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView) helper.getView(R.id.tv_state)).setEnabled(true);
            helper.addOnClickListener(R.id.tv_state);
        }
    }
}
