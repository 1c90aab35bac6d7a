/*
 * Binds live-review list entries into item_news_live_review rows. convert loads the cover through
 * Glide, with a bundled default image when there is no URL. It sets the title, turns the live
 * status into a label and a background, and builds an info line from the start date and the
 * participant count.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;

import java.util.List;

/**
 * @Description: 直播回顾列表适配器
 */

public class NewsLiveReviewListAdapter extends BaseQuickAdapter<NewsLiveReviewListResultBean.NewspaperNewsTitleBean, BaseViewHolder> {

    public NewsLiveReviewListAdapter(List<NewsLiveReviewListResultBean.NewspaperNewsTitleBean> data) {
        super(R.layout.item_news_live_review, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsLiveReviewListResultBean.NewspaperNewsTitleBean item) {
        ImageView imgCover = helper.getView(R.id.img_live_cover);
        TextView tvName = helper.getView(R.id.tv_live_name);
        TextView tvInfo = helper.getView(R.id.tv_live_info);
        TextView tvStatus = helper.getView(R.id.tv_live_status);
        String url = item.getVideo_cover();
        if (TextUtils.isEmpty(url)) {
            // A null or empty cover URL still gets an image load, so a recycled row never keeps
            // the previous item's cover.
            Glide.with(mContext).load(R.drawable.default_image).into(imgCover);
        } else {
            Glide.with(mContext).load(url).into(imgCover);
        }
        tvName.setText(item.getTitle());
        // Only status 1 uses the shape_live_now background. Every other value, including
        // unexpected ones, shares shape_live_over, and values outside 0–2 get their own "unknown"
        // label.
        switch (item.getLive_status()) {
            //直播状态 0未开始，1直播中，2回看
            case 0:
                tvStatus.setText("未开始");
                tvStatus.setBackgroundResource(R.drawable.shape_live_over);
                break;
            case 1:
                tvStatus.setText("正在直播");
                tvStatus.setBackgroundResource(R.drawable.shape_live_now);
                break;
            case 2:
                tvStatus.setText("回顾");
                tvStatus.setBackgroundResource(R.drawable.shape_live_over);
                break;
            default:
                tvStatus.setText("状态未知");
                tvStatus.setBackgroundResource(R.drawable.shape_live_over);
                break;
        }
        String time = item.getBegin_time();
        if (!TextUtils.isEmpty(time)) {
            // Keeps only the text before the first space, so "day time" becomes "day". A string
            // without spaces is kept whole.
            time = time.split(" ")[0];
        }
        // A null time goes through String.format's %s as the literal "null". For time "T" and 12
        // participants, the line reads "T\t|\t12人参与".
        tvInfo.setText(String.format("%1$s\t|\t%2$s人参与", time, item.getMeeting_user_number()));
    }

}
