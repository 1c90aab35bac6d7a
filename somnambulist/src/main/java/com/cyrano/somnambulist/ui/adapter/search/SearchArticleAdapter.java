/*
 * Binds article search results into rows of item_search_article, one row per result. Each time a
 * row is bound, convert picks a cover image and highlights the stored keyword in the title after
 * stripping HTML tags. It then builds an info line from a name or source plus a date. Because
 * convert reads the keyword field at bind time, a new keyword from setKeyword only shows on rows
 * bound after the call.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

/**
 * @Description：搜索文章适配器
 */
public class SearchArticleAdapter extends BaseQuickAdapter<SearchArticleResultBean.NewspaperArticleListBean, BaseViewHolder> {
    /**
     * Null until a non-empty keyword is set, and read by every convert call for title
     * highlighting.
     */
    private String keyword;

    /**
     * 设置关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Null or empty input is ignored, so the previous keyword stays in effect instead of being
        // cleared.
        if (TextUtils.isEmpty(keyword)) return;
        if (keyword.equals(this.keyword)) return;
        this.keyword = keyword;
    }


    public SearchArticleAdapter(List<SearchArticleResultBean.NewspaperArticleListBean> data) {
        super(R.layout.item_search_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchArticleResultBean.NewspaperArticleListBean item) {
        // img_state is hidden on every row, whatever the item holds.
        helper.getView(R.id.img_state).setVisibility(View.GONE);
        CardView cardLayout = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvInfo = helper.getView(R.id.tv_info);

        // Cover precedence is the first entry of article_image_list if its path is non-empty, then
        // article_image_path, else the card is hidden. Every branch sets visibility, so a recycled
        // row never keeps the previous row's state.
        if (item.getArticle_image_list() != null && item.getArticle_image_list().size() != 0 && !TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
            ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), imgCover);
            cardLayout.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(item.getArticle_image_path())) {
                cardLayout.setVisibility(View.GONE);
            } else {
                ImageLoadUtil.load(item.getArticle_image_path(), imgCover);
                cardLayout.setVisibility(View.VISIBLE);
            }
        }


        // HTML tags are removed before highlighting, so the keyword is matched against plain text.
        tvTitle.setText(TextChangeUtils.changeKeywordColor(FhfxUtil.getWithOutHtmlTag(item.getTitle()), keyword, R.color.colorAccent));
        String infoContent;
        // The name part prefers item_name over source_from and the date part prefers pub_date over
        // create_time. For example, an empty item_name, source "X" and an empty pub_date give the
        // shortened "X" plus two tabs plus create_time. With neither name nor source, only the
        // date is shown.
        if (TextUtils.isEmpty(item.getItem_name())) {
            if (TextUtils.isEmpty(item.getSource_from())) {
                if (TextUtils.isEmpty(item.getPub_date())) {
                    infoContent = item.getCreate_time();
                } else {
                    infoContent = item.getPub_date();
                }
            } else {
                if (TextUtils.isEmpty(item.getPub_date())) {
                    infoContent = StringUtils.getSourceFromStr(tvInfo.getPaint(), item.getSource_from(), 10).concat("\t\t") + item.getCreate_time();
                } else {
                    infoContent = StringUtils.getSourceFromStr(tvInfo.getPaint(), item.getSource_from(), 10).concat("\t\t") + item.getPub_date();
                }
            }
        } else {
            if (TextUtils.isEmpty(item.getPub_date())) {
                infoContent = StringUtils.getSourceFromStr(tvInfo.getPaint(), item.getItem_name(), 10).concat("\t\t") + item.getCreate_time();
            } else {
                infoContent = StringUtils.getSourceFromStr(tvInfo.getPaint(), item.getItem_name(), 10).concat("\t\t") + item.getPub_date();
            }

        }
        tvInfo.setText(infoContent);
    }
}
