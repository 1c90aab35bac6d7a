/*
 * Binds audiobook search results into item_search_listen_book rows. Each row shows the name with
 * the keyword highlighted, the broadcaster and a formatted info line built from the parsed file
 * length, click count and chapter count, plus a rounded cover.
 */
package com.cyrano.somnambulist.ui.adapter.search;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.TextChangeUtils;

import java.util.List;

/**
 * @Description：搜索听书适配器
 */
public class SearchListenBookAdapter extends BaseQuickAdapter<SearchAudioResultBean.AudioListBean, BaseViewHolder> {
    private String keyword;

    /**
     * 设置关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Null or empty input is ignored, and the old keyword is kept.
        if (TextUtils.isEmpty(keyword)) return;
        if (keyword.equals(this.keyword)) return;
        this.keyword = keyword;
    }

    public SearchListenBookAdapter(List<SearchAudioResultBean.AudioListBean> data) {
        super(R.layout.item_search_listen_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAudioResultBean.AudioListBean item) {
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAuthor = helper.getView(R.id.tv_author);
        TextView tvInfo = helper.getView(R.id.tv_info);

        tvName.setText(TextChangeUtils.changeKeywordColor(item.getItem_name(), keyword, R.color.colorAccent));

        // The broadcaster is filled into the text_search_listen_author format string.
        tvAuthor.setText(String.format(mContext.getResources().getString(R.string.text_search_listen_author), item.getBroadcaster()));

        String mHour = "0";
        String mMinute = "0";
        // Both parts default to "0". "01:25:30" gives hour "01" and minute "25", and the last part
        // is dropped. "25:30" gives hour "0" and minute "25". Any other part count leaves both at
        // "0".
        if (!TextUtils.isEmpty(item.getFile_length())) {
            String v[] = item.getFile_length().split(":");
            if (v.length == 3) {
                mHour = v[0];
                mMinute = v[1];
            }
            if (v.length == 2) {
                mMinute = v[0];
            }
        }
        tvInfo.setText(String.format(mContext.getResources().getString(R.string.text_search_listen_info), mHour, mMinute, item.getClick_count(), item.getChapter_num()));

        // The cover loads through loadRound with 6 and read_list as its drawable argument.
        ImageLoadUtil.loadRound(item.getCover_image(), imgCover, 6, R.drawable.read_list);
    }
}
