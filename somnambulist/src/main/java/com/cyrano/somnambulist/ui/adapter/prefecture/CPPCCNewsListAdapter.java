/*
 * Binds article rows with a title, the add time, an optional cover card and a divider. The cover
 * card shows only when the first article image has a non-empty path. The divider is hidden on the
 * row at the last data position.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CPPCCDetailArticleLsitResultBean;

import java.util.List;

public class CPPCCNewsListAdapter extends BaseQuickAdapter<CPPCCDetailArticleLsitResultBean.ZoneArticleListBean, BaseViewHolder> {
    public CPPCCNewsListAdapter(List<CPPCCDetailArticleLsitResultBean.ZoneArticleListBean> data) {
        super(R.layout.item_cppcc_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CPPCCDetailArticleLsitResultBean.ZoneArticleListBean item) {
        CardView layCard = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        View viewLine = helper.getView(R.id.view_line);

        List<CPPCCDetailArticleLsitResultBean.ZoneArticleListBean.ArticleImageListBean> article_image_list = item.getArticle_image_list();
        // A null list, an empty list or an empty first path each hides the card. The checks run in
        // this order, so get(0) is only reached on a non-empty list.
        if (article_image_list == null
                || article_image_list.isEmpty()
                || TextUtils.isEmpty(article_image_list.get(0).getArticle_image_path())) {
            layCard.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(article_image_list.get(0).getArticle_image_path()).into(imgCover);
            layCard.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getAdd_time());
        // With 5 items, position 4 hides the divider and positions 0 to 3 show it.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
