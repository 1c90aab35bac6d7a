/*
 * Binds picture-article entries into item_news_picture rows. The cover comes from the first
 * attached image, followed by the title, the formatted image count, the time, the comment and like
 * counts, and the like icon's selected state.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * @Description: 图片列表适配器
 */

public class NewsPictureAdapter extends BaseQuickAdapter<NewsArticleListResultBean.NewspaperNewsTitleBean, BaseViewHolder> {

    public NewsPictureAdapter(List<NewsArticleListResultBean.NewspaperNewsTitleBean> data) {
        super(R.layout.item_news_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsArticleListResultBean.NewspaperNewsTitleBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        // The checks run in order for a null list, an empty list and an empty first path. Any one
        // of them shows a flat grey_light colour instead, so a recycled row does not keep an old
        // cover.
        if (item.getArticle_image_list() == null || item.getArticle_image_list().isEmpty() ||
                TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
            imgCover.setImageDrawable(new ColorDrawable(ContextCompat.getColor(App.getContext(), R.color.grey_light)));
        } else {
            // Only the first image in the list is ever used as the cover.
            ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), imgCover);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
        ((TextView) helper.getView(R.id.tv_img_number)).setText(String.format(App.getContext().getString(R.string
                        .count_image),
                item.getImage_count()));
        ((TextView) helper.getView(R.id.tv_news_time)).setText(StringUtils.securityStr(item.getAdd_time()));
        ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.getComment_count()));
        ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.getSupport_count()));
        // The like icon is selected only when is_support equals 1; any other value leaves it
        // unselected.
        helper.getView(R.id.img_zan).setSelected(1 == item.getIs_support());
    }

}
