/*
 * Binds video-article entries into item_news_video rows. Each row shows the cover, the title, the
 * view count with the duration formatted by StringUtils.formatTime2, the author, the comment and
 * like counts, and the like icon's selected state.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * @Description: 视频列表适配器
 */

public class NewsVideoAdapter extends BaseQuickAdapter<NewsArticleListResultBean.NewspaperNewsTitleBean, BaseViewHolder> {

    public NewsVideoAdapter(List<NewsArticleListResultBean.NewspaperNewsTitleBean> data) {
        super(R.layout.item_news_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsArticleListResultBean.NewspaperNewsTitleBean item) {
        // An empty or null cover URL sets the grey_light colour resource as the image, so a
        // recycled row does not keep an old cover.
        if (TextUtils.isEmpty(item.getVideo_cover())) {
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
        } else {
            // Non-empty URLs go through ImageLoadUtil, the same loader the picture list uses.
            ImageLoadUtil.load(item.getVideo_cover(), (ImageView) helper.getView(R.id.img_cover));

        }
        ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
        ((TextView) helper.getView(R.id.tv_total_time)).setText(String.format(App.getContext().getString(R.string
                        .video_count),
                StringUtils.securityStr(item.getView_count()),
                StringUtils.formatTime2(item.getVideo_duration())));
        ((TextView) helper.getView(R.id.tv_news_time)).setText(StringUtils.securityStr(item.getAuthor()));
        ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.getComment_count()));
        ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.getSupport_count()));
        // The like icon is selected only when is_support equals 1; any other value leaves it
        // unselected.
        helper.getView(R.id.img_zan).setSelected(1 == item.getIs_support());
    }

}
