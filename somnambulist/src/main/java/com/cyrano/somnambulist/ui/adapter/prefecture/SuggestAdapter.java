/*
 * Binds suggested-article rows from SuggestListResultBean.NewsArticleListBean into
 * item_suggest_list. Each row's cover card and author line are shown or hidden independently,
 * giving the four layouts listed in the inline comment. The title is passed through
 * FhfxUtil.getWithOutHtmlTag and set with a FakeBoldSpan. getStr turns a "yyyy-MM-dd HH:mm"
 * timestamp into a relative label.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.SuggestListResultBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SuggestAdapter extends BaseQuickAdapter<SuggestListResultBean.NewsArticleListBean, BaseViewHolder> {

    public SuggestAdapter(List<SuggestListResultBean.NewsArticleListBean> data) {
        super(R.layout.item_suggest_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestListResultBean.NewsArticleListBean item) {
        CardView layCard = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        /**
         * 有封面
         *  有名字  无名字
         * 无封面
         *  有名字  无名字
         */
        List<SuggestListResultBean.NewsArticleListBean.ArticleImageListBean> article_image_list = item.getArticle_image_list();
        // Only the first entry of the image list is checked and loaded; the card is hidden when
        // the list is null or empty or that first path is empty.
        if (article_image_list != null && !article_image_list.isEmpty() && !TextUtils.isEmpty(article_image_list.get(0).getArticle_image_path())) {
            Glide.with(mContext).load(article_image_list.get(0).getArticle_image_path()).into(imgCover);
            layCard.setVisibility(View.VISIBLE);
        } else {
            layCard.setVisibility(View.GONE);
        }
        // The author line is collapsed entirely when empty, not left blank.
        if (TextUtils.isEmpty(item.getAuthor())) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setText(item.getAuthor());
            tvName.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(new Spanny().append(FhfxUtil.getWithOutHtmlTag(item.getTitle()), new FakeBoldSpan()));
        // add_time is displayed exactly as received.
        tvTime.setText(item.getAdd_time());
    }

    /**
     * Parses the text in the CHINA locale and measures the gap to now in whole seconds.
     */
    private String getStr(String str) {
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date d;
        long time = 0;
        try {
            d = sdf.parse(str);
            time = d.getTime();
            LogUtils.e(">>> " + str + " 转换时间戳为：" + time);
            long currentTime = System.currentTimeMillis();
            LogUtils.e(">>> 当前时间戳：" + currentTime);
            // Integer division trims each step. For example, 150 seconds gives m = 2 and the label
            // "2分钟前", and 7300 seconds gives h = 2 and "2小时前".
            long diff = (currentTime - time) / 1000;
            // A timestamp in the future gives a negative diff, which also lands here as "刚刚".
            if (diff < 60) {
                return "刚刚";
            }
            long m = diff / 60;
            if (m < 60) {
                return m + "分钟前";
            }
            long h = m / 60;
            if (h < 24) {
                return h + "小时前";
            }
            // At 24 hours or more, the original text is returned unchanged.
            return str;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only reached when parsing fails.
        return null;
    }
}
