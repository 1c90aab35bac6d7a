/*
 * Binds map-related article results into rows with an optional intro title, a title, an optional
 * vice title, a source and time line, and an optional card image. Each optional view is hidden
 * when its field is empty and filled otherwise, so every bind sets it afresh. The info line joins
 * a shortened source with the create time.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 地图相关文章列表
 */
public class MapArticleListAdapter extends BaseQuickAdapter<SubscribeArticleListResult.ArticleListBean, BaseViewHolder> {

    public MapArticleListAdapter(List<SubscribeArticleListResult.ArticleListBean> data) {
        super(R.layout.item_map_article_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeArticleListResult.ArticleListBean item) {
        TextView tv_intro_title = helper.getView(R.id.tv_intro_title);// 眉题
        TextView tv_title = helper.getView(R.id.tv_title);// title
        TextView tv_vice_title = helper.getView(R.id.tv_vice_title);// 副标
        TextView tv_info = helper.getView(R.id.tv_info);//期号标识，新来源
        CardView lay_img_card = helper.getView(R.id.lay_img_card);//图片卡片
        ImageView img_cover = helper.getView(R.id.img_cover);//图片


        //眉题
        if (TextUtils.isEmpty(item.getIntrotitle()))
            tv_intro_title.setVisibility(View.GONE);
        else {
            tv_intro_title.setVisibility(View.VISIBLE);
            tv_intro_title.setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        }

        //标题
        tv_title.setText(item.getTitle());

        //副标
        if (TextUtils.isEmpty(item.getViceTitle()))
            tv_vice_title.setVisibility(View.GONE);
        else {
            tv_vice_title.setVisibility(View.VISIBLE);
            tv_vice_title.setText(FhfxUtil.getWithOutHtmlTag(item.getViceTitle()));
        }

        //标识
        String source = "";
        String sourceFrom = item.getSourceFrom();
        // With no source the line is just the create time. Otherwise it is the source shortened by
        // getSourceFromStr with the view's paint and 10, then two tabs, then the time, e.g.
        // "S\t\tT".
        source = TextUtils.isEmpty(sourceFrom)
                ? item.getCreateTime()
                : StringUtils.getSourceFromStr(tv_info.getPaint(), sourceFrom, 10)
                .concat("\t\t")
                .concat(item.getCreateTime());
        tv_info.setText(source);

        // An empty path hides the card. Otherwise the image is filled through ImageLoadUtil.load,
        // not the rounded loader the other lists use.
        if (TextUtils.isEmpty(item.getArticleImagePath())) {
            lay_img_card.setVisibility(View.GONE);
        } else {
            lay_img_card.setVisibility(View.VISIBLE);
            ImageLoadUtil.load(item.getArticleImagePath(), img_cover);
        }

    }
}
