/*
 * Binds vote rows from VoteAboutListResultBean.VoteListBean into the shared item_vote layout. It
 * shows the bolded title, the cover or a default image, and a status badge. The badge text and
 * background come from the string status code.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.VoteAboutListResultBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;

import java.util.List;

public class VoteAboutListAdapter extends BaseQuickAdapter<VoteAboutListResultBean.VoteListBean, BaseViewHolder> {
    public VoteAboutListAdapter(List<VoteAboutListResultBean.VoteListBean> data) {
        super(R.layout.item_vote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteAboutListResultBean.VoteListBean item) {
        TextView tvVoteName = helper.getView(R.id.tv_vote_name);
        tvVoteName.setText(new Spanny().append(item.getVote_title(), new FakeBoldSpan()));
        String vote_cover = item.getVote_cover();
        // An empty cover URL loads the bundled default_image resource.
        Glide.with(mContext).load(TextUtils.isEmpty(vote_cover) ? R.drawable.default_image : vote_cover).into((ImageView) helper.getView(R.id.img_cover));
        // The codes are compared as strings. "0" and "1" share the highlighted background, while
        // "2" and any unrecognised value get the gray one, with unrecognised values labelled "未知".
        switch (item.getCurrent_status()) {
            //当前状态 0:未开始 1:进行中 2:已结束
            case "0":
                ((TextView) helper.getView(R.id.tv_state)).setText("未开始");
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_comment_read_number_bg);
                break;
            case "1":
                ((TextView) helper.getView(R.id.tv_state)).setText("进行中");
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_comment_read_number_bg);
                break;
            case "2":
                ((TextView) helper.getView(R.id.tv_state)).setText("已结束");
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_comment_gray_number_bg);
                break;
            default:
                ((TextView) helper.getView(R.id.tv_state)).setText("未知");
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_comment_gray_number_bg);
                break;
        }
    }
}
