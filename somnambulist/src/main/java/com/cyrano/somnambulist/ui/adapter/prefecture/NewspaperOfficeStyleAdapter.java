/*
 * Binds article rows: a bold title with HTML tags removed, the first article image in a card when
 * one exists, and the view count with add time filled into a string resource.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewspaperOfficeStyleResultBean;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewspaperOfficeStyleAdapter extends BaseQuickAdapter<NewspaperOfficeStyleResultBean.NewsArticleListBean, BaseViewHolder> {


    /**
     * Data may be null, as the annotation allows.
     */
    public NewspaperOfficeStyleAdapter(@Nullable List<NewspaperOfficeStyleResultBean.NewsArticleListBean> data) {
        super(R.layout.item_office_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewspaperOfficeStyleResultBean.NewsArticleListBean item) {
        CardView layCard = helper.getView(R.id.lay_card);
        ImageView imgCover = helper.getView(R.id.img_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvNumberTime = helper.getView(R.id.tv_number_time);
        tvTitle.setText(new Spanny()
                .append(FhfxUtil.getWithOutHtmlTag(item.getTitle()),
                        new FakeBoldSpan()));
        List<NewspaperOfficeStyleResultBean.NewsArticleListBean.ArticleImageListBean> images = item.getArticle_image_list();

        // The card shows only when the list is non-null and non-empty and its first path is
        // non-empty. The GONE branch resets recycled rows that showed an image before.
        if (images != null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0).getArticle_image_path())) {
            Glide.with(mContext)
                    .load(images.get(0).getArticle_image_path())
                    .into(imgCover);
            layCard.setVisibility(View.VISIBLE);
        } else {
            layCard.setVisibility(View.GONE);
        }
        // text_number_time receives the view count, then add_time, in that order.
        tvNumberTime.setText(String.format(mContext.getString(R.string.text_number_time), item.getView_count(), item.getAdd_time()));
    }

    private String getStr(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long nowTime = 0;
        try {
            Date date = sdf.parse(time);
            nowTime = date.getTime();
            LogUtils.e(">>> " + time + " 转换时间戳为：" + nowTime);

            long curTime = System.currentTimeMillis();
            LogUtils.e(">>> 当前时间戳：" + curTime);
            long second = (curTime - nowTime) / 1000;
            if (second < 60) {
                return "刚刚";
            }
            long minute = second / 60;
            if (minute < 60) {
                return minute + "分钟前";
            }
            long hour = minute / 60;
            if (hour < 24) {
                return hour + "小时前";
            }
            return time;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

}
