/*
 * Renders subscribed official accounts with a name, an introduction, a circular cover and a
 * subscribe toggle label. Taps on the whole row go through the adapter's child-click mechanism.
 * Taps on the toggle go to the listener passed in, which finds the row through the position tag.
 * destroy drops that listener, so rows bound afterwards get none.
 */
package com.cyrano.somnambulist.ui_custom.adapter.person;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 资讯已订阅列表
 */

public class MemberUserFollowListAdapter extends BaseQuickAdapter<OfficialInfoBean,BaseViewHolder> {
    private View.OnClickListener mOnClickListener = null;

    public MemberUserFollowListAdapter(View.OnClickListener onClickListener, List<OfficialInfoBean> data) {
        super(R.layout.item_news_subscribe_list,data);
        mOnClickListener = onClickListener;
    }

    public void destroy(){
        mOnClickListener = null;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialInfoBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_name_full = helper.getView(R.id.tv_name_full);
        TextView tv_state = helper.getView(R.id.tv_state);

        tv_name.setText(item.getOfficialName());
        tv_name_full.setText(StringUtils.securityStr(item.getBriefIntroduction()));

        helper.addOnClickListener(R.id.layout_item_subscribe);

        // Only 0 counts as not subscribed; any other value shows the subscribed label in the
        // lighter grey.
        if (item.getIsFollowOfficial() ==0){//未订阅
            tv_state.setSelected(false);
            tv_state.setText("+订阅");
            tv_state.setTextColor(Color.WHITE);
        }else {//已订阅
            tv_state.setSelected(true);
            tv_state.setText("已订阅");
            tv_state.setTextColor(ContextCompat.getColor(mContext,R.color.grey_light));
        }

        if(mOnClickListener != null) {
            // The adapter position stored under R.id.position is how the shared listener tells
            // which item was tapped, since one listener serves every row.
            tv_state.setTag(R.id.position, helper.getAdapterPosition());
            tv_state.setOnClickListener(mOnClickListener);
        }

        ImageView img_cover = helper.getView(R.id.img_cover);
        ImageLoadUtil.loadCircle(item.getOfficialCover(),img_cover,R.drawable.news_subscribe_avatar);
    }

}
