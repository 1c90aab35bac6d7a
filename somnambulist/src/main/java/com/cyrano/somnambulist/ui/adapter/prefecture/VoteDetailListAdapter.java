/*
 * Binds a vote's candidate entries from ManageListBean into item_vote_list. It shows the bolded
 * name, avatar, vote count and a vote button whose state comes from is_voted.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.graphics.Color;
import android.text.TextUtils;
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

public class VoteDetailListAdapter extends BaseQuickAdapter<VoteDetailListResultBean.ManageListBean, BaseViewHolder> {
    public VoteDetailListAdapter(List<VoteDetailListResultBean.ManageListBean> data) {
        super(R.layout.item_vote_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailListResultBean.ManageListBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(new Spanny().append(item.getManage_name(), new FakeBoldSpan()));
        if (!TextUtils.isEmpty(item.getHead_cover())) {
            Glide.with(mContext).load(item.getHead_cover()).into(((ImageView) helper.getView(R.id.img_logo)));
        } else {
            Glide.with(mContext).load((String) null).into(((ImageView) helper.getView(R.id.img_logo)));
        }
        ((TextView) helper.getView(R.id.tv_number)).setText(String.format("%s票", item.getCount_nums()));
        // Only 0 means not yet voted; any other value shows the disabled "已投票" state. A child
        // click listener is registered only in the enabled branch, so taps on voted rows are not
        // reported.
        if (item.getIs_voted() == 0) {
            ((TextView) helper.getView(R.id.tv_send_vote)).setText("投票");
            ((TextView) helper.getView(R.id.tv_send_vote)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView) helper.getView(R.id.tv_send_vote)).setEnabled(true);
            helper.addOnClickListener(R.id.tv_send_vote);
        } else {
            ((TextView) helper.getView(R.id.tv_send_vote)).setText("已投票");
            ((TextView) helper.getView(R.id.tv_send_vote)).setTextColor(Color.parseColor("#FF970E"));
            ((TextView) helper.getView(R.id.tv_send_vote)).setEnabled(false);
        }
    }
}
