/*
 * Binds vote activity rows from ActivityListBean into the same item_vote layout used for vote
 * lists, showing only a bolded title and a cover image.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.VoteActionListResultBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class VoteListAdapter extends BaseQuickAdapter<VoteActionListResultBean.ActivityListBean, BaseViewHolder> {
    public VoteListAdapter(List<VoteActionListResultBean.ActivityListBean> data) {
        super(R.layout.item_vote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteActionListResultBean.ActivityListBean item) {
        // The status badge from the shared layout is always hidden here because these rows carry
        // no status.
        helper.getView(R.id.tv_state).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tv_vote_name)).setText(new Spanny().append(FhfxUtil.getWithOutHtmlTag(item.getActivity_title()), new FakeBoldSpan()));
        String cover = item.getActivity_cover();
        // An empty cover URL loads the bundled default_image resource instead.
        Glide.with(mContext).load(TextUtils.isEmpty(cover) ? R.drawable.default_image : cover).into((ImageView) helper.getView(R.id.img_cover));
    }
}
