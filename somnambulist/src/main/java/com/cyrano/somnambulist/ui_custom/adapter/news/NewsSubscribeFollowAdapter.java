/*
 * Binds followed articles into rows with an optional rounded cover, a title, a source and time
 * line, and two optional heading views. Each optional view is hidden when its field is empty, so
 * every bind sets it afresh. The info line is either the create time alone or a formatted string
 * of shortened source and time.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 我的关注
 */

public class NewsSubscribeFollowAdapter extends BaseQuickAdapter<SubscribeArticleListResult.ArticleListBean, BaseViewHolder> {

    public NewsSubscribeFollowAdapter(List<SubscribeArticleListResult.ArticleListBean> data) {
        super(R.layout.item_cppcc_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeArticleListResult.ArticleListBean item) {
        // The card is shown before loading starts, so if loadRound throws a NullPointerException
        // or IndexOutOfBoundsException, the message is logged and the card stays visible.
        if (item.getArticleImagePath() != null && !TextUtils.isEmpty(item.getArticleImagePath())) {
            try {
                helper.getView(R.id.imagecardView).setVisibility(View.VISIBLE);
                ImageLoadUtil.loadRound(item.getArticleImagePath(),
                        (ImageView) helper.getView(R.id.image), 4, R.drawable.news_subscribe_list);
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                LogUtils.error(e.getMessage());
            }
        } else
            helper.getView(R.id.imagecardView).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());

        // With no source, the create time alone goes through securityStr. Otherwise the
        // source_create_time format receives the source, shortened with the view's paint and 10,
        // and then the raw create time.
        if (TextUtils.isEmpty(item.getSourceFrom())) {
            ((TextView) helper.getView(R.id.tv_info)).setText(StringUtils.securityStr(item.getCreateTime()));
        } else {
            TextView tv_info = helper.getView(R.id.tv_info);
            tv_info.setText(String.format(
                    App.getContext().getString(R.string.source_create_time),
                    StringUtils.getSourceFromStr(tv_info.getPaint(), item.getSourceFrom(), 10),
                    item.getCreateTime()));
        }

        // The intro title fills the subheadingStr view.
        if (TextUtils.isEmpty(item.getIntrotitle()))
            helper.getView(R.id.subheadingStr).setVisibility(View.GONE);
        else {
            TextView tv = helper.getView(R.id.subheadingStr);
            tv.setVisibility(View.VISIBLE);
            tv.setText(StringUtils.securityStr(item.getIntrotitle()));
        }

        // The vice title fills the eyebrowheadStr view, and both heading views show text passed
        // through securityStr.
        if (TextUtils.isEmpty(item.getViceTitle()))
            helper.getView(R.id.eyebrowheadStr).setVisibility(View.GONE);
        else {
            TextView tv = helper.getView(R.id.eyebrowheadStr);
            tv.setVisibility(View.VISIBLE);
            tv.setText(StringUtils.securityStr(item.getViceTitle()));
        }
    }
}
