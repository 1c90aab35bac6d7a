/*
 * Binds topic rows with a cover image, a title stripped of HTML tags by FhfxUtil, and a view count
 * and add time formatted into one string resource.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.ChoseTopicListResultBean;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class ChoseTopicAdapter extends BaseQuickAdapter<ChoseTopicListResultBean.NewsArticleListBean, BaseViewHolder> {
    public ChoseTopicAdapter(List<ChoseTopicListResultBean.NewsArticleListBean> data) {
        super(R.layout.item_chose_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseTopicListResultBean.NewsArticleListBean item) {
        ImageView imgCover=helper.getView(R.id.img_cover);
        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvNumberTime=helper.getView(R.id.tv_number_time);
        // An empty cover loads default_image directly. If a non-empty cover fails to load, the
        // error request falls back to the same drawable.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(item.getCover()) ?R.drawable.default_image:item.getCover())
                .error(Glide.with(mContext).load(R.drawable.default_image))
                .into(imgCover);
        tvTitle.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
        // The format arguments are passed in this order: view count first, then add time.
        tvNumberTime.setText(String.format(mContext.getString(R.string.text_number_time),item.getView_count(),item.getAdd_time()));
    }
}
