/*
 * Binds the list of official accounts, showing each one's name, brief introduction, round avatar
 * and subscribe toggle label. Taps on the label go to a single View.OnClickListener handed in by
 * the owner, which finds the row from a position tag. Taps on the whole row go to the adapter's
 * item-child-click listener.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 名称：政协头条 关注list --官方号列表adapter
 */
public class NewsSubscribeListAdapter extends BaseQuickAdapter<SubscribeListResult.OfficialListBean, BaseViewHolder> {

    /**
     * This listener is shared by every subscribe label. After destroy clears it, newly bound rows
     * get no listener, while rows bound earlier keep the one already set.
     */
    private View.OnClickListener mOnClickListener = null;

    public void destroy() {
        mOnClickListener = null;
    }

    public NewsSubscribeListAdapter(View.OnClickListener listener, List<SubscribeListResult.OfficialListBean> data) {
        super(R.layout.item_news_subscribe_list, data);
        mOnClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeListResult.OfficialListBean item) {
        // 设置头像名称
        TextView textView = (TextView) helper.getView(R.id.tv_name);
        textView.setText(item.getOfficialName());
        textView = (TextView) helper.getView(R.id.tv_name_full);
        textView.setText(StringUtils.securityStr(item.getBriefIntroduction()));

        // 订阅
        textView = (TextView) helper.getView(R.id.tv_state);
        // A follow flag of 0 shows the unselected +订阅 label in white; any other value shows the
        // selected 已订阅 label in grey_light.
        if (item.getIsFollowOfficial() == 0) {
            textView.setSelected(false);
            textView.setText("+订阅");
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setSelected(true);
            textView.setText("已订阅");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_light));
        }

        if (mOnClickListener != null) {
            // The tag under R.id.position records the holder's adapter position at bind time, so
            // the shared listener can tell which account was tapped.
            textView.setTag(R.id.position, helper.getAdapterPosition());
            textView.setOnClickListener(mOnClickListener);
        }


        helper.addOnClickListener(R.id.layout_item_subscribe);

        ImageView img_cover = (ImageView) helper.getView(R.id.img_cover);
        ImageLoadUtil.loadCircle(item.getOfficialCover(), img_cover, R.drawable.news_subscribe_avatar);

    }
}
