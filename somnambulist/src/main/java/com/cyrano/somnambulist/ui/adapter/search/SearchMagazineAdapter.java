/*
 * Binds magazine search results into item_search_magazine rows. Each row shows the latest issue's
 * image as a rounded cover, the magazine name with the stored keyword highlighted, the latest
 * volume and the description. setKeyword only affects rows bound after it is called.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

/**
 * @Description：搜索杂志适配器
 */
public class SearchMagazineAdapter extends BaseQuickAdapter<SearchMagazineResultBean.MagazineListBean, BaseViewHolder> {
    private String keyword;

    /**
     * 设置关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored, so an earlier keyword keeps being highlighted.
        if (TextUtils.isEmpty(keyword)) return;
        if (keyword.equals(this.keyword)) return;
        this.keyword = keyword;
    }

    public SearchMagazineAdapter(List<SearchMagazineResultBean.MagazineListBean> data) {
        super(R.layout.item_search_magazine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMagazineResultBean.MagazineListBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDescribe = helper.getView(R.id.tv_describe);
        // The cover comes from the latest issue's image, with read_list passed as the drawable
        // argument.
        ImageLoadUtil.loadRound(item.getLastest_image(), imgCover, 6, R.drawable.read_list);
        tvTitle.setText(TextChangeUtils.changeKeywordColor(item.getMagazine_name(), keyword, R.color.colorAccent));
        // The time field shows the latest volume text as given, with no date formatting.
        tvTime.setText(item.getLastest_volume());
        tvDescribe.setText(item.getDescription());
    }
}
